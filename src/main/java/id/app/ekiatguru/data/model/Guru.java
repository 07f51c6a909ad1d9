/*
 * Holds one teacher record as an ObjectBox entity: scalar columns plus ToOne links to User,
 * Sekolah, Golongan, JenisFlg and StatusGuru rows. GuruCursor reads every column through the
 * getters when the row is put, so the getters decide what is stored. Server data comes in through
 * setFromNetworkModel, which also takes the id, or setFromNetworkModelWithoutId, which keeps the
 * local id. Neither touches the ToOne holders. copyObjectWithoutId moves one local row's values
 * into another, including some holders' target ids.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.GuruNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToOne;

@Entity
public class Guru {
    /**
     * With an assignable id, a value set here, such as one taken from a network model, is kept by
     * put instead of being replaced. GuruCursor writes the id the box returns back through setId.
     */
    @Id(assignable = true)
    private long id;

    /**
     * A plain column that GuruCursor stores as its own property, apart from the user holder below.
     * copyObjectWithoutId sets both of them.
     */
    private long userId;

    /**
     * Bound to this instance through the Guru_ relation info. Before the columns are collected,
     * GuruCursor.put writes the target when this holder reports that it needs writing. The holder
     * loads targets through __boxStore.
     */
    private ToOne<User> user = new ToOne<>(this, Guru_.user);

    private long sekolahId;

    private ToOne<Sekolah> sekolah = new ToOne<>(this, Guru_.sekolah);

    private String nama;

    private String posisi;

    private String jenisFlg;

    private long statusId;

    private String pangGol;

    private long golonganId;

    private ToOne<Golongan> golongan = new ToOne<>(this, Guru_.golongan);

    /**
     * Boxed so that null can mean absent. GuruCursor stores nothing for a null here, and the same
     * holds for gapok, nilaiTunjangan and isActive.
     */
    private Integer jmlTanggungan;

    private Double gapok;

    private Double nilaiTunjangan;

    private String noSk;

    private long bankId;

    private String namaRekBank;

    private String noRekBank;

    private Integer isActive;

    private String info;

    private String nuptk;

    private String createdAt;

    private String updatedAt;

    private String foto;

    /**
     * A plain id column kept next to the jenisFlgGuru holder below. copyObjectWithoutId copies
     * both, but the network copies set only this column.
     */
    private long flgId;

    private ToOne<JenisFlg> jenisFlgGuru = new ToOne<>(this, Guru_.jenisFlgGuru);

    private long jenisKelamin;

    private String keterangan;

    private ToOne<StatusGuru> statusGuru = new ToOne<>(this, Guru_.statusGuru);

    private String deleteAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ToOne<User> getUser() {
        return user;
    }

    public void setUser(ToOne<User> user) {
        this.user = user;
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

    /**
     * Returns the name upper-cased with the default locale, so "budi" comes back as "BUDI", and
     * null stays null. GuruCursor.put and copyObjectWithoutId both read through this getter, so
     * stored and copied names are upper-cased as well.
     */
    public String getNama() {
        return nama != null ? nama.toUpperCase() : null;
    }

    /**
     * No case change happens here; the raw value is kept and only upper-cased when read through
     * getNama.
     */
    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public String getJenisFlg() {
        return jenisFlg;
    }

    public void setJenisFlg(String jenisFlg) {
        this.jenisFlg = jenisFlg;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public String getPangGol() {
        return pangGol;
    }

    public void setPangGol(String pangGol) {
        this.pangGol = pangGol;
    }

    public long getGolonganId() {
        return golonganId;
    }

    public void setGolonganId(long golonganId) {
        this.golonganId = golonganId;
    }

    public ToOne<Golongan> getGolongan() {
        return golongan;
    }

    public void setGolongan(ToOne<Golongan> golongan) {
        this.golongan = golongan;
    }

    public Integer getJmlTanggungan() {
        return jmlTanggungan;
    }

    public void setJmlTanggungan(Integer jmlTanggungan) {
        this.jmlTanggungan = jmlTanggungan;
    }

    public Double getGapok() {
        return gapok;
    }

    public void setGapok(Double gapok) {
        this.gapok = gapok;
    }

    public Double getNilaiTunjangan() {
        return nilaiTunjangan;
    }

    public void setNilaiTunjangan(Double nilaiTunjangan) {
        this.nilaiTunjangan = nilaiTunjangan;
    }

    public String getNoSk() {
        return noSk;
    }

    public void setNoSk(String noSk) {
        this.noSk = noSk;
    }

    public long getBankId() {
        return bankId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public String getNamaRekBank() {
        return namaRekBank;
    }

    public void setNamaRekBank(String namaRekBank) {
        this.namaRekBank = namaRekBank;
    }

    public String getNoRekBank() {
        return noRekBank;
    }

    public void setNoRekBank(String noRekBank) {
        this.noRekBank = noRekBank;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getNuptk() {
        return nuptk;
    }

    public void setNuptk(String nuptk) {
        this.nuptk = nuptk;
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

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public long getFlgId() {
        return flgId;
    }

    public void setFlgId(long flgId) {
        this.flgId = flgId;
    }

    public ToOne<JenisFlg> getJenisFlgGuru() {
        return jenisFlgGuru;
    }

    public void setJenisFlgGuru(ToOne<JenisFlg> jenisFlgGuru) {
        this.jenisFlgGuru = jenisFlgGuru;
    }

    public long getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(long jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public ToOne<StatusGuru> getStatusGuru() {
        return statusGuru;
    }

    public void setStatusGuru(ToOne<StatusGuru> statusGuru) {
        this.statusGuru = statusGuru;
    }

    public String getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    /**
     * Copies every scalar column from the network model, id included, so a later put writes to the
     * row with that id. Only the plain id columns such as userId and sekolahId change; the ToOne
     * holders keep whatever targets they had. The name is copied raw, and its upper-casing happens
     * later on read.
     */
    public void setFromNetworkModel(GuruNetworkModel networkModel) {
        setId(networkModel.getId());
        setUserId(networkModel.getUserId());
        setSekolahId(networkModel.getSekolahId());
        setNama(networkModel.getNama());
        setPosisi(networkModel.getPosisi());
        setJenisFlg(networkModel.getJenisFlg());
        setStatusId(networkModel.getStatusId());
        setPangGol(networkModel.getPangGol());
        setGolonganId(networkModel.getGolonganId());
        setJmlTanggungan(networkModel.getJmlTanggungan());
        setGapok(networkModel.getGapok());
        setNilaiTunjangan(networkModel.getNilaiTunjangan());
        setNoSk(networkModel.getNoSk());
        setBankId(networkModel.getBankId());
        setNamaRekBank(networkModel.getNamaRekBank());
        setIsActive(networkModel.getIsActive());
        setInfo(networkModel.getInfo());
        setNuptk(networkModel.getNuptk());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
        setFoto(networkModel.getFoto());
        setFlgId(networkModel.getFlgId());
        setJenisKelamin(networkModel.getJenisKelamin());
        setKeterangan(networkModel.getKeterangan());
        setDeleteAt(networkModel.getDeleteAt());
        setNoRekBank(networkModel.getNoRekBank());
    }

    /**
     * Makes the same copy as setFromNetworkModel but leaves id unchanged, so an existing local row
     * can take the server values and be put back under its own id.
     */
    public void setFromNetworkModelWithoutId(GuruNetworkModel networkModel) {
        setUserId(networkModel.getUserId());
        setSekolahId(networkModel.getSekolahId());
        setNama(networkModel.getNama());
        setPosisi(networkModel.getPosisi());
        setJenisFlg(networkModel.getJenisFlg());
        setStatusId(networkModel.getStatusId());
        setPangGol(networkModel.getPangGol());
        setGolonganId(networkModel.getGolonganId());
        setJmlTanggungan(networkModel.getJmlTanggungan());
        setGapok(networkModel.getGapok());
        setNilaiTunjangan(networkModel.getNilaiTunjangan());
        setNoSk(networkModel.getNoSk());
        setBankId(networkModel.getBankId());
        setNamaRekBank(networkModel.getNamaRekBank());
        setIsActive(networkModel.getIsActive());
        setInfo(networkModel.getInfo());
        setNuptk(networkModel.getNuptk());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
        setFoto(networkModel.getFoto());
        setFlgId(networkModel.getFlgId());
        setJenisKelamin(networkModel.getJenisKelamin());
        setKeterangan(networkModel.getKeterangan());
        setDeleteAt(networkModel.getDeleteAt());
        setNoRekBank(networkModel.getNoRekBank());
    }

    /**
     * Keeps this object's id. For sekolah, user and jenisFlgGuru the target ids are copied into
     * this object's own ToOne holders. For golongan only golonganId is copied. The statusGuru holder is
     * left as it was.
     */
    public void copyObjectWithoutId(Guru guru) {
        setSekolahId   (guru.getSekolahId());
        // The source holders are dereferenced without a check, so guru.getSekolah(), getUser() and
        // getJenisFlgGuru() must not return null. The fields start non-null, but their setters
        // accept null.
        sekolah.setTargetId(guru.getSekolah().getTargetId());
        setUserId      (guru.getUserId());
        user.setTargetId(guru.getUser().getTargetId());

        setBankId      (guru.getBankId());
        setCreatedAt   (guru.getCreatedAt());
        setFlgId       (guru.getFlgId());
        setFoto        (guru.getFoto());
        setGapok       (guru.getGapok());
        setInfo        (guru.getInfo());
        setIsActive    (guru.getIsActive());
        setJenisFlg    (guru.getJenisFlg());
        jenisFlgGuru.setTargetId(guru.getJenisFlgGuru().getTargetId());
        setJenisKelamin(guru.getJenisKelamin());
        setJmlTanggungan(guru.getJmlTanggungan());
        setKeterangan  (guru.getKeterangan());
        // Copies through getNama, so this object receives the upper-cased name. For example, a
        // source name "budi" arrives here as "BUDI".
        setNama        (guru.getNama());
        setNamaRekBank (guru.getNamaRekBank());
        setNilaiTunjangan(guru.getNilaiTunjangan());
        setNoSk        (guru.getNoSk());
        setNuptk       (guru.getNuptk());
        setPangGol     (guru.getPangGol());
        setGolonganId  (guru.getGolonganId());
        setPosisi      (guru.getPosisi());
        setStatusId    (guru.getStatusId());
        setUpdatedAt   (guru.getUpdatedAt());
        setDeleteAt    (guru.getDeleteAt());
        setNoRekBank   (guru.getNoRekBank());

    }

    /**
     * Returns the raw field, not the upper-cased getNama value, and null when no name is set. For
     * example, nama "budi" gives "budi" here but "BUDI" from getNama.
     */
    @Override
    public String toString() {
        return nama;
    }

    @Transient
    transient BoxStore __boxStore;
}
