/*
 * Writes Kegiatan entities into an ObjectBox store, using property ids and the id getter from
 * Kegiatan_. A put writes the three strings and the order value with the key in one native call.
 * It then writes the assigned id back to the entity, sets its store, and applies pending changes
 * to its KegiatanRapat list. The nested Factory creates one cursor per transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Kegiatan}. Used for creating a {@link io.objectbox.Cursor} from a {@link io.objectbox.Box}.
 */
public final class KegiatanCursor extends Cursor<Kegiatan> {
    private final static Kegiatan_.KegiatanIdGetter ID_GETTER = Kegiatan_.__ID_GETTER;


    /**
     * These ids are cached once so that a put does no lookups.
     */
    private final static int __ID_nama = Kegiatan_.nama.id;
    private final static int __ID_updatedAt = Kegiatan_.updatedAt.id;
    private final static int __ID_createdAt = Kegiatan_.createdAt.id;
    private final static int __ID_order = Kegiatan_.order.id;

    public KegiatanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Kegiatan_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Kegiatan entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Kegiatan entity) {
        String nama = entity.getNama();
        // A null string gets id 0 and is skipped by the collect call, so the matching field is
        // left unwritten.
        int __id2 = nama != null ? __ID_nama : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id3 = updatedAt != null ? __ID_updatedAt : 0;
        String createdAt = entity.getCreatedAt();
        int __id4 = createdAt != null ? __ID_createdAt : 0;

        // A single call marked both first and complete; order goes in the first long slot, and an
        // entity id of 0 leaves the new id to the store.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, nama, __id3, updatedAt, __id4, createdAt, 0, null,
                __ID_order, entity.getOrder(), 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // The returned id replaces the entity's id, so a repeated put updates the same row.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after the id is set, so changes in kegiatanRapats can refer to this row.
        checkApplyToManyToDb(entity.getKegiatanRapats(), KegiatanRapat.class);
        return __assignedId;
    }

    private void attachEntity(Kegiatan entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Kegiatan> {
        @Override
        public Cursor<Kegiatan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KegiatanCursor(tx, cursor, boxStore);
        }
    }
}
