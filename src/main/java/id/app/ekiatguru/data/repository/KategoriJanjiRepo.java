/*
 * Wraps the ObjectBox box for KategoriJanji entities, opened once in the constructor, with insert,
 * update, upsert and read methods. Every public method runs its box call in an AsyncTask and
 * blocks on execute().get() for the result. When the wait is interrupted or the task ends in an
 * ExecutionException, it prints the stack trace and returns null. updateOrInsertKategoriJanji
 * chooses between insert and update by matching content fields rather than by id.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.model.KategoriJanji_;
import id.app.ekiatguru.ui.activity.JanjiBersamaActivity;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class KategoriJanjiRepo {

    public final String TAG = JanjiBersamaActivity.class.getSimpleName();
    public Box<KategoriJanji> kategoriJanjiBox;

    public KategoriJanjiRepo() {
        kategoriJanjiBox = ObjectBox.get().boxFor(KategoriJanji.class);
    }

    /**
     * Returns the id of the stored object as a Long, and returns null only when one of the two
     * caught exceptions occurs.
     */
    public Long insertKategoriJanji(KategoriJanji kategoriJanji) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    return kategoriJanjiBox.put(kategoriJanji);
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
     * Does the same put as insertKategoriJanji. ObjectBox updates the row when the object's id is
     * nonzero and inserts a new row when it is zero, so the method name alone does not make this
     * an update.
     */
    public Long updateKategoriJanji(KategoriJanji kategoriJanji) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    return kategoriJanjiBox.put(kategoriJanji);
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
    public Void insertAllKategoriJanji(List<KategoriJanji> kategoriJanji) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    kategoriJanjiBox.put(kategoriJanji);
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
     * A stored row counts as the same entry when jenisJanjiId is equal and nama and createdAt
     * match ignoring case; unlike the JenisJanji upsert, kode plays no part. For example, a first
     * call with nama "Abc" inserts and logs 1 insert and 0 updates. A second call with "ABC", the
     * same jenisJanjiId and the same createdAt finds that row and updates it.
     */
    public Long updateOrInsertKategoriJanji(KategoriJanji kategoriJanji) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    long time = System.nanoTime();
                    List<KategoriJanji> listKategoriJanjiInsert = new ArrayList<>();
                    List<KategoriJanji> listKategoriJanjiUpdate = new ArrayList<>();
                    // createdAt is compared with a string order, so it is held as text, and a
                    // difference in letter case alone still matches.
                    KategoriJanji _kategoriJanji = kategoriJanjiBox.query()
                            .equal(KategoriJanji_.jenisJanjiId, kategoriJanji.getJenisJanjiId()).and()
                            .equal(KategoriJanji_.nama, kategoriJanji.getNama(), CASE_INSENSITIVE).and()
                            .equal(KategoriJanji_.createdAt, kategoriJanji.getCreatedAt(), CASE_INSENSITIVE)
                            .build()
                            .findFirst();
                    String _namJanji = kategoriJanji.getNama();
                    long _JenisJanjiId = kategoriJanji.getJenisJanjiId();
                    Log.wtf("katJanId",String.valueOf(kategoriJanji.getJenisJanjiId()));
                    // On a match, the incoming values are copied onto the stored object, which
                    // came from the query with its id, and that object is put in place of the
                    // incoming one. With no match, the incoming object is put as it is.
                    if (_kategoriJanji != null) {
                        _kategoriJanji.copyObjectWithoutId(kategoriJanji);
                        listKategoriJanjiUpdate.add(_kategoriJanji);

                    } else {
                        listKategoriJanjiInsert.add(kategoriJanji);
                    }
                    // Exactly one of the two lists holds the object and the other stays empty, so
                    // the two logged counts are always 1 and 0.
                    kategoriJanjiBox.put(listKategoriJanjiInsert);
                    kategoriJanjiBox.put(listKategoriJanjiUpdate);
                    // take the entry that was just put to get its id
                    if (_kategoriJanji == null) {
                        _kategoriJanji = kategoriJanji;
                    }
                    // The id comes from the object that was put; put sets the id on an inserted
                    // object, and an updated object keeps the id of its stored row.
                    long _getId = _kategoriJanji.getId();
                    long timeEnd = System.nanoTime();
                    Log.wtf(TAG, "Hasil insert Kategori Janji ke db objectbox : " + listKategoriJanjiInsert.size());
                    Log.wtf(TAG, "Hasil update Kategori Janji ke db objectbox : " + listKategoriJanjiUpdate.size());
                    // The nanosecond difference is divided by 1,000,000,000 in integer arithmetic,
                    // so 2.7e9 ns logs 2 seconds and any run under a second logs 0.
                    Log.v("Syncronization", "hasil insert or update kategoriJanji ke lokal, durasi " + String.valueOf((timeEnd - time) / 1000000000) + " seconds");
                    Log.wtf("newidKategori",String.valueOf(_getId));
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

    /**
     * Returns every stored row with no filter or sort.
     */
    public List<KategoriJanji> getAllKategoriJanjis() {
        try {
            return new AsyncTask<Void, Void, List<KategoriJanji>>() {
                @Override
                protected List<KategoriJanji> doInBackground(Void... voids) {
                    return kategoriJanjiBox.getAll();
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
     * Box.get yields null when no row has this id, which the caller cannot tell apart from a
     * caught failure.
     */
    public KategoriJanji getKategoriJanji(long id) {
        try {
            return new AsyncTask<Void, Void, KategoriJanji>() {
                @Override
                protected KategoriJanji doInBackground(Void... voids) {
                    return kategoriJanjiBox.get(id);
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
     * The argument is matched against jenisJanjiId, and the rows come back sorted by nomor
     * ascending. No matches give an empty list, while a caught failure gives null.
     */
    public List<KategoriJanji> getKategoriJanjiByJanjiId(long janjiId) {
        try {
            return new AsyncTask<Void, Void, List<KategoriJanji>>() {
                @Override
                protected List<KategoriJanji> doInBackground(Void... voids) {
                    return kategoriJanjiBox.query().equal(KategoriJanji_.jenisJanjiId, janjiId).order(KategoriJanji_.nomor).build().find();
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
