package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JanjiBersama_;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

/**
 * Repository over the ObjectBox box for JanjiBersama. The template loaded from the asset has no
 * parent (parentJanjiBersamaId 0); every school's janji bersama is a copy of it and points back to
 * it. isActive is 0 inactive, 1 active and editable, 2 active and locked, the one a school uses.
 */
public class JanjiBersamaRepo {
    private static final long TANPA_PARENT = 0;
    private static final long AKTIF_TIDAK_DAPAT_DIUBAH = 2;

    private Box<JanjiBersama> janjiBersamaBox;

    public JanjiBersamaRepo() {
        janjiBersamaBox = ObjectBox.get().boxFor(JanjiBersama.class);
    }

    public JanjiBersama getJanjiBersama(long id) {
        try {
            return janjiBersamaBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<JanjiBersama> getAllJanjiBersamas() {
        try {
            return janjiBersamaBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The template, or null when it has not been loaded yet.
     */
    public JanjiBersama getTemplateJanjiBersama() {
        try {
            return janjiBersamaBox.query().equal(JanjiBersama_.parentJanjiBersamaId, TANPA_PARENT)
                    .order(JanjiBersama_.id).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every copy of the template, of all schools.
     */
    public List<JanjiBersama> getJanjiBersamaChild() {
        try {
            return janjiBersamaBox.query().notEqual(JanjiBersama_.parentJanjiBersamaId, TANPA_PARENT)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<JanjiBersama> getJanjiBersamaChildBySekolah(long sekolahId) {
        try {
            return janjiBersamaBox.query().equal(JanjiBersama_.sekolahId, sekolahId).and()
                    .notEqual(JanjiBersama_.parentJanjiBersamaId, TANPA_PARENT)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<JanjiBersama> getJanjiBersamaBySekolah(long sekolahId) {
        try {
            return janjiBersamaBox.query().equal(JanjiBersama_.sekolahId, sekolahId).build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's janji bersama whose period holds tanggal (dates compare as yyyy-MM-dd text),
     * the one in use first when several do. With none, the one the school still uses, whose
     * period the caller then reports as another one. Null when there is neither.
     */
    public JanjiBersama getJanjiBersamaWhereInPeriode(String tanggal, long sekolahId) {
        try {
            JanjiBersama janjiBersama = janjiBersamaBox.query()
                    .equal(JanjiBersama_.sekolahId, sekolahId).and()
                    .lessOrEqual(JanjiBersama_.periodeMulai, tanggal, CASE_INSENSITIVE).and()
                    .greaterOrEqual(JanjiBersama_.periodeSelesai, tanggal, CASE_INSENSITIVE)
                    .order(JanjiBersama_.isActive, QueryBuilder.DESCENDING)
                    .build().findFirst();
            if (janjiBersama == null) {
                janjiBersama = janjiBersamaBox.query()
                        .equal(JanjiBersama_.sekolahId, sekolahId).and()
                        .equal(JanjiBersama_.isActive, AKTIF_TIDAK_DAPAT_DIUBAH)
                        .build().findFirst();
            }
            return janjiBersama;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored id, or null if the write throws.
     */
    public Long insertJanjiBersama(JanjiBersama janjiBersama) {
        try {
            return janjiBersamaBox.put(janjiBersama);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored id, or null if the write throws.
     */
    public Long updateJanjiBersama(JanjiBersama janjiBersama) {
        try {
            return janjiBersamaBox.put(janjiBersama);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns null.
     */
    public Void updateJanjiBersama(List<JanjiBersama> janjiBersamas) {
        try {
            janjiBersamaBox.put(janjiBersamas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A stored janji bersama of the same school with the same judul and createdAt takes the
     * incoming fields and keeps its id (and its children); with none stored the incoming one is
     * put as it is. Returns the id, which callers give to its JenisJanji and JadwalKehadiran
     * rows, or null if the write throws.
     */
    public Long updateOrInsertJanjiBersama(JanjiBersama janjiBersama) {
        try {
            QueryBuilder<JanjiBersama> query = janjiBersamaBox.query()
                    .equal(JanjiBersama_.sekolahId, janjiBersama.getSekolahId());
            equalOrNull(query, JanjiBersama_.judul, janjiBersama.getJudul());
            equalOrNull(query, JanjiBersama_.createdAt, janjiBersama.getCreatedAt());
            JanjiBersama stored = query.build().findFirst();
            if (stored == null) {
                return janjiBersamaBox.put(janjiBersama);
            }
            stored.copyObjectWithoutId(janjiBersama);
            return janjiBersamaBox.put(stored);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteJanjiBersama(JanjiBersama janjiBersama) {
        try {
            janjiBersamaBox.remove(janjiBersama);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void equalOrNull(QueryBuilder<JanjiBersama> query, Property<JanjiBersama> property, String value) {
        if (value == null) {
            query.isNull(property);
        } else {
            query.equal(property, value, CASE_INSENSITIVE);
        }
    }
}
