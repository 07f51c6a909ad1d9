/*
 * Writes Kabupaten records. put spreads the five strings and one long across two native collect
 * calls, writes the returned id back and attaches the store. Only after that does it apply pending
 * Kecamatan list changes. The Factory lets Kabupaten_ create this cursor for a transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class KabupatenCursor extends Cursor<Kabupaten> {
    private static final Kabupaten_.KabupatenIdGetter ID_GETTER = Kabupaten_.__ID_GETTER;

    private final static int __ID_provinsiId = Kabupaten_.provinsiId.id;
    private final static int __ID_nama = Kabupaten_.nama.id;
    private final static int __ID_kop = Kabupaten_.kop.id;
    private final static int __ID_createdAt = Kabupaten_.createdAt.id;
    private final static int __ID_updatedAt = Kabupaten_.updatedAt.id;
    private final static int __ID_logo = Kabupaten_.logo.id;

    public KabupatenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Kabupaten_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Kabupaten entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Kabupaten entity) {
        String nama = entity.getNama();
        int __id2 = nama != null ? __ID_nama : 0;
        String kop = entity.getKop();
        int __id3 = kop != null ? __ID_kop : 0;
        String createdAt = entity.getCreatedAt();
        int __id4 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id5 = updatedAt != null ? __ID_updatedAt : 0;
        // This is the first of two calls: PUT_FLAG_FIRST opens the put, and its four string slots
        // take nama, kop and the timestamps, so logo moves to the next call; the entity id is
        // passed only on the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, nama, __id3, kop, __id4, createdAt, __id5, updatedAt);
        String logo = entity.getLogo();
        int __id6 = logo != null ? __ID_logo : 0;
        // PUT_FLAG_COMPLETE closes the put with logo, provinsiId and the entity id; the store
        // returns the id it used, a new one when the id was 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id6, logo, 0, null, 0, null, 0, null, __ID_provinsiId, entity.getProvinsiId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        {
            // This runs after setId so each Kecamatan change can refer to this Kabupaten's id.
            checkApplyToManyToDb(entity.getKecamatans(), Kecamatan.class);
        }
        return __assignedId;
    }

    private void attachEntity(Kabupaten entity) {
        // Relations on the entity reach the store through this field.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Kabupaten> {
        @Override
        public Cursor<Kabupaten> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new KabupatenCursor(tx, cursorHandle, boxStore);
        }
    }
}
