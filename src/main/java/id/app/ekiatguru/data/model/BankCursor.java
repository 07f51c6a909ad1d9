/*
 * Writes Bank objects to ObjectBox: put reads the entity's three string fields, hands them with
 * their property ids to the native collect call, and stores the returned id back on the entity.
 * Factory lets Bank_ create these cursors for a transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Bank". Handles ID property generation on insert.
 */
@SuppressWarnings("unused")
public final class BankCursor extends Cursor<Bank> {

    private static final Bank_.BankIdGetter ID_GETTER = Bank_.__ID_GETTER;



    /**
     * Property ids are copied once from Bank_ when the class loads and reused on every put.
     */
    private final static int __ID_nama = Bank_.nama.id;
    private final static int __ID_createdAt = Bank_.createdAt.id;
    private final static int __ID_updatedAt = Bank_.updatedAt.id;


    public BankCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Bank_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Bank entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box in ObjectBox.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Bank entity) {
        String nama = entity.getNama();
        // A null string is sent with property id 0 instead of its real id, so that slot carries no
        // value.
        int __id2 = nama != null ? __ID_nama : 0;
        String createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id4 = updatedAt != null ? __ID_updatedAt : 0;

        // Unused slots of the fixed-arity collect call are padded with zero ids and zero values.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, nama, __id3, createdAt, __id4, updatedAt, 0, null, 0, 0L,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);



        // The returned id is written back so a later put of the same object updates that record
        // instead of adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }
    static final class Factory implements CursorFactory<Bank> {
        @Override
        public Cursor<Bank> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BankCursor(tx, cursor, boxStore);
        }
    }
}
