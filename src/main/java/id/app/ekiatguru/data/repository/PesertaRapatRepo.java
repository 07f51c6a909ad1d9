/*
 * Keeps PesertaRapat records in the local ObjectBox store through one Box set in the constructor.
 * Single-record calls and the agenda query run on the caller's thread, while the bulk insert and
 * the full read run in an AsyncTask whose result the caller waits for with get(). Failures are
 * printed or swallowed and show up as null or as no effect.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.PesertaRapat;
import id.app.ekiatguru.data.model.PesertaRapat_;

import io.objectbox.Box;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class PesertaRapatRepo {

    private Box<PesertaRapat> pesertaRapatBox;

    public PesertaRapatRepo(){pesertaRapatBox = ObjectBox.get().boxFor(PesertaRapat.class);}

    public void deletePesertaRapat(PesertaRapat pesertaRapat){
        try {
            pesertaRapatBox.remove(pesertaRapat);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public PesertaRapat getPesertaRapat(long id){
        try{
            return pesertaRapatBox.get(id);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One put serves both cases: an id of 0 inserts and returns the new id, and any other id
     * overwrites that record; null means the put threw.
     */
    public Long insertOrUpdatePesertaRapat(PesertaRapat pesertaRapat){
        try {
            return pesertaRapatBox.put(pesertaRapat);
        } catch (Exception e){
            return null;
        }
    }


    public Void insertAllPesertaRapat(final List<PesertaRapat> pesertaRapats){
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    pesertaRapatBox.put(pesertaRapats);
                    return null;
                }
            }.execute().get();
        }  catch (ExecutionException | InterruptedException e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * get() blocks the calling thread until the background read ends; on ExecutionException or
     * interruption the method returns null.
     */
    public List<PesertaRapat> getAllPesertaRapat(){
        try{
            return new AsyncTask<Void,Void,List<PesertaRapat>>() {
                @Override
                protected List<PesertaRapat> doInBackground(Void... voids) {
                    return pesertaRapatBox.getAll();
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
     * Returns every participant whose agendaRapatId equals the argument, or null if the query
     * throws.
     */
    public List<PesertaRapat> getAllPesertaRapatWhereAgendaRapatId(long agendaRapatId){
        try {
            return pesertaRapatBox.query()
                    .equal(PesertaRapat_.agendaRapatId, agendaRapatId)
                    .build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
