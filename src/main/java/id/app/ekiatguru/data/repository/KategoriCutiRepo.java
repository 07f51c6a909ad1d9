package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.KategoriCuti;
import id.app.ekiatguru.data.model.KategoriCuti_;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for KategoriCuti, the leave categories.
 */
public class KategoriCutiRepo {
    /**
     * The category that AdapterRekapKehadiranGuru.statusByCuti reads as "TK", which the leave
     * screens hide from their pickers.
     */
    private static final long KATEGORI_TK = 6;

    private Box<KategoriCuti> kategoriCutiBox;

    public KategoriCutiRepo() {
        kategoriCutiBox = ObjectBox.get().boxFor(KategoriCuti.class);
    }

    public List<KategoriCuti> getAllKategoriCuti() {
        try {
            return kategoriCutiBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The categories a leave form may offer: all but the TK category and the last one, which
     * IzinCreate and DetailIzin leave out of their pickers themselves.
     */
    public List<KategoriCuti> getAllKategoriCutiWithout() {
        try {
            List<KategoriCuti> kategoriCutis = kategoriCutiBox.query().order(KategoriCuti_.id).build().find();
            if (!kategoriCutis.isEmpty()) {
                kategoriCutis.remove(kategoriCutis.size() - 1);
            }
            for (int i = kategoriCutis.size() - 1; i >= 0; i--) {
                if (kategoriCutis.get(i).getId() == KATEGORI_TK) kategoriCutis.remove(i);
            }
            return kategoriCutis;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns null.
     */
    public Void insertAllKategoriCuti(List<KategoriCuti> kategoriCutis) {
        try {
            kategoriCutiBox.put(kategoriCutis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
