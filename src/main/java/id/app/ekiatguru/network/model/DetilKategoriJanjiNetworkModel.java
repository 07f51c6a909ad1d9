/*
 * Maps one detail row of a kategori janji to and from JSON. It holds nomor, nama, four text fields
 * and four nilai fields named for kepala sekolah, guru kelas, guru mapel and masyarakat, a total,
 * the pilih and is_purpose numbers, and links to its kategori and its penilaian janji bersama.
 * setFromLocalModel copies only the flat fields, while setFromChildModel also builds the nested
 * kategori from the local relation. DetilPenilaianJanjiNetworkModel calls the first, so a detail
 * nested there has no kategori object.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.KategoriJanji;

public class DetilKategoriJanjiNetworkModel {

    @SerializedName("guru_kelas")
    @Expose
    private String guruKelas;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("guru_mapel")
    @Expose
    private String guruMapel;

    /**
     * Null on a new object; only Gson, the setter or setFromChildModel fill it.
     */
    @SerializedName("kategori_janji")
    @Expose
    private KategoriJanjiNetworkModel kategoriJanji;

    /**
     * Held as a long, not a boolean, so the JSON must carry a number here. Gson fails with a
     * syntax error if it meets true or false for this key, and the same holds for pilih.
     */
    @SerializedName("is_purpose")
    @Expose
    private long isPurpose;

    @SerializedName("kategori_janji_id")
    @Expose
    private long kategoriJanjiId;

    @SerializedName("kepala_sekolah")
    @Expose
    private String kepalaSekolah;

    @SerializedName("masyarakat")
    @Expose
    private String masyarakat;

    @SerializedName("nama")
    @Expose
    private String nama;

    /**
     * Each nilai field is a whole number. A JSON value with a fraction, such as 2.5, fails to read
     * into these long fields, and a missing key leaves 0.
     */
    @SerializedName("nilai_guru_kelas")
    @Expose
    private long nilaiGuruKelas;

    @SerializedName("nilai_guru_mapel")
    @Expose
    private long nilaiGuruMapel;

    @SerializedName("nilai_kepala_sekolah")
    @Expose
    private long nilaiKepalaSekolah;

    @SerializedName("nilai_masyarakat")
    @Expose
    private long nilaiMasyarakat;

    @SerializedName("nomor")
    @Expose
    private long nomor;

    @SerializedName("penilaian_janji_bersama_id")
    @Expose
    private long penilaianJanjiBersamaId;

    @SerializedName("pilih")
    @Expose
    private long pilih;

    /**
     * Read and copied as given; nothing here adds up the four nilai fields. With nilai 3, 4, 2 and
     * 1, the total is whatever the source holds, and is 10 only if the source already says 10.
     */
    @SerializedName("total_nilai")
    @Expose
    private long totalNilai;

    /**
     * Neither converter copies it, so an object built from a local model keeps id 0 unless setId
     * is called.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public KategoriJanjiNetworkModel getKategoriJanji() {
        return kategoriJanji;
    }

    public void setKategoriJanji(KategoriJanjiNetworkModel kategoriJanji) {
        this.kategoriJanji = kategoriJanji;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getKategoriJanjiId() {
        return kategoriJanjiId;
    }

    public void setKategoriJanjiId(long kategoriJanjiId) {
        this.kategoriJanjiId = kategoriJanjiId;
    }

    public long getNomor() {
        return nomor;
    }

    public void setNomor(long nomor) {
        this.nomor = nomor;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public long getPilih() {
        return pilih;
    }

    public void setPilih(long pilih) {
        this.pilih = pilih;
    }

    public String getKepalaSekolah() {
        return kepalaSekolah;
    }

    public void setKepalaSekolah(String kepalaSekolah) {
        this.kepalaSekolah = kepalaSekolah;
    }

    public String getGuruKelas() {
        return guruKelas;
    }

    public void setGuruKelas(String guruKelas) {
        this.guruKelas = guruKelas;
    }

    public String getGuruMapel() {
        return guruMapel;
    }

    public void setGuruMapel(String guruMapel) {
        this.guruMapel = guruMapel;
    }

    public String getMasyarakat() {
        return masyarakat;
    }

    public void setMasyarakat(String masyarakat) {
        this.masyarakat = masyarakat;
    }

    public long getIsPurpose() {
        return isPurpose;
    }

    public void setIsPurpose(long isPurpose) {
        this.isPurpose = isPurpose;
    }

    public long getPenilaianJanjiBersamaId() {
        return penilaianJanjiBersamaId;
    }

    public void setPenilaianJanjiBersamaId(long penilaianJanjiBersamaId) {
        this.penilaianJanjiBersamaId = penilaianJanjiBersamaId;
    }

    public long getNilaiKepalaSekolah() {
        return nilaiKepalaSekolah;
    }

    public void setNilaiKepalaSekolah(long nilaiKepalaSekolah) {
        this.nilaiKepalaSekolah = nilaiKepalaSekolah;
    }

    public long getNilaiGuruKelas() {
        return nilaiGuruKelas;
    }

    public void setNilaiGuruKelas(long nilaiGuruKelas) {
        this.nilaiGuruKelas = nilaiGuruKelas;
    }

    public long getNilaiGuruMapel() {
        return nilaiGuruMapel;
    }

    public void setNilaiGuruMapel(long nilaiGuruMapel) {
        this.nilaiGuruMapel = nilaiGuruMapel;
    }

    public long getNilaiMasyarakat() {
        return nilaiMasyarakat;
    }

    public void setNilaiMasyarakat(long nilaiMasyarakat) {
        this.nilaiMasyarakat = nilaiMasyarakat;
    }

    public long getTotalNilai() {
        return totalNilai;
    }

    public void setTotalNilai(long totalNilai) {
        this.totalNilai = totalNilai;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Copies the 17 flat fields one by one, and each setter writes only its own field, so their
     * order does not matter. id and kategoriJanji keep their current values, so on a new object
     * they are 0 and null.
     */
    public void setFromLocalModel(DetilKategoriJanji detilKategoriJanji) {
        setCreatedAt(detilKategoriJanji.getCreatedAt());
        setGuruKelas(detilKategoriJanji.getGuruKelas());
        setGuruMapel(detilKategoriJanji.getGuruMapel());
        setIsPurpose(detilKategoriJanji.getIsPurpose());
        setKategoriJanjiId(detilKategoriJanji.getKategoriJanjiId());
        setKepalaSekolah(detilKategoriJanji.getKepalaSekolah());
        setMasyarakat(detilKategoriJanji.getMasyarakat());
        setNilaiGuruKelas(detilKategoriJanji.getNilaiGuruKelas());
        setNama(detilKategoriJanji.getNama());
        setNilaiGuruMapel(detilKategoriJanji.getNilaiGuruMapel());
        setNilaiKepalaSekolah(detilKategoriJanji.getNilaiKepalaSekolah());
        setNilaiMasyarakat(detilKategoriJanji.getNilaiMasyarakat());
        setNomor(detilKategoriJanji.getNomor());
        setPenilaianJanjiBersamaId(detilKategoriJanji.getPenilaianJanjiBersamaId());
        setPilih(detilKategoriJanji.getPilih());
        setTotalNilai(detilKategoriJanji.getTotalNilai());
        setUpdatedAt(detilKategoriJanji.getUpdatedAt());
    }

    /**
     * Makes the same 17 copies as setFromLocalModel, plus the related kategori. getKategoriJanji
     * on the local detail must not return null, since getTarget is called on it.
     */
    public void setFromChildModel(DetilKategoriJanji detilKategoriJanji) {
        setCreatedAt(detilKategoriJanji.getCreatedAt());
        setGuruKelas(detilKategoriJanji.getGuruKelas());
        setGuruMapel(detilKategoriJanji.getGuruMapel());
        setIsPurpose(detilKategoriJanji.getIsPurpose());
        setKategoriJanjiId(detilKategoriJanji.getKategoriJanjiId());
        setKepalaSekolah(detilKategoriJanji.getKepalaSekolah());
        setMasyarakat(detilKategoriJanji.getMasyarakat());
        setNilaiGuruKelas(detilKategoriJanji.getNilaiGuruKelas());
        setNama(detilKategoriJanji.getNama());
        setNilaiGuruMapel(detilKategoriJanji.getNilaiGuruMapel());
        setNilaiKepalaSekolah(detilKategoriJanji.getNilaiKepalaSekolah());
        setNilaiMasyarakat(detilKategoriJanji.getNilaiMasyarakat());
        setNomor(detilKategoriJanji.getNomor());
        setPenilaianJanjiBersamaId(detilKategoriJanji.getPenilaianJanjiBersamaId());
        setPilih(detilKategoriJanji.getPilih());
        setTotalNilai(detilKategoriJanji.getTotalNilai());
        setUpdatedAt(detilKategoriJanji.getUpdatedAt());

        //relasi
        KategoriJanjiNetworkModel model = new KategoriJanjiNetworkModel();
        // A new KategoriJanjiNetworkModel is built on each call, so repeated calls replace the
        // nested object rather than merge into it.
        model.setFromChildModel(detilKategoriJanji.getKategoriJanji().getTarget());
        setKategoriJanji(model);
    }
}
