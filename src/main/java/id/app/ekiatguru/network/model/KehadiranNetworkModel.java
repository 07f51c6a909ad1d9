/*
 * Local Kehadiran records go out through setFromLocalModel, which copies every stored field, or
 * through setFromLocalModelWithoutFotodanLampiran, which copies all but the three media fields.
 * Gson then writes the object under the snake_case keys. id, emailUser and nik are never set by
 * either copy method. A caller fills them itself. Filling an instance a second time therefore
 * leaves those three as they were, while every other field is overwritten.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.Kehadiran;

/**
 * Gson mapping for one attendance or leave record. emailUser and nik name the guru's user, so a
 * file exported on one device can be matched to a local user on another.
 */
public class KehadiranNetworkModel {
    /**
     * Primitive long: neither copy method sets it, so a freshly built model serializes id as 0
     * unless the caller sets it.
     */
    @Expose
    @SerializedName("id")
    private long id;

    /**
     * guruId and sekolahId are primitive longs, so an absent key reads as 0; no lookup checks that
     * they match any local row.
     */
    @Expose
    @SerializedName("guru_id")
    private long guruId;

    @Expose
    @SerializedName("sekolah_id")
    private long sekolahId;

    /**
     * masuk, keluar, tanggal and durasi are all kept as strings; nothing here parses them, so
     * their format is whatever the local record or the JSON holds.
     */
    @Expose
    @SerializedName("masuk")
    private String masuk;

    @Expose
    @SerializedName("keluar")
    private String keluar;

    @Expose
    @SerializedName("tanggal")
    private String tanggal;

    @Expose
    @SerializedName("durasi")
    private String durasi;

    /**
     * The entry and exit locations and, further down, the entry and exit areas are separate string
     * pairs; this class copies them as-is and never relates them to each other.
     */
    @Expose
    @SerializedName("lokasi_masuk")
    private String lokasiMasuk;

    @Expose
    @SerializedName("lokasi_keluar")
    private String lokasiKeluar;

    @Expose
    @SerializedName("keterangan")
    private String keterangan;

    /**
     * A boxed Integer, unlike the long ids, so a missing or JSON null "verifikasi" stays null
     * instead of becoming 0.
     */
    @Expose
    @SerializedName("verifikasi")
    private Integer verifikasi;

    /**
     * Primitive long: a record without a kategori_cuti_id key reads as 0.
     */
    @Expose
    @SerializedName("kategori_cuti_id")
    private long kategoriCutiId;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Held as one string under "aktivitas_ids"; this class never splits it into separate ids.
     */
    @Expose
    @SerializedName("aktivitas_ids")
    private String aktivitasIds;

    @Expose
    @SerializedName("tipe_kehadiran")
    private String tipeKehadiran;

    /**
     * Boxed Integer, so it can carry null when the record has no janji bersama.
     */
    @Expose
    @SerializedName("janji_bersama_id")
    private Integer janjiBersamaId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * createdUid and updatedUid are strings, independent of the numeric guruId.
     */
    @Expose
    @SerializedName("created_uid")
    private String createdUid;

    @Expose
    @SerializedName("updated_uid")
    private String updatedUid;

    /**
     * foto, fotoKeluar and lampiran are the three fields setFromLocalModelWithoutFotodanLampiran
     * skips, so in that form they keep whatever the instance held before, null on a new one.
     */
    @Expose
    @SerializedName("foto")
    private String foto;

    @Expose
    @SerializedName("foto_keluar")
    private String fotoKeluar;

    @Expose
    @SerializedName("lampiran")
    private String lampiran;

    /**
     * platform, areaMasuk and areaKeluar are copied by both copy methods.
     */
    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("area_masuk")
    private String areaMasuk;

    @Expose
    @SerializedName("area_keluar")
    private String areaKeluar;

    /**
     * Key "email_user". With nik, it is filled by callers and not by either copy method.
     */
    @Expose
    @SerializedName("email_user")
    private String emailUser;

    @Expose
    @SerializedName("nik")
    private String nik;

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

    public String getMasuk() {
        return masuk;
    }

    public void setMasuk(String masuk) {
        this.masuk = masuk;
    }

    public String getKeluar() {
        return keluar;
    }

    public void setKeluar(String keluar) {
        this.keluar = keluar;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDurasi() {
        return durasi;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public String getLokasiMasuk() {
        return lokasiMasuk;
    }

    public void setLokasiMasuk(String lokasiMasuk) {
        this.lokasiMasuk = lokasiMasuk;
    }

    public String getLokasiKeluar() {
        return lokasiKeluar;
    }

    public void setLokasiKeluar(String lokasiKeluar) {
        this.lokasiKeluar = lokasiKeluar;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public Integer getVerifikasi() {
        return verifikasi;
    }

    public void setVerifikasi(Integer verifikasi) {
        this.verifikasi = verifikasi;
    }

    public long getKategoriCutiId() {
        return kategoriCutiId;
    }

    public void setKategoriCutiId(long kategoriCutiId) {
        this.kategoriCutiId = kategoriCutiId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAktivitasIds() {
        return aktivitasIds;
    }

    public void setAktivitasIds(String aktivitasIds) {
        this.aktivitasIds = aktivitasIds;
    }

    public String getTipeKehadiran() {
        return tipeKehadiran;
    }

    public void setTipeKehadiran(String tipeKehadiran) {
        this.tipeKehadiran = tipeKehadiran;
    }

    public Integer getJanjiBersamaId() {
        return janjiBersamaId;
    }

    public void setJanjiBersamaId(Integer janjiBersamaId) {
        this.janjiBersamaId = janjiBersamaId;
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

    public String getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(String createdUid) {
        this.createdUid = createdUid;
    }

    public String getUpdatedUid() {
        return updatedUid;
    }

    public void setUpdatedUid(String updatedUid) {
        this.updatedUid = updatedUid;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getFotoKeluar() {
        return fotoKeluar;
    }

    public void setFotoKeluar(String fotoKeluar) {
        this.fotoKeluar = fotoKeluar;
    }

    public String getLampiran() {
        return lampiran;
    }

    public void setLampiran(String lampiran) {
        this.lampiran = lampiran;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAreaMasuk() {
        return areaMasuk;
    }

    public void setAreaMasuk(String areaMasuk) {
        this.areaMasuk = areaMasuk;
    }

    public String getAreaKeluar() {
        return areaKeluar;
    }

    public void setAreaKeluar(String areaKeluar) {
        this.areaKeluar = areaKeluar;
    }

    public String getEmailUser() {
        return emailUser;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    /**
     * Copies the stored fields of a local record, id and the local sync flag excepted. emailUser and
     * nik are not part of the record; callers set them when a file needs them.
     */
    public void setFromLocalModel(Kehadiran kehadiran) {
        // Runs the shared copy first, then adds the three media fields. The shared copy never
        // touches them, so swapping the order would give the same result.
        setFromLocalModelWithoutFotodanLampiran(kehadiran);
        setFoto(kehadiran.getFoto());
        setFotoKeluar(kehadiran.getFotoKeluar());
        setLampiran(kehadiran.getLampiran());
    }

    /**
     * Same as setFromLocalModel, but leaves foto, fotoKeluar and lampiran out.
     */
    public void setFromLocalModelWithoutFotodanLampiran(Kehadiran kehadiran) {
        // Copies field by field with the setters. It skips id, so the network id stays independent
        // of the local id, and it skips emailUser, nik, foto, fotoKeluar and lampiran.
        setGuruId(kehadiran.getGuruId());
        setSekolahId(kehadiran.getSekolahId());
        setMasuk(kehadiran.getMasuk());
        setKeluar(kehadiran.getKeluar());
        setTanggal(kehadiran.getTanggal());
        setDurasi(kehadiran.getDurasi());
        setLokasiMasuk(kehadiran.getLokasiMasuk());
        setLokasiKeluar(kehadiran.getLokasiKeluar());
        setKeterangan(kehadiran.getKeterangan());
        // verifikasi and janjiBersamaId go into boxed fields, so null values from the local record
        // pass through unchanged.
        setVerifikasi(kehadiran.getVerifikasi());
        setKategoriCutiId(kehadiran.getKategoriCutiId());
        setStatus(kehadiran.getStatus());
        setAktivitasIds(kehadiran.getAktivitasIds());
        setTipeKehadiran(kehadiran.getTipeKehadiran());
        setJanjiBersamaId(kehadiran.getJanjiBersamaId());
        setCreatedAt(kehadiran.getCreatedAt());
        setUpdatedAt(kehadiran.getUpdatedAt());
        setCreatedUid(kehadiran.getCreatedUid());
        setUpdatedUid(kehadiran.getUpdatedUid());
        setPlatform(kehadiran.getPlatform());
        setAreaMasuk(kehadiran.getAreaMasuk());
        setAreaKeluar(kehadiran.getAreaKeluar());
    }

    @Override
    public String toString() {
        // Prints every field, the media strings and emailUser and nik included, so the result
        // grows with the size of foto, fotoKeluar and lampiran.
        return "KehadiranNetworkModel{" +
                "id=" + id +
                ", guruId=" + guruId +
                ", sekolahId=" + sekolahId +
                ", masuk='" + masuk + '\'' +
                ", keluar='" + keluar + '\'' +
                ", tanggal='" + tanggal + '\'' +
                ", durasi='" + durasi + '\'' +
                ", lokasiMasuk='" + lokasiMasuk + '\'' +
                ", lokasiKeluar='" + lokasiKeluar + '\'' +
                ", keterangan='" + keterangan + '\'' +
                ", verifikasi=" + verifikasi +
                ", kategoriCutiId=" + kategoriCutiId +
                ", status='" + status + '\'' +
                ", aktivitasIds='" + aktivitasIds + '\'' +
                ", tipeKehadiran='" + tipeKehadiran + '\'' +
                ", janjiBersamaId=" + janjiBersamaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdUid='" + createdUid + '\'' +
                ", updatedUid='" + updatedUid + '\'' +
                ", foto='" + foto + '\'' +
                ", fotoKeluar='" + fotoKeluar + '\'' +
                ", lampiran='" + lampiran + '\'' +
                ", platform='" + platform + '\'' +
                ", areaMasuk='" + areaMasuk + '\'' +
                ", areaKeluar='" + areaKeluar + '\'' +
                ", emailUser='" + emailUser + '\'' +
                ", nik='" + nik + '\'' +
                '}';
    }
}
