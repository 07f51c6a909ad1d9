package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.HistoryGuru;

import io.objectbox.Box;

import java.util.List;

/**
 * Repository over the ObjectBox box for HistoryGuru, the moves, retirements and entries of gurus.
 */
public class HistoryGuruRepo {
    private Box<HistoryGuru> historyGuruBox;

    public HistoryGuruRepo() {
        historyGuruBox = ObjectBox.get().boxFor(HistoryGuru.class);
    }

    public List<HistoryGuru> getAllHistory() {
        try {
            return historyGuruBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored id, or null if the write throws.
     */
    public Long insert(HistoryGuru historyGuru) {
        try {
            return historyGuruBox.put(historyGuru);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
