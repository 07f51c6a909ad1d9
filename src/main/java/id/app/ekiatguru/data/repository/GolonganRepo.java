package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Golongan;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Golongan, master data loaded from the bundled asset.
 */
public class GolonganRepo {
    private Box<Golongan> golonganBox;

    public GolonganRepo() {
        golonganBox = ObjectBox.get().boxFor(Golongan.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<Golongan> getAllGolongan() {
        try {
            return golonganBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllGolongan(List<Golongan> data) {
        try {
            golonganBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
