package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.PosisiGuru;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for PosisiGuru, master data loaded from the bundled asset.
 */
public class PosisiGuruRepo {
    private Box<PosisiGuru> posisiGuruBox;

    public PosisiGuruRepo() {
        posisiGuruBox = ObjectBox.get().boxFor(PosisiGuru.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<PosisiGuru> getAllPosisiGuru() {
        try {
            return posisiGuruBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllPosisiGuru(List<PosisiGuru> data) {
        try {
            posisiGuruBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
