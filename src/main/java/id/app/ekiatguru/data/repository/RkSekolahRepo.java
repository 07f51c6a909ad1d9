package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.RkSekolah;
import id.app.ekiatguru.data.model.RkSekolah_;

import io.objectbox.Box;

import java.util.List;

import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

/**
 * Repository over the ObjectBox box for RkSekolah, a school's monthly attendance recap:
 * periodeMulai is the first and periodeSelesai the last day of its month (yyyy-MM-dd text), so a
 * school has one recap per periodeSelesai.
 */
public class RkSekolahRepo {
    private Box<RkSekolah> rkSekolahBox;

    public RkSekolahRepo() {
        rkSekolahBox = ObjectBox.get().boxFor(RkSekolah.class);
    }

    /**
     * Inserts a new recap or rewrites a loaded one. Returns the id, or null if the write throws.
     */
    public Long insertRekapKehadiranSekolah(RkSekolah rkSekolah) {
        try {
            return rkSekolahBox.put(rkSekolah);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stored recap of the same school and month takes the incoming fields and keeps its id;
     * with none stored the incoming recap is inserted. Returns the id its details are linked to,
     * or null if the write throws.
     */
    public Long updateOrInsertRekapKehadiranSekolah(RkSekolah rkSekolah) {
        try {
            RkSekolah stored = getRekapKehadiranSekolahByPeriodeSelesai(rkSekolah.getSekolahId(), rkSekolah.getPeriodeSelesai());
            if (stored == null) {
                return rkSekolahBox.put(rkSekolah);
            }
            stored.copyObjectWithoutId(rkSekolah);
            return rkSekolahBox.put(stored);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's recap lying strictly between the two bounds, which callers set a day outside
     * the month. Null when there is none.
     */
    public RkSekolah getRekapKehadiranSekolahByPeriode(long sekolahId, String tanggalAwal, String tanggalAkhir) {
        try {
            return rkSekolahBox.query()
                    .equal(RkSekolah_.sekolahId, sekolahId).and()
                    .greater(RkSekolah_.periodeMulai, tanggalAwal, CASE_INSENSITIVE).and()
                    .less(RkSekolah_.periodeSelesai, tanggalAkhir, CASE_INSENSITIVE)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's recap of the month ending on periodeSelesai, or null when there is none.
     */
    public RkSekolah getRekapKehadiranSekolahByPeriodeSelesai(long sekolahId, String periodeSelesai) {
        if (periodeSelesai == null) {
            return null;
        }
        return rkSekolahBox.query()
                .equal(RkSekolah_.sekolahId, sekolahId).and()
                .equal(RkSekolah_.periodeSelesai, periodeSelesai, CASE_INSENSITIVE)
                .build().findFirst();
    }

    /**
     * The school's recaps from the first to the last day of a month, both included.
     */
    public List<RkSekolah> getManyRekapKehadiranSekolahByPeriode(long sekolahId, String tanggalAwal, String tanggalAkhir) {
        try {
            return rkSekolahBox.query()
                    .equal(RkSekolah_.sekolahId, sekolahId).and()
                    .greaterOrEqual(RkSekolah_.periodeMulai, tanggalAwal, CASE_INSENSITIVE).and()
                    .lessOrEqual(RkSekolah_.periodeSelesai, tanggalAkhir, CASE_INSENSITIVE)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's recaps of the month ending on periodeSelesai.
     */
    public List<RkSekolah> getAllRekapKehadiranSekolahBySekolahId(long sekolahId, String periodeSelesai) {
        try {
            return rkSekolahBox.query()
                    .equal(RkSekolah_.sekolahId, sekolahId).and()
                    .equal(RkSekolah_.periodeSelesai, periodeSelesai, CASE_INSENSITIVE)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's recaps of the months starting on the given days, e.g. the three of a quarter.
     */
    public List<RkSekolah> getAllRekapKehadiranSekolahBySekolahIdWhereMultiPeriodeMulai(String[] periodeMulais, long sekolahId) {
        try {
            return rkSekolahBox.query()
                    .equal(RkSekolah_.sekolahId, sekolahId).and()
                    .in(RkSekolah_.periodeMulai, periodeMulais, CASE_INSENSITIVE)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's recap of the month starting on periodeMulai, or null when there is none.
     */
    public RkSekolah getAllRekapKehadiranSekolahBySekolahIdWherePeriodeMulai(String periodeMulai, long sekolahId) {
        try {
            return rkSekolahBox.query()
                    .equal(RkSekolah_.sekolahId, sekolahId).and()
                    .equal(RkSekolah_.periodeMulai, periodeMulai, CASE_INSENSITIVE)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteRekapKehadiranSekolah(RkSekolah rkSekolah) {
        try {
            rkSekolahBox.remove(rkSekolah);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
