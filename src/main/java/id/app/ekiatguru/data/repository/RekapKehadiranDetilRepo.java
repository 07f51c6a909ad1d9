/*
 * Stores and reads RekapKehadiranDetil rows in the local ObjectBox store through one Box set in
 * the constructor. Most methods wrap their work in an AsyncTask and block on get(), so they still
 * return synchronously; an exception thrown in the background arrives as ExecutionException, is
 * printed, and the method returns null. updateOrInsertRekapKehadiran keys a row on
 * rekapKehadiranId, kehadiranId and tanggal, so repeated syncs of the same row update it rather
 * than add a copy. The other methods list rows by rekapKehadiranId or kehadiranId, filter attended
 * rows, or delete all rows of one rekapKehadiranId.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.model.RekapKehadiranDetil_;
import id.app.ekiatguru.ui.activity.RekapKehadiranActivity;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class RekapKehadiranDetilRepo {

    /**
     * Log tag taken from RekapKehadiranActivity's simple name, so these logs appear under that
     * class's tag.
     */
    private final String TAG = RekapKehadiranActivity.class.getSimpleName();

    private Box<RekapKehadiranDetil> rekapKehadiranDetilBox;
    public RekapKehadiranDetilRepo(){
        rekapKehadiranDetilBox = ObjectBox.get().boxFor(RekapKehadiranDetil.class);
    }

    /**
     * Returns the id the background put assigns or keeps, or null if the put fails or the wait is
     * interrupted.
     */
    public Long insertRekapKehadiran(final RekapKehadiranDetil rekapKehadiranDetil){
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    return rekapKehadiranDetilBox.put(rekapKehadiranDetil);
                }
            }.execute().get();
        } catch (ExecutionException e){
            e.printStackTrace();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the calling thread, unlike insertRekapKehadiran; a failed put is printed and nothing
     * tells the caller.
     */
    public void insertAllRekapKehadiran(final List<RekapKehadiranDetil> list){
        try {
            rekapKehadiranDetilBox.put(list);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks for a stored row with the same rekapKehadiranId and kehadiranId and a tanggal equal
     * ignoring case. If one is found, it takes the input's fields but keeps its own id; otherwise
     * the input is inserted as it is. Example: an input matching stored row 42 on all three keys
     * updates row 42 and returns 42, while an input with no match gets a new id and that id is
     * returned.
     */
    public Long updateOrInsertRekapKehadiran(final RekapKehadiranDetil rekapKehadiranDetil){
        try{
            return new AsyncTask<Void, Void, Long>(){
                @Override
                protected Long doInBackground(Void... voids) {
                    long tStart = System.nanoTime();

                    // Each list receives at most one row, since only one input is handled; their
                    // sizes feed the insert and update counts logged below.
                    List<RekapKehadiranDetil> listInsert;
                    List<RekapKehadiranDetil> listUpdate;
                    listInsert = new ArrayList<>();
                    listUpdate = new ArrayList<>();
                    long rekapKehadiranId = rekapKehadiranDetil.getRekapKehadiranId();
                    long kehadiranId = rekapKehadiranDetil.getKehadiranId();
                    String tanggal = rekapKehadiranDetil.getTanggal();

                    RekapKehadiranDetil objInBox = rekapKehadiranDetilBox.query()
                            .equal(RekapKehadiranDetil_.rekapKehadiranId, rekapKehadiranId)
                            .and().equal(RekapKehadiranDetil_.kehadiranId, kehadiranId)
                            .and().equal(RekapKehadiranDetil_.tanggal, tanggal, CASE_INSENSITIVE)
                            .build().findFirst();
                    if (objInBox != null) {
                        objInBox.copyObjectWithoutId(rekapKehadiranDetil);
                        listUpdate.add(objInBox);
                    } else {
                        listInsert.add(rekapKehadiranDetil);
                    }



                    rekapKehadiranDetilBox.put(listInsert);
                    rekapKehadiranDetilBox.put(listUpdate);
                    // This local shadows the parameter, so from here the name means the row read
                    // back from the box. Re-reading by the same key gives the id on both paths; if
                    // no row is found, getId throws inside the task and the method returns null.
                    RekapKehadiranDetil rekapKehadiranDetil = rekapKehadiranDetilBox.query().
                            equal(RekapKehadiranDetil_.rekapKehadiranId, rekapKehadiranId)
                            .and().equal(RekapKehadiranDetil_.kehadiranId, kehadiranId)
                            .and().equal(RekapKehadiranDetil_.tanggal, tanggal, CASE_INSENSITIVE)
                            .build().findFirst();
                    long id = rekapKehadiranDetil.getId();

                    long tEnd = System.nanoTime();
                    // Elapsed nanoseconds; the log divides by 1,000,000,000 and truncates, so runs
                    // under one second log 0.
                    long timeElapsed = tEnd - tStart;
                    Log.wtf(TAG, "Hasil insert RekapKehadiranDetil Bersama ke db objectbox : " + listInsert.size());
                    Log.wtf(TAG, "Hasil update RekapKehadiranDetil Bersama ke db objectbox : " + listUpdate.size());
                    Log.v("Syncronization", "hasil insert or update RekapKehadiranDetil ke lokal, durasi " + (timeElapsed/1000000000) + " seconds");

                    return id;
                }
            }.execute().get();
        } catch (ExecutionException e){
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<RekapKehadiranDetil> getAllRekapKehadirans(){
        try {
            return new AsyncTask<Void, Void, List<RekapKehadiranDetil>>() {
                @Override
                protected List<RekapKehadiranDetil> doInBackground(Void... voids) {
                    return rekapKehadiranDetilBox.getAll();
                }
            }.execute().get();
        } catch (ExecutionException e){
            e.printStackTrace();
        } catch (InterruptedException ex){
            ex.printStackTrace();
        }
        return null;
    }

    public RekapKehadiranDetil getRekapKehadiranDetil(final long id){
        try {
            return new AsyncTask<Void,Void, RekapKehadiranDetil>() {
                @Override
                protected RekapKehadiranDetil doInBackground(Void... voids) {
                    return rekapKehadiranDetilBox.get(id);
                }
            }.execute().get();
        } catch (ExecutionException e){
            e.printStackTrace();
        } catch (InterruptedException ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Rows of one rekapKehadiranId, ordered by tanggal ascending as text.
     */
    public List<RekapKehadiranDetil> getRekapKehadiransDetilByRekapKehadiranId(final long id){
        try {
            return new AsyncTask<Void,Void,List<RekapKehadiranDetil>>() {
                @Override
                protected List<RekapKehadiranDetil> doInBackground(Void... voids) {
                    Query<RekapKehadiranDetil> rekapKehadiranDetilQuery = rekapKehadiranDetilBox.query()
                            .equal(RekapKehadiranDetil_.rekapKehadiranId, id).order(RekapKehadiranDetil_.tanggal)
                            .build();

                    return rekapKehadiranDetilQuery.find();
                }
            }.execute().get();
        } catch (ExecutionException e){
            e.printStackTrace();
        } catch (InterruptedException ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Matches the argument against kehadiranId and orders the rows by tanggal.
     */
    public List<RekapKehadiranDetil> getRekapKehadiransByRekapKehadiranId(final long id){
        try {
            return new AsyncTask<Void, Void, List<RekapKehadiranDetil>>() {
                @Override
                protected List<RekapKehadiranDetil> doInBackground(Void... voids) {
                    Query<RekapKehadiranDetil> rekapKehadiranDetilQuery = rekapKehadiranDetilBox.query()
                            .equal(RekapKehadiranDetil_.kehadiranId, id).order(RekapKehadiranDetil_.tanggal)
                            .build();

                    return rekapKehadiranDetilQuery.find();
                }
            }.execute().get();
        } catch (ExecutionException e){
            e.printStackTrace();
        } catch (InterruptedException ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the calling thread and keeps only rows whose isAttend equals 1 for the given
     * rekapKehadiranId; null if the query throws.
     */
    public List<RekapKehadiranDetil> getRekapKehadiransByRekapKehadiranIdAndAttend(long id){
        try{
            return rekapKehadiranDetilBox.query().equal(RekapKehadiranDetil_.rekapKehadiranId, id)
                    .and().equal(RekapKehadiranDetil_.isAttend, 1L).build().find();
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Deletes every row with this rekapKehadiranId in one query remove; a failure is only printed,
     * so callers get no sign of it.
     */
    public void removeRekapKehadiranDetilByRekapKehadiranId(long rekapKehadiranId) {
        try{
            rekapKehadiranDetilBox.query().equal(RekapKehadiranDetil_.rekapKehadiranId, rekapKehadiranId)
                    .build().remove();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
