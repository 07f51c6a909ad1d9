/*
 * Stores RkSekolahDetil entities in one ObjectBox box. The upsert and the single lookup both
 * identify a row by the pair of rkSekolahIdFk and guru id. Several calls run their box work in an
 * AsyncTask and block on get(), so the caller waits while the work runs on the task's thread. The
 * two calls that take a guru id run directly on the caller's thread. Most failures turn into null
 * or a printed trace, but the bulk insert rethrows them as RuntimeException.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.RkSekolahDetil;
import id.app.ekiatguru.data.model.RkSekolahDetil_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class RkSekolahDetilRepo {
    private Box<RkSekolahDetil> rkSekolahDetilBox;
    /**
     * A fixed log tag, used by the upsert's log lines.
     */
    private final String TAG = "RkSekolahDetil";

    public RkSekolahDetilRepo() {
        rkSekolahDetilBox = ObjectBox.get().boxFor(RkSekolahDetil.class);
    }

    /**
     * A single put on the task thread while the caller is blocked. It returns the assigned or kept
     * id, or null when the task fails or the wait is interrupted.
     */
    public Long insertRekapKehadiranSekolahDetil(RkSekolahDetil rkSekolahDetil) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    return rkSekolahDetilBox.put(rkSekolahDetil);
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
     * Runs on the caller's thread. Here id is matched against rkSekolahIdFk, not the row id. It
     * returns one row for that pair, or null when nothing matches or an error occurs.
     */
    public RkSekolahDetil getRkSekolahDetilByGuruId(long id, long guruId) {
        try {
            return rkSekolahDetilBox.query().equal(RkSekolahDetil_.rkSekolahIdFk,id).and()
                    .equal(RkSekolahDetil_.guruId, guruId).build().findFirst();
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Unlike the other methods, this one does not hide failures. A failed write is rethrown as a
     * RuntimeException, and a successful write returns null.
     */
    public Void insertAllRekapKehadiranSekolahDetil(List<RkSekolahDetil> rkSekolahDetil) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    rkSekolahDetilBox.put(rkSekolahDetil);
                    return null;
                }
            }.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            // Wrapping getCause() rather than e removes the ExecutionException layer, so the
            // caller sees the put's own exception as the cause.
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Catching InterruptedException clears the interrupt flag; setting it again keeps the
            // interruption visible to code that checks it later.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    // Updates the entry with the same rkSekolah and guru, or inserts a new one; returns the stored id.
    public Long updateOrInsertRekapKehadiranDetilSekolah(RkSekolahDetil rkSekolahDetil) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    long nanoTimeAwal = System.nanoTime();
                    List<RkSekolahDetil> insertData = new ArrayList<>();
                    List<RkSekolahDetil> updateData = new ArrayList<>();
                    long rkSekolahIdFk = rkSekolahDetil.getRkSekolahIdFk();
                    long guruId = rkSekolahDetil.getGuruId();

                    // Finds an existing row with the same rkSekolahIdFk and guru id, or null if
                    // there is none.
                    RkSekolahDetil checkRkSekolahDetil = rkSekolahDetilBox.query().equal(RkSekolahDetil_.rkSekolahIdFk,rkSekolahIdFk)
                            .and().equal(RkSekolahDetil_.guruId, guruId).build()
                            .findFirst();
                    // A match is changed through copyObjectWithoutId and queued for update;
                    // otherwise the incoming object is queued for insert. The other list stays
                    // empty, so one of the two puts below writes nothing.
                    if (checkRkSekolahDetil!=null) {
                        checkRkSekolahDetil.copyObjectWithoutId(rkSekolahDetil);
                        updateData.add(checkRkSekolahDetil);
                    }else{
                        insertData.add(rkSekolahDetil);
                    }
                    rkSekolahDetilBox.put(insertData);
                    rkSekolahDetilBox.put(updateData);
                    // The id is read back with the same query, which gives the row's id for both
                    // branches.
                    long hasil = rkSekolahDetilBox.query().equal(RkSekolahDetil_.rkSekolahIdFk,rkSekolahIdFk)
                            .and().equal(RkSekolahDetil_.guruId, guruId).build()
                            .findFirst().getId();
                    long nanoTimeAkhir = System.nanoTime();
                    Log.wtf(TAG, "Hasil insert Rekap Sekolah ke db objectbox : "+insertData.size());
                    Log.wtf(TAG, "Hasil update Rekap Sekolah ke db objectbox : "+updateData.size());
                    // Integer division gives whole seconds, so 2,500,000,000 ns logs as 2 and
                    // anything under a second logs as 0.
                    Log.v("Syncronization", "hasil insert or update rkSekolahDetil ke lokal, durasi "+((nanoTimeAkhir - nanoTimeAwal)/1000000000)+" seconds");
                    return hasil;
                }
            }.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<RkSekolahDetil> getAllRekapKehadiranSekolahDetil() {
        try {
            return new AsyncTask<Void, Void, List<RkSekolahDetil>>() {
                @Override
                protected List<RkSekolahDetil> doInBackground(Void... voids) {
                    return rkSekolahDetilBox.getAll();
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
     * Fetches by row id on the task thread. A missing row and a failed wait both return null.
     */
    public RkSekolahDetil getRekapKehadiranSekolahDetil(long id) {
        try {
            return new AsyncTask<Void, Void, RkSekolahDetil>() {
                @Override
                protected RkSekolahDetil doInBackground(Void... voids) {
                    return rkSekolahDetilBox.get(id);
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
     * Returns every row whose rkSekolahIdFk equals id. It gives an empty list when none match and
     * null when the wait fails.
     */
    public List<RkSekolahDetil> getAllRekapKehadiranSekolahDetilByRkSekolahId(long id) {
        try {
            return new AsyncTask<Void, Void, List<RkSekolahDetil>>() {
                @Override
                protected List<RkSekolahDetil> doInBackground(Void... voids) {
                    return rkSekolahDetilBox.query().equal(RkSekolahDetil_.rkSekolahIdFk, id).build().find();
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
     * Deletes every row with this guru id, across all rkSekolahIdFk values, on the caller's
     * thread. Errors are printed and swallowed.
     */
    public void removeRekapSekolahDetilByGuruId(long guruId) {
        try{
            rkSekolahDetilBox.query() .equal(RkSekolahDetil_.guruId, guruId).build().remove();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
