/*
 * Writes Kecamatan entities into an ObjectBox store. Kecamatan_ supplies the id getter and
 * property ids that this cursor caches, and the nested Factory lets a box build one cursor per
 * transaction. A put first stores a new related Kabupaten so that its id exists. It then writes
 * the four non-id properties and the key in a single native call, stores the returned id on the
 * entity, attaches the store, and applies pending Desa list changes.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link Kecamatan}. Used for creating a {@link io.objectbox.Cursor} from a {@link io.objectbox.Box}.
 */
public final class KecamatanCursor extends Cursor<Kecamatan> {
    private final static Kecamatan_.KecamatanIdGetter ID_GETTER = Kecamatan_.__ID_GETTER;


    /**
     * Property ids are read once at class load: 2 for kabupatenId, 3 for nama, 4 for createdAt and
     * 5 for updatedAt, as declared in Kecamatan_.
     */
    private final static int __ID_kabupatenId = Kecamatan_.kabupatenId.id;
    private final static int __ID_nama = Kecamatan_.nama.id;
    private final static int __ID_createdAt = Kecamatan_.createdAt.id;
    private final static int __ID_updatedAt = Kecamatan_.updatedAt.id;

    public KecamatanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Kecamatan_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Kecamatan entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Kecamatan entity) {
        ToOne<Kabupaten> kabupaten = entity.getKabupaten();
        // Only a ToOne whose target still needs storing is put, through a second cursor over
        // Kabupaten in the same transaction; the finally block closes that cursor even when the
        // put throws.
        if (kabupaten != null && kabupaten.internalRequiresPutTarget()) {
            Cursor<Kabupaten> targetCursor = getRelationTargetCursor(Kabupaten.class);
            try {
                kabupaten.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String nama = entity.getNama();
        // A property id of 0 makes the collect call skip the slot, so a null nama is left
        // unwritten, while a non-null one is written under id 3.
        int __id2 = nama != null ? __ID_nama : 0;
        String createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id4 = updatedAt != null ? __ID_updatedAt : 0;

        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together mean this one call is the whole write; the
        // fourth string-style slot is unused (0, null) and kabupatenId goes in the first long
        // slot.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, nama, __id3, createdAt, __id4, updatedAt, 0, null,
                __ID_kabupatenId, entity.getKabupatenId(), 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update its row.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after the id is known, so the list changes in desas can point at this row.
        checkApplyToManyToDb(entity.getDesas(), Desa.class);
        return __assignedId;
    }

    private void attachEntity(Kecamatan entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Kecamatan> {
        @Override
        public Cursor<Kecamatan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KecamatanCursor(tx, cursor, boxStore);
        }
    }
}
