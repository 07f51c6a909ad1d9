package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.JenisFlg;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for JenisFlg, master data loaded from the bundled asset.
 */
public class JenisFlgRepo {
    private Box<JenisFlg> jenisFlgBox;

    public JenisFlgRepo() {
        jenisFlgBox = ObjectBox.get().boxFor(JenisFlg.class);
    }

    /**
     * Returns null if reading throws.
     */
    public List<JenisFlg> getAllJenisFlg() {
        try {
            return jenisFlgBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The rows carry their asset ids, so loading the same asset again overwrites them. Always
     * returns null.
     */
    public Void insertAllJenisFlg(List<JenisFlg> data) {
        try {
            jenisFlgBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
