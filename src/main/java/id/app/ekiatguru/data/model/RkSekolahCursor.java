/*
 * Writes RkSekolah objects into the ObjectBox store through native cursor calls. The put method
 * first stores the linked Sekolah if it still needs to be stored. It then sends the string and
 * long properties in four collect calls, where the first call opens the record and the last one
 * completes it under the entity's id. Finally it writes the returned id back into the object,
 * attaches the box store and applies pending changes to the rkSekolahDetils to-many list. The
 * static ids come from RkSekolah_, and the nested factory is how the store creates instances of
 * this cursor.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class RkSekolahCursor extends Cursor<RkSekolah> {
    /**
     * Reads the id straight from the object through the getter that RkSekolah_ supplies, so getId
     * needs no native call.
     */
    private static final RkSekolah_.RkSekolahIdGetter ID_GETTER = RkSekolah_.__ID_GETTER;

    /**
     * Property ids are looked up once from RkSekolah_ and passed next to each value in put;
     * passing 0 in place of an id makes a collect call skip that slot.
     */
    private static final int __ID_judul = RkSekolah_.judul.id;
    private static final int __ID_sekolahId = RkSekolah_.sekolahId.id;
    private static final int __ID_npsnId = RkSekolah_.npsnId.id;
    private static final int __ID_pendekatan = RkSekolah_.pendekatan.id;
    private static final int __ID_desaId = RkSekolah_.desaId.id;
    private static final int __ID_kecamatanId = RkSekolah_.kecamatanId.id;
    private static final int __ID_kabupatenId = RkSekolah_.kabupatenId.id;
    private static final int __ID_periodeMulai = RkSekolah_.periodeMulai.id;
    private static final int __ID_periodeSelesai = RkSekolah_.periodeSelesai.id;
    private static final int __ID_createdAt = RkSekolah_.createdAt.id;
    private static final int __ID_updatedAt = RkSekolah_.updatedAt.id;
    private static final int __ID_sptjmLampiran = RkSekolah_.sptjmLampiran.id;
    private static final int __ID_prognosaLampiran = RkSekolah_.prognosaLampiran.id;
    private static final int __ID_rekapFpkgLampiran = RkSekolah_.rekapFpkgLampiran.id;

    public RkSekolahCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RkSekolah_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RkSekolah entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RkSekolah entity) {
        ToOne<Sekolah> sekolah = entity.getSekolah();
        // If the related Sekolah was set but not yet stored, it is put first with a short-lived
        // cursor over the Sekolah box, so it has an id before this object is written; the finally
        // block closes that cursor even when the put throws.
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String judul = entity.getJudul();
        // A null string is sent with property id 0, so the value is left out of the record instead
        // of being stored; every string below follows the same pattern.
        int __id1 = judul != null ? __ID_judul : 0;
        String pendekatan = entity.getPendekatan();
        int __id2 = pendekatan != null ? __ID_pendekatan : 0;
        String periodeMulai = entity.getPeriodeMulai();
        int __id3 = periodeMulai != null ? __ID_periodeMulai : 0;
        String periodeSelesai = entity.getPeriodeSelesai();
        int __id4 = periodeSelesai != null ? __ID_periodeSelesai : 0;
        // The record is built over several calls: PUT_FLAG_FIRST opens it, calls with flag 0 add
        // properties, and only the call carrying PUT_FLAG_COMPLETE writes it.
        long id = collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, judul, __id2, pendekatan, __id3, periodeMulai, __id4, periodeSelesai);
        String createdAt = entity.getCreatedAt();
        int __id5 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id6 = updatedAt != null ? __ID_updatedAt : 0;
        String sptjmLampiran = entity.getSptjmLampiran();
        int __id7 = sptjmLampiran != null ? __ID_sptjmLampiran : 0;
        String prognosaLampiran = entity.getPrognosaLampiran();
        int __id8 = prognosaLampiran != null ? __ID_prognosaLampiran : 0;
        collect400000(cursor, 0, 0,
                __id5, createdAt, __id6, updatedAt, __id7, sptjmLampiran, __id8, prognosaLampiran);
        String rekapFpkgLampiran = entity.getRekapFpkgLampiran();
        int __id9 = rekapFpkgLampiran != null ? __ID_rekapFpkgLampiran : 0;
        // The fourth string slot and the int, float and double slots are unused here; the three
        // long slots carry npsnId, desaId and kecamatanId.
        collect313311(cursor, 0, 0,
                __id9, rekapFpkgLampiran, 0, null, 0, null, 0, null,
                __ID_npsnId, entity.getNpsnId(), __ID_desaId, entity.getDesaId(), __ID_kecamatanId, entity.getKecamatanId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The key is entity.getId(): 0 makes the store assign a new id, while a nonzero value
        // overwrites that record; either way the returned value is the stored id.
        id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_kabupatenId, entity.getKabupatenId(), __ID_sekolahId, entity.getSekolahId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);

        attachEntity(entity);
        // Runs only after setId, because linking the RkSekolahDetil rows needs the parent's id.
        checkApplyToManyToDb(entity.getRkSekolahDetils(), RkSekolahDetil.class);
        return id;
    }

    private void attachEntity(RkSekolah entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * The store calls this with a transaction and a native handle whenever it needs a cursor for
     * RkSekolah.
     */
    static final class Factory implements CursorFactory<RkSekolah> {
        @Override
        public Cursor<RkSekolah> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RkSekolahCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
