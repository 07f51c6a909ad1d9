/*
 * Gives access to the ObjectBox box of KegiatanRapat entities, opened once in the constructor and
 * kept private. Single reads, the put, the filtered query and removal run directly on the calling
 * thread, and each turns an exception into null or a no-op. The bulk insert and the read of all
 * rows go through an AsyncTask and block on its result.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.KegiatanRapat;
import id.app.ekiatguru.data.model.KegiatanRapat_;

import io.objectbox.Box;

import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class KegiatanRapatRepo {
    private Box<KegiatanRapat> kegiatanRapatBox;

    public KegiatanRapatRepo() {
        kegiatanRapatBox = ObjectBox.get().boxFor(KegiatanRapat.class);
    }

    public KegiatanRapat getKegiatanRapat(long id) {
        try {
            return kegiatanRapatBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The same put both inserts and updates, chosen by whether the entity's id is zero. On any
     * exception it returns null and prints nothing.
     */
    public Long insertOrUpdateKegiatanRapat(KegiatanRapat kegiatanRapat) {
        try {
            return kegiatanRapatBox.put(kegiatanRapat);
        } catch (Exception ex) {
            return null;
        }
    }

    public Void insertAllKegiatanRapat(final List<KegiatanRapat> kegiatanRapats) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    kegiatanRapatBox.put(kegiatanRapats);
                    return null;
                }
            }.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<KegiatanRapat> getAllKegiatanRapat() {
        try {
            return new AsyncTask<Void, Void, List<KegiatanRapat>>() {
                @Override
                protected List<KegiatanRapat> doInBackground(Void... voids) {
                    return kegiatanRapatBox.getAll();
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
     * Returns the rows whose penilaianBulan equals the argument ignoring case. A failure prints
     * the stack trace and returns null.
     */
    public List<KegiatanRapat> getKegiatanRapatWherePenilaian(String haricaraKarakter) {
        try {
            return kegiatanRapatBox.query().equal(KegiatanRapat_.penilaianBulan, haricaraKarakter, CASE_INSENSITIVE).build().find();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removal goes by the entity's id, and any exception is printed rather than passed to the
     * caller.
     */
    public void deleteKegiatanRapat(KegiatanRapat kegiatanRapat) {
        try {
            kegiatanRapatBox.remove(kegiatanRapat);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
