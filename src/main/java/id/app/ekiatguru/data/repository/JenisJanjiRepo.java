/*
 * Wraps the ObjectBox box for JenisJanji entities, taken once from the shared store in the
 * constructor. Most methods run their box call in an AsyncTask and then block on execute().get(),
 * so the caller waits for the result. When the wait is interrupted or the task ends in an
 * ExecutionException, they print the stack trace and return null. The query by janjiBersamaId runs
 * directly on the calling thread instead.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.JenisJanji_;
import id.app.ekiatguru.ui.activity.JanjiBersamaActivity;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class JenisJanjiRepo {

    /**
     * Log lines from this repository carry the simple name of JanjiBersamaActivity, the same tag
     * that KategoriJanjiRepo uses.
     */
    public final String TAG = JanjiBersamaActivity.class.getSimpleName();
    public Box<JenisJanji> jenisJanjiBox;

    public JenisJanjiRepo() {
        jenisJanjiBox = ObjectBox.get().boxFor(JenisJanji.class);
    }

    /**
     * Returns the id of the stored object as a Long, and returns null only when one of the two
     * caught exceptions occurs.
     */
    public Long insertJenisJanji(JenisJanji jenisJanji) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    return jenisJanjiBox.put(jenisJanji);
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
     * Puts the whole list in one call, and the result is null whether the put finished or a
     * failure was caught.
     */
    public Void insertAllJenisJanji(List<JenisJanji> jenisJanji) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    jenisJanjiBox.put(jenisJanji);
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
     * Upserts by content rather than by id. A stored row counts as the same entry when
     * janjiBersamaId and kode are equal and nama and createdAt match ignoring case. For example,
     * storing nama "Abc" and later "ABC" with the same other three values updates the first row
     * instead of adding a second.
     */
    public Long updateOrInsertJenisJanji(JenisJanji jenisJanji) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    long time = System.nanoTime();
                    List<JenisJanji> listJenisJanjiInsert = new ArrayList<>();
                    List<JenisJanji> listJenisJanjiUpdate = new ArrayList<>();
                    // createdAt is compared with a string order, so it is held as text, and a case
                    // difference alone still matches.
                    JenisJanji _jenisJanji = jenisJanjiBox.query()
                            .equal(JenisJanji_.janjiBersamaId, jenisJanji.getJanjiBersamaId()).and()
                            .equal(JenisJanji_.nama, jenisJanji.getNama(), CASE_INSENSITIVE).and()
                            .equal(JenisJanji_.kode, jenisJanji.getKode()).and()
                            .equal(JenisJanji_.createdAt, jenisJanji.getCreatedAt(), CASE_INSENSITIVE)
                            .build()
                            .findFirst();
                    String _namJanji = jenisJanji.getNama();
                    long _JenisJanjiId = jenisJanji.getJanjiBersamaId();
                    // On a match, the incoming values are copied onto the stored object, which
                    // came from the query with its id, and that object is put in place of the
                    // incoming one. Exactly one list gets the object, so the logged counts are
                    // always 1 and 0.
                    if (_jenisJanji != null) {
                        _jenisJanji.copyObjectWithoutId(jenisJanji);
                        listJenisJanjiUpdate.add(_jenisJanji);

                    } else {
                        listJenisJanjiInsert.add(jenisJanji);
                    }
                    jenisJanjiBox.put(listJenisJanjiInsert);
                    jenisJanjiBox.put(listJenisJanjiUpdate);
                    // read the stored entry back to get its id
                    _jenisJanji = jenisJanjiBox.query().equal(JenisJanji_.nama, _namJanji, CASE_INSENSITIVE).and()
                            .equal(JenisJanji_.janjiBersamaId, _JenisJanjiId).and()
                            .equal(JenisJanji_.kode, jenisJanji.getKode()).and()
                            .equal(JenisJanji_.createdAt, jenisJanji.getCreatedAt(), CASE_INSENSITIVE)
                            .build().findFirst();
                    // The read-back matches the same four fields as the lookup above, so it
                    // finds the row that was just stored.
                    long _getId = _jenisJanji.getId();
                    long timeEnd = System.nanoTime();
                    Log.wtf(TAG, "Hasil insert Jenis Janji ke db objectbox : " + listJenisJanjiInsert.size());
                    Log.wtf(TAG, "Hasil update Jenis Janji ke db objectbox : " + listJenisJanjiUpdate.size());
                    // The nanosecond difference is divided in integer arithmetic, so 1.8e9 ns logs
                    // 1 second and any run under a second logs 0.
                    Log.v("Syncronization", "hasil insert or update jenisJanji ke lokal, durasi " + String.valueOf((timeEnd - time) / 1000000000) + " seconds");
                    Log.wtf("newidJenis",String.valueOf(_getId));
                    return _getId;
                }
            }.execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<JenisJanji> getAllJenisJanjis() {
        try {
            return new AsyncTask<Void, Void, List<JenisJanji>>() {
                @Override
                protected List<JenisJanji> doInBackground(Void... voids) {
                    return jenisJanjiBox.getAll();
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
     * Box.get yields null when no row has this id, and that null looks the same as a caught
     * failure.
     */
    public JenisJanji getJenisJanji(long id) {
        try {
            return new AsyncTask<Void, Void, JenisJanji>() {
                @Override
                protected JenisJanji doInBackground(Void... voids) {
                    return jenisJanjiBox.get(id);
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
     * The rows are filtered by janjiBersamaId and sorted by kode ascending. Any exception gives
     * null rather than an empty list.
     */
    public List<JenisJanji> getJenisJanjiByJanjiBersamaId(long janjiId) {
        try {
            return jenisJanjiBox.query().equal(JenisJanji_.janjiBersamaId, janjiId).order(JenisJanji_.kode).build().find();
        }catch (Exception e) {
            return null;
        }
    }
}
