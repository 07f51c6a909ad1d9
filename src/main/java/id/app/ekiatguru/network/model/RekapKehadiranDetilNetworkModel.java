/*
 * Carries one attendance-summary detail row in the JSON shape the server uses, with Gson mapping
 * each field to the snake_case key in its annotation. Data flows one way: setFromLocalModel copies
 * a local RekapKehadiranDetil through the setters, then builds a nested KehadiranNetworkModel from
 * the record that KehadiranRepo returns for the same kehadiranId. RekapKehadiranNetworkModel calls
 * this once per detail when it converts itself, so each detail costs one repository read.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.KehadiranRepo;

public class RekapKehadiranDetilNetworkModel {
    /**
     * setFromLocalModel copies no id, so this stays at its default 0 unless Gson deserialization
     * or setId fills it.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("rekap_kehadiran_id")
    @Expose
    private long rekapKehadiranId;
    @SerializedName("kehadiran_id")
    @Expose
    private long kehadiranId;
    /**
     * isAttend, isOnTime and haveLetter are long rather than boolean, so Gson needs numeric JSON
     * values for them.
     */
    @SerializedName("is_attend")
    @Expose
    private long isAttend;
    @SerializedName("is_on_time")
    @Expose
    private long isOnTime;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total_jumlah_hari")
    @Expose
    private long totalJumlahHari;
    /**
     * Both allowance amounts are whole numbers here, whereas RekapKehadiranNetworkModel holds the
     * same keys as double.
     */
    @SerializedName("potongan_tunjangan")
    @Expose
    private long potonganTunjangan;
    @SerializedName("tunjangan_diterima")
    @Expose
    private long tunjanganDiterima;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("tanggal")
    @Expose
    private String tanggal;
    @SerializedName("have_letter")
    @Expose
    private long haveLetter;
    /**
     * Filled either by setFromLocalModel from a repository lookup or by Gson from the nested JSON
     * object.
     */
    @SerializedName("kehadiran")
    @Expose
    private KehadiranNetworkModel kehadiran;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRekapKehadiranId() {
        return rekapKehadiranId;
    }

    public void setRekapKehadiranId(long rekapKehadiranId) {
        this.rekapKehadiranId = rekapKehadiranId;
    }

    public long getKehadiranId() {
        return kehadiranId;
    }

    public void setKehadiranId(long kehadiranId) {
        this.kehadiranId = kehadiranId;
    }

    public long getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(long isAttend) {
        this.isAttend = isAttend;
    }

    public long getIsOnTime() {
        return isOnTime;
    }

    public void setIsOnTime(long isOnTime) {
        this.isOnTime = isOnTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTotalJumlahHari() {
        return totalJumlahHari;
    }

    public void setTotalJumlahHari(long totalJumlahHari) {
        this.totalJumlahHari = totalJumlahHari;
    }

    public long getPotonganTunjangan() {
        return potonganTunjangan;
    }

    public void setPotonganTunjangan(long potonganTunjangan) {
        this.potonganTunjangan = potonganTunjangan;
    }

    public long getTunjanganDiterima() {
        return tunjanganDiterima;
    }

    public void setTunjanganDiterima(long tunjanganDiterima) {
        this.tunjanganDiterima = tunjanganDiterima;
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

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public long getHaveLetter() {
        return haveLetter;
    }

    public void setHaveLetter(long haveLetter) {
        this.haveLetter = haveLetter;
    }

    public KehadiranNetworkModel getKehadiran() {
        return kehadiran;
    }

    public void setKehadiran(KehadiranNetworkModel kehadiran) {
        this.kehadiran = kehadiran;
    }

    /**
     * Fungsi menerima data dari database local
     * @param rekapKehadiranDetil
     */
    public void setFromLocalModel(RekapKehadiranDetil rekapKehadiranDetil){
        // The local id is not copied, so a model built this way holds id 0 unless setId is called
        // afterwards.
        setRekapKehadiranId(rekapKehadiranDetil.getRekapKehadiranId());
        setKehadiranId(rekapKehadiranDetil.getKehadiranId());
        setIsAttend(rekapKehadiranDetil.getIsAttend());
        setIsOnTime(rekapKehadiranDetil.getIsOnTime());
        setStatus(rekapKehadiranDetil.getStatus());
        setTotalJumlahHari(rekapKehadiranDetil.getTotalJumlahHari());
        setPotonganTunjangan(rekapKehadiranDetil.getPotonganTunjangan());
        setTunjanganDiterima(rekapKehadiranDetil.getTunjanganDiterima());
        setCreatedAt(rekapKehadiranDetil.getCreatedAt());
        setUpdatedAt(rekapKehadiranDetil.getUpdatedAt());
        setTanggal(rekapKehadiranDetil.getTanggal());
        setHaveLetter(rekapKehadiranDetil.getHaveLetter());

        // A fresh KehadiranRepo is created on each call and queried by the same kehadiranId copied
        // above. Its result is passed straight to setFromLocalModelWithoutFotodanLampiran, so the
        // nested object comes from the stored attendance record, not from data held in the detail
        // itself.
        KehadiranNetworkModel kehadiranNetworkModel = new KehadiranNetworkModel();
        kehadiranNetworkModel.setFromLocalModelWithoutFotodanLampiran(new KehadiranRepo().getKehadiran(rekapKehadiranDetil.getKehadiranId()));
        setKehadiran(kehadiranNetworkModel);

    }

    @Override
    public String toString() {
        // Lists every scalar field but not the nested kehadiran object.
        return "RekapKehadiranDetilNetworkModel{" +
                "id=" + id +
                ", rekapKehadiranId=" + rekapKehadiranId +
                ", kehadiranId=" + kehadiranId +
                ", isAttend=" + isAttend +
                ", isOnTime=" + isOnTime +
                ", status='" + status + '\'' +
                ", totalJumlahHari=" + totalJumlahHari +
                ", potonganTunjangan=" + potonganTunjangan +
                ", tunjanganDiterima=" + tunjanganDiterima +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", tanggal='" + tanggal + '\'' +
                ", haveLetter=" + haveLetter +
                '}';
    }
}
