/*
 * Writes Desa objects to ObjectBox: put first stores any pending Kecamatan target through that
 * entity's cursor, then writes the scalar fields and kecamatanId through the native collect call.
 * It then writes the assigned id back and attaches the store to the entity. Factory creates these
 * cursors for Desa_.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "Desa". Handles ID property generation on insert.
 */
@SuppressWarnings("unused")
public final class DesaCursor extends Cursor<Desa> {

    private static final Desa_.DesaIdGetter ID_GETTER = Desa_.__ID_GETTER;


    private final static int __ID_kecamatanId = Desa_.kecamatanId.id;
    private final static int __ID_nama = Desa_.nama.id;
    private final static int __ID_createdAt = Desa_.createdAt.id;
    private final static int __ID_updatedAt = Desa_.updatedAt.id;


    public DesaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Desa_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Desa entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box in ObjectBox.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Desa entity) {
        ToOne<Kecamatan> kecamatan = entity.getKecamatan();
        // Runs before kecamatanId is read for the collect call, so a new Kecamatan set on the
        // ToOne is stored first and its id can be linked.
        if (kecamatan != null && kecamatan.internalRequiresPutTarget()) {
            Cursor<Kecamatan> targetCursor = getRelationTargetCursor(Kecamatan.class);
            try {
                kecamatan.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if the put throws.
                targetCursor.close();
            }
        }
        String nama = entity.getNama();
        int __id2 = nama != null ? __ID_nama : 0;
        String createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id4 = updatedAt != null ? __ID_updatedAt : 0;

        // kecamatanId is always written with its property id, even when it is 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, nama, __id3, createdAt, __id4, updatedAt, 0, null, __ID_kecamatanId, entity.getKecamatanId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);


        entity.setId(__assignedId);


        // Gives the entity the store handle its relations need to load lazily.
        attachEntity(entity);

        return __assignedId;
    }

    private void attachEntity(Desa entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Desa> {
        @Override
        public Cursor<Desa> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DesaCursor(tx, cursor, boxStore);
        }
    }
}
