/*
 * Stores and queries attendance records (Kehadiran) in an ObjectBox box, filtered by teacher,
 * school, record type ("presensi" or "izin"), sync flag and date strings. Date filters compare
 * strings case-insensitively, so they rely on stored values whose text order matches time order.
 * Day bounds are widened with the time-suffix constants before being compared with masuk and
 * keluar. Several methods run their query on an AsyncTask and then block on get(), so the caller
 * waits for the result and gets null if the task fails or is interrupted. The upsert methods look
 * up an existing record by a natural key and copy the incoming fields onto it, so its local id is
 * kept.
 */
package id.app.ekiatguru.data.repository;

import android.os.AsyncTask;
import android.util.Log;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Guru_;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.Kehadiran_;
import id.app.ekiatguru.data.model.Sekolah_;
import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.utils.Syncronization;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

public class KehadiranRepo {
    private Box<Kehadiran> kehadiranBox;
    /**
     * Value matched against Guru_.isActive in the linked-teacher filters, so records of teachers
     * with any other isActive value are left out of those queries.
     */
    private static final long ACTIVE = 1;
    private static final long NON_ACTIVE = 0;
    /**
     * Appended to the start day so the overlap filters compare keluar against the last second of
     * that day: for a start bound A, a record must end after A + " 23:59:59".
     */
    private static final String JAM_MENIT_DETIK = " 23:59:59";
    /**
     * Appended to the end day so masuk must fall before the first second of that day: for an end
     * bound B, a record must start before B + " 00:00:00", which leaves the end day itself out of
     * the overlap filters.
     */
    private static final String JAM_MENIT_DETIK_AWAL = " 00:00:00";

    public KehadiranRepo() {
        kehadiranBox = ObjectBox.get().boxFor(Kehadiran.class);
    }

    public void deleteKehadiran(Kehadiran kehadiran) {
        try {
            kehadiranBox.remove(kehadiran);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id that put() assigned or kept (a new record gets a fresh id, an existing one
     * keeps its own), or null if the put throws.
     */
    public Long insertOrUpdateKehadiran(Kehadiran kehadiran) {
        try {
            long id = kehadiranBox.put(kehadiran);
            return id;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up by the record's own id and returns null both when no such id exists and when the
     * lookup throws.
     */
    public Kehadiran getKehadiran(long kegiatanHariId) {
        try {
            return kehadiranBox.get(kegiatanHariId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every record of the teacher, matched on the stored guruId rather than the linked
     * teacher, except the one whose id equals the first argument; null on any error.
     */
    public List<Kehadiran> getAllKehadiranExceptCurrent(long kegiatanHariIdException, long guruId) {
        try {
            List<Kehadiran> kehadirans = kehadiranBox.query()
                    .notEqual(Kehadiran_.id, kegiatanHariIdException).and().equal(Kehadiran_.guruId, guruId)
                    .build().find();
            return kehadirans;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sorted newest first by the tanggal string; unlike the link-based queries it filters on the
     * stored guruId and does not check whether the teacher is active.
     */
    public List<Kehadiran> getAllKehadiranByGuruId(long guruId) {
        try {
            List<Kehadiran> kehadirans = kehadiranBox.query()
                    .orderDesc(Kehadiran_.tanggal)
                    .equal(Kehadiran_.guruId, guruId)
                    .build().find();
            return kehadirans;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every record whose guruId matches in one query; errors are printed and swallowed, so
     * the caller cannot tell whether anything was removed.
     */
    public void removeAllKehadiranByGuruId(long guruId) {
        try {
            kehadiranBox.query().equal(Kehadiran_.guruId, guruId).build().remove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one record of an active teacher that touches the period, or null when none does or
     * the query throws. A record counts if its masuk/keluar span overlaps the period or if its
     * tanggal lies strictly between the two bounds.
     */
    public Kehadiran checkKehadiranByGuruId(long guruId, String tanggalAwal, String tanggalAkhir) {
        try {
            QueryBuilder<Kehadiran> kehadiranQueryBuilder1 = kehadiranBox.query()
                    .orderDesc(Kehadiran_.tanggal)
                    .less(Kehadiran_.masuk, tanggalAkhir + JAM_MENIT_DETIK_AWAL, CASE_INSENSITIVE).and()
                    .greater(Kehadiran_.keluar, tanggalAwal + JAM_MENIT_DETIK, CASE_INSENSITIVE);
            // link() adds conditions on the related Guru, so a record passes only if its linked
            // teacher is active and also has the given id.
            kehadiranQueryBuilder1.link(Kehadiran_.guru)
                    .equal(Guru_.isActive, ACTIVE)
                    .equal(Guru_.id, guruId);
            long[] kehadiranIds1 = kehadiranQueryBuilder1.build().findIds();

            // Second pass picks up records by tanggal alone, so a record whose masuk/keluar span
            // fails the first test can still be found. The bounds are strict, so a tanggal equal
            // to either bound is left out.
            QueryBuilder<Kehadiran> kehadiranQueryBuilder2 = kehadiranBox.query()
                    .greater(Kehadiran_.tanggal, tanggalAwal, CASE_INSENSITIVE).and()
                    .less(Kehadiran_.tanggal, tanggalAkhir, CASE_INSENSITIVE);
            kehadiranQueryBuilder2.link(Kehadiran_.guru)
                    .equal(Guru_.isActive, ACTIVE)
                    .equal(Guru_.id, guruId);
            long[] kehadiranIds2 = kehadiranQueryBuilder2.build().findIds();

            // merge the ids of both queries without duplicates
            long[] arr3 = new long[kehadiranIds1.length + kehadiranIds2.length];
            int it = 0;
            for (long myIdNumber : kehadiranIds1) {
                arr3[it] = myIdNumber;
                it++;
            }
            for (long myIdNumber2 : kehadiranIds2) {
                arr3[it] = myIdNumber2;
                it++;
            }

            List<Long> dataPresensis = new ArrayList<>();
            for (long myIdNumber : arr3) {
                dataPresensis.add(myIdNumber);
            }
            // The HashSet drops ids found by both queries: for example [5, 7] and [7, 9] become
            // three ids, in no defined order.
            dataPresensis = new ArrayList<>(new HashSet<>(dataPresensis));
            long[] ids = new long[dataPresensis.size()];
            int i = 0;
            for (Long dataPresensi : dataPresensis) {
                ids[i] = dataPresensi;
                i++;
            }
            // No order is set, so when several ids match, which record comes back is not fixed; no
            // match gives null.
            Kehadiran kehadiran = kehadiranBox.query()
                    .in(Kehadiran_.id, ids)
                    .build().findFirst();
            return kehadiran;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The first argument of find is a row offset, not a page number: page 20 with limit 10 returns
     * rows 21 to 30 of the newest-first list. There is no try/catch here, so query errors reach
     * the caller.
     */
    public List<Kehadiran> getAllKehadiranPresensiByGuruId(long guruId, int page, int limit, String tanggalAwal, String tanggalAkhir) {
        List<Kehadiran> kehadirans = kehadiranBox.query()
                .orderDesc(Kehadiran_.tanggal)
                .equal(Kehadiran_.guruId, guruId).and()
                .equal(Kehadiran_.tipeKehadiran, "presensi", CASE_INSENSITIVE).and()
                .greater(Kehadiran_.tanggal, tanggalAwal, CASE_INSENSITIVE).and()
                .less(Kehadiran_.tanggal, tanggalAkhir, CASE_INSENSITIVE)
                .build().find(page, limit);
        return kehadirans;
    }

    /**
     * page is a row offset here as well, and query errors reach the caller.
     */
    public List<Kehadiran> getAllKehadiranPresensiByGuruIdSuper(long guruId, int page, int limit, String tanggalAwal, String tanggalAkhir) {
        // The or() clauses also admit records with a null or empty tanggal. QueryBuilder joins
        // them left to right to the tanggal range only; the guruId and tipe conditions stay
        // separately ANDed.
        List<Kehadiran> kehadirans = kehadiranBox.query()
                .orderDesc(Kehadiran_.tanggal)
                .equal(Kehadiran_.guruId, guruId).and()
                .equal(Kehadiran_.tipeKehadiran, "presensi", CASE_INSENSITIVE)
                .greater(Kehadiran_.tanggal, tanggalAwal, CASE_INSENSITIVE).and()
                .less(Kehadiran_.tanggal, tanggalAkhir, CASE_INSENSITIVE).or()
                .isNull(Kehadiran_.tanggal).or()
                .equal(Kehadiran_.tanggal, "", CASE_INSENSITIVE)
                .build().find(page, limit);
        return kehadirans;
    }

    /**
     * Runs on an AsyncTask, but get() blocks the calling thread until the query ends, so the call
     * is synchronous; it returns null if the task fails or is interrupted. Both links must hold:
     * the teacher is active and the record belongs to the given school.
     */
    public List<Kehadiran> getAllKehadiranPresensiBySekolahId(long sekolahId, int page, int limit, String tanggalAwal, String tanggalAkhir) {
        try {
            return new AsyncTask<Void, Void, List<Kehadiran>>() {
                @Override
                protected List<Kehadiran> doInBackground(Void... voids) {
                    QueryBuilder<Kehadiran> query = kehadiranBox.query()
                            .orderDesc(Kehadiran_.tanggal)
                            .equal(Kehadiran_.tipeKehadiran, "presensi", CASE_INSENSITIVE).and()
                            .greater(Kehadiran_.tanggal, tanggalAwal, CASE_INSENSITIVE).and()
                            .less(Kehadiran_.tanggal, tanggalAkhir, CASE_INSENSITIVE);
                    query.link(Kehadiran_.guru).equal(Guru_.isActive, ACTIVE);
                    query.link(Kehadiran_.sekolah).equal(Sekolah_.id, sekolahId);
                    return query.build().find(page, limit);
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
     * Same filters as the method above but with no type or date condition, so it returns every
     * record type of the school's active teachers, newest first and unpaged.
     */
    public List<Kehadiran> getAllKehadiranPresensiAndIzinBySekolahId(long sekolahId) {
        try {
            return new AsyncTask<Void, Void, List<Kehadiran>>() {
                @Override
                protected List<Kehadiran> doInBackground(Void... voids) {
                    QueryBuilder<Kehadiran> query = kehadiranBox.query().orderDesc(Kehadiran_.tanggal);
                    query.link(Kehadiran_.guru).equal(Guru_.isActive, ACTIVE);
                    query.link(Kehadiran_.sekolah).equal(Sekolah_.id, sekolahId);
                    return query.build().find();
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
     * Leave records (tipe "izin") whose masuk/keluar span overlaps the period, using the same
     * string bounds as checkKehadiranByGuruId; page is a row offset.
     */
    public List<Kehadiran> getAllIzinKehadiranByGuruId(long guruId, int page, int limit, String tanggalAwal, String tanggalAkhir) {
        try {
            List<Kehadiran> kehadirans = kehadiranBox.query()
                    .orderDesc(Kehadiran_.tanggal)
                    .equal(Kehadiran_.guruId, guruId).and()
                    .equal(Kehadiran_.tipeKehadiran, "izin", CASE_INSENSITIVE).and()
                    .less(Kehadiran_.masuk, tanggalAkhir + JAM_MENIT_DETIK_AWAL, CASE_INSENSITIVE).and()
                    .greater(Kehadiran_.keluar, tanggalAwal + JAM_MENIT_DETIK, CASE_INSENSITIVE)
                    .build().find(page, limit);
            return kehadirans;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Every "izin" record of active teachers in the school, newest first, with no date filter.
     */
    public List<Kehadiran> getAllIzinPresensiBySekolahId(long sekolahId) {
        try {
            return new AsyncTask<Void, Void, List<Kehadiran>>() {
                @Override
                protected List<Kehadiran> doInBackground(Void... voids) {
                    QueryBuilder<Kehadiran> query = kehadiranBox.query()
                            .orderDesc(Kehadiran_.tanggal)
                            .equal(Kehadiran_.tipeKehadiran, "izin", CASE_INSENSITIVE);
                    query.link(Kehadiran_.guru).equal(Guru_.isActive, ACTIVE);
                    query.link(Kehadiran_.sekolah).equal(Sekolah_.id, sekolahId);
                    return query.build().find();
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
     * Latest "presensi" record with a non-null tanggal, chosen by the highest tanggal string; null
     * if there is none or on error.
     */
    public Kehadiran getKehadiranByGuruId(long guruId) {
        try {
            Kehadiran kehadiran = kehadiranBox.query()
                    .notNull(Kehadiran_.tanggal).and()
                    .equal(Kehadiran_.guruId, guruId).and()
                    .equal(Kehadiran_.tipeKehadiran, "presensi", CASE_INSENSITIVE)
                    .orderDesc(Kehadiran_.tanggal)
                    .build().findFirst();
            return kehadiran;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Records still to be sent, meaning flag equals BELUM_SYNC or GAGAL_SYNC; the or() joins only
     * these two flag conditions.
     */
    public List<Kehadiran> getOnlyNeedSync() {
        try {
            return new AsyncTask<Void, Void, List<Kehadiran>>() {
                @Override
                protected List<Kehadiran> doInBackground(Void... voids) {
                    return kehadiranBox.query().equal(Kehadiran_.flag, Syncronization.BELUM_SYNC.intValue()).or()
                            .equal(Kehadiran_.flag, Syncronization.GAGAL_SYNC.intValue())
                            .build().find();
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
     * Upserts a batch keyed by tanggal plus guruId. Matches receive the incoming fields while
     * keeping their local id, and unmatched records are added as given. Every record gets the
     * effectSync flag, and the method always returns null.
     */
    public Void updateOrInsertKehadiran(List<Kehadiran> kehadirans, Integer effectSync) {
        try {
            return new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    long start_time = System.nanoTime();
                    List<Kehadiran> addKehadiran = new ArrayList<>();
                    List<Kehadiran> updateKehadiran = new ArrayList<>();
                    // Each lookup reads the box before any put, so two incoming records with the
                    // same key and no local match are both added as separate records.
                    for (int i = 0; i < kehadirans.size(); i++) {
                        Kehadiran kehadiranNetwork = kehadirans.get(i);
                        Kehadiran kehadiran = kehadiranBox.query()
                                .equal(Kehadiran_.tanggal, kehadiranNetwork.getTanggal(), CASE_INSENSITIVE).and()
                                .equal(Kehadiran_.guruId, kehadiranNetwork.getGuruId())
                                .build().findFirst();
                        if (kehadiran != null) {
                            kehadiran.copyObjectWithoutId(kehadiranNetwork);
                            kehadiran.setFlag(effectSync);
                            updateKehadiran.add(kehadiran);
                        } else {
                            kehadiranNetwork.setFlag(effectSync);
                            addKehadiran.add(kehadiranNetwork);
                        }
                    }
                    // Writes are batched after the loop: one put for the new records and one for
                    // the updated ones.
                    kehadiranBox.put(addKehadiran);
                    kehadiranBox.put(updateKehadiran);
                    long now = System.nanoTime();
                    // Nanoseconds are divided by 10^9 with long division, so durations are
                    // truncated: 1.8 s is logged as 1.
                    Log.v("Syncronization", "hasil insert or update ke lokal, durasi " + (now - start_time) / 1000000000 + " seconds");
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
     * Single-record upsert keyed only on the masuk string; returns the local id of the stored
     * record, or null if the task fails.
     */
    public Long updateOrInsertKehadiran(Kehadiran kehadirans) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    long start_time = System.nanoTime();
                    long idsInsert = 0;
                    Kehadiran kehadiran = kehadiranBox.query().equal(Kehadiran_.masuk, kehadirans.getMasuk(), CASE_INSENSITIVE).build().findFirst();
                    if (kehadiran != null) {
                        kehadiran.copyObjectWithoutId(kehadirans);
                        kehadiranBox.put(kehadiran);
                        idsInsert = kehadiran.getId();
                    } else {
                        kehadiranBox.put(kehadirans);
                        // No record matched masuk before the put, so this lookup finds the record
                        // just stored and reads its new id.
                        kehadiran = kehadiranBox.query().equal(Kehadiran_.masuk, kehadirans.getMasuk(), CASE_INSENSITIVE).build().findFirst();
                        idsInsert = kehadiran.getId();
                    }
                    long now = System.nanoTime();
                    Log.v("Syncronization", "hasil insert or update ke lokal, durasi " + (now - start_time) / 1000000000 + " seconds");
                    return idsInsert;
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
     * Same two-pass overlap and tanggal search as checkKehadiranByGuruId, but returns all matched
     * records in HashSet order, not sorted by tanggal.
     */
    public List<Kehadiran> getKehadiransBetweenDate(String tanggal_awal, String tanggal_akhir, long user_id) {
        try {
            return new AsyncTask<Void, Void, List<Kehadiran>>() {
                @Override
                protected List<Kehadiran> doInBackground(Void... voids) {
                    QueryBuilder<Kehadiran> kehadiranQueryBuilder1 = kehadiranBox.query()
                            .less(Kehadiran_.masuk, tanggal_akhir + JAM_MENIT_DETIK_AWAL, CASE_INSENSITIVE).and()
                            .greater(Kehadiran_.keluar, tanggal_awal + JAM_MENIT_DETIK, CASE_INSENSITIVE);
                    kehadiranQueryBuilder1.link(Kehadiran_.guru)
                            .equal(Guru_.isActive, ACTIVE).equal(Guru_.id, user_id);
                    long[] kehadiranIds1 = kehadiranQueryBuilder1.build().findIds();

                    QueryBuilder<Kehadiran> kehadiranQueryBuilder2 = kehadiranBox.query()
                            .greater(Kehadiran_.tanggal, tanggal_awal, CASE_INSENSITIVE).and()
                            .less(Kehadiran_.tanggal, tanggal_akhir, CASE_INSENSITIVE);
                    kehadiranQueryBuilder2.link(Kehadiran_.guru)
                            .equal(Guru_.isActive, ACTIVE).equal(Guru_.id, user_id);
                    long[] kehadiranIds2 = kehadiranQueryBuilder2.build().findIds();

                    // merge the ids of both queries without duplicates
                    long[] arr3 = new long[kehadiranIds1.length + kehadiranIds2.length];
                    int it = 0;
                    for (long myIdNumber : kehadiranIds1) {
                        arr3[it] = myIdNumber;
                        it++;
                    }
                    for (long myIdNumber2 : kehadiranIds2) {
                        arr3[it] = myIdNumber2;
                        it++;
                    }

                    List<Long> dataPresensis = new ArrayList<>();
                    for (long myIdNumber : arr3) {
                        dataPresensis.add(myIdNumber);
                    }
                    dataPresensis = new ArrayList<>(new HashSet<>(dataPresensis));
                    long[] ids = new long[dataPresensis.size()];
                    int i = 0;
                    for (Long dataPresensi : dataPresensis) {
                        ids[i] = dataPresensi;
                        i++;
                    }
                    // get(ids) loads the records for the deduplicated ids in one call.
                    List<Kehadiran> kehadirans = kehadiranBox.get(ids);
                    return kehadirans;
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
     * Works like checkKehadiranByGuruId for a set of teachers: the linked teacher must be active
     * and its id must be in user_ids. Returns one matching record, or null.
     */
    public Kehadiran checkKehadiransBetweenDateMultiGuru(String tanggal_awal, String tanggal_akhir, long[] user_ids) {
        try {
            QueryBuilder<Kehadiran> kehadiranQueryBuilder1 = kehadiranBox.query()
                    .less(Kehadiran_.masuk, tanggal_akhir + JAM_MENIT_DETIK_AWAL, CASE_INSENSITIVE).and()
                    .greater(Kehadiran_.keluar, tanggal_awal + JAM_MENIT_DETIK, CASE_INSENSITIVE);
            kehadiranQueryBuilder1.link(Kehadiran_.guru)
                    .equal(Guru_.isActive, ACTIVE)
                    .and().in(Guru_.id, user_ids);
            long[] kehadiranIds1 = kehadiranQueryBuilder1.build().findIds();

            QueryBuilder<Kehadiran> kehadiranQueryBuilder2 = kehadiranBox.query()
                    .greater(Kehadiran_.tanggal, tanggal_awal, CASE_INSENSITIVE).and()
                    .less(Kehadiran_.tanggal, tanggal_akhir, CASE_INSENSITIVE);
            kehadiranQueryBuilder2.link(Kehadiran_.guru)
                    .equal(Guru_.isActive, ACTIVE)
                    .and().in(Guru_.id, user_ids);
            long[] kehadiranIds2 = kehadiranQueryBuilder2.build().findIds();

            // merge the ids of both queries without duplicates
            long[] arr3 = new long[kehadiranIds1.length + kehadiranIds2.length];
            int it = 0;
            for (long myIdNumber : kehadiranIds1) {
                arr3[it] = myIdNumber;
                it++;
            }
            for (long myIdNumber2 : kehadiranIds2) {
                arr3[it] = myIdNumber2;
                it++;
            }

            List<Long> dataPresensis = new ArrayList<>();
            for (long myIdNumber : arr3) {
                dataPresensis.add(myIdNumber);
            }
            dataPresensis = new ArrayList<>(new HashSet<>(dataPresensis));
            long[] ids = new long[dataPresensis.size()];
            int i = 0;
            for (Long dataPresensi : dataPresensis) {
                ids[i] = dataPresensi;
                i++;
            }
            Kehadiran kehadirans = kehadiranBox.query()
                    .in(Kehadiran_.id, ids)
                    .build().findFirst();
            return kehadirans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the local id of the record for this teacher and tanggal. An existing match is
     * returned unchanged, with no fields copied; otherwise the record built from the network model
     * is inserted and its id is read back by the same key.
     */
    public Long getOrInsertKehadiranByData(KehadiranNetworkModel kehadiranNetworkModel) {
        try {
            return new AsyncTask<Void, Void, Long>() {
                @Override
                protected Long doInBackground(Void... voids) {
                    long start_time = System.nanoTime();
                    Kehadiran kehadiran = new Kehadiran();
                    kehadiran.setFromNetworkModel(kehadiranNetworkModel);
                    List<Kehadiran> addKehadiran = new ArrayList<>();
                    List<Kehadiran> updateKehadiran = new ArrayList<>();
                    Kehadiran ksupdate = kehadiranBox.query()
                            .equal(Kehadiran_.guruId, kehadiran.getGuruId()).and()
                            .equal(Kehadiran_.tanggal, kehadiran.getTanggal(), CASE_INSENSITIVE)
                            .build().findFirst();
                    if (ksupdate != null) {
                        return ksupdate.getId();
                    }
                    addKehadiran.add(kehadiran);
                    kehadiranBox.put(addKehadiran);
                    kehadiranBox.put(updateKehadiran);
                    long now = System.nanoTime();
                    Kehadiran ks = kehadiranBox.query()
                            .equal(Kehadiran_.guruId, kehadiran.getGuruId()).and()
                            .equal(Kehadiran_.tanggal, kehadiran.getTanggal(), CASE_INSENSITIVE)
                            .build().findFirst();
                    Log.v("Syncronization", "hasil insert or update ke lokal, durasi " + (now - start_time) / 1000000000 + " seconds");
                    return ks.getId();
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
     * First record of any active teacher with tanggal strictly between the bounds; no order is
     * set, so the choice among several matches is not fixed.
     */
    public Kehadiran getKehadiransFirstBetweenDate(String tanggal_awal, String tanggal_akhir) {
        try {
            return new AsyncTask<Void, Void, Kehadiran>() {
                @Override
                protected Kehadiran doInBackground(Void... voids) {
                    QueryBuilder<Kehadiran> kehadiranQueryBuilder1 = kehadiranBox.query()
                            .greater(Kehadiran_.tanggal, tanggal_awal, CASE_INSENSITIVE).and()
                            .less(Kehadiran_.tanggal, tanggal_akhir, CASE_INSENSITIVE);
                    kehadiranQueryBuilder1.link(Kehadiran_.guru).equal(Guru_.isActive, ACTIVE);
                    return kehadiranQueryBuilder1.build().findFirst();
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
     * Every record of this active teacher with tanggal strictly inside the range, unsorted; null
     * on error.
     */
    public List<Kehadiran> getKehadiranGuruInMonth(long user_id, String tanggal_awal, String tanggal_akhir) {
        try {
            QueryBuilder<Kehadiran> kehadiranQueryBuilder1 = kehadiranBox.query()
                    .greater(Kehadiran_.tanggal, tanggal_awal, CASE_INSENSITIVE).and()
                    .less(Kehadiran_.tanggal, tanggal_akhir, CASE_INSENSITIVE);
            kehadiranQueryBuilder1.link(Kehadiran_.guru)
                    .equal(Guru_.isActive, ACTIVE)
                    .and().equal(Guru_.id, user_id);
            List<Kehadiran> kehadirans = kehadiranQueryBuilder1.build().find();
            return kehadirans;
        } catch (Exception e) {
            return null;
        }
    }



}
