/*
 * Writes LevelKegiatan entities into the ObjectBox store. put sends the three strings in one
 * complete native write and sets the returned id on the entity. It then attaches the store to the
 * entity and applies any pending changes to its agendaRapats ToMany. The static property ids come
 * from LevelKegiatan_, and the nested factory is what that class gives the store.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LevelKegiatanCursor extends Cursor<LevelKegiatan> {
    private final static LevelKegiatan_.LevelKegiatanIdGetter ID_GETTER = LevelKegiatan_.__ID_GETTER;

    /**
     * Cached property ids, read once from the schema so put avoids repeated lookups.
     */
    private final static int __ID_nama = LevelKegiatan_.nama.id;
    private final static int __ID_updatedAt = LevelKegiatan_.updatedAt.id;
    private final static int __ID_createdAt = LevelKegiatan_.createdAt.id;

    public LevelKegiatanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LevelKegiatan_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LevelKegiatan entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id the record is stored under; a new entity with id 0 gets a fresh id from the
     * store.
     */
    @Override
    public long put(LevelKegiatan entity) {
        String nama = entity.getNama();
        int __id1 = nama != null ? __ID_nama : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id2 = updatedAt != null ? __ID_updatedAt : 0;
        String createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        // Nulls travel with property id 0 and are skipped; only the three string slots carry data,
        // and the remaining typed slots stay at 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, nama, __id2, updatedAt, __id3, createdAt,
                0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Must come before the ToMany step, because relation changes are keyed on this entity's id
        // and would have none for a new record.
        entity.setId(__assignedId);
        // Gives the entity its store reference so its ToMany can lazily load AgendaRapat targets
        // later.
        attachEntity(entity);
        // Persists pending additions or removals on the backlinked list; for a backlink this
        // updates the levelKegiatan side of each AgendaRapat.
        checkApplyToManyToDb(entity.getAgendaRapats(), AgendaRapat.class);
        return __assignedId;
    }

    /**
     * Uses the store reference the base cursor keeps for entities, so every entity passed through
     * put shares it.
     */
    private void attachEntity(LevelKegiatan entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @noinspection unchecked
     */
    @Internal
    static final class Factory implements CursorFactory<LevelKegiatan> {
        @Override
        public Cursor<LevelKegiatan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LevelKegiatanCursor(tx, cursor, boxStore);
        }
    }
}
