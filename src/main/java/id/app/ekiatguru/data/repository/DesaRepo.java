package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Desa;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Desa.
 */
public class DesaRepo {
    private Box<Desa> desaBox;

    public DesaRepo() {
        desaBox = ObjectBox.get().boxFor(Desa.class);
    }

    public List<Desa> getAllDesa() {
        try {
            return desaBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns null.
     */
    public Void insertAllDesa(List<Desa> desas) {
        try {
            desaBox.put(desas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A desa from the server carries its server id, so put updates the row with that id or
     * inserts it. Returns the stored id, or null if the write throws.
     */
    public Long updateOrInsertDesa(Desa desa) {
        try {
            return desaBox.put(desa);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
