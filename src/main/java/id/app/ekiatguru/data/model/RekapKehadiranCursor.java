/*
 * Writes RekapKehadiran objects into ObjectBox within one transaction. put first saves any Guru,
 * Sekolah or JanjiBersama target that still needs saving. It then streams the entity's fields to
 * the native cursor in five collect calls that together build one row. Next it writes the returned
 * id into the entity, attaches the store and saves the rekapKehadiranDetils links. The static
 * property ids tie each value to its property, and Factory is how ObjectBox obtains a cursor for a
 * transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class RekapKehadiranCursor extends Cursor<RekapKehadiran> {
    private static final RekapKehadiran_.RekapKehadiranIdGetter ID_GETTER = RekapKehadiran_.__ID_GETTER;

    /**
     * Property ids are read once from RekapKehadiran_. Each value passed to a collect call is
     * tagged with one of them, and a tag of 0 marks an unused slot.
     */
    private static final int __ID_guruId = RekapKehadiran_.guruId.id;
    private static final int __ID_sekolahId = RekapKehadiran_.sekolahId.id;
    private static final int __ID_kecamatanId = RekapKehadiran_.kecamatanId.id;
    private static final int __ID_kabupatenId = RekapKehadiran_.kabupatenId.id;
    private static final int __ID_desaId = RekapKehadiran_.desaId.id;
    private static final int __ID_kelas = RekapKehadiran_.kelas.id;
    private static final int __ID_tanggalPenilaian = RekapKehadiran_.tanggalPenilaian.id;
    private static final int __ID_tanggalPembuatanRekap = RekapKehadiran_.tanggalPembuatanRekap.id;
    private static final int __ID_rekapKehadiranDetilIds = RekapKehadiran_.rekapKehadiranDetilIds.id;
    private static final int __ID_agendaId = RekapKehadiran_.agendaId.id;
    private static final int __ID_createdAt = RekapKehadiran_.createdAt.id;
    private static final int __ID_updatedAt = RekapKehadiran_.updatedAt.id;
    private static final int __ID_totalJumlahHari = RekapKehadiran_.totalJumlahHari.id;
    private static final int __ID_potonganTunjangan = RekapKehadiran_.potonganTunjangan.id;
    private static final int __ID_tunjanganDiterima = RekapKehadiran_.tunjanganDiterima.id;
    private static final int __ID_nilaiKehadiran = RekapKehadiran_.nilaiKehadiran.id;
    private static final int __ID_fpkgLampiran = RekapKehadiran_.fpkgLampiran.id;
    private static final int __ID_rekapKehadiranLampiran = RekapKehadiran_.rekapKehadiranLampiran.id;
    private static final int __ID_janjiBersamaId = RekapKehadiran_.janjiBersamaId.id;

    public RekapKehadiranCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RekapKehadiran_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RekapKehadiran entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the object
     * @see Cursor#put
     * @see io.objectbox.Box#put
     */
    @Override
    public final long put(RekapKehadiran entity) {
        // A ToOne whose target still needs saving must be put before this row, so that the
        // target's id is in place when guruId is written in the last collect call. The target
        // cursor works in this transaction and is closed even if the put throws.
        ToOne<Guru> guru = entity.getGuru();
        if (guru != null && guru.internalRequiresPutTarget()) {
            Cursor<Guru> targetCursor = getRelationTargetCursor(Guru.class);
            try {
                guru.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the sekolah target, and below for janjiBersama.
        ToOne<Sekolah> sekolah = entity.getSekolah();
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<JanjiBersama> janjiBersama = entity.getJanjiBersama();
        if (janjiBersama != null && janjiBersama.internalRequiresPutTarget()) {
            Cursor<JanjiBersama> targetCursor = getRelationTargetCursor(JanjiBersama.class);
            try {
                janjiBersama.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A null string gets tag 0 and is left out of the row, so it reads back as null. An empty
        // string is still stored.
        String kelas = entity.getKelas();
        int __id15 = kelas != null ? __ID_kelas : 0;
        String tanggalPenilaian = entity.getTanggalPenilaian();
        int __id16 = tanggalPenilaian != null ? __ID_tanggalPenilaian : 0;
        String tanggalPembuatanRekap = entity.getTanggalPembuatanRekap();
        int __id17 = tanggalPembuatanRekap != null ? __ID_tanggalPembuatanRekap : 0;
        String rekapKehadiranDetilIds = entity.getRekapKehadiranDetilIds();
        int __id18 = rekapKehadiranDetilIds != null ? __ID_rekapKehadiranDetilIds : 0;

        // PUT_FLAG_FIRST starts a new row write. Calls with flag 0 add to that same row, and only
        // the last call, with PUT_FLAG_COMPLETE, finishes it, so this order must hold.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id15, kelas, __id16, tanggalPenilaian,
                __id17, tanggalPembuatanRekap, __id18, rekapKehadiranDetilIds);

        String createdAt = entity.getCreatedAt();
        int __id22 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id23 = updatedAt != null ? __ID_updatedAt : 0;
        String fpkgLampiran = entity.getFpkgLampiran();
        int __id24 = fpkgLampiran != null ? __ID_fpkgLampiran : 0;
        String rekapKehadiranLampiran = entity.getRekapKehadiranLampiran();
        int __id25 = rekapKehadiranLampiran != null ? __ID_rekapKehadiranLampiran : 0;

        collect400000(cursor, 0, 0,
                __id22, createdAt, __id23, updatedAt, __id24, fpkgLampiran, __id25, rekapKehadiranLampiran);

        // Only the long and double slots are used here: kecamatanId, kabupatenId and desaId as
        // longs, potonganTunjangan as the double.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_kecamatanId, entity.getKecamatanId(), __ID_kabupatenId, entity.getKabupatenId(), __ID_desaId, entity.getDesaId(),
                0, 0, 0, 0, 0, 0, 0, 0, __ID_potonganTunjangan, entity.getPotonganTunjangan());

        // agendaId and totalJumlahHari fill the two long slots, and tunjanganDiterima and
        // nilaiKehadiran fill two of the double slots.
        collect002033(cursor, 0, 0,
                __ID_agendaId, entity.getAgendaId(), __ID_totalJumlahHari, entity.getTotalJumlahHari(),
                0, 0, 0, 0, 0, 0, __ID_tunjanganDiterima, entity.getTunjanganDiterima(),
                __ID_nilaiKehadiran, entity.getNilaiKehadiran(), 0, 0);

        // Ends the row with the entity's id as key. An id of 0 gets a fresh id, while a non-zero
        // id overwrites that row. The three relation ids are written here, after their targets
        // were put above.
        long __insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                __ID_guruId, entity.getGuruId(), __ID_sekolahId, entity.getSekolahId(), __ID_janjiBersamaId, entity.getJanjiBersamaId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets later puts of the same instance update the row instead of
        // inserting a new one.
        entity.setId(__insertedId);
        attachEntity(entity);

        // Must run after the id is set, because the link rows need this entity's id. Pending
        // ToMany changes are saved in the same transaction.
        checkApplyToManyToDb(entity.getRekapKehadiranDetils(), RekapKehadiranDetil.class);

        return __insertedId;
    }

    /**
     * Hands the entity the store that its ToOne and ToMany objects use.
     */
    private void attachEntity(RekapKehadiran entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * ObjectBox calls createCursor when a transaction needs a RekapKehadiran cursor.
     */
    static final class Factory implements CursorFactory<RekapKehadiran> {
        @Override
        public Cursor<RekapKehadiran> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RekapKehadiranCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
