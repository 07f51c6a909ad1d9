package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Ijazah;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Ijazah, master data loaded from the bundled asset.
 */
public class IjazahRepo {
    private Box<Ijazah> ijazahBox;

    public IjazahRepo() {
        ijazahBox = ObjectBox.get().boxFor(Ijazah.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<Ijazah> getAllIjazah() {
        try {
            return ijazahBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllIjazah(List<Ijazah> data) {
        try {
            ijazahBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
