/*
 * Holds one attendance summary, including its list of detail rows, in the JSON shape exchanged
 * with the server. setFromLocalModel converts a local RekapKehadiran in a fixed sequence: it loads
 * the Guru through GuruRepo, copies the scalar fields, and sets the isFpkg and isFrak flags from
 * whether each attachment string is empty. It then converts each local detail with
 * RekapKehadiranDetilNetworkModel.setFromLocalModel and finally reads the user email through the
 * guru relation. The guru lookup, the relation chain and the detail list are all dereferenced, so
 * each must be present for the conversion to finish.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.repository.GuruRepo;

import java.util.ArrayList;
import java.util.List;

public class RekapKehadiranNetworkModel {
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * The id fields from guruId through desaId are copied one to one. Only guruId is also used to
     * look up a Guru.
     */
    @SerializedName("guru_id")
    @Expose
    private long guruId;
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
    @SerializedName("kelas")
    @Expose
    private String kelas;
    @SerializedName("tanggal_penilaian")
    @Expose
    private String tanggalPenilaian;
    @SerializedName("tanggal_pembuatan_rekap")
    @Expose
    private String tanggalPembuatanRekap;
    /**
     * The detail ids travel as one string copied unchanged from the local model, and this class
     * never parses it. The detail objects themselves are sent separately under
     * rekap_kehadiran_detils.
     */
    @SerializedName("rekap_kehadiran_detil_ids")
    @Expose
    private String RekapKehadiranDetilIds;
    @SerializedName("agenda_id")
    @Expose
    private long agendaId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("total_jumlah_hari")
    @Expose
    private long totalJumlahHari;
    /**
     * These amounts and nilaiKehadiran are doubles, filled directly from the local model's getters
     * with no rounding or recalculation here.
     */
    @SerializedName("potongan_tunjangan")
    @Expose
    private double potonganTunjangan;
    @SerializedName("tunjangan_diterima")
    @Expose
    private double tunjanganDiterima;
    @SerializedName("nilai_kehadiran")
    @Expose
    private double nilaiKehadiran;
    /**
     * Besides being sent as is, the emptiness of each attachment string decides the matching
     * isFpkg or isFrak flag in setFromLocalModel.
     */
    @SerializedName("fpkg_lampiran")
    @Expose
    private String fpkgLampiran;
    @SerializedName("rekap_kehadiran_lampiran")
    @Expose
    private String rekapKehadiranLampiran;
    /**
     * Starts as null. A model that was neither deserialized nor converted by setFromLocalModel
     * returns null from getRekapKehadiranDetil, not an empty list.
     */
    @SerializedName("rekap_kehadiran_detils")
    @Expose
    private List<RekapKehadiranDetilNetworkModel> RekapKehadiranDetil = null;
    @SerializedName("email_user")
    @Expose
    private String emailUser;
    /**
     * Both flags are derived, not copied. Each is true only when its attachment string is non-null
     * and not equal to the empty string.
     */
    @SerializedName("is_fpkg")
    @Expose
    private boolean isFpkg;
    @SerializedName("is_frak")
    @Expose
    private boolean isFrak;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGuruId() {
        return guruId;
    }

    public void setGuruId(long guruId) {
        this.guruId = guruId;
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

    public String getKelas() {
        return kelas;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public String getTanggalPenilaian() {
        return tanggalPenilaian;
    }

    public void setTanggalPenilaian(String tanggalPenilaian) {
        this.tanggalPenilaian = tanggalPenilaian;
    }

    public String getTanggalPembuatanRekap() {
        return tanggalPembuatanRekap;
    }

    public void setTanggalPembuatanRekap(String tanggalPembuatanRekap) {
        this.tanggalPembuatanRekap = tanggalPembuatanRekap;
    }

    public String getRekapKehadiranDetilIds() {
        return RekapKehadiranDetilIds;
    }

    public void setRekapKehadiranDetilIds(String rekapKehadiranDetilIds) {
        RekapKehadiranDetilIds = rekapKehadiranDetilIds;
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

    public long getTotalJumlahHari() {
        return totalJumlahHari;
    }

    public void setTotalJumlahHari(long totalJumlahHari) {
        this.totalJumlahHari = totalJumlahHari;
    }

    public double getPotonganTunjangan() {
        return potonganTunjangan;
    }

    public void setPotonganTunjangan(double potonganTunjangan) {
        this.potonganTunjangan = potonganTunjangan;
    }

    public double getTunjanganDiterima() {
        return tunjanganDiterima;
    }

    public void setTunjanganDiterima(double tunjanganDiterima) {
        this.tunjanganDiterima = tunjanganDiterima;
    }

    public double getNilaiKehadiran() {
        return nilaiKehadiran;
    }

    public void setNilaiKehadiran(double nilaiKehadiran) {
        this.nilaiKehadiran = nilaiKehadiran;
    }

    public String getFpkgLampiran() {
        return fpkgLampiran;
    }

    public void setFpkgLampiran(String fpkgLampiran) {
        this.fpkgLampiran = fpkgLampiran;
    }

    public String getRekapKehadiranLampiran() {
        return rekapKehadiranLampiran;
    }

    public void setRekapKehadiranLampiran(String rekapKehadiranLampiran) {
        this.rekapKehadiranLampiran = rekapKehadiranLampiran;
    }

    public List<RekapKehadiranDetilNetworkModel> getRekapKehadiranDetil() {
        return RekapKehadiranDetil;
    }

    public void setRekapKehadiranDetil(List<RekapKehadiranDetilNetworkModel> rekapKehadiranDetil) {
        RekapKehadiranDetil = rekapKehadiranDetil;
    }

    public String getEmailUser() {
        return emailUser;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    /**
     * The accessor names drop the "is" prefix for the setters, but Gson reads fields directly, so
     * the JSON keys stay is_fpkg and is_frak.
     */
    public boolean isFpkg() {
        return isFpkg;
    }

    public void setFpkg(boolean fpkg) {
        isFpkg = fpkg;
    }

    public boolean isFrak() {
        return isFrak;
    }

    public void setFrak(boolean frak) {
        isFrak = frak;
    }

    public void setFromLocalModel(RekapKehadiran rekapKehadiran) {
        // The Guru is loaded before anything is copied, and getFlgId is called on it below, so the
        // lookup must return a Guru for this guruId.
        Guru guru = new GuruRepo().getGuru(rekapKehadiran.getGuruId());
        // id is not copied from the local record, so it stays 0 unless set separately.
        setGuruId(rekapKehadiran.getGuruId());
        setSekolahId(rekapKehadiran.getSekolahId());
        setKabupatenId(rekapKehadiran.getKabupatenId());
        setKecamatanId(rekapKehadiran.getKecamatanId());
        setDesaId(rekapKehadiran.getDesaId());
        setKelas(rekapKehadiran.getKelas());
        setTanggalPenilaian(rekapKehadiran.getTanggalPenilaian());
        setTanggalPembuatanRekap(rekapKehadiran.getTanggalPembuatanRekap());
        setRekapKehadiranDetilIds(rekapKehadiran.getRekapKehadiranDetilIds());
        setAgendaId(rekapKehadiran.getAgendaId());
        setCreatedAt(rekapKehadiran.getCreatedAt());
        setUpdatedAt(rekapKehadiran.getUpdatedAt());
        setTotalJumlahHari(rekapKehadiran.getTotalJumlahHari());
        setPotonganTunjangan(rekapKehadiran.getPotonganTunjangan());
        setTunjanganDiterima(rekapKehadiran.getTunjanganDiterima());
        setNilaiKehadiran(rekapKehadiran.getNilaiKehadiran());
        setFpkgLampiran(rekapKehadiran.getFpkgLampiran());
        setRekapKehadiranLampiran(rekapKehadiran.getRekapKehadiranLampiran());

        if (guru.getFlgId() == 1) {
            setFpkgLampiran(rekapKehadiran.getFpkgLampiran());
            setRekapKehadiranLampiran(rekapKehadiran.getRekapKehadiranLampiran());
        }

        // Example: null or "" gives false, while " " gives true because only the exact empty
        // string is rejected. Any other text also gives true.
        if(rekapKehadiran.getFpkgLampiran() != null && rekapKehadiran.getFpkgLampiran() != "" && !rekapKehadiran.getFpkgLampiran().equals("")){
            setFpkg(true);
        }else {
            setFpkg(false);
        }

        // Same test for the rekap attachment, which sets isFrak. The two flags are independent, so
        // both, either or neither can be true.
        if(rekapKehadiran.getRekapKehadiranLampiran() != null && rekapKehadiran.getRekapKehadiranLampiran() != "" && !rekapKehadiran.getRekapKehadiranLampiran().equals("") ){
            setFrak(true);
        }else {
            setFrak(false);
        }

        // A new list is always built, so an empty local detail list yields an empty list rather
        // than leaving the field null. The local list itself must not be null, since size() is
        // called on it.
        List<RekapKehadiranDetilNetworkModel> rekapKehadiranDetilNetworkModels = new ArrayList<>();
        for (int i = 0; i < rekapKehadiran.getRekapKehadiranDetils().size(); i++) {
            // Each conversion also queries KehadiranRepo for that detail's attendance record, so
            // three details mean three repository reads.
            RekapKehadiranDetilNetworkModel detilNetworkModel = new RekapKehadiranDetilNetworkModel();
            detilNetworkModel.setFromLocalModel(rekapKehadiran.getRekapKehadiranDetils().get(i));
            rekapKehadiranDetilNetworkModels.add(detilNetworkModel);
        }
        setRekapKehadiranDetil(rekapKehadiranDetilNetworkModels);

        // The email comes through the record's own guru relation and that guru's user relation,
        // not from the Guru loaded at the start. Both targets must be set, or this last step fails
        // after every other field has already been filled.
        setEmailUser(rekapKehadiran.getGuru().getTarget().getUser().getTarget().getEmail());
    }

    @Override
    public String toString() {
        // Leaves out the attachment strings, the two flags and emailUser.
        return "RekapKehadiranNetworkModel{" +
                "id=" + id +
                ", guruId=" + guruId +
                ", sekolahId=" + sekolahId +
                ", kecamatanId=" + kecamatanId +
                ", kabupatenId=" + kabupatenId +
                ", desaId=" + desaId +
                ", kelas='" + kelas + '\'' +
                ", tanggalPenilaian='" + tanggalPenilaian + '\'' +
                ", tanggalPembuatanRekap='" + tanggalPembuatanRekap + '\'' +
                ", RekapKehadiranDetilNetworkModelIds='" + RekapKehadiranDetilIds + '\'' +
                ", agendaId=" + agendaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", totalJumlahHari=" + totalJumlahHari +
                ", potonganTunjangan=" + potonganTunjangan +
                ", tunjanganDiterima=" + tunjanganDiterima +
                ", nilaiKehadiran=" + nilaiKehadiran +
                ", RekapKehadiranDetilNetworkModels=" + RekapKehadiranDetilIds +
                '}';
    }
}
