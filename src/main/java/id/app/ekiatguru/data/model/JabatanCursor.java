/*
 * Writes Jabatan objects for ObjectBox: put sends the id and nama in one native collect call, then
 * stores the id the store returns back on the object.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class JabatanCursor extends Cursor<Jabatan> {
            private static final Jabatan_.JabatanIdGetter ID_GETTER = Jabatan_.__ID_GETTER;




    /**
     * Taken from Jabatan_ so it always matches the property id declared there, 2 for nama.
     */
    private final static int __ID_nama = Jabatan_.nama.id;

    public JabatanCursor(Transaction tx, long cursor, BoxStore boxStore) {
                    super(tx, cursor, Jabatan_.__INSTANCE, boxStore);
                }

            @Override
            public final long getId(Jabatan entity) {
                return ID_GETTER.getId(entity);
            }

            @Override
            public final long put(Jabatan entity) {
                String nama = entity.getNama();
                // A null nama is sent with id 0, like the unused slots after it, so no value is
                // written for it.
                int __id1 = nama != null ? __ID_nama : 0;

                // PUT_FLAG_FIRST with PUT_FLAG_COMPLETE makes this single call both begin and
                // finish the put; an entity id of 0 gets a fresh id from the store.
                long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                 __id1, nama, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0);
                // Written back so the caller's object carries the assigned id, for example 0
                // becoming the next free id after a first put.
                entity.setId(__assignedId);

                return __assignedId;
            }

    static final class Factory implements CursorFactory<Jabatan> {
        @Override
        public Cursor<Jabatan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JabatanCursor(tx, cursor, boxStore);
        }
    }
}
