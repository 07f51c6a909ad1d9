/*
 * Writes Golongan objects into an ObjectBox store through a native cursor. All five properties fit
 * the slots of a single collect313311 call, so put flags that call as both first and complete and
 * then copies the assigned ID back. The Factory lets the store build this cursor per transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for Golongan.
 */
@SuppressWarnings("unused")
public final class GolonganCursor extends Cursor<Golongan> {
    private static final Golongan_.GolonganIdGetter ID_GETTER = Golongan_.__ID_GETTER;

    private final static int __ID_namaGolongan = Golongan_.namaGolongan.id;
    private final static int __ID_createdAt = Golongan_.createdAt.id;
    private final static int __ID_updatedAt = Golongan_.updatedAt.id;
    /**
     * Property IDs are not in declaration order: pph has property ID 6, matching the __id6
     * variable in put.
     */
    private final static int __ID_pph = Golongan_.pph.id;

    public GolonganCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Golongan_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Golongan entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Golongan in the database.
     * The assigned ID is set on the entity.
     */
    @Override
    public final long put(Golongan entity) {
        String namaGolongan = entity.getNamaGolongan();
        // A null string or a null pph gets ID 0, which leaves its slot unused.
        int __id2 = namaGolongan != null ? __ID_namaGolongan : 0;
        String createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id4 = updatedAt != null ? __ID_updatedAt : 0;
        Double pph = entity.getPph();
        int __id6 = pph != null ? __ID_pph : 0;

        // Slots in order are three strings, an unused byte array, three longs, three ints, an
        // empty float, and then pph as the double. The ternary avoids unboxing a null Double,
        // which would throw a NullPointerException. A key of 0 lets the store assign a new ID.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, namaGolongan, __id3, createdAt, __id4, updatedAt, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __id6, __id6 != 0 ? pph : 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<Golongan> {
        @Override
        public Cursor<Golongan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GolonganCursor(tx, cursor, boxStore);
        }
    }
}
