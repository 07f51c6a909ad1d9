/*
 * Stores and loads Peran records in the ObjectBox store through one Box taken in the constructor;
 * both methods return null on failure instead of throwing.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Peran;

import io.objectbox.Box;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class PeranRepo {

    private Box<Peran> peranRepo;

    public PeranRepo(){
        peranRepo = ObjectBox.get().boxFor(Peran.class);
    }

    /**
     * Waits for the background put to finish; a failure is only printed, and the result is null
     * either way.
     */
    public Void insertAllPeran(final List<Peran> perans){
        try{
            return new AsyncTask<Void,Void,Void>(){
                @Override
                protected Void doInBackground(Void... voids) {
                    peranRepo.put(perans);
                    return null;
                }
            }.execute().get();
        } catch(ExecutionException | InterruptedException e){
            e.printStackTrace();
        }
        return null;
    }

    public List<Peran> getAllPeran(){
        try{
            return peranRepo.getAll();
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
