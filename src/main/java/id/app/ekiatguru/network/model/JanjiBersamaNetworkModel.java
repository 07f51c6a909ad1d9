/*
 * Holds one janji bersama record in the shape the JSON uses, with each field bound to a snake_case
 * key through Gson's @SerializedName and @Expose. Data arrives here in two ways: Gson fills the
 * fields when it parses a response, or one of the two copy methods fills them from a local
 * JanjiBersama. setFromLocalModel copies the scalars and then rebuilds both nested lists by
 * calling each child network model's own setFromLocalModel. setFromChildModel copies the same
 * scalars but only the jadwal kehadiran list. JenisJanjiNetworkModel.setFromChildModel uses it to
 * attach a parent record.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.JanjiBersama;

import java.util.ArrayList;
import java.util.List;

public class JanjiBersamaNetworkModel {

    /**
     * Neither copy method writes this, so a model built from a local JanjiBersama keeps the
     * default 0 unless setId is called.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("judul")
    @Expose
    private String judul;
    @SerializedName("periode_mulai")
    @Expose
    private String periodeMulai;
    @SerializedName("periode_selesai")
    @Expose
    private String periodeSelesai;
    @SerializedName("durasi")
    @Expose
    private String durasi;
    @SerializedName("periode_semester")
    @Expose
    private String periodeSemester;
    @SerializedName("sekolah_id")
    @Expose
    private long sekolahId;
    @SerializedName("kecamatan_id")
    @Expose
    private long kecamatanId;
    @SerializedName("kabupaten_id")
    @Expose
    private long kabupatenId;
    @SerializedName("desa_id")
    @Expose
    private long desaId;
    /**
     * A numeric flag kept as a long rather than a boolean, and copied unchanged from the local
     * model's getIsActive.
     */
    @SerializedName("is_active")
    @Expose
    private long isActive;
    @SerializedName("janji_bersama_kategori_ids")
    @Expose
    private long janjiBersamaKategoriIds;
    @SerializedName("jadwal_kehadiran_ids")
    @Expose
    private long jadwalKehadiranIds;
    @SerializedName("agenda_id")
    @Expose
    private long agendaId;
    @SerializedName("parent_janji_bersama_id")
    @Expose
    private long parentJanjiBersamaId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Copied by both copy methods, but toString does not print it.
     */
    @SerializedName("is_guru_mapel")
    @Expose
    private long isGuruMapel;
    /**
     * Stays null when the JSON has no jenis_janji key. setFromLocalModel replaces it with a new
     * list. setFromChildModel never touches it, so after that path it keeps whatever it held
     * before, null on a fresh instance.
     */
    @SerializedName("jenis_janji")
    @Expose
    private List<JenisJanjiNetworkModel> jenisJanji = null;
    /**
     * Both copy methods replace this with a newly built list. An empty local list gives an empty
     * list, not null.
     */
    @SerializedName("jadwal_kehadiran")
    @Expose
    private List<JadwalKehadiranNetworkModel> jadwalKehadiran = null;

    /**
     * toString prints this value without the quotes it puts around the other strings.
     */
    @SerializedName("lampiran")
    @Expose
    private String lampiran;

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

    public String getDurasi() {
        return durasi;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public String getPeriodeSemester() {
        return periodeSemester;
    }

    public void setPeriodeSemester(String periodeSemester) {
        this.periodeSemester = periodeSemester;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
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

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public long getIsActive() {
        return isActive;
    }

    public void setIsActive(long isActive) {
        this.isActive = isActive;
    }

    public long getJanjiBersamaKategoriIds() {
        return janjiBersamaKategoriIds;
    }

    public void setJanjiBersamaKategoriIds(long janjiBersamaKategoriIds) {
        this.janjiBersamaKategoriIds = janjiBersamaKategoriIds;
    }

    public long getJadwalKehadiranIds() {
        return jadwalKehadiranIds;
    }

    public void setJadwalKehadiranIds(long jadwalKehadiranIds) {
        this.jadwalKehadiranIds = jadwalKehadiranIds;
    }

    public long getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(long agendaId) {
        this.agendaId = agendaId;
    }

    public long getParentJanjiBersamaId() {
        return parentJanjiBersamaId;
    }

    public void setParentJanjiBersamaId(long parentJanjiBersamaId) {
        this.parentJanjiBersamaId = parentJanjiBersamaId;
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

    public List<JenisJanjiNetworkModel> getJenisJanji() {
        return jenisJanji;
    }

    public void setJenisJanji(List<JenisJanjiNetworkModel> jenisJanji) {
        this.jenisJanji = jenisJanji;
    }

    public List<JadwalKehadiranNetworkModel> getJadwalKehadiran() {
        return jadwalKehadiran;
    }

    public void setJadwalKehadiran(List<JadwalKehadiranNetworkModel> jadwalKehadiran) {
        this.jadwalKehadiran = jadwalKehadiran;
    }

    public String getLampiran() {
        return lampiran;
    }

    public void setLampiran(String lampiran) {
        this.lampiran = lampiran;
    }

    public long getIsGuruMapel() {
        return isGuruMapel;
    }

    public void setIsGuruMapel(long isGuruMapel) {
        this.isGuruMapel = isGuruMapel;
    }

    /**
     * Copies every scalar from the local JanjiBersama except id, then converts both child
     * collections. Because each JenisJanjiNetworkModel converts its kategori list, and each
     * kategori converts its detil list, the whole tree below this record is copied. Both
     * getJadwalKehadirans and getJenisJanjis are read with size(), so a null collection throws
     * NullPointerException here. For example, a local record with 2 jadwal and 3 jenis entries
     * gives lists of size 2 and 3.
     */
    public void setFromLocalModel(JanjiBersama model){
        setJudul(model.getJudul());
        setPeriodeMulai(model.getPeriodeMulai());
        setPeriodeSelesai(model.getPeriodeSelesai());
        setAgendaId(model.getAgendaId());
        setDesaId(model.getDesaId());
        setDurasi(model.getDurasi());
        setIsActive(model.getIsActive());
        setCreatedAt(model.getCreatedAt());
        setJadwalKehadiranIds(model.getJadwalKehadiranIds());
        setJanjiBersamaKategoriIds(model.getJanjiBersamaKategoriIds());
        setKabupatenId(model.getKabupatenId());
        setKecamatanId(model.getKecamatanId());
        setParentJanjiBersamaId(model.getParentJanjiBersamaId());
        setPeriodeSemester(model.getPeriodeSemester());
        setSekolahId(model.getSekolahId());
        setUpdatedAt(model.getUpdatedAt());
        setLampiran(model.getLampiran());
        setIsGuruMapel(model.getIsGuruMapel());
        // A new list is built rather than appending to the current one, so any earlier contents
        // are dropped.
        List<JadwalKehadiranNetworkModel> listKeahdiran = new ArrayList<>();
        for(int i=0; i<model.getJadwalKehadirans().size(); i++){
            JadwalKehadiranNetworkModel jadwalKehadiranNetworkModel = new JadwalKehadiranNetworkModel();
            jadwalKehadiranNetworkModel.setFromLocalModel(model.getJadwalKehadirans().get(i));
            listKeahdiran.add(jadwalKehadiranNetworkModel);
        }
        setJadwalKehadiran(listKeahdiran);
        List<JenisJanjiNetworkModel> listJanji = new ArrayList<>();
        // The list is re-read through getJenisJanjis on every pass, both for the bound and for
        // get(i).
        for(int i=0; i<model.getJenisJanjis().size(); i++){
            JenisJanjiNetworkModel janjiNetworkModel = new JenisJanjiNetworkModel();
            janjiNetworkModel.setFromLocalModel(model.getJenisJanjis().get(i));
            listJanji.add(janjiNetworkModel);
        }
        // Set only after all entries are converted. If a child conversion throws, the old
        // jenisJanji value is kept.
        setJenisJanji(listJanji);
    }

    /**
     * Same scalar copy as setFromLocalModel, with id again left out, but the jenis janji list is
     * skipped. This is the end of the upward chain that KategoriJanjiNetworkModel and
     * JenisJanjiNetworkModel start with setFromChildModel. The chain stops here instead of turning
     * back down into jenis entries. On a fresh instance, jenisJanji therefore stays null.
     */
    public void setFromChildModel(JanjiBersama model){
        setJudul(model.getJudul());
        setPeriodeMulai(model.getPeriodeMulai());
        setPeriodeSelesai(model.getPeriodeSelesai());
        setAgendaId(model.getAgendaId());
        setDesaId(model.getDesaId());
        setDurasi(model.getDurasi());
        setIsActive(model.getIsActive());
        setCreatedAt(model.getCreatedAt());
        setJadwalKehadiranIds(model.getJadwalKehadiranIds());
        setJanjiBersamaKategoriIds(model.getJanjiBersamaKategoriIds());
        setKabupatenId(model.getKabupatenId());
        setKecamatanId(model.getKecamatanId());
        setParentJanjiBersamaId(model.getParentJanjiBersamaId());
        setPeriodeSemester(model.getPeriodeSemester());
        setSekolahId(model.getSekolahId());
        setUpdatedAt(model.getUpdatedAt());
        setLampiran(model.getLampiran());
        setIsGuruMapel(model.getIsGuruMapel());
        // Jadwal entries are still converted downward with their setFromLocalModel, so a parent
        // built this way carries its full attendance list.
        List<JadwalKehadiranNetworkModel> listKeahdiran = new ArrayList<>();
        for(int i=0; i<model.getJadwalKehadirans().size(); i++){
            JadwalKehadiranNetworkModel jadwalKehadiranNetworkModel = new JadwalKehadiranNetworkModel();
            jadwalKehadiranNetworkModel.setFromLocalModel(model.getJadwalKehadirans().get(i));
            listKeahdiran.add(jadwalKehadiranNetworkModel);
        }
        setJadwalKehadiran(listKeahdiran);
    }

    /**
     * The nested lists are printed through their own elements' toString. isGuruMapel is not
     * included.
     */
    @Override
    public String toString() {
        return "JanjiBersamaNetworkModel{" +
                "id=" + id +
                ", judul='" + judul + '\'' +
                ", periodeMulai='" + periodeMulai + '\'' +
                ", periodeSelesai='" + periodeSelesai + '\'' +
                ", durasi='" + durasi + '\'' +
                ", periodeSemester='" + periodeSemester + '\'' +
                ", sekolahId=" + sekolahId +
                ", kecamatanId=" + kecamatanId +
                ", kabupatenId=" + kabupatenId +
                ", desaId=" + desaId +
                ", isActive=" + isActive +
                ", janjiBersamaKategoriIds=" + janjiBersamaKategoriIds +
                ", jadwalKehadiranIds=" + jadwalKehadiranIds +
                ", agendaId=" + agendaId +
                ", parentJanjiBersamaId=" + parentJanjiBersamaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", jenisJanji=" + jenisJanji +
                ", jadwalKehadiran=" + jadwalKehadiran +
                ", lampiran=" + lampiran +
                '}';
    }
}
