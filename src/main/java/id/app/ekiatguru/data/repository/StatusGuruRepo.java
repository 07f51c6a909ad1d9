package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.StatusGuru;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for StatusGuru, master data loaded from the bundled asset.
 */
public class StatusGuruRepo {
    private Box<StatusGuru> statusGuruBox;

    public StatusGuruRepo() {
        statusGuruBox = ObjectBox.get().boxFor(StatusGuru.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<StatusGuru> getAllStatusGuru() {
        try {
            return statusGuruBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllStatusGuru(List<StatusGuru> data) {
        try {
            statusGuruBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
