/*
 * Writes AgendaRapat objects into the store inside a transaction. put first saves any to-one
 * targets that still need storing, then sends the scalar properties in two collect calls keyed by
 * property ids cached from AgendaRapat_. It then writes the assigned id back, attaches the store,
 * and last applies pending changes to the participant list. Factory is the hook through which
 * AgendaRapat_.__CURSOR_FACTORY creates a cursor for a transaction and a native cursor handle.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor for "AgendaRapat".
 */
public final class AgendaRapatCursor extends Cursor<AgendaRapat> {

    /**
     * Shared id reader from AgendaRapat_, so getId here and elsewhere read the id the same way.
     */
    private final static AgendaRapat_.AgendaRapatIdGetter ID_GETTER = AgendaRapat_.__ID_GETTER;

    /**
     * Property ids are read once from AgendaRapat_ when this class loads, so put does no lookups
     * per call; they stay correct only while they come from those Property fields.
     */
    private final static int __ID_updatedUid = AgendaRapat_.updatedUid.id;
    private final static int __ID_createdUid = AgendaRapat_.createdUid.id;
    private final static int __ID_rincianRapatId = AgendaRapat_.rincianRapatId.id;
    private final static int __ID_createdAt = AgendaRapat_.createdAt.id;
    private final static int __ID_kegiatanRapatId = AgendaRapat_.kegiatanRapatId.id;
    private final static int __ID_updatedAt = AgendaRapat_.updatedAt.id;
    private final static int __ID_levelKegiatanId = AgendaRapat_.levelKegiatanId.id;
    private final static int __ID_judul = AgendaRapat_.judul.id;
    private final static int __ID_sekolahId = AgendaRapat_.sekolahId.id;

    public AgendaRapatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AgendaRapat_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AgendaRapat entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(AgendaRapat entity) {
        ToOne<RincianRapat> rincianRapat = entity.getRincianRapat();
        // Only a target that internalRequiresPutTarget reports is saved, through a temporary
        // cursor for the target type; closing it in finally releases it even when the nested put
        // throws.
        if (rincianRapat != null && rincianRapat.internalRequiresPutTarget()) {
            Cursor<RincianRapat> targetCursor = getRelationTargetCursor(RincianRapat.class);
            try {
                rincianRapat.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<KegiatanRapat> kegiatanRapat = entity.getKegiatanRapat();
        if (kegiatanRapat != null && kegiatanRapat.internalRequiresPutTarget()) {
            Cursor<KegiatanRapat> targetCursor = getRelationTargetCursor(KegiatanRapat.class);
            try {
                kegiatanRapat.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<LevelKegiatan> levelKegiatan = entity.getLevelKegiatan();
        if (levelKegiatan != null && levelKegiatan.internalRequiresPutTarget()) {
            Cursor<LevelKegiatan> targetCursor = getRelationTargetCursor(LevelKegiatan.class);
            try {
                levelKegiatan.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same pattern as the three relations above; all targets are handled before any property
        // of this entity is collected.
        ToOne<Sekolah> sekolah = entity.getSekolah();
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String createdAt = entity.getCreatedAt();
        // A null string is sent with property id 0, which marks the slot as unused so the property
        // is not written; e.g. a null judul gives __id9 = 0.
        int __id5 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id7 = updatedAt != null ? __ID_updatedAt : 0;
        String judul = entity.getJudul();
        int __id9 = judul != null ? __ID_judul : 0;

        // The collect call has a fixed number of string and long slots, so the ten properties are
        // split across two calls; this first call passes id 0 with PUT_FLAG_FIRST and fills unused
        // slots with id 0 and empty values.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id5, createdAt, __id7, updatedAt, __id9, judul, 0, null,
                __ID_updatedUid, entity.getUpdatedUid(),
                __ID_createdUid, entity.getCreatedUid(),
                __ID_rincianRapatId, entity.getRincianRapatId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);
        // The final put carries the entity's own ID and completes the object.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_kegiatanRapatId, entity.getKegiatanRapatId(),
                __ID_levelKegiatanId, entity.getLevelKegiatanId(),
                __ID_sekolahId, entity.getSekolahId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);
        // The id returned by the final call is stored on the object, so later puts and the
        // participant step below use the stored id.
        entity.setId(__assignedId);
        attachEntity(entity);

        {
            // This must come after the id is assigned, because the participants link back through
            // PesertaRapat_.agendaRapatId and need this entity's id.
            List<PesertaRapat> pesertaRapats = entity.getPesertaRapats();
            checkApplyToManyToDb(pesertaRapats, PesertaRapat.class);
        }

        return __assignedId;
    }

    /**
     * boxStoreForEntities is inherited from the Cursor base class.
     */
    private void attachEntity(AgendaRapat entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Kept stateless so the single instance held in AgendaRapat_.__CURSOR_FACTORY can build any
     * number of cursors.
     */
    static final class Factory implements CursorFactory<AgendaRapat> {
        @Override
        public Cursor<AgendaRapat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AgendaRapatCursor(tx, cursor, boxStore);
        }
    }
}
