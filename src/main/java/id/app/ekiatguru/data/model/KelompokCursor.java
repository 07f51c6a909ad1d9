/*
 * Writes Kelompok entities into the ObjectBox store. put gathers the three string fields and hands
 * them to the native collect call in one complete write, then stores the returned id back on the
 * entity. Property ids are read once from Kelompok_ into static fields. The nested factory is what
 * Kelompok_ hands to the store for creating these cursors per transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class KelompokCursor extends Cursor<Kelompok> {
    /**
     * Shared with Kelompok_ so id reading stays consistent between schema and cursor.
     */
    private final static Kelompok_.KelompokIdGetter ID_GETTER = Kelompok_.__ID_GETTER;

    /**
     * Cached once at class load from the schema so put does not look up Property objects on every
     * write.
     */
    private final static int __ID_nama = Kelompok_.nama.id;
    private final static int __ID_createdAt = Kelompok_.createdAt.id;
    private final static int __ID_updatedAt = Kelompok_.updatedAt.id;

    /**
     * Called only through the Factory below, with the transaction and native cursor handle the
     * store provides.
     */
    public KelompokCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Kelompok_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Kelompok entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id the record is stored under; for a new entity with id 0 this is the id the
     * store assigns.
     */
    @Override
    public long put(Kelompok entity) {
        String nama = entity.getNama();
        // A null string is sent with property id 0 instead of its real id, so that slot is skipped
        // rather than written.
        int __id1 = nama != null ? __ID_nama : 0;
        String createdAt = entity.getCreatedAt();
        int __id2 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id3 = updatedAt != null ? __ID_updatedAt : 0;
        // The three string slots carry nama, createdAt and updatedAt; every other slot, for bytes,
        // longs, ints, floats and doubles, is passed as id 0 and left unused. The
        // first-and-complete flags mark this single call as the whole record.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, nama, __id2, createdAt, __id3, updatedAt,
                0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Written back so the caller's object carries the stored id; a later put of the same
        // object then updates instead of inserting.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @noinspection unchecked
     */
    @Internal
    static final class Factory implements CursorFactory<Kelompok> {
        @Override
        public Cursor<Kelompok> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KelompokCursor(tx, cursor, boxStore);
        }
    }
}
