/*
 * Gives access to one ObjectBox box of RincianRapat entities: get, put, bulk put, list all and
 * remove. Single-entity calls run on the caller's thread. The bulk put and list-all run in an
 * AsyncTask, and the caller waits for it with get(). Errors become a null return or a printed
 * trace.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.RincianRapat;

import io.objectbox.Box;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class RincianRapatRepo {
    private Box<RincianRapat> rincianRapatBox;

    public RincianRapatRepo() {
        rincianRapatBox = ObjectBox.get().boxFor(RincianRapat.class);
    }

    /**
     * Returns null when no row has this id or when the lookup throws.
     */
    public RincianRapat getRincianRapat(long id){
        try{
            return rincianRapatBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * put inserts when the id is 0 and overwrites the stored row otherwise, then returns the id.
     * Any exception returns null.
     */
    public Long insertOrUpdateRincianRapat(RincianRapat rincianRapat){
        try{
            return rincianRapatBox.put(rincianRapat);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the whole list in one put on the task thread and blocks until done. It always returns
     * null, even after a failure.
     */
    public Void insertAllRincianRapat(List<RincianRapat> rincianRapats){
        try{
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    rincianRapatBox.put(rincianRapats);
                    return null;
                }
            }.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<RincianRapat> getAllRincianRapat() {
        try {
            return new AsyncTask<Void, Void, List<RincianRapat>>() {
                @Override
                protected List<RincianRapat> doInBackground(Void... voids) {
                    return rincianRapatBox.getAll();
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
     * Removes by the entity's id. Errors are printed and swallowed.
     */
    public void deleteRincianRapat(RincianRapat rincianRapat){
        try{
            rincianRapatBox.remove(rincianRapat);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
