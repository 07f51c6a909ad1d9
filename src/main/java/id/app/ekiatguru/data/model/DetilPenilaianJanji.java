package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.DetilPenilaianJanjiNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

/**
 * Representasi entitas data untuk detail penilaian janji dari suatu kategori janji bersama.
 * Kelas ini menyimpan nilai-nilai penilaian yang diberikan oleh berbagai peran (kepala sekolah, guru kelas, dll.)
 * untuk setiap kategori janji dalam sebuah penilaian bersama.
 * <p>
 * **Peran Utama:**
 * - Menyimpan nilai-nilai penilaian spesifik untuk setiap {@link DetilKategoriJanji} dalam sebuah penilaian.
 * - Menjadi entitas ObjectBox yang dipersistenkan di database lokal.
 * <p>
 * **Relasi:**
 * - {@link ToOne} ke {@link PenilaianJanjiBersama} melalui {@code penilaianJanjiBersamaId}.
 * - {@link ToOne} ke {@link DetilKategoriJanji} melalui {@code detilKategoriJanjiId}.
 */
public class DetilPenilaianJanji {
    // BoxStore yang dipasang oleh ObjectBox agar relasi dapat dimuat.
    transient BoxStore __boxStore;

    /**
     * This stays 0 until the entity is first stored.
     */
    private long id; // ID unik untuk detail penilaian ini.

    private long penilaianJanjiBersamaId; // ID dari penilaian janji bersama yang terkait.
    /**
     * Built with this entity as source, so each instance carries its own relation object.
     */
    private ToOne<PenilaianJanjiBersama> penilaianJanjiBersama = new ToOne<>(this, DetilPenilaianJanji_.penilaianJanjiBersama); // Relasi satu-ke-satu ke PenilaianJanjiBersama.

    private long detilKategoriJanjiId; // ID dari detil kategori janji yang dinilai.
    /**
     * DetilKategoriJanji_.detilPenilaianJanjis finds these rows through detilKategoriJanjiId, so
     * that field must hold the parent's stored id.
     */
    private ToOne<DetilKategoriJanji> detilKategoriJanji = new ToOne<>(this, DetilPenilaianJanji_.detilKategoriJanji); // Relasi satu-ke-satu ke DetilKategoriJanji.

    // Nilai-nilai penilaian yang diberikan oleh berbagai peran.
    private long nilaiKepalaSekolah;
    /**
     * The values are copied as given, with no range check.
     */
    private long nilaiGuruKelas;
    private long nilaiGuruMapel;
    private long nilaiMasyarakat;

    /**
     * These are kept as plain text and are never parsed here.
     */
    private String createdAt; // Waktu pembuatan entitas ini.
    private String updatedAt; // Waktu terakhir entitas ini diperbarui.

    // Getter dan setter untuk setiap properti.
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public long getPenilaianJanjiBersamaId() { return penilaianJanjiBersamaId; }
    public void setPenilaianJanjiBersamaId(long penilaianJanjiBersamaId) { this.penilaianJanjiBersamaId = penilaianJanjiBersamaId; }

    public ToOne<PenilaianJanjiBersama> getPenilaianJanjiBersama() { return penilaianJanjiBersama; }
    public void setPenilaianJanjiBersama(ToOne<PenilaianJanjiBersama> penilaianJanjiBersama) { this.penilaianJanjiBersama = penilaianJanjiBersama; }

    public long getDetilKategoriJanjiId() { return detilKategoriJanjiId; }
    public void setDetilKategoriJanjiId(long detilKategoriJanjiId) { this.detilKategoriJanjiId = detilKategoriJanjiId; }

    public ToOne<DetilKategoriJanji> getDetilKategoriJanji() { return detilKategoriJanji; }
    public void setDetilKategoriJanji(ToOne<DetilKategoriJanji> detilKategoriJanji) { this.detilKategoriJanji = detilKategoriJanji; }

    public long getNilaiKepalaSekolah() { return nilaiKepalaSekolah; }
    public void setNilaiKepalaSekolah(long nilaiKepalaSekolah) { this.nilaiKepalaSekolah = nilaiKepalaSekolah; }

    public long getNilaiGuruKelas() { return nilaiGuruKelas; }
    public void setNilaiGuruKelas(long nilaiGuruKelas) { this.nilaiGuruKelas = nilaiGuruKelas; }

    public long getNilaiGuruMapel() { return nilaiGuruMapel; }
    public void setNilaiGuruMapel(long nilaiGuruMapel) { this.nilaiGuruMapel = nilaiGuruMapel; }

    public long getNilaiMasyarakat() { return nilaiMasyarakat; }
    public void setNilaiMasyarakat(long nilaiMasyarakat) { this.nilaiMasyarakat = nilaiMasyarakat; }

    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    /**
     * Menyediakan representasi string dari objek DetilPenilaianJanji.
     *
     * @return String representasi objek.
     */
    @Override
    public String toString() {
        return "DetilPenilaianJanji{" +
                "id=" + id +
                ", penilaianJanjiBersamaId=" + penilaianJanjiBersamaId +
                ", penilaianJanjiBersama=" + penilaianJanjiBersama +
                ", detilKategoriJanjiId=" + detilKategoriJanjiId +
                ", detilKategoriJanji=" + detilKategoriJanji +
                ", nilaiKepalaSekolah=" + nilaiKepalaSekolah +
                ", nilaiGuruKelas=" + nilaiGuruKelas +
                ", nilaiGuruMapel=" + nilaiGuruMapel +
                ", nilaiMasyarakat=" + nilaiMasyarakat +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }

    /**
     * Mengatur properti-properti dari objek lokal berdasarkan data dari objek DetilPenilaianJanjiNetworkModel.
     *
     * @param networkModel Model jaringan yang berisi data detail penilaian janji.
     */
    public void setFromNetworkModel(DetilPenilaianJanjiNetworkModel networkModel) {
        // Mengatur nilai-nilai numerik dari model jaringan ke properti lokal.
        this.nilaiGuruKelas = networkModel.getNilaiGuruKelas();
        // A null networkModel throws at the first read, before any field is written.
        this.nilaiGuruMapel = networkModel.getNilaiGuruMapel();
        this.nilaiKepalaSekolah = networkModel.getNilaiKepalaSekolah();
        this.nilaiMasyarakat = networkModel.getNilaiMasyarakat();

        // Only the raw ids are copied. id, createdAt and updatedAt keep their local values, so a
        // stored row keeps its id after this call.
        this.detilKategoriJanjiId = networkModel.getDetilKategoriJanjiId();

        // Setting the id does not replace the ToOne objects. They are left as they are.
        this.penilaianJanjiBersamaId = networkModel.getPenilaianJanjiBersamaId();
    }
}
