/*
 * Carries one PenilaianJanjiBersama record between the local model and the JSON that Gson reads or
 * writes: school and region ids, dates, two id strings, four totals, a lampiran string and two
 * lists of nested detail models. setFromLocalModel copies the scalar fields, converts each local
 * DetilPenilaianJanji through DetilPenilaianJanjiNetworkModel's own setFromLocalModel, and
 * replaces the detail list with the result. The detil_kategori_janjis list is filled only by Gson
 * or by its setter, because setFromLocalModel never sets it. Every field carries @Expose, so each
 * one is kept even when Gson excludes unannotated fields.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.DetilPenilaianJanji;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama;

import java.util.ArrayList;
import java.util.List;

public class PenilaianJanjiBersamaNetworkModel {

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("sekolah_id")
    private long sekolahId;
    @Expose
    @SerializedName("kabupaten_id")
    private long kabupatenId;
    @Expose
    @SerializedName("kecamatan_id")
    private long kecamatanId;
    @Expose
    @SerializedName("desa_id")
    private long desaId;
    @Expose
    @SerializedName("tanggal_penilaian")
    private String tanggalPenilaian;
    @Expose
    @SerializedName("tanggal_pembuatan_penilaian")
    private String tanggalPembuatanPenilaian;
    /**
     * Both id collections travel as a single String rather than a list; this class passes the
     * value through unchanged, so any separator format comes from whoever builds the local model.
     */
    @Expose
    @SerializedName("penilaian_janji_bersama_detail_ids")
    private String penilaianJanjiBersamaDetailIds;
    @Expose
    @SerializedName("janji_bersama_isian_ids")
    private String janjiBersamaIsianIds;
    @Expose
    @SerializedName("agenda_id")
    private long agendaId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;


    /**
     * The four totals are longs, so a missing key leaves each at 0, which cannot be told apart
     * from a real count of zero.
     */
    @Expose
    @SerializedName("total_kepala_sekolah")
    private long totalKepalaSekolah;
    @Expose
    @SerializedName("total_kelas")
    private long totalKelas;
    @Expose
    @SerializedName("total_mapel")
    private long totalMapel;
    @Expose
    @SerializedName("total_masyarakat")
    private long totalMasyarakat;

    /**
     * Stays null until Gson finds the key or the setter is called, because setFromLocalModel
     * leaves it as it was.
     */
    @Expose
    @SerializedName("detil_kategori_janjis")
    private List<DetilKategoriJanjiNetworkModel> detilKategoriJanjiNetworkModels = null;


    /**
     * Also null at first; setFromLocalModel always replaces it with a fresh ArrayList, which is
     * empty rather than null when the local model has no details.
     */
    @Expose
    @SerializedName("detil_penilaian_janjis")
    private List<DetilPenilaianJanjiNetworkModel> detilPenilaianJanjiNetworkModels = null;

    @Expose
    @SerializedName("penilaian_lampiran")
    private String penilaianLampiran;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public String getTanggalPenilaian() {
        return tanggalPenilaian;
    }

    public void setTanggalPenilaian(String tanggalPenilaian) {
        this.tanggalPenilaian = tanggalPenilaian;
    }

    public String getTanggalPembuatanPenilaian() {
        return tanggalPembuatanPenilaian;
    }

    public void setTanggalPembuatanPenilaian(String tanggalPembuatanPenilaian) {
        this.tanggalPembuatanPenilaian = tanggalPembuatanPenilaian;
    }

    public String getPenilaianJanjiBersamaDetailIds() {
        return penilaianJanjiBersamaDetailIds;
    }

    public void setPenilaianJanjiBersamaDetailIds(String penilaianJanjiBersamaDetailIds) {
        this.penilaianJanjiBersamaDetailIds = penilaianJanjiBersamaDetailIds;
    }

    public String getJanjiBersamaIsianIds() {
        return janjiBersamaIsianIds;
    }

    public void setJanjiBersamaIsianIds(String janjiBersamaIsianIds) {
        this.janjiBersamaIsianIds = janjiBersamaIsianIds;
    }

    public long getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(long agendaId) {
        this.agendaId = agendaId;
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

    public long getTotalKepalaSekolah() {
        return totalKepalaSekolah;
    }

    public void setTotalKepalaSekolah(long totalKepalaSekolah) {
        this.totalKepalaSekolah = totalKepalaSekolah;
    }

    public long getTotalKelas() {
        return totalKelas;
    }

    public void setTotalKelas(long totalKelas) {
        this.totalKelas = totalKelas;
    }

    public long getTotalMapel() {
        return totalMapel;
    }

    public void setTotalMapel(long totalMapel) {
        this.totalMapel = totalMapel;
    }

    public long getTotalMasyarakat() {
        return totalMasyarakat;
    }

    public void setTotalMasyarakat(long totalMasyarakat) {
        this.totalMasyarakat = totalMasyarakat;
    }

    public List<DetilKategoriJanjiNetworkModel> getDetilKategoriJanjiNetworkModels() {
        return detilKategoriJanjiNetworkModels;
    }

    public void setDetilKategoriJanjiNetworkModels(List<DetilKategoriJanjiNetworkModel> detilKategoriJanjiNetworkModels) {
        this.detilKategoriJanjiNetworkModels = detilKategoriJanjiNetworkModels;
    }

    public List<DetilPenilaianJanjiNetworkModel> getDetilPenilaianJanjiNetworkModels() {
        return detilPenilaianJanjiNetworkModels;
    }

    public void setDetilPenilaianJanjiNetworkModels(List<DetilPenilaianJanjiNetworkModel> detilPenilaianJanjiNetworkModels) {
        this.detilPenilaianJanjiNetworkModels = detilPenilaianJanjiNetworkModels;
    }

    public String getPenilaianLampiran() {
        return penilaianLampiran;
    }

    public void setPenilaianLampiran(String penilaianLampiran) {
        this.penilaianLampiran = penilaianLampiran;
    }

    /**
     * Leaves out detilPenilaianJanjiNetworkModels and penilaianLampiran, so those never appear in
     * logged output; the category list prints through each element's toString.
     */
    @Override
    public String toString() {
        return "PenilaianJanjiBersamaNetworkModel{" +
                "id=" + id +
                ", sekolahId=" + sekolahId +
                ", kabupatenId=" + kabupatenId +
                ", kecamatanId=" + kecamatanId +
                ", desaId=" + desaId +
                ", tanggalPenilaian='" + tanggalPenilaian + '\'' +
                ", tanggalPembuatanPenilaian='" + tanggalPembuatanPenilaian + '\'' +
                ", penilaianJanjiBersamaDetailIds='" + penilaianJanjiBersamaDetailIds + '\'' +
                ", janjiBersamaIsianIds='" + janjiBersamaIsianIds + '\'' +
                ", agendaId=" + agendaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", totalKepalaSekolah=" + totalKepalaSekolah +
                ", totalKelas=" + totalKelas +
                ", totalMapel=" + totalMapel +
                ", totalMasyarakat=" + totalMasyarakat +
                ", detilKategoriJanjiNetworkModels=" + detilKategoriJanjiNetworkModels +
                '}';
    }

    /**
     * Copies every scalar field except id, which keeps its current value (0 on a new instance),
     * and rebuilds the detail list. bersama and the list from its getDetilPenilaianJanjis() must
     * both be non-null, or this throws NullPointerException.
     */
    public void setFromLocalModel(PenilaianJanjiBersama bersama) {
        this.setSekolahId(bersama.getSekolahId());
        this.setKabupatenId(bersama.getKabupatenId());
        this.setKecamatanId(bersama.getKecamatanId());
        this.setDesaId(bersama.getDesaId());
        this.setTanggalPenilaian(bersama.getTanggalPenilaian());
        this.setTanggalPembuatanPenilaian(bersama.getTanggalPembuatanPenilaian());
        this.setPenilaianJanjiBersamaDetailIds(bersama.getPenilaianJanjiBersamaDetailIds());
        this.setJanjiBersamaIsianIds(bersama.getJanjiBersamaIsianIds());
        this.setAgendaId(bersama.getAgendaId());
        this.setCreatedAt(bersama.getCreatedAt());
        this.setUpdatedAt(bersama.getUpdatedAt());
        this.setTotalKepalaSekolah(bersama.getTotalKepalaSekolah());
        this.setTotalKelas(bersama.getTotalKelas());
        this.setTotalMapel(bersama.getTotalMapel());
        this.setTotalMasyarakat(bersama.getTotalMasyarakat());

        // A new list on each call means entries from an earlier call, or from Gson, are dropped
        // rather than appended to.
        List<DetilPenilaianJanjiNetworkModel> detilPenilaianJanjiNetworkModels= new ArrayList<>();
        // Walks the list by index and keeps the source order: local details at indexes 0 and 1
        // become network models at indexes 0 and 1.
        for (int x = 0; x < bersama.getDetilPenilaianJanjis().size(); x++) {
            DetilPenilaianJanji janji = bersama.getDetilPenilaianJanjis().get(x);
            DetilPenilaianJanjiNetworkModel detilPenilaianJanjiNetworkModel = new DetilPenilaianJanjiNetworkModel();
            // Each detail converts itself, so which of its fields are copied is decided in
            // DetilPenilaianJanjiNetworkModel.setFromLocalModel, not here.
            detilPenilaianJanjiNetworkModel.setFromLocalModel(janji);
            detilPenilaianJanjiNetworkModels.add(detilPenilaianJanjiNetworkModel);
        }
        this.setDetilPenilaianJanjiNetworkModels(detilPenilaianJanjiNetworkModels);
        this.setPenilaianLampiran(bersama.getPenilaianLampiran());
    }
}
