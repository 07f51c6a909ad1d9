package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Guru_;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for Guru. A guru belongs to the user it logs in as, so an
 * incoming guru is matched to a stored one by its userId.
 */
public class GuruRepo {
    private Box<Guru> guruBox;

    public GuruRepo() {
        guruBox = ObjectBox.get().boxFor(Guru.class);
    }

    /**
     * The guru of a login user. Null when the user has none, or when the lookup throws.
     */
    public Guru getGuruByUserId(long userId) {
        try {
            return guruBox.query().equal(Guru_.userId, userId).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Guru getGuru(long id) {
        try {
            return guruBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<Guru> getGuruBySekolahId(long sekolahId) {
        try {
            return guruBox.query().equal(Guru_.sekolahId, sekolahId).build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public long[] getGuruBySekolahIdOnlyId(long sekolahId) {
        try {
            return guruBox.query().equal(Guru_.sekolahId, sekolahId).build().findIds();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<Guru> getAllGurus() {
        try {
            return guruBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns null.
     */
    public Void insertAllGuru(List<Guru> gurus) {
        try {
            guruBox.put(gurus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves an edited guru and returns it, or null if the write throws.
     */
    public Guru insertOrUpdateGuru(Guru guru) {
        try {
            guruBox.put(guru);
            return guru;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stored guru of the same user takes the incoming fields and keeps its id; with none
     * stored, or with no user given, the incoming guru is inserted. Returns the local id, or null
     * if the write throws.
     */
    public Long updateOrInsertGuru(Guru guru) {
        try {
            return guruBox.put(matchStored(guru));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The batch form of updateOrInsertGuru, with the same matching. Always returns null.
     */
    public Void updateOrInsertGurus(List<Guru> gurus) {
        try {
            for (Guru guru : gurus) {
                guruBox.put(matchStored(guru));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void removeGuruById(long id) {
        try {
            guruBox.remove(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Guru matchStored(Guru guru) {
        Guru stored = guru.getUserId() != 0 ? getGuruByUserId(guru.getUserId()) : null;
        if (stored == null) {
            return guru;
        }
        stored.copyObjectWithoutId(guru);
        return stored;
    }
}
