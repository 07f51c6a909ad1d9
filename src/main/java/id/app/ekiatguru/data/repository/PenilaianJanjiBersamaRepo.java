/*
 * Reads and writes PenilaianJanjiBersama records in the local ObjectBox store through one Box
 * taken from the shared ObjectBox instance in the constructor. Most methods catch any exception
 * and return null, so a caller sees null both for "not found" and for a failed call;
 * updatePenilaianJanjiBersama has no catch and lets errors reach the caller.
 * updateOrInsertPenilaianJanjiBersama is the sync path: it matches incoming records to stored ones
 * by tanggalPembuatanPenilaian, merges or adds them, and returns the stored id for the last input.
 * All work runs on the calling thread except insertAllPenilaianJanjiBersama, which waits for a
 * background task.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class PenilaianJanjiBersamaRepo {

    private Box<PenilaianJanjiBersama> penilaianJanjiBersamaBox;

    public PenilaianJanjiBersamaRepo(){
        penilaianJanjiBersamaBox = ObjectBox.get().boxFor(PenilaianJanjiBersama.class);
    }

    /**
     * Returns the id that put assigns or keeps, or null when the put throws.
     */
    public Long insertPenilaianJanjiBersama(PenilaianJanjiBersama penilaianJanjan){
        try {
            return penilaianJanjiBersamaBox.put(penilaianJanjan);
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Blocks the caller until the background put finishes. It returns null when the put succeeds
     * and throws when the put failed.
     */
    public Void insertAllPenilaianJanjiBersama(final List<PenilaianJanjiBersama> penilaianJanjiBersama){
        try{
            return new AsyncTask<Void,Void,Void>(){
                @Override
                protected Void doInBackground(Void... voids) {
                    penilaianJanjiBersamaBox.put(penilaianJanjiBersama);
                    return null;
                }
            }.execute().get();
        } catch(ExecutionException e){
            e.printStackTrace();
            // An interrupt takes the other branch, where it is only printed, so the method then
            // returns null just as it does on success.
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException ex){
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Each input is looked up by tanggalPembuatanPenilaian, ignoring case; a match takes the
     * input's fields but keeps its own id, otherwise the input is queued as new. Lookups read the
     * box before either list is saved, so two inputs with the same date that are both absent are
     * both inserted. Example: inputs A (date d1, already stored) and B (date d2, new) give
     * listUpdate holding the stored d1 row and listInsert holding B, and the method returns B's
     * id.
     */
    public Long updateOrInsertPenilaianJanjiBersama(final List<PenilaianJanjiBersama> penilaianJanjiBersamas){
        try{

            long startTime = System.nanoTime();

            List<PenilaianJanjiBersama> listInsert;
            List<PenilaianJanjiBersama> listUpdate;
            listInsert = new ArrayList<>();
            listUpdate = new ArrayList<>();

            String tanggalPembuatanPenilaian = null;
            for(int i = 0 ; i < penilaianJanjiBersamas.size() ; i++) {
                PenilaianJanjiBersama penilaianJanjiBersama = penilaianJanjiBersamas.get(i);
                Query<PenilaianJanjiBersama> selectQuery = penilaianJanjiBersamaBox.query()
                        .equal(PenilaianJanjiBersama_.tanggalPembuatanPenilaian, penilaianJanjiBersama.getTanggalPembuatanPenilaian(), CASE_INSENSITIVE)
                        .build();

                PenilaianJanjiBersama penilaianJanjiBersama1 = selectQuery.findFirst();
                // Overwritten on every pass, so after the loop it holds the last input's date,
                // which decides whose id is returned.
                tanggalPembuatanPenilaian = penilaianJanjiBersama.getTanggalPembuatanPenilaian();
                if (penilaianJanjiBersama1 != null) {
                    // kalau null lanjut tambah tapi kalao tidak update
                    penilaianJanjiBersama1.copyObjectWithoutId(penilaianJanjiBersama);
                    listUpdate.add(penilaianJanjiBersama1);
                } else {
                    listInsert.add(penilaianJanjiBersama);
                }
            }

            // Both lists are saved once after the loop rather than per item.
            penilaianJanjiBersamaBox.put(listInsert);
            penilaianJanjiBersamaBox.put(listUpdate);

            // Re-reads by the last date so the returned id is the stored one on both the update
            // and insert paths; if nothing matches, getId throws and the catch returns null.
            PenilaianJanjiBersama penilaianJanjiBersama = penilaianJanjiBersamaBox.query().
                    equal(PenilaianJanjiBersama_.tanggalPembuatanPenilaian, tanggalPembuatanPenilaian, CASE_INSENSITIVE).
                    build().findFirst();

            long id = penilaianJanjiBersama.getId();

            long endTime = System.nanoTime();
            // Integer division truncates to whole seconds, so a 0.9 s run logs 0.
            long timeElapsed = (endTime - startTime)/1000000000;
            Log.v("Syncronization", "hasil insert or update PenilaianJanjiBersama ke lokal, durasi " + timeElapsed + " seconds");
            Log.wtf("newid", String.valueOf(id));

            return id;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Both date bounds are exclusive and compared as text, so the range holds only when the stored
     * date strings sort in date order character by character. Only the first match for the school
     * is returned.
     */
    public PenilaianJanjiBersama getAllPenilaianJanjiBersamaByPeriode(String tanggalAwal, String tanggalAkhir, Long SekolahId){
        try {
            Query<PenilaianJanjiBersama> penilaianJanjiBersamaQuery = penilaianJanjiBersamaBox.query()
                    .greater(PenilaianJanjiBersama_.tanggalPenilaian, tanggalAwal, CASE_INSENSITIVE)
                    .and()
                    .less(PenilaianJanjiBersama_.tanggalPenilaian, tanggalAkhir, CASE_INSENSITIVE)
                    .and()
                    .equal(PenilaianJanjiBersama_.sekolahId, SekolahId)
                    .build();
            return penilaianJanjiBersamaQuery.findFirst();
        } catch (Exception e){
            return null;
        }
    }

    public List<PenilaianJanjiBersama> getAllPenilaianJanjiBersamas(){
        try {
            return penilaianJanjiBersamaBox.getAll();
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Matches an exact tanggalPenilaian, ignoring case, for one school, with the newest createdAt
     * first.
     */
    public List<PenilaianJanjiBersama> getAllPenilaianJanjiBersamaBySekolahId(long idSekolah, String tanggal){
        try {
            return penilaianJanjiBersamaBox.query()
                    .equal(PenilaianJanjiBersama_.sekolahId, idSekolah)
                    .and()
                    .equal(PenilaianJanjiBersama_.tanggalPenilaian, tanggal, CASE_INSENSITIVE).order(PenilaianJanjiBersama_.createdAt, QueryBuilder.DESCENDING)
                    .build().find();
        } catch (Exception e){
            return null;
        }
    }

    public PenilaianJanjiBersama getPenilaianJanjiBersama(long id){
        try{
            return penilaianJanjiBersamaBox.get(id);
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Returns null whether or not the remove succeeded, so a caller cannot tell a failure apart.
     */
    public Void deletePenilaianJanji(PenilaianJanjiBersama penilaianJanjiBersama){
        try {
            penilaianJanjiBersamaBox.remove(penilaianJanjiBersama);
            return null;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Unlike the periode lookup, both bounds also accept equal dates, and there is no school
     * filter; only the first match is returned.
     */
    public PenilaianJanjiBersama getPenilaianJanjiBersamaBetweenDate(String awal, String akhir){
        try{
            Query<PenilaianJanjiBersama> janjiBersamaQuery = penilaianJanjiBersamaBox.query()
                    .greater(PenilaianJanjiBersama_.tanggalPenilaian, awal, CASE_INSENSITIVE).or().equal(PenilaianJanjiBersama_.tanggalPenilaian, awal, CASE_INSENSITIVE)
                    .and()
                    .less(PenilaianJanjiBersama_.tanggalPenilaian, akhir, CASE_INSENSITIVE).or().equal(PenilaianJanjiBersama_.tanggalPenilaian, akhir, CASE_INSENSITIVE)
                    .build();
            return janjiBersamaQuery.findFirst();
        } catch (Exception e){
            return null;
        }
    }


    /**
     * Unlike insertPenilaianJanjiBersama, a failed put here throws to the caller.
     */
    public Long updatePenilaianJanjiBersama(PenilaianJanjiBersama penilaianJanjiBersama){
        return penilaianJanjiBersamaBox.put(penilaianJanjiBersama);
    }

}
