/*
 * Writes KategoriCuti objects into ObjectBox: put gathers the four string properties, sends them
 * in one native collect call together with the current id, and writes the id the store returns
 * back onto the object. The static Factory is what KategoriCuti_ hands out so the store can create
 * this cursor for a transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "KategoriCuti".
 */
public final class KategoriCutiCursor extends Cursor<KategoriCuti> {
    private static final KategoriCuti_.KategoriCutiIdGetter ID_GETTER = KategoriCuti_.__ID_GETTER;

    /**
     * Property ids are read once from KategoriCuti_, so they follow any change made there.
     */
    private static final int __ID_nama = KategoriCuti_.nama.id;
    private static final int __ID_kode = KategoriCuti_.kode.id;
    private static final int __ID_updatedAt = KategoriCuti_.updatedAt.id;
    private static final int __ID_createdAt = KategoriCuti_.createdAt.id;

    public KategoriCutiCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, KategoriCuti_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KategoriCuti entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KategoriCuti entity) {

        String nama = entity.getNama();
        // A null string is sent with property id 0, which tells the native call to skip that
        // value; for example, a null nama is not written as a nama value.
        int __id22 = nama != null ? __ID_nama : 0;

        String kode = entity.getKode();
        int __id19 = kode != null ? __ID_kode : 0;

        String updatedAt = entity.getUpdatedAt();
        int __id29 = updatedAt != null ? __ID_updatedAt : 0;

        String createdAt = entity.getCreatedAt();
        int __id24 = createdAt != null ? __ID_createdAt : 0;

        // Single call: flags 3 mark it as both first and complete
        long __assignedId = collect400000(cursor, entity.getId(), 3,
                __id22, nama, __id19, kode, __id29, updatedAt, __id24, createdAt);

        // Writing the assigned id back means that a later put of the same object updates the row
        // instead of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<KategoriCuti> {
        @Override
        public Cursor<KategoriCuti> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KategoriCutiCursor(tx, cursor, boxStore);
        }
    }
}
