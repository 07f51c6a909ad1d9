/*
 * Writes JanjiBersama objects into the ObjectBox store within a transaction. The Factory builds
 * one cursor for each transaction and native cursor handle, and JanjiBersama_ supplies the entity
 * metadata and the property IDs cached here as static ints. put first stores a pending Sekolah
 * target, then sends the row's strings and longs in several collect calls. It then takes the
 * assigned ID, attaches the store to the entity and writes pending changes to the two to-many
 * lists.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class JanjiBersamaCursor extends Cursor<JanjiBersama> {
    public JanjiBersamaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JanjiBersama_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<JanjiBersama> {
        @Override
        public Cursor<JanjiBersama> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JanjiBersamaCursor(tx, cursor, boxStore);
        }
    }

    private static final JanjiBersama_.JanjiBersamaIdGetter ID_GETTER = JanjiBersama_.__ID_GETTER;

    /**
     * These are property IDs, not ordinals: judul maps to 2, periodeMulai to 3, and so on up to
     * isGuruMapel at 19, read once from JanjiBersama_ when the class loads.
     */
    private final static int __ID_judul = JanjiBersama_.judul.id;
    private final static int __ID_periodeMulai = JanjiBersama_.periodeMulai.id;
    private final static int __ID_periodeSelesai = JanjiBersama_.periodeSelesai.id;
    private final static int __ID_durasi = JanjiBersama_.durasi.id;
    private final static int __ID_periodeSemester = JanjiBersama_.periodeSemester.id;
    private final static int __ID_sekolahId = JanjiBersama_.sekolahId.id;
    private final static int __ID_kecamatanId = JanjiBersama_.kecamatanId.id;
    private final static int __ID_kabupatenId = JanjiBersama_.kabupatenId.id;
    private final static int __ID_desaId = JanjiBersama_.desaId.id;
    private final static int __ID_isActive = JanjiBersama_.isActive.id;
    private final static int __ID_janjiBersamaKategoriIds = JanjiBersama_.janjiBersamaKategoriIds.id;
    private final static int __ID_jadwalKehadiranIds = JanjiBersama_.jadwalKehadiranIds.id;
    private final static int __ID_agendaId = JanjiBersama_.agendaId.id;
    private final static int __ID_parentJanjiBersamaId = JanjiBersama_.parentJanjiBersamaId.id;
    private final static int __ID_createdAt = JanjiBersama_.createdAt.id;
    private final static int __ID_updatedAt = JanjiBersama_.updatedAt.id;
    private final static int __ID_lampiran = JanjiBersama_.lampiran.id;
    private final static int __ID_isGuruMapel = JanjiBersama_.isGuruMapel.id;


    @Override
    public final long getId(JanjiBersama entity) {
        return ID_GETTER.getId(entity);
    }


    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(JanjiBersama entity) {
        // A Sekolah that was set on the relation but has no ID yet is put through its own cursor
        // first, so the relation can refer to a stored row; the finally block closes that cursor
        // even if that put fails.
        ToOne<Sekolah> sekolah = entity.getSekolah();
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String judul = entity.getJudul();
        // A null string gets property ID 0, which makes the collect call skip that slot, so the
        // null field is left out of the row. For example, judul null gives __id1 = 0, while a
        // non-null durasi gives __id4 = 5.
        int __id1 = judul != null ? __ID_judul : 0;
        String periodeMulai = entity.getPeriodeMulai();
        int __id2 = periodeMulai != null ? __ID_periodeMulai : 0;
        String periodeSelesai = entity.getPeriodeSelesai();
        int __id3 = periodeSelesai != null ? __ID_periodeSelesai : 0;
        String durasi = entity.getDurasi();
        int __id4 = durasi != null ? __ID_durasi : 0;

        // PUT_FLAG_FIRST goes only on the first collect call of a row; the calls in between pass 0
        // flags until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                    __id1, judul, __id2, periodeMulai,__id3, periodeSelesai, __id4, durasi);

        String periodeSemester = entity.getPeriodeSemester();
        int __id5 = periodeSemester != null ? __ID_periodeSemester : 0;
        String createdAt = entity.getCreatedAt();
        int __id6 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id7 = updatedAt != null ? __ID_updatedAt : 0;
        String lampiran = entity.getLampiran();
        int __id8 = lampiran != null ? __ID_lampiran : 0;

        collect400000(cursor, 0, 0,
                __id5, periodeSemester, __id6, createdAt,__id7, updatedAt, __id8, lampiran);

        // Each of these collect313311 calls carries three long values and leaves every other slot
        // empty with ID 0, so the nine long columns other than sekolahId go in three batches.
        collect313311(cursor, 0, 0,
                0, null, 0, null,0, null, 0, null,
                __ID_kecamatanId, entity.getKecamatanId(), __ID_kabupatenId, entity.getKabupatenId(),
                __ID_desaId, entity.getDesaId(), 0, 0, 0, 0,
                0, 0, 0, 0,0,  0);
        collect313311(cursor, 0, 0,
                0, null, 0, null,0, null, 0, null,
                __ID_isActive, entity.getIsActive(), __ID_janjiBersamaKategoriIds, entity.getJanjiBersamaKategoriIds(),
                __ID_jadwalKehadiranIds, entity.getJadwalKehadiranIds(), 0, 0, 0, 0,
                0, 0, 0, 0,0,  0);
        collect313311(cursor, 0, 0,
                0, null, 0, null,0, null, 0, null,
                __ID_agendaId, entity.getAgendaId(), __ID_parentJanjiBersamaId, entity.getParentJanjiBersamaId(),
                __ID_isGuruMapel, entity.getIsGuruMapel(), 0, 0, 0, 0,
                0, 0, 0, 0,0,  0);
        // Only this last call passes the entity ID and PUT_FLAG_COMPLETE, and sekolahId travels
        // here after any Sekolah put above. The store returns the ID it used, a new one when
        // getId() is 0, and setId writes it back.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null,0, null, 0, null,
                __ID_sekolahId, entity.getSekolahId(), 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,0,  0);
        entity.setId(__assignedId);

        // The to-many step needs this entity's ID, so it has to run after setId; attaching first
        // gives the entity its store before the lists are applied.
        attachEntity(entity);
        checkApplyToManyToDb(entity.getJenisJanjis(), JenisJanji.class);
        checkApplyToManyToDb(entity.getJadwalKehadirans(), JadwalKehadiran.class);
        return __assignedId;
    }

    private void attachEntity(JanjiBersama entity){
        entity.__boxStore = boxStoreForEntities;
    }
}
