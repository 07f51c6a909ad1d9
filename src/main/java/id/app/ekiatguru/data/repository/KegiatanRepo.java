/*
 * Stores and loads Kegiatan entities through an ObjectBox box held in the private field
 * kegiatanRepo. Both methods run the box call in an AsyncTask and block on execute().get(), so the
 * caller waits until it finishes. When the wait is interrupted or the task ends in an
 * ExecutionException, the stack trace is printed and null is returned.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Kegiatan;

import io.objectbox.Box;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class KegiatanRepo {

    private Box<Kegiatan> kegiatanRepo;

    public KegiatanRepo() {
        kegiatanRepo = ObjectBox.get().boxFor(Kegiatan.class);
    }

    /**
     * Puts the whole list in one call and returns null in every case.
     */
    public Void insertAllKegiatan(final List<Kegiatan> kegiatans) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    kegiatanRepo.put(kegiatans);
                    return null;
                }
            }.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns all stored rows unfiltered, or null when the wait fails.
     */
    public List<Kegiatan> getAllKegiatan() {
        try {
            return new AsyncTask<Void, Void, List<Kegiatan>>() {
                @Override
                protected List<Kegiatan> doInBackground(Void... voids) {
                    return kegiatanRepo.getAll();
                }
            }.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }
}
