package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.Sekolah_;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Sekolah. A school from the server is matched to a stored
 * one by its npsnId, the school code both carry.
 */
public class SekolahRepo {
    private Box<Sekolah> sekolahBox;

    public SekolahRepo() {
        sekolahBox = ObjectBox.get().boxFor(Sekolah.class);
    }

    public List<Sekolah> getAllSekolahs() {
        try {
            return sekolahBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Sekolah getSekolahById(long id) {
        try {
            return sekolahBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stored school with the same npsnId takes the incoming fields and keeps its id; with none
     * stored the incoming school is inserted. Returns the local id, or null if the write throws.
     */
    public Long updateOrInsertSekolah(Sekolah sekolah) {
        try {
            return sekolahBox.put(matchStored(sekolah));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The batch form of updateOrInsertSekolah, with the same matching. Always returns null.
     */
    public Void updateOrInsertSekolahs(List<Sekolah> sekolahs) {
        try {
            for (Sekolah sekolah : sekolahs) {
                sekolahBox.put(matchStored(sekolah));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores a list of schools. Always returns null.
     */
    public Void insertAllSekolah(List<Sekolah> sekolahs) {
        try {
            sekolahBox.put(sekolahs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Sekolah matchStored(Sekolah sekolah) {
        Sekolah stored = sekolahBox.query().equal(Sekolah_.npsnId, sekolah.getNpsnId()).build().findFirst();
        if (stored == null) {
            return sekolah;
        }
        stored.copyObjectWithoutId(sekolah);
        return stored;
    }
}
