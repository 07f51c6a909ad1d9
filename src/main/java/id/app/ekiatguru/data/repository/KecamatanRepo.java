package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Kecamatan;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Kecamatan, master data loaded from the bundled asset.
 */
public class KecamatanRepo {
    private Box<Kecamatan> kecamatanBox;

    public KecamatanRepo() {
        kecamatanBox = ObjectBox.get().boxFor(Kecamatan.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<Kecamatan> getAllKecamatan() {
        try {
            return kecamatanBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllKecamatan(List<Kecamatan> data) {
        try {
            kecamatanBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
