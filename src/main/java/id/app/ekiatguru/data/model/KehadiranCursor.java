/*
 * Writes Kehadiran objects into an ObjectBox store through a native cursor handle. put first saves
 * any pending guru, sekolah and kategoriCuti targets through cursors of their own types. It then
 * streams the entity's fields to the native side in a fixed sequence: a collect call marked
 * PUT_FLAG_FIRST, four more string batches, and a final call marked PUT_FLAG_COMPLETE that carries
 * the non-string values and returns the ID. That ID is written back, and the entity is then given
 * the store reference.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "Kehadiran".
 */
public final class KehadiranCursor extends Cursor<Kehadiran> {
    private final static Kehadiran_.KehadiranIdGetter ID_GETTER = Kehadiran_.__ID_GETTER;

    /**
     * Each constant copies a property's model ID from Kehadiran_ once, at class load, so put
     * passes plain ints to the collect calls.
     */
    private final static int __ID_guruId = Kehadiran_.guruId.id;
    private final static int __ID_sekolahId = Kehadiran_.sekolahId.id;
    private final static int __ID_masuk = Kehadiran_.masuk.id;
    private final static int __ID_keluar = Kehadiran_.keluar.id;
    private final static int __ID_tanggal = Kehadiran_.tanggal.id;
    private final static int __ID_durasi = Kehadiran_.durasi.id;
    private final static int __ID_lokasiMasuk = Kehadiran_.lokasiMasuk.id;
    private final static int __ID_lokasiKeluar = Kehadiran_.lokasiKeluar.id;
    private final static int __ID_keterangan = Kehadiran_.keterangan.id;
    private final static int __ID_verifikasi = Kehadiran_.verifikasi.id;
    private final static int __ID_kategoriCutiId = Kehadiran_.kategoriCutiId.id;
    private final static int __ID_status = Kehadiran_.status.id;
    private final static int __ID_aktivitasIds = Kehadiran_.aktivitasIds.id;
    private final static int __ID_tipeKehadiran = Kehadiran_.tipeKehadiran.id;
    private final static int __ID_janjiBersamaId = Kehadiran_.janjiBersamaId.id;
    private final static int __ID_createdAt = Kehadiran_.createdAt.id;
    private final static int __ID_updatedAt = Kehadiran_.updatedAt.id;
    private final static int __ID_createdUid = Kehadiran_.createdUid.id;
    private final static int __ID_updatedUid = Kehadiran_.updatedUid.id;
    private final static int __ID_foto = Kehadiran_.foto.id;
    private final static int __ID_fotoKeluar = Kehadiran_.fotoKeluar.id;
    private final static int __ID_lampiran = Kehadiran_.lampiran.id;
    private final static int __ID_flag = Kehadiran_.flag.id;
    private final static int __ID_platform = Kehadiran_.platform.id;
    private final static int __ID_areaMasuk = Kehadiran_.areaMasuk.id;
    private final static int __ID_areaKeluar = Kehadiran_.areaKeluar.id;

    public KehadiranCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Kehadiran_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Kehadiran entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box-
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Kehadiran entity) {
        // Each to-one target that still needs saving is put through a cursor for its own type
        // before any of this entity's data is written. A null ToOne, or one with nothing pending,
        // is skipped.
        ToOne<Guru> guru = entity.getGuru();
        if (guru != null && guru.internalRequiresPutTarget()) {
            Cursor<Guru> targetCursor = getRelationTargetCursor(Guru.class);
            try {
                guru.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the target cursor even if the target put throws. The
                // exception still propagates, so this entity is not written.
                targetCursor.close();
            }
        }
        ToOne<Sekolah> sekolah = entity.getSekolah();
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<KategoriCuti> kategoriCuti = entity.getKategoriCuti();
        if (kategoriCuti != null && kategoriCuti.internalRequiresPutTarget()) {
            Cursor<KategoriCuti> targetCursor = getRelationTargetCursor(KategoriCuti.class);
            try {
                kategoriCuti.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String masuk = entity.getMasuk();
        // A null string gets property ID 0, which makes the collect call skip that slot. For
        // example, masuk set to "x" with keluar null sends (__ID_masuk, "x") and (0, null), so
        // only masuk is written.
        int __id10 = masuk != null ? __ID_masuk : 0;
        String keluar = entity.getKeluar();
        int __id11 = keluar != null ? __ID_keluar : 0;
        String tanggal = entity.getTanggal();
        int __id12 = tanggal != null ? __ID_tanggal : 0;
        String durasi = entity.getDurasi();
        int __id13 = durasi != null ? __ID_durasi : 0;

        // The first batch opens the put with PUT_FLAG_FIRST and key 0. The real key goes only on
        // the completing call. With four strings per batch, the 20 string fields take five
        // collect400000 calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id10, masuk, __id11, keluar, __id12, tanggal, __id13, durasi);

        String lokasiMasuk = entity.getLokasiMasuk();
        int __id2 = lokasiMasuk != null ? __ID_lokasiMasuk : 0;
        String lokasiKeluar = entity.getLokasiKeluar();
        int __id3 = lokasiKeluar != null ? __ID_lokasiKeluar : 0;
        String keterangan = entity.getKeterangan();
        int __id4 = keterangan != null ? __ID_keterangan : 0;
        String status = entity.getStatus();
        int __id8 = status != null ? __ID_status : 0;

        // Middle batches pass flag 0, which keeps the put open for more data.
        collect400000(cursor, 0, 0,
                __id2, lokasiMasuk, __id3, lokasiKeluar, __id4, keterangan, __id8, status);

        String aktivitasIds = entity.getAktivitasIds();
        int __id5 = aktivitasIds != null ? __ID_aktivitasIds : 0;
        String tipeKehadiran = entity.getTipeKehadiran();
        int __id9 = tipeKehadiran != null ? __ID_tipeKehadiran : 0;
        String createdAt = entity.getCreatedAt();
        int __id6 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id7 = updatedAt != null ? __ID_updatedAt : 0;

        collect400000(cursor, 0, 0,
                __id5, aktivitasIds, __id9, tipeKehadiran, __id6, createdAt, __id7, updatedAt);

        String createdUid = entity.getCreatedUid();
        int __id14 = createdUid != null ? __ID_createdUid : 0;
        String updatedUid = entity.getUpdatedUid();
        int __id15 = updatedUid != null ? __ID_updatedUid : 0;
        String foto = entity.getFoto();
        int __id16 = foto != null ? __ID_foto : 0;
        String fotoKeluar = entity.getFotoKeluar();
        int __id17 = fotoKeluar != null ? __ID_fotoKeluar : 0;

        collect400000(cursor, 0, 0,
                __id14, createdUid, __id15, updatedUid, __id16, foto, __id17, fotoKeluar);

        String lampiran = entity.getLampiran();
        int __id18 = lampiran != null ? __ID_lampiran : 0;
        String platform = entity.getPlatform();
        int __id19 = platform != null ? __ID_platform : 0;
        String areaMasuk = entity.getAreaMasuk();
        int __id20 = areaMasuk != null ? __ID_areaMasuk : 0;
        String areaKeluar = entity.getAreaKeluar();
        int __id21 = areaKeluar != null ? __ID_areaKeluar : 0;

        collect400000(cursor, 0, 0,
                __id18, lampiran, __id19, platform, __id20, areaMasuk, __id21, areaKeluar);

        // Nullable Integers follow the same ID-0 rule. The value is unboxed only when the ID is
        // nonzero, so a null never reaches intValue. For example, verifikasi 2 sends
        // (__ID_verifikasi, 2), and null sends (0, 0).
        Integer verifikasi = entity.getVerifikasi();
        int __id = verifikasi != null ? __ID_verifikasi : 0;
        Integer janjiBersamaId = entity.getJanjiBersamaId();
        int __id22 = janjiBersamaId != null ? __ID_janjiBersamaId : 0;

        // Final call: the key is entity.getId() and PUT_FLAG_COMPLETE ends the put. Four unused
        // (0, null) slots come first. Then come guruId, sekolahId and kategoriCutiId, followed by
        // verifikasi, janjiBersamaId and flag, and the trailing float and double slots are unused.
        // A key of 0 makes the store assign and return a new ID.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_guruId, entity.getGuruId(),
                __ID_sekolahId, entity.getSekolahId(),
                __ID_kategoriCutiId, entity.getKategoriCutiId(),
                __id, __id != 0 ? verifikasi.intValue() : 0,
                __id22, __id22 != 0 ? janjiBersamaId.intValue() : 0,
                __ID_flag, entity.getFlag(),
                0, 0.0F, 0, 0.0);
        // Writing the returned ID back means a later put of the same object updates it instead of
        // inserting a new one.
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    /**
     * Stores boxStoreForEntities in the entity's __boxStore field, where its relation objects can
     * reach the store after the put.
     */
    private void attachEntity(Kehadiran entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds a new KehadiranCursor for each transaction and native cursor handle it receives.
     */
    static final class Factory implements CursorFactory<Kehadiran> {
        @Override
        public Cursor<Kehadiran> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KehadiranCursor(tx, cursor, boxStore);
        }
    }
}
