package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JadwalKehadiran_;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for JadwalKehadiran. A guru's schedule in a janji bersama is
 * one row per working day, hari 1 to 6, so (janjiBersamaId, guruId, hari) names one row.
 */
public class JadwalKehadiranRepo {
    private Box<JadwalKehadiran> jadwalKehadiranBox;

    public JadwalKehadiranRepo() {
        jadwalKehadiranBox = ObjectBox.get().boxFor(JadwalKehadiran.class);
    }

    public JadwalKehadiran getJadwalKehadiran(long id) {
        try {
            return jadwalKehadiranBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The guru's schedule for one day of the janji bersama, or null when there is none.
     */
    public JadwalKehadiran getJadwalKehadiranByJanjiIdAndHari(long janjiBersamaId, long guruId, long hari) {
        try {
            return jadwalKehadiranBox.query()
                    .equal(JadwalKehadiran_.janjiBersamaId, janjiBersamaId).and()
                    .equal(JadwalKehadiran_.guruId, guruId).and()
                    .equal(JadwalKehadiran_.hari, hari)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any schedule row of the guru in the janji bersama, or null when there is none.
     */
    public JadwalKehadiran checkJadwalKehadiranByJanjiIdAndGuruId(long janjiBersamaId, long guruId) {
        try {
            return jadwalKehadiranBox.query()
                    .equal(JadwalKehadiran_.janjiBersamaId, janjiBersamaId).and()
                    .equal(JadwalKehadiran_.guruId, guruId)
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<JadwalKehadiran> getAllJadwalKehadiransByJanjiBersamaId(long janjiBersamaId) {
        try {
            return jadwalKehadiranBox.query().equal(JadwalKehadiran_.janjiBersamaId, janjiBersamaId).build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whether the janji bersama has any schedule yet.
     */
    public boolean isAdded(long janjiBersamaId) {
        return jadwalKehadiranBox.query().equal(JadwalKehadiran_.janjiBersamaId, janjiBersamaId)
                .build().count() > 0;
    }

    /**
     * Whether the guru already has a schedule in the janji bersama.
     */
    public boolean isExist(long janjiBersamaId, long guruId) {
        return checkJadwalKehadiranByJanjiIdAndGuruId(janjiBersamaId, guruId) != null;
    }

    /**
     * Always returns null.
     */
    public Void insertAllJadwalKehadiran(List<JadwalKehadiran> jadwalKehadirans) {
        try {
            jadwalKehadiranBox.put(jadwalKehadirans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each incoming row updates the stored row of the same janji bersama, guru and day, which
     * keeps its id; rows with no stored match are inserted. Always returns null.
     */
    public Void updateOrInsertJadwalKehadiran(List<JadwalKehadiran> jadwalKehadirans) {
        try {
            for (JadwalKehadiran jadwalKehadiran : jadwalKehadirans) {
                JadwalKehadiran stored = getJadwalKehadiranByJanjiIdAndHari(jadwalKehadiran.getJanjiBersamaId(),
                        jadwalKehadiran.getGuruId(), jadwalKehadiran.getHari());
                if (stored != null) {
                    stored.copyObjectWithoutId(jadwalKehadiran);
                    jadwalKehadiranBox.put(stored);
                } else {
                    jadwalKehadiranBox.put(jadwalKehadiran);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes every schedule row of the guru in the janji bersama.
     */
    public void deleteJadwalKehadiran(long janjiBersamaId, long guruId) {
        try {
            jadwalKehadiranBox.query()
                    .equal(JadwalKehadiran_.janjiBersamaId, janjiBersamaId).and()
                    .equal(JadwalKehadiran_.guruId, guruId)
                    .build().remove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeJadwalKehadiranByGuruId(long guruId) {
        try {
            jadwalKehadiranBox.query().equal(JadwalKehadiran_.guruId, guruId).build().remove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
