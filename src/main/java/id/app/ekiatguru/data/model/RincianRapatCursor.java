/*
 * Writes RincianRapat objects into the ObjectBox store and reports their ids; RincianRapat_ hands
 * ObjectBox the Factory that builds it. put first stores a new AgendaRapat target when the
 * relation needs one. It then streams the entity's values to the native cursor in five
 * collect313311 calls, writes the assigned id back and attaches the store to the object. The
 * static property ids are copied from RincianRapat_ when the class loads, and they decide which
 * stored property each value goes to.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for entity "RincianRapat".
 */
public final class RincianRapatCursor extends Cursor<RincianRapat> {

    /**
     * Cached so that getId reads the id through RincianRapat_'s getter without a lookup on each
     * call.
     */
    private final static RincianRapat_.RincianRapatIdGetter ID_GETTER = RincianRapat_.__ID_GETTER;

    /**
     * These are property ids, not ordinals: each native call pairs one of these ids with the value
     * beside it.
     */
    private final static int __ID_jmlKader = RincianRapat_.jmlKader.id;
    private final static int __ID_jmlKpl = RincianRapat_.jmlKpl.id;
    private final static int __ID_biayaKonsumsi = RincianRapat_.biayaKonsumsi.id;
    private final static int __ID_attendKomite = RincianRapat_.attendKomite.id;
    private final static int __ID_jmlOrtu = RincianRapat_.jmlOrtu.id;
    private final static int __ID_jmlKomite = RincianRapat_.jmlKomite.id;
    private final static int __ID_createdAt = RincianRapat_.createdAt.id;
    private final static int __ID_biayaTransportasi = RincianRapat_.biayaTransportasi.id;
    private final static int __ID_attendKepalaSekolah = RincianRapat_.attendKepalaSekolah.id;
    private final static int __ID_biayaAtk = RincianRapat_.biayaAtk.id;
    private final static int __ID_attendKpl = RincianRapat_.attendKpl.id;
    private final static int __ID_updatedAt = RincianRapat_.updatedAt.id;
    private final static int __ID_jmlLaki = RincianRapat_.jmlLaki.id;
    private final static int __ID_attendKepalaDesa = RincianRapat_.attendKepalaDesa.id;
    private final static int __ID_jmlGuru = RincianRapat_.jmlGuru.id;
    private final static int __ID_jmlPerempuan = RincianRapat_.jmlPerempuan.id;
    private final static int __ID_agendaRapatId = RincianRapat_.agendaRapatId.id;

    public RincianRapatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RincianRapat_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RincianRapat entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(RincianRapat entity) {
        // A new target AgendaRapat is put through its own cursor first, so that its id exists
        // before agendaRapatId is written in the last call below. The finally closes that cursor
        // even if the put throws.
        ToOne<AgendaRapat> agendaRapat = entity.getAgendaRapat();
        if (agendaRapat != null && agendaRapat.internalRequiresPutTarget()) {
            Cursor<AgendaRapat> targetCursor = (Cursor<AgendaRapat>) getRelationTargetCursor(AgendaRapat.class);
            try {
                agendaRapat.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String createdAt = entity.getCreatedAt();
        // A null string gets property id 0, which marks the slot as empty, so a null timestamp is
        // omitted rather than stored. The 0/null and 0,0 pairs below fill the unused slots in the
        // same way.
        int __id8 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id13 = updatedAt != null ? __ID_updatedAt : 0;

        // Each call has three long slots, so the 15 long values (14 fields plus the relation id)
        // take five calls, 15 / 3 = 5. PUT_FLAG_FIRST opens the object, and both strings travel in
        // this first call.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id8, createdAt, __id13, updatedAt, 0, null, 0, null,
                __ID_jmlKader, entity.getJmlKader(), __ID_jmlKpl, entity.getJmlKpl(), __ID_biayaKonsumsi, entity.getBiayaKonsumsi(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_attendKomite, entity.getAttendKomite(), __ID_jmlOrtu, entity.getJmlOrtu(), __ID_jmlKomite, entity.getJmlKomite(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_biayaTransportasi, entity.getBiayaTransportasi(), __ID_attendKepalaSekolah, entity.getAttendKepalaSekolah(), __ID_biayaAtk, entity.getBiayaAtk(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_attendKpl, entity.getAttendKpl(), __ID_jmlLaki, entity.getJmlLaki(), __ID_attendKepalaDesa, entity.getAttendKepalaDesa(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Only this last call passes the entity id and PUT_FLAG_COMPLETE, which finishes the
        // object and returns its id. An id of 0 gets a freshly assigned id, while a stored object
        // keeps its own.
        long __id36 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_jmlGuru, entity.getJmlGuru(), __ID_jmlPerempuan, entity.getJmlPerempuan(), __ID_agendaRapatId, entity.getAgendaRapat().getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so that a later put updates this object instead of adding another one.
        entity.setId(__id36);

        attachEntity(entity);
        return __id36;
    }

    /**
     * Gives the entity its store so that the agendaRapat holder can resolve its target later.
     */
    private void attachEntity(RincianRapat entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * This is the instance that RincianRapat_.__CURSOR_FACTORY returns, so every
     * RincianRapatCursor is built here.
     */
    static final class Factory implements CursorFactory<RincianRapat> {
        @Override
        public Cursor<RincianRapat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RincianRapatCursor(tx, cursor, boxStore);
        }
    }
}
