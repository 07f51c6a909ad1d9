/*
 * Stores Ijazah objects in ObjectBox. put sends the name and the id in one collect call flagged
 * both first and complete, since a single string fits in one call, then writes the assigned id
 * back into the object.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IjazahCursor extends Cursor<Ijazah> {
    private final static Ijazah_.IjazahIdGetter ID_GETTER = Ijazah_.__ID_GETTER;


    private final static int __ID_nama = Ijazah_.nama.id;

    public IjazahCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Ijazah_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Ijazah entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Ijazah entity) {
        String nama = entity.getNama();
        // A null name goes out with property id 0, so no name value is stored for that object.
        int __id2 = nama != null ? __ID_nama : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, nama, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }


    /**
     * Handed to the store so it can build an IjazahCursor for each transaction's cursor handle.
     */
    static final class Factory implements CursorFactory<Ijazah> {
        @Override
        public Cursor<Ijazah> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IjazahCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
