/*
 * Saves and reads group (Kelompok) records in an ObjectBox box, by single put, batch put or a full
 * read.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Kelompok;

import io.objectbox.Box;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class KelompokRepo {
    private Box<Kelompok> kelompokBox;

    public KelompokRepo() {
        kelompokBox = ObjectBox.get().boxFor(Kelompok.class);
    }

    public Long insertOrUpdateKelompok(Kelompok kelompok) {
        try {
            long id = kelompokBox.put(kelompok);
            return id;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Puts the whole list in one call; with no try/catch, errors reach the caller, and the return
     * is always null.
     */
    public Void insertAllKelompok(List<Kelompok> data) {
        kelompokBox.put(data);
        return null;
    }

    /**
     * Reads every record on an AsyncTask and blocks on get(); returns null if the task fails or is
     * interrupted.
     */
    public List<Kelompok> getAllKelompok() {
        try {
            return new AsyncTask<Void, Void, List<Kelompok>>() {
                @Override
                protected List<Kelompok> doInBackground(Void... voids) {
                    return kelompokBox.getAll();
                }
            }.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike insertOrUpdateKelompok, errors propagate to the caller instead of becoming null.
     */
    public long updateOrInsertKelompok(Kelompok kelompok) {
        return kelompokBox.put(kelompok);
    }
}
