/*
 * Wraps one ObjectBox box of RekapKehadiran entities with insert, upsert, lookup and delete calls,
 * and every method shares that box. Some calls run their box work inside an AsyncTask and block on
 * get(), so the caller waits while the work runs on the task's thread. The other calls query the
 * box directly on the caller's thread. Each method catches its failures and turns them into a null
 * return or a printed stack trace, so callers get null instead of an exception.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran_;
import id.app.ekiatguru.ui.activity.RekapKehadiranActivity;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class RekapKehadiranRepo {
    /**
     * Obtained once from the store that ObjectBox.get() returns, and used by every method.
     */
    private Box<RekapKehadiran> rekapKehadiranBox;
    /**
     * The log tag is the activity's simple class name, so log lines from this repo appear under
     * that activity's name.
     */
    private final String TAG = RekapKehadiranActivity.class.getSimpleName();

    public RekapKehadiranRepo() {
        rekapKehadiranBox = ObjectBox.get().boxFor(RekapKehadiran.class);
    }

    /**
     * Runs on the caller's thread and returns the id that put assigns or keeps; an entity with id
     * 0 gets a fresh id. Any exception returns null, so check for null before unboxing.
     */
    public Long insertRekapKehadiran(RekapKehadiran kehadiran) {
        try {
            return rekapKehadiranBox.put(kehadiran);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Writes the whole list in one put on the task thread and blocks until it finishes. The result
     * is null whether the write succeeded or the wait failed, so success cannot be read from it.
     */
    public Void insertAllRekapKehadiran(List<RekapKehadiran> rekapKehadiran) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    rekapKehadiranBox.put(rekapKehadiran);
                    return null;
                }
            }.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Updates the entry with the same guru, rekap date and sekolah, or inserts a new one; returns the stored id.
    public Long updateOrInsertRekapKehadiran(RekapKehadiran rekapKehadiran) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    long nanoTimeAwal = System.nanoTime();
                    List<RekapKehadiran> insertRekapKehadiran = new ArrayList<>();
                    List<RekapKehadiran> updateRekapKehadiran = new ArrayList<>();
                    long guruId = rekapKehadiran.getGuruId();
                    long sekolahId = rekapKehadiran.getSekolahId();
                    String tanggalPembuatanRekap = rekapKehadiran.getTanggalPembuatanRekap();

                    // Looks for a stored row with the same guru id, the same tanggalPembuatanRekap
                    // string (ignoring case) and the same sekolah id. findFirst gives null when
                    // nothing matches.
                    RekapKehadiran checkRekapKehadiran = rekapKehadiranBox.query().equal(RekapKehadiran_.guruId,guruId)
                            .and().equal(RekapKehadiran_.tanggalPembuatanRekap, tanggalPembuatanRekap, CASE_INSENSITIVE)
                            .and().equal(RekapKehadiran_.sekolahId, sekolahId).build()
                            .findFirst();
                    // A match is changed through copyObjectWithoutId and queued for update;
                    // otherwise the incoming object is queued for insert. Either way the other
                    // list stays empty.
                    if (checkRekapKehadiran!=null) {
                        checkRekapKehadiran.copyObjectWithoutId(rekapKehadiran);
                        updateRekapKehadiran.add(checkRekapKehadiran);
                    }else{
                        insertRekapKehadiran.add(rekapKehadiran);
                    }
                    // Both lists are written, but one is always empty, so only one of these puts
                    // stores anything.
                    rekapKehadiranBox.put(insertRekapKehadiran);
                    rekapKehadiranBox.put(updateRekapKehadiran);
                    // The id is read back by running the same query again, which covers the insert
                    // branch and the update branch with one lookup. If several rows share these
                    // keys, findFirst picks one of them.
                    long hasil = rekapKehadiranBox.query().equal(RekapKehadiran_.guruId,guruId)
                            .and().equal(RekapKehadiran_.tanggalPembuatanRekap, tanggalPembuatanRekap, CASE_INSENSITIVE)
                            .and().equal(RekapKehadiran_.sekolahId, sekolahId).build()
                            .findFirst().getId();
                    long nanoTimeAkhir = System.nanoTime();
                    Log.wtf(TAG, "Hasil insert Rekap Kehadiran ke db objectbox : "+insertRekapKehadiran.size());
                    Log.wtf(TAG, "Hasil update Rekap Kehadiran ke db objectbox : "+updateRekapKehadiran.size());
                    // Integer division gives whole seconds, so 1,800,000,000 ns logs as 1 and
                    // anything under a second logs as 0.
                    Log.v("Syncronization", "hasil insert or update rekapKehadiran ke lokal, durasi "+((nanoTimeAkhir - nanoTimeAwal)/1000000000)+" seconds");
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

    /**
     * Loads every row on the task thread while the caller waits. An empty box gives an empty list;
     * null comes back only when the wait fails.
     */
    public List<RekapKehadiran> getAllRekapKehadirans() {
        try {
            return new AsyncTask<Void, Void, List<RekapKehadiran>>() {
                @Override
                protected List<RekapKehadiran> doInBackground(Void... voids) {
                    return rekapKehadiranBox.getAll();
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
     * Matches sekolah id together with an exact tanggalPenilaian string, ignoring case. The query
     * runs on the task thread and the caller is blocked.
     */
    public List<RekapKehadiran> getAllRekapKehadiransWhereSekolahId(long sekolahId, String tanggalPenilaian) {
        try {
            return new AsyncTask<Void, Void, List<RekapKehadiran>>() {
                @Override
                protected List<RekapKehadiran> doInBackground(Void... voids) {
                    return rekapKehadiranBox.query().equal(RekapKehadiran_.sekolahId,sekolahId).and().equal(RekapKehadiran_.tanggalPenilaian, tanggalPenilaian, CASE_INSENSITIVE).build().find();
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
     * box.get returns null when no row has this id, and a failed wait also returns null, so the
     * caller cannot tell these two cases apart.
     */
    public RekapKehadiran getRekapKehadiran(long id) {
        try {
            return new AsyncTask<Void, Void, RekapKehadiran>() {
                @Override
                protected RekapKehadiran doInBackground(Void... voids) {
                    return rekapKehadiranBox.get(id);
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
     * Runs on the caller's thread. greater and less are strict, case-insensitive string
     * comparisons, so a row whose tanggalPenilaian equals either bound is left out. Any exception
     * returns null.
     */
    public List<RekapKehadiran> getRekapKehadiranBetweenDate(String tanggalAwal, String tanggalAkhir, long sekolahId) {
        try {
            return  rekapKehadiranBox.query().equal(RekapKehadiran_.sekolahId,sekolahId).and().greater(RekapKehadiran_.tanggalPenilaian, tanggalAwal, CASE_INSENSITIVE).and().less(RekapKehadiran_.tanggalPenilaian, tanggalAkhir, CASE_INSENSITIVE).build().find();
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Removes the row with this id on the task thread. An id with no row raises no error, and the
     * result is always null.
     */
    public Void removeRekapKehadiran(long id) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    rekapKehadiranBox.remove(id);
                    return null;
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
     * Deletes every row with this guru id, on the caller's thread. Exceptions are printed and
     * swallowed, so the caller cannot tell whether anything was removed.
     */
    public void removeRekapKehadiranByGuruId(long guruId) {
        try{
            rekapKehadiranBox.query() .equal(RekapKehadiran_.guruId,guruId).build().remove();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns one row that matches tanggalPenilaian (ignoring case) and sekolah id. It returns
     * null when nothing matches or the query throws; with several matches, findFirst picks one.
     */
    public RekapKehadiran getRekapKehadiranByTanggalPenilaianAndSekolah(String tanggalPenilaian, long sekolahId) {
        try{
            return rekapKehadiranBox.query().equal(RekapKehadiran_.tanggalPenilaian,tanggalPenilaian, CASE_INSENSITIVE)
                    .and().equal(RekapKehadiran_.sekolahId, sekolahId).build().findFirst();
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Removes by the entity's id on the task thread and always returns null.
     */
    public Void deleteRekapKehadiran(RekapKehadiran rekapKehadiran) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    rekapKehadiranBox.remove(rekapKehadiran);
                    return null;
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
     * Runs on the caller's thread and returns rows in descending string order of
     * tanggalPembuatanRekap. Any exception returns null.
     */
    public List<RekapKehadiran> getAllRekapKehadiranByGuruId(long guruId) {
        try{
            return rekapKehadiranBox.query().orderDesc(RekapKehadiran_.tanggalPembuatanRekap).equal(RekapKehadiran_.guruId, guruId).build().find();
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Selects rows whose guru id is any of the given ids, in descending tanggalPembuatanRekap
     * order. Exceptions are printed and return null.
     */
    public List<RekapKehadiran> getAllRekapKehadiranByMultiGuruId(long[] guruId) {
        try{
            return rekapKehadiranBox.query().orderDesc(RekapKehadiran_.tanggalPembuatanRekap).in(RekapKehadiran_.guruId, guruId).build().find();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same multi-guru selection, narrowed to tanggalPenilaian strictly between the bounds
     * (both bounds excluded, case ignored). Rows are ordered by tanggalPembuatanRekap, not by the
     * field being filtered.
     */
    public List<RekapKehadiran> getAllRekapKehadiranByMultiGuruIdAndMonth(long[] guruId,String tanggalAwal,String tanggalAkhir) {
        try{
            return rekapKehadiranBox.query().orderDesc(RekapKehadiran_.tanggalPembuatanRekap).in(RekapKehadiran_.guruId, guruId).and().greater(RekapKehadiran_.tanggalPenilaian,tanggalAwal, CASE_INSENSITIVE).and().less(RekapKehadiran_.tanggalPenilaian, tanggalAkhir, CASE_INSENSITIVE).build().find();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The per-sekolah form of the ranged query above, with the same exclusive bounds, the same
     * ordering and the same null on error.
     */
    public List<RekapKehadiran> getAllRekapKehadiranBySekolahIdAndMonth(long sekolahId,String tanggalAwal,String tanggalAkhir) {
        try{
            return rekapKehadiranBox.query().orderDesc(RekapKehadiran_.tanggalPembuatanRekap).equal(RekapKehadiran_.sekolahId, sekolahId).and().greater(RekapKehadiran_.tanggalPenilaian,tanggalAwal, CASE_INSENSITIVE).and().less(RekapKehadiran_.tanggalPenilaian, tanggalAkhir, CASE_INSENSITIVE).build().find();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
