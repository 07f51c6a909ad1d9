/*
 * Writes Peran objects into the store. The factory builds a cursor for a given transaction and
 * handle, and put passes the entity's fields to the native collect call, then stores back the id
 * it returns.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing entity "Peran".
 */
public final class PeranCursor extends Cursor<Peran> {

    static final class Factory implements CursorFactory<Peran> {
        @Override
        public Cursor<Peran> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PeranCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private final static Peran_.PeranIdGetter __ID_GETTER = Peran_.__ID_GETTER;

    /**
     * Property ids are copied once from Peran_ (2, 3 and 4), so put does not look them up on every
     * call.
     */
    private final static int __ID_nama = Peran_.nama.id;
    private final static int __ID_updatedAt = Peran_.updatedAt.id;
    private final static int __ID_createdAt = Peran_.createdAt.id;

    public PeranCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Peran_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Peran entity) {
        return __ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Peran entity) {
        String nama = entity.getNama();
        // A null string is sent with property id 0 instead of its own id, so that slot is skipped
        // and the field is not written.
        int __id2 = nama != null ? __ID_nama : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id3 = updatedAt != null ? __ID_updatedAt : 0;
        String createdAt = entity.getCreatedAt();
        int __id4 = createdAt != null ? __ID_createdAt : 0;

        // Passes the entity's current id with the three string slots filled and every other slot
        // zero or null. The id the store returns is written back, so a new Peran that came in with
        // id 0 leaves carrying its assigned id.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, nama, __id3, updatedAt, __id4, createdAt, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
