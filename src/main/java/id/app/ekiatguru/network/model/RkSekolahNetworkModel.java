/*
 * Carries an RkSekolah record and its detail rows in the JSON form Gson uses, with snake_case keys
 * set by @SerializedName and the details nested under rk_sekolah_detils. setFromLocalModel is the
 * path from the local model to this form. It copies the record's scalar fields and turns each
 * local RkSekolahDetil into an RkSekolahDetilNetworkModel through that class's own
 * setFromLocalModel. The id is not copied, so it keeps its prior value, which is 0 on a new
 * object.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.RkSekolah;

import java.util.ArrayList;
import java.util.List;

public class RkSekolahNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("judul")
    @Expose
    private String judul;

    @SerializedName("sekolah_id")
    @Expose
    private long sekolahId;

    @SerializedName("npsn_id")
    @Expose
    private long npsnId;

    @SerializedName("pendekatan")
    @Expose
    private String pendekatan;

    @SerializedName("desa_id")
    @Expose
    private long desaId;

    @SerializedName("kecamatan_id")
    @Expose
    private long kecamatanId;

    @SerializedName("kabupaten_id")
    @Expose
    private long kabupatenId;

    @SerializedName("periode_mulai")
    @Expose
    private String periodeMulai;

    @SerializedName("periode_selesai")
    @Expose
    private String periodeSelesai;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("sptjm_lampiran")
    @Expose
    private String sptjmLampiran;

    @SerializedName("prognosa_lampiran")
    @Expose
    private String prognosaLampiran;

    @SerializedName("rekap_fpkg_lampiran")
    @Expose
    private String rekapFpkgLampiran;

    /**
     * Starts null, so a record parsed from JSON without rk_sekolah_detils returns null from the
     * getter. After setFromLocalModel this list is never null, though it can be empty.
     */
    @SerializedName("rk_sekolah_detils")
    @Expose
    private List<RkSekolahDetilNetworkModel> RkSekolahDetilNetworkModels = null;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    public long getNpsnId() {
        return npsnId;
    }

    public void setNpsnId(long npsnId) {
        this.npsnId = npsnId;
    }

    public String getPendekatan() {
        return pendekatan;
    }

    public void setPendekatan(String pendekatan) {
        this.pendekatan = pendekatan;
    }

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public String getPeriodeMulai() {
        return periodeMulai;
    }

    public void setPeriodeMulai(String periodeMulai) {
        this.periodeMulai = periodeMulai;
    }

    public String getPeriodeSelesai() {
        return periodeSelesai;
    }

    public void setPeriodeSelesai(String periodeSelesai) {
        this.periodeSelesai = periodeSelesai;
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

    public String getSptjmLampiran() {
        return sptjmLampiran;
    }

    public void setSptjmLampiran(String sptjmLampiran) {
        this.sptjmLampiran = sptjmLampiran;
    }

    public String getPrognosaLampiran() {
        return prognosaLampiran;
    }

    public void setPrognosaLampiran(String prognosaLampiran) {
        this.prognosaLampiran = prognosaLampiran;
    }

    public String getRekapFpkgLampiran() {
        return rekapFpkgLampiran;
    }

    public void setRekapFpkgLampiran(String rekapFpkgLampiran) {
        this.rekapFpkgLampiran = rekapFpkgLampiran;
    }

    public List<RkSekolahDetilNetworkModel> getRkSekolahDetilNetworkModels() {
        return RkSekolahDetilNetworkModels;
    }

    public void setRkSekolahDetilNetworkModels(List<RkSekolahDetilNetworkModel> RkSekolahDetilNetworkModels) {
        this.RkSekolahDetilNetworkModels = RkSekolahDetilNetworkModels;
    }
/**
 * The given RkSekolah must return a non-null list from getRkSekolahDetils(), because the loop
 * calls size() on it. Each detail must also have the guru and user links that
 * RkSekolahDetilNetworkModel.setFromLocalModel follows.
 */
public void setFromLocalModel(RkSekolah rkSekolah){
    setJudul(rkSekolah.getJudul());
    setSekolahId(rkSekolah.getSekolahId());
    setNpsnId(rkSekolah.getNpsnId());
    setPendekatan(rkSekolah.getPendekatan());
    setDesaId(rkSekolah.getDesaId());
    setKecamatanId(rkSekolah.getKecamatanId());
    setKabupatenId(rkSekolah.getKabupatenId());
    setPeriodeMulai(rkSekolah.getPeriodeMulai());
    setPeriodeSelesai(rkSekolah.getPeriodeSelesai());
    setCreatedAt(rkSekolah.getCreatedAt());
    setUpdatedAt(rkSekolah.getUpdatedAt());
    setSptjmLampiran(rkSekolah.getSptjmLampiran());
    setPrognosaLampiran(rkSekolah.getPrognosaLampiran());
    // A new list is built on every call, so calling this twice replaces the earlier details rather
    // than appending to them. Order follows the local list: local details [A, B] become network
    // models [A', B'] at indexes 0 and 1.
    List<RkSekolahDetilNetworkModel> rkts = new ArrayList<>();
    // getRkSekolahDetils() is called again on every pass, both for size() and for get(j). With
    // zero details the body never runs and an empty list is stored.
    for (int j=0 ;j<rkSekolah.getRkSekolahDetils().size();j++ ) {
        RkSekolahDetilNetworkModel rupKeg = new RkSekolahDetilNetworkModel();
        rupKeg.setFromLocalModel(rkSekolah.getRkSekolahDetils().get(j));
        rkts.add(rupKeg);
    }
    // This line does not depend on the loop, so its position among the setters has no effect on
    // the result.
    setRekapFpkgLampiran(rkSekolah.getRekapFpkgLampiran());
    setRkSekolahDetilNetworkModels(rkts);
}
    /**
     * The detail list is appended through its own toString. That prints null when no list is set,
     * and otherwise each detail's toString inside brackets.
     */
    @Override
    public String toString() {
        return "RkSekolahNetworkModel{" +
                "id=" + id +
                ", judul='" + judul + '\'' +
                ", sekolahId=" + sekolahId +
                ", npsnId=" + npsnId +
                ", pendekatan='" + pendekatan + '\'' +
                ", desaId=" + desaId +
                ", kecamatanId=" + kecamatanId +
                ", kabupatenId=" + kabupatenId +
                ", periodeMulai='" + periodeMulai + '\'' +
                ", periodeSelesai='" + periodeSelesai + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", sptjmLampiran='" + sptjmLampiran + '\'' +
                ", prognosaLampiran='" + prognosaLampiran + '\'' +
                ", rekapFpkgLampiran='" + rekapFpkgLampiran + '\'' +
                ", RkSekolahDetilNetworkModels=" + RkSekolahDetilNetworkModels +
                '}';
    }
}
