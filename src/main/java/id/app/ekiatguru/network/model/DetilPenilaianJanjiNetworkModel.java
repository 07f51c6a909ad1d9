/*
 * Maps one scored line of a penilaian janji bersama to and from JSON. It holds the four nilai
 * values, timestamps, the ids linking it to its penilaian and to a detil kategori janji, and a
 * nested copy of that detil. setFromLocalModel fills it from a local DetilPenilaianJanji and
 * converts the related detil through DetilKategoriJanjiNetworkModel.setFromLocalModel. As a
 * result, the nested detil carries its flat fields but no kategori object.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.DetilPenilaianJanji;

public class DetilPenilaianJanjiNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("penilaian_janji_bersama_id")
    @Expose
    private long penilaianJanjiBersamaId;

    /**
     * The link to the detail is carried twice: as this id, copied from the local model, and as the
     * nested object. The nested object's own id stays 0 when built by setFromLocalModel, so this
     * field is the one that holds the real id.
     */
    @SerializedName("detil_kategori_janji_id")
    @Expose
    private long detilKategoriJanjiId;

    @SerializedName("nilai_kepala_sekolah")
    @Expose
    private long nilaiKepalaSekolah;

    @SerializedName("nilai_guru_kelas")
    @Expose
    private long nilaiGuruKelas;

    @SerializedName("nilai_guru_mapel")
    @Expose
    private long nilaiGuruMapel;

    @SerializedName("nilai_masyarakat")
    @Expose
    private long nilaiMasyarakat;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("detil_kategori_janji")
    @Expose
    private DetilKategoriJanjiNetworkModel detilKategoriJanjiNetworkModel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPenilaianJanjiBersamaId() {
        return penilaianJanjiBersamaId;
    }

    public void setPenilaianJanjiBersamaId(long penilaianJanjiBersamaId) {
        this.penilaianJanjiBersamaId = penilaianJanjiBersamaId;
    }

    public long getDetilKategoriJanjiId() {
        return detilKategoriJanjiId;
    }

    public void setDetilKategoriJanjiId(long detilKategoriJanjiId) {
        this.detilKategoriJanjiId = detilKategoriJanjiId;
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

    public DetilKategoriJanjiNetworkModel getDetilKategoriJanjiNetworkModel() {
        return detilKategoriJanjiNetworkModel;
    }

    public void setDetilKategoriJanjiNetworkModel(DetilKategoriJanjiNetworkModel detilKategoriJanjiNetworkModel) {
        this.detilKategoriJanjiNetworkModel = detilKategoriJanjiNetworkModel;
    }

    /**
     * Copies 8 fields; id is not copied and stays 0 on a new object. The local detil relation must
     * be non-null, since getTarget is called on it.
     */
    public void setFromLocalModel(DetilPenilaianJanji detilPenilaianJanji) {
        setCreatedAt(detilPenilaianJanji.getCreatedAt());
        setDetilKategoriJanjiId(detilPenilaianJanji.getDetilKategoriJanjiId());
        setNilaiGuruKelas(detilPenilaianJanji.getNilaiGuruKelas());
        setNilaiGuruMapel(detilPenilaianJanji.getNilaiGuruMapel());
        setNilaiKepalaSekolah(detilPenilaianJanji.getNilaiKepalaSekolah());
        setNilaiMasyarakat(detilPenilaianJanji.getNilaiMasyarakat());
        setPenilaianJanjiBersamaId(detilPenilaianJanji.getPenilaianJanjiBersamaId());
        setUpdatedAt(detilPenilaianJanji.getUpdatedAt());

        //RELASI
        DetilKategoriJanjiNetworkModel detilKategoriJanjiNetworkModel = new DetilKategoriJanjiNetworkModel();
        // Built with setFromLocalModel, not setFromChildModel, so the nested detail has no
        // kategori. Using setFromChildModel would add the kategori, but it would also need the
        // detail's kategori relation to be non-null.
        detilKategoriJanjiNetworkModel.setFromLocalModel(detilPenilaianJanji.getDetilKategoriJanji().getTarget());
        setDetilKategoriJanjiNetworkModel(detilKategoriJanjiNetworkModel);
    }

    @Override
    public String toString() {
        // DetilKategoriJanjiNetworkModel does not override toString, so the nested part prints as
        // a class name and hash code, not as its fields.
        return "DetilPenilaianJanjiNetworkModel{" +
                "id=" + id +
                ", penilaianJanjiBersamaId=" + penilaianJanjiBersamaId +
                ", detilKategoriJanjiId=" + detilKategoriJanjiId +
                ", nilaiKepalaSekolah=" + nilaiKepalaSekolah +
                ", nilaiGuruKelas=" + nilaiGuruKelas +
                ", nilaiGuruMapel=" + nilaiGuruMapel +
                ", nilaiMasyarakat=" + nilaiMasyarakat +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", detilKategoriJanjiNetworkModel=" + detilKategoriJanjiNetworkModel +
                '}';
    }
}
