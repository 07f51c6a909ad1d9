package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Jabatan;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Jabatan, master data loaded from the bundled asset.
 */
public class JabatanRepo {
    private Box<Jabatan> jabatanBox;

    public JabatanRepo() {
        jabatanBox = ObjectBox.get().boxFor(Jabatan.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<Jabatan> getAllJabatan() {
        try {
            return jabatanBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllJabatan(List<Jabatan> data) {
        try {
            jabatanBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
