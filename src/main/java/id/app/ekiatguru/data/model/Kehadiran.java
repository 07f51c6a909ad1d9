/*
 * Maps one attendance or leave row between its network model and the ObjectBox store.
 * setFromNetworkModel fills a row from a server record under the server's id. copyObjectWithoutId
 * pours one local object into another that keeps its own row, the way GuruRepo updates a stored
 * Guru it matched by something other than id. Each relation is a plain id field next to a ToOne
 * holder, so copying an id is enough to repoint guru, sekolah or kategoriCuti. The __boxStore
 * field lets those holders load their targets.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.KehadiranNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToOne;

/**
 * Stored entity for one attendance (presensi) or leave (izin) record of a guru. Guru, sekolah and
 * kategoriCuti are ToOne holders whose target ids live in guruId, sekolahId and kategoriCutiId.
 * janjiBersamaId is a plain nullable number, not a relation.
 */
@Entity
public class Kehadiran {
    /**
     * With assignable ids, put stores a nonzero id as the code gives it instead of picking a new
     * one. A row filled by setFromNetworkModel therefore sits under the server's id.
     */
    @Id(assignable = true)
    private long id;
    /**
     * Target id of the guru relation. ObjectBox pairs it with the guru holder below by the name
     * guruId, and 0 means the holder has no target.
     */
    private long guruId;
    /**
     * The holder is built with this object and the relation info, so it reads and writes guruId.
     * getGuru().getTarget() loads the Guru row with that id.
     */
    private ToOne<Guru> guru = new ToOne<>(this, Kehadiran_.guru);
    /**
     * Backs the sekolah holder the same way guruId backs guru.
     */
    private long sekolahId;
    private ToOne<Sekolah> sekolah = new ToOne<>(this, Kehadiran_.sekolah);
    /**
     * masuk, keluar and tanggal are kept as plain text; this entity neither parses nor checks
     * them.
     */
    private String masuk;
    private String keluar;
    private String tanggal;
    private String durasi;
    private String lokasiMasuk;
    private String lokasiKeluar;
    private String keterangan;
    /**
     * Boxed, so a record with no verification value stays null rather than becoming 0.
     */
    private Integer verifikasi;
    /**
     * 0 leaves the kategoriCuti holder without a target.
     */
    private long kategoriCutiId;
    private ToOne<KategoriCuti> kategoriCuti = new ToOne<>(this, Kehadiran_.kategoriCuti);
    private String status;
    private String aktivitasIds;
    private String tipeKehadiran;
    /**
     * Boxed like verifikasi, so null marks a record with no janjiBersamaId. No holder resolves it.
     */
    private Integer janjiBersamaId;
    private String createdAt;
    private String updatedAt;
    private String createdUid;
    private String updatedUid;
    private String foto;
    private String fotoKeluar;
    private String lampiran;
    /**
     * Local sync state, one of Syncronization.BELUM_SYNC, SUDAH_SYNC or GAGAL_SYNC. It is not part
     * of the network model.
     */
    private int flag;
    private String platform;
    private String areaMasuk;
    private String areaKeluar;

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

    /**
     * Returns the holder, not the Guru. Call getTarget() on it to load the row, or setTarget to
     * change the target and guruId together.
     */
    public ToOne<Guru> getGuru() {
        return guru;
    }

    public void setGuru(ToOne<Guru> guru) {
        this.guru = guru;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    public ToOne<Sekolah> getSekolah() {
        return sekolah;
    }

    public void setSekolah(ToOne<Sekolah> sekolah) {
        this.sekolah = sekolah;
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

    public ToOne<KategoriCuti> getKategoriCuti() {
        return kategoriCuti;
    }

    public void setKategoriCuti(ToOne<KategoriCuti> kategoriCuti) {
        this.kategoriCuti = kategoriCuti;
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    /**
     * Copies every field of the network model, id included. flag is left as it is, since the
     * repository sets the sync state.
     */
    public void setFromNetworkModel(KehadiranNetworkModel networkModel) {
        // Takes the server id, so a later put writes under that id and overwrites any local row
        // already stored there.
        setId(networkModel.getId());
        // Only target ids are set here. The guru, sekolah and kategoriCuti holders pick them up
        // through their id fields, so no target objects are loaded.
        setGuruId(networkModel.getGuruId());
        setSekolahId(networkModel.getSekolahId());
        setMasuk(networkModel.getMasuk());
        setKeluar(networkModel.getKeluar());
        setTanggal(networkModel.getTanggal());
        setDurasi(networkModel.getDurasi());
        setLokasiMasuk(networkModel.getLokasiMasuk());
        setLokasiKeluar(networkModel.getLokasiKeluar());
        setKeterangan(networkModel.getKeterangan());
        setVerifikasi(networkModel.getVerifikasi());
        // Copied as a bare number. If no KategoriCuti row with this id is stored yet, getTarget()
        // on the holder finds nothing to load.
        setKategoriCutiId(networkModel.getKategoriCutiId());
        setStatus(networkModel.getStatus());
        setAktivitasIds(networkModel.getAktivitasIds());
        setTipeKehadiran(networkModel.getTipeKehadiran());
        setJanjiBersamaId(networkModel.getJanjiBersamaId());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
        setCreatedUid(networkModel.getCreatedUid());
        setUpdatedUid(networkModel.getUpdatedUid());
        setFoto(networkModel.getFoto());
        setFotoKeluar(networkModel.getFotoKeluar());
        setLampiran(networkModel.getLampiran());
        setPlatform(networkModel.getPlatform());
        setAreaMasuk(networkModel.getAreaMasuk());
        setAreaKeluar(networkModel.getAreaKeluar());
    }

    /**
     * Copies every stored field except id from another local object, so this object keeps its row.
     * The ToOne holders follow the copied ids.
     */
    public void copyObjectWithoutId(Kehadiran kehadiran) {
        // id is never set here, so putting this object afterwards updates its own existing row,
        // not the source's row.
        setGuruId(kehadiran.getGuruId());
        setSekolahId(kehadiran.getSekolahId());
        setMasuk(kehadiran.getMasuk());
        setKeluar(kehadiran.getKeluar());
        setTanggal(kehadiran.getTanggal());
        setDurasi(kehadiran.getDurasi());
        setLokasiMasuk(kehadiran.getLokasiMasuk());
        setLokasiKeluar(kehadiran.getLokasiKeluar());
        setKeterangan(kehadiran.getKeterangan());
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
        setFoto(kehadiran.getFoto());
        setFotoKeluar(kehadiran.getFotoKeluar());
        setLampiran(kehadiran.getLampiran());
        // Unlike setFromNetworkModel, the sync flag is copied too, so the source's sync state
        // replaces this object's state.
        setFlag(kehadiran.getFlag());
        setPlatform(kehadiran.getPlatform());
        setAreaMasuk(kehadiran.getAreaMasuk());
        setAreaKeluar(kehadiran.getAreaKeluar());
    }

    @Transient
    transient BoxStore __boxStore;
}
