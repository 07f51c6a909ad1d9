package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Kabupaten;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Kabupaten, master data loaded from the bundled asset.
 */
public class KabupatenRepo {
    private Box<Kabupaten> kabupatenBox;

    public KabupatenRepo() {
        kabupatenBox = ObjectBox.get().boxFor(Kabupaten.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<Kabupaten> getAllKabupaten() {
        try {
            return kabupatenBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllKabupaten(List<Kabupaten> data) {
        try {
            kabupatenBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
