/*
 * Writes RkSekolahDetil objects into the ObjectBox store. The put method first stores any linked
 * RkSekolah or Guru that still needs storing, each through its own short-lived target cursor. It
 * then sends the properties in two collect calls: the first opens the record with the strings,
 * counts and score, and the second completes it with the foreign keys under the entity's id.
 * Finally it writes the returned id back into the object and attaches the box store. The property
 * ids come from RkSekolahDetil_, whose factory creates this cursor.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class RkSekolahDetilCursor extends Cursor<RkSekolahDetil> {
    private static final RkSekolahDetil_.RkSekolahDetilIdGetter ID_GETTER = RkSekolahDetil_.__ID_GETTER;

    private static final int __ID_rkSekolahIdFk = RkSekolahDetil_.rkSekolahIdFk.id;
    private static final int __ID_guruId = RkSekolahDetil_.guruId.id;
    private static final int __ID_hariKerjaGuru = RkSekolahDetil_.hariKerjaGuru.id;
    private static final int __ID_hadir = RkSekolahDetil_.hadir.id;
    private static final int __ID_tidakHadir = RkSekolahDetil_.tidakHadir.id;
    private static final int __ID_nilaiKehadiran = RkSekolahDetil_.nilaiKehadiran.id;
    private static final int __ID_createdAt = RkSekolahDetil_.createdAt.id;
    private static final int __ID_updatedAt = RkSekolahDetil_.updatedAt.id;

    public RkSekolahDetilCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RkSekolahDetil_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RkSekolahDetil entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RkSekolahDetil entity) {
        ToOne<RkSekolah> rkSekolah = entity.getRkSekolah();
        // Relation targets are stored before this object, so a parent or teacher that is new gets
        // an id first; each finally closes its target cursor even if the put fails.
        if (rkSekolah != null && rkSekolah.internalRequiresPutTarget()) {
            Cursor<RkSekolah> targetCursor = getRelationTargetCursor(RkSekolah.class);
            try {
                rkSekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Guru> guru = entity.getGuru();
        if (guru != null && guru.internalRequiresPutTarget()) {
            Cursor<Guru> targetCursor = getRelationTargetCursor(Guru.class);
            try {
                guru.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String createdAt = entity.getCreatedAt();
        // A null string gets property id 0, so the collect call leaves it out of the record.
        int __id1 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id2 = updatedAt != null ? __ID_updatedAt : 0;
        // This call opens the record: two strings, the three long counts, and nilaiKehadiran in
        // the final double slot; the int and float slots are passed as 0 and unused.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, createdAt, __id2, updatedAt, 0, null, 0, null,
                __ID_hariKerjaGuru, entity.getHariKerjaGuru(), __ID_hadir, entity.getHadir(), __ID_tidakHadir, entity.getTidakHadir(), 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_nilaiKehadiran, entity.getNilaiKehadiran());
        // The foreign keys are read here, after the relation puts above, so they can carry an id
        // assigned to a newly stored target. A key of 0 inserts a new row, while a nonzero key
        // overwrites that record.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_rkSekolahIdFk, entity.getRkSekolahIdFk(), __ID_guruId, entity.getGuruId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    /**
     * Lets the entity's ToOne fields resolve their targets later through this store.
     */
    private void attachEntity(RkSekolahDetil entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<RkSekolahDetil> {
        @Override
        public Cursor<RkSekolahDetil> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RkSekolahDetilCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
