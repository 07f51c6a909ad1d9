/*
 * Holds one DetilKategoriJanji record for ObjectBox: a row of long and String values, a ToMany of
 * DetilPenilaianJanji and two ToOne links, to PenilaianJanjiBersama and to KategoriJanji.
 * setFromNetworkModel fills it from a DetilKategoriJanjiNetworkModel, and copyObjectWithoutId
 * fills it from another entity. Neither method touches id or the relation holders.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.DetilKategoriJanjiNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

/**
 * Entity for "DetilKategoriJanji"
 */
public class DetilKategoriJanji {
    /**
     * Left unchanged by both copy methods, so a copied object is stored as its own record, or as a
     * new one while it is still 0.
     */
    private long id;
    /**
     * Copied by both copy methods; nothing here updates the kategoriJanji ToOne when it changes.
     */
    private long kategoriJanjiId;
    /**
     * nomor, pilih and isPurpose are plain longs; nothing here limits their values.
     */
    private long nomor;
    private String nama;
    private long pilih;
    /**
     * These four texts sit beside the four long nilai fields below; each group is copied field by
     * field and nothing converts between them.
     */
    private String kepalaSekolah;
    private String guruKelas;
    private String guruMapel;
    private String masyarakat;
    private long isPurpose;

    /**
     * Copied like the other scalars; the penilaianJanjiBersama ToOne holder is set only through
     * its own setter.
     */
    private long penilaianJanjiBersamaId;
    private long nilaiKepalaSekolah;
    private long nilaiGuruKelas;
    private long nilaiGuruMapel;
    private long nilaiMasyarakat;
    /**
     * Kept as given; this class never sums the four nilai fields into it.
     */
    private long totalNilai;

    /**
     * Timestamps are kept as strings exactly as received, with no parsing.
     */
    private String createdAt;
    private String updatedAt;


    /**
     * Leaves every scalar at 0 or null; the relation holders are still created by their field
     * initializers.
     */
    public DetilKategoriJanji() {
    }

    /**
     * Each instance gets its own holder bound to the relation in DetilKategoriJanji_, so copies
     * never share a list.
     */
    private ToMany<DetilPenilaianJanji> detilPenilaianJanjis = new ToMany<>(this, DetilKategoriJanji_.detilPenilaianJanjis);

    private ToOne<PenilaianJanjiBersama> penilaianJanjiBersama = new ToOne<>(this, DetilKategoriJanji_.penilaianJanjiBersama);

    private ToOne<KategoriJanji> kategoriJanji = new ToOne<>(this, DetilKategoriJanji_.kategoriJanji);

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

    public ToOne<KategoriJanji> getKategoriJanji() {
        return kategoriJanji;
    }

    /**
     * Replaces the whole holder object, not just its target.
     */
    public void setKategoriJanji(ToOne<KategoriJanji> kategoriJanji) {
        this.kategoriJanji = kategoriJanji;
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

    /**
     * nama is set only through setNama here, which setFromNetworkModel never calls;
     * copyObjectWithoutId does.
     */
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

    /**
     * Returns the live holder rather than a copy, so callers change this object's link directly.
     */
    public ToOne<PenilaianJanjiBersama> getPenilaianJanjiBersama() {
        return penilaianJanjiBersama;
    }

    public void setPenilaianJanjiBersama(ToOne<PenilaianJanjiBersama> penilaianJanjiBersama) {
        this.penilaianJanjiBersama = penilaianJanjiBersama;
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
     * Returns the live list holder; the copy methods leave it alone.
     */
    public ToMany<DetilPenilaianJanji> getDetilPenilaianJanjis() {
        return detilPenilaianJanjis;
    }

    /**
     * Replaces the holder itself; the copy methods never call this.
     */
    public void setDetilPenilaianJanjis(ToMany<DetilPenilaianJanji> detilPenilaianJanjis) {
        this.detilPenilaianJanjis = detilPenilaianJanjis;
    }

    //non entity
    transient BoxStore __boxStore;


    /**
     * Leaves id and nama as they were, so refreshing an existing object keeps its identity and
     * name.
     */
    public void setFromNetworkModel(DetilKategoriJanjiNetworkModel model) {
        setKategoriJanjiId(model.getKategoriJanjiId());
        setNomor(model.getNomor());
        setPilih(model.getPilih());
        setKepalaSekolah(model.getKepalaSekolah());
        setGuruKelas(model.getGuruKelas());
        setGuruMapel(model.getGuruMapel());
        setMasyarakat(model.getMasyarakat());
        setIsPurpose(model.getIsPurpose());
        setPenilaianJanjiBersamaId(model.getPenilaianJanjiBersamaId());
        setNilaiKepalaSekolah(model.getNilaiKepalaSekolah());
        setNilaiGuruKelas(model.getNilaiGuruKelas());
        setNilaiGuruMapel(model.getNilaiGuruMapel());
        setNilaiMasyarakat(model.getNilaiMasyarakat());
        setTotalNilai(model.getTotalNilai());
        setCreatedAt(model.getCreatedAt());
        setUpdatedAt(model.getUpdatedAt());
    }

    /**
     * This copies the same fields as setFromNetworkModel, and nama, but reads them from another
     * entity, so keep the two lists in step when adding a field. This object keeps its own id and
     * its own ToOne and ToMany holders, none of which are shared with e. e must not be null.
     */
    public void copyObjectWithoutId(DetilKategoriJanji e) {
        setKategoriJanjiId(e.getKategoriJanjiId());
        setNomor(e.getNomor());
        setNama(e.getNama());
        setPilih(e.getPilih());
        setKepalaSekolah(e.getKepalaSekolah());
        setGuruKelas(e.getGuruKelas());
        setGuruMapel(e.getGuruMapel());
        setMasyarakat(e.getMasyarakat());
        setIsPurpose(e.getIsPurpose());
        setPenilaianJanjiBersamaId(e.getPenilaianJanjiBersamaId());
        setNilaiKepalaSekolah(e.getNilaiKepalaSekolah());
        setNilaiGuruKelas(e.getNilaiGuruKelas());
        setNilaiGuruMapel(e.getNilaiGuruMapel());
        setNilaiMasyarakat(e.getNilaiMasyarakat());
        setTotalNilai(e.getTotalNilai());
        // The timestamps are copied from e too, so the copy carries e's timestamps rather than new
        // ones.
        setCreatedAt(e.getCreatedAt());
        setUpdatedAt(e.getUpdatedAt());
    }

    /**
     * Prints the kategoriJanji holder but neither penilaianJanjiBersama nor the ToMany.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null shows as 'null'.
        return "DetilKategoriJanji{" +
                "id=" + id +
                ", kategoriJanjiId=" + kategoriJanjiId +
                ", kategoriJanji=" + kategoriJanji +
                ", nomor=" + nomor +
                ", nama='" + nama + '\'' +
                ", pilih=" + pilih +
                ", kepalaSekolah='" + kepalaSekolah + '\'' +
                ", guruKelas='" + guruKelas + '\'' +
                ", guruMapel='" + guruMapel + '\'' +
                ", masyarakat='" + masyarakat + '\'' +
                ", isPurpose=" + isPurpose +
                ", penilaianJanjiBersamaId=" + penilaianJanjiBersamaId +
                ", nilaiKepalaSekolah=" + nilaiKepalaSekolah +
                ", nilaiGuruKelas=" + nilaiGuruKelas +
                ", nilaiGuruMapel=" + nilaiGuruMapel +
                ", nilaiMasyarakat=" + nilaiMasyarakat +
                ", totalNilai=" + totalNilai +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
