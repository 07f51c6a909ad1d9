package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor dan Factory internal ObjectBox yang menghubungkan operasi database dengan entitas
 * {@link DetilKategoriJanji}. Kelas ini menyediakan metode-metode untuk membaca dan menulis
 * data {@link DetilKategoriJanji} langsung dari atau ke database fisik.
 * <p>
 * **Peran Utama:**
 * - {@link Factory}: Menciptakan instance {@link DetilKategoriJanjiCursor} saat ObjectBox
 * membutuhkannya untuk operasi database.
 * - {@link DetilKategoriJanjiCursor}: Mengelola operasi {@code put} (simpan) untuk entitas ini.
 * Ini mencakup logika untuk menyimpan relasi-relasi (ToOne dan ToMany) yang terkait.
 */
public final class DetilKategoriJanjiCursor extends Cursor<DetilKategoriJanji> {

    // Getter untuk mendapatkan id DetilKategoriJanji
    private static final DetilKategoriJanji_.DetilKategoriJanjiIdGetter ID_GETTER = DetilKategoriJanji_.__ID_GETTER;

    // ID properti untuk setiap kolom dalam entitas DetilKategoriJanji
    private static final int __ID_kategoriJanjiId = DetilKategoriJanji_.kategoriJanjiId.id;
    /**
     * These must equal the third argument of the matching Property in DetilKategoriJanji_. For
     * example, nomor.id is 3.
     */
    private static final int __ID_nomor = DetilKategoriJanji_.nomor.id;
    private static final int __ID_nama = DetilKategoriJanji_.nama.id;
    private static final int __ID_pilih = DetilKategoriJanji_.pilih.id;
    private static final int __ID_kepalaSekolah = DetilKategoriJanji_.kepalaSekolah.id;
    private static final int __ID_guruKelas = DetilKategoriJanji_.guruKelas.id;
    private static final int __ID_guruMapel = DetilKategoriJanji_.guruMapel.id;
    private static final int __ID_masyarakat = DetilKategoriJanji_.masyarakat.id;
    private static final int __ID_isPurpose = DetilKategoriJanji_.isPurpose.id;
    private static final int __ID_penilaianJanjiBersamaId = DetilKategoriJanji_.penilaianJanjiBersamaId.id;
    private static final int __ID_nilaiKepalaSekolah = DetilKategoriJanji_.nilaiKepalaSekolah.id;
    private static final int __ID_nilaiGuruKelas = DetilKategoriJanji_.nilaiGuruKelas.id;
    private static final int __ID_nilaiGuruMapel = DetilKategoriJanji_.nilaiGuruMapel.id;
    private static final int __ID_nilaiMasyarakat = DetilKategoriJanji_.nilaiMasyarakat.id;
    private static final int __ID_totalNilai = DetilKategoriJanji_.totalNilai.id;
    private static final int __ID_createdAt = DetilKategoriJanji_.createdAt.id;
    private static final int __ID_updatedAt = DetilKategoriJanji_.updatedAt.id;

    /**
     * Konstruktor untuk DetilKategoriJanjiCursor.
     *
     * @param tx       Transaksi database.
     * @param cursorHandle Handle cursor database.
     * @param boxStore Instance BoxStore.
     */
    public DetilKategoriJanjiCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, DetilKategoriJanji_.__INSTANCE, boxStore);
    }

    /**
     * Mendapatkan ID dari objek DetilKategoriJanji.
     *
     * @param entity Objek DetilKategoriJanji.
     * @return ID dari objek DetilKategoriJanji.
     */
    @Override
    public final long getId(DetilKategoriJanji entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Menyimpan objek DetilKategoriJanji ke dalam database.
     *
     * @param entity Objek DetilKategoriJanji yang akan disimpan.
     * @return ID dari objek yang disimpan.
     */
    @Override
    public final long put(DetilKategoriJanji entity) {
        // Menyimpan target relasi terlebih dahulu jika target tersebut perlu disimpan
        ToOne<KategoriJanji> kategoriJanji = entity.getKategoriJanji();
        // Related targets are stored before this entity, so a new KategoriJanji gets its id before
        // the kategoriJanjiId field is read and written further down.
        if (kategoriJanji != null && kategoriJanji.internalRequiresPutTarget()) {
            Cursor<KategoriJanji> targetCursor = getRelationTargetCursor(KategoriJanji.class);
            try {
                kategoriJanji.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the relation cursor is released even when putting the
                // target throws.
                targetCursor.close();
            }
        }

        ToOne<PenilaianJanjiBersama> penilaianJanjiBersama = entity.getPenilaianJanjiBersama();
        // Same step for PenilaianJanjiBersama, and it also has to run before
        // penilaianJanjiBersamaId is read in the last collect call.
        if (penilaianJanjiBersama != null && penilaianJanjiBersama.internalRequiresPutTarget()) {
            Cursor<PenilaianJanjiBersama> targetCursor = getRelationTargetCursor(PenilaianJanjiBersama.class);
            try {
                penilaianJanjiBersama.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Mengekstrak nilai-nilai string untuk properti
        String nama = entity.getNama();
        // A slot id of 0 makes collect skip that slot, so a null string is not written. The names
        // follow the property ids: nama has id 4, so __id4 is 4 when nama is non-null.
        int __id4 = nama != null ? __ID_nama : 0;
        String kepalaSekolah = entity.getKepalaSekolah();
        int __id6 = kepalaSekolah != null ? __ID_kepalaSekolah : 0;
        String guruKelas = entity.getGuruKelas();
        int __id7 = guruKelas != null ? __ID_guruKelas : 0;
        String guruMapel = entity.getGuruMapel();
        int __id8 = guruMapel != null ? __ID_guruMapel : 0;

        // Melakukan koleksi data untuk properti-properti string dalam satu operasi
        collect400000(
                cursor, 0, 1,
                __id4, nama, // Properti nama
                __id6, kepalaSekolah, // Properti kepalaSekolah
                __id7, guruKelas, // Properti guruKelas
                __id8, guruMapel // Properti guruMapel
        );

        // Mengekstrak nilai-nilai string lainnya
        String masyarakat = entity.getMasyarakat();
        // Each collect313311 call takes a fixed set of slots: three strings, one byte array, then
        // numeric slots. Slots with id 0 and value null or 0 are padding.
        int __id9 = masyarakat != null ? __ID_masyarakat : 0;
        String createdAt = entity.getCreatedAt();
        int __id17 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id18 = updatedAt != null ? __ID_updatedAt : 0;

        // Melakukan koleksi data untuk properti-properti integer dan string lainnya
        collect313311(
                cursor, 0, 0, // Koleksi data pertama
                __id9, masyarakat, // Properti masyarakat
                __id17, createdAt, // Properti createdAt
                __id18, updatedAt, // Properti updatedAt
                0, null, // Properti kosong
                __ID_nomor, entity.getNomor(), // Properti nomor
                __ID_pilih, entity.getPilih(), // Properti pilih
                __ID_isPurpose, entity.getIsPurpose(), // Properti isPurpose
                0, 0, // Properti kosong
                0, 0, // Properti kosong
                0, 0, // Properti kosong
                0, 0.0F, // Properti kosong
                0, 0.0 // Properti kosong
        );

        // Koleksi data untuk properti integer lainnya
        collect313311(
                cursor, 0, 0, // Koleksi data kedua
                0, null, 0, null, 0, null, 0, null, // Properti kosong
                __ID_nilaiKepalaSekolah, entity.getNilaiKepalaSekolah(), // Properti nilaiKepalaSekolah
                __ID_nilaiGuruKelas, entity.getNilaiGuruKelas(), // Properti nilaiGuruKelas
                __ID_nilaiGuruMapel, entity.getNilaiGuruMapel(), // Properti nilaiGuruMapel
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0 // Properti kosong
        );

        // Koleksi data untuk properti integer lainnya
        collect313311(
                cursor, 0, 0, // Koleksi data ketiga
                0, null, 0, null, 0, null, 0, null, // Properti kosong
                __ID_nilaiMasyarakat, entity.getNilaiMasyarakat(), // Properti nilaiMasyarakat
                __ID_totalNilai, entity.getTotalNilai(), // Properti totalNilai
                __ID_kategoriJanjiId, entity.getKategoriJanjiId(), // Properti kategoriJanjiId
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0 // Properti kosong
        );

        // Koleksi data untuk properti integer terakhir
        long __insertedId = collect313311(
                cursor, entity.getId(), 2, // Koleksi data terakhir
                0, null, 0, null, 0, null, 0, null, // Properti kosong
                __ID_penilaianJanjiBersamaId, entity.getPenilaianJanjiBersamaId(), // Properti penilaianJanjiBersamaId
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0 // Properti kosong
        );

        // Mengatur ID baru pada objek
        entity.setId(__insertedId);

        // Menyelesaikan proses penyimpanan dan mengupdate relasi
        attachEntity(entity);
        // Runs after setId and attachEntity, so pending ToMany children are written against this
        // entity's new id.
        checkApplyToManyToDb(entity.getDetilPenilaianJanjis(), DetilPenilaianJanji.class);

        // Only the final collect call passes the entity id and flag 2, and only that call returns
        // the stored id. Any new property must be collected before that call. An id of 0 gets a
        // new id from the store.
        return __insertedId; // Mengembalikan ID dari objek yang disimpan
    }

    /**
     * Menyambungkan entitas dengan BoxStore.
     *
     * @param entity Objek DetilKategoriJanji.
     */
    private void attachEntity(DetilKategoriJanji entity) {
        // Lets the entity's relations load their targets after put returns.
        entity.__boxStore = boxStoreForEntities; // Mengatur BoxStore untuk entitas
    }

    /**
     * Factory untuk membuat instance DetilKategoriJanjiCursor.
     */
    static final class Factory implements CursorFactory<DetilKategoriJanji> {
        @Override
        public Cursor<DetilKategoriJanji> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // This factory is exposed as DetilKategoriJanji_.__CURSOR_FACTORY.
            return new DetilKategoriJanjiCursor(tx, cursorHandle, boxStoreForEntities); // Membuat instance DetilKategoriJanjiCursor
        }
    }
}
