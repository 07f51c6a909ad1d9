/*
 * Mirrors one teacher record as exchanged with the server in JSON, with each field bound to its
 * JSON key through @SerializedName so Gson can fill it from a response or write it into a request.
 * Besides the flat columns it carries a nested user object and a nested school object. Data goes
 * outward through setFromLocalModel, which copies a locally stored Guru into this instance before
 * it is sent, including a freshly built user object. toString renders the state as text. The class
 * keeps no invariants of its own: every setter stores its argument as given.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.Guru;

public class GuruNetworkModel {
    /**
     * Ids are primitive longs, so a key missing from the JSON or sent as null leaves them at 0
     * rather than null.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("sekolah_id")
    private long sekolahId;

    @Expose
    @SerializedName("nama")
    private String nama;

    @Expose
    @SerializedName("posisi")
    private String posisi;

    @Expose
    @SerializedName("jenis_flg")
    private String jenisFlg;

    @Expose
    @SerializedName("status_id")
    private long statusId;

    @Expose
    @SerializedName("pang_gol")
    private String pangGol;

    @Expose
    @SerializedName("golongan_id")
    private long golonganId;

    /**
     * Counts, amounts and the active flag use boxed types, so unlike the long ids they can stay
     * null when the server omits them. Callers that unbox them must allow for that.
     */
    @Expose
    @SerializedName("jml_tanggungan")
    private Integer jmlTanggungan;

    @Expose
    @SerializedName("gapok")
    private Double gapok;

    @Expose
    @SerializedName("nilai_tunjangan")
    private Double nilaiTunjangan;

    @Expose
    @SerializedName("no_sk")
    private String noSk;

    @Expose
    @SerializedName("bank_id")
    private long bankId;

    @Expose
    @SerializedName("nama_rek_bank")
    private String namaRekBank;

    @Expose
    @SerializedName("no_rek")
    private String noRekBank;

    @Expose
    @SerializedName("is_active")
    private Integer isActive;

    @Expose
    @SerializedName("info")
    private String info;

    @Expose
    @SerializedName("nuptk")
    private String nuptk;

    /**
     * Timestamps are kept as raw strings, and nothing in this class parses or checks their format.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("foto")
    private String foto;

    @Expose
    @SerializedName("flg_id")
    private long flgId;

    @Expose
    @SerializedName("jenis_kelamin")
    private long jenisKelamin;

    @Expose
    @SerializedName("keterangan")
    private String keterangan;

    /**
     * Nested user object under the key user. setFromLocalModel replaces it with a new instance
     * built from the local user relation.
     */
    @Expose
    @SerializedName("user")
    private UserNetworkModel userNetworkModel;

    /**
     * Nested school object under the key sekolah. setFromLocalModel does not touch it, so it keeps
     * whatever JSON or the setter last put there.
     */
    @Expose
    @SerializedName("sekolah")
    private SekolahNetworkModel sekolahNetworkModel;

    @Expose
    @SerializedName("delete_at")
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

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    public String getNama() {
        return nama;
    }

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

    public UserNetworkModel getUserNetworkModel() {
        return userNetworkModel;
    }

    public void setUserNetworkModel(UserNetworkModel userNetworkModel) {
        this.userNetworkModel = userNetworkModel;
    }

    public SekolahNetworkModel getSekolahNetworkModel() {
        return sekolahNetworkModel;
    }

    public void setSekolahNetworkModel(SekolahNetworkModel sekolahNetworkModel) {
        this.sekolahNetworkModel = sekolahNetworkModel;
    }

    public String getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    /**
     * Copies a local Guru into this object field by field through the setters. id and
     * sekolahNetworkModel are not assigned, so they keep their current values (0 and null on a new
     * instance). Because the method overwrites fields rather than building a new object, calling
     * it twice on one instance leaves the second Guru's values in every field except those two.
     */
    public void setFromLocalModel(Guru guru) {
        this.setUserId(guru.getUserId());
        this.setBankId(guru.getBankId());
        this.setCreatedAt(guru.getCreatedAt());
        this.setFlgId(guru.getFlgId());
        this.setFoto(guru.getFoto());
        this.setGapok(guru.getGapok());
        this.setInfo(guru.getInfo());
        this.setIsActive(guru.getIsActive());
        this.setJenisFlg(guru.getJenisFlg());
        this.setJenisKelamin(guru.getJenisKelamin());
        this.setJmlTanggungan(guru.getJmlTanggungan());
        this.setKeterangan(guru.getKeterangan());
        this.setNama(guru.getNama());
        this.setNamaRekBank(guru.getNamaRekBank());
        this.setNilaiTunjangan(guru.getNilaiTunjangan());
        this.setNoSk(guru.getNoSk());
        this.setNuptk(guru.getNuptk());
        this.setPangGol(guru.getPangGol());
        this.setGolonganId(guru.getGolonganId());
        this.setPosisi(guru.getPosisi());
        this.setSekolahId(guru.getSekolahId());
        this.setStatusId(guru.getStatusId());
        this.setUpdatedAt(guru.getUpdatedAt());

        // Builds a fresh user object rather than reusing an existing one. Each of the six reads
        // goes through guru.getUser().getTarget(), so the Guru must have its user relation
        // resolved before this method is called. Only nama, email, foto, nik, password and role
        // are copied, and any other user fields stay at their defaults.
        UserNetworkModel model = new UserNetworkModel();
        model.setNama(guru.getUser().getTarget().getNama());
        model.setEmail(guru.getUser().getTarget().getEmail());
        model.setFoto(guru.getUser().getTarget().getFoto());
        model.setNik(guru.getUser().getTarget().getNik());
        model.setPassword(guru.getUser().getTarget().getPassword());
        model.setRole(guru.getUser().getTarget().getRole());
        this.setUserNetworkModel(model);
        // Setter order does not matter here, since each call writes its own field and none reads
        // another.
        this.setDeleteAt(guru.getDeleteAt());
        this.setNoRekBank(guru.getNoRekBank());
    }

    /**
     * Renders the fields as name=value pairs, with string fields in single quotes. golonganId,
     * noRekBank and deleteAt are not included, and the nested objects print through their own
     * toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "GuruNetworkModel{" +
                "id=" + id +
                ", userId=" + userId +
                ", sekolahId=" + sekolahId +
                ", nama='" + nama + '\'' +
                ", posisi='" + posisi + '\'' +
                ", jenisFlg='" + jenisFlg + '\'' +
                ", statusId=" + statusId +
                ", pangGol='" + pangGol + '\'' +
                ", jmlTanggungan=" + jmlTanggungan +
                ", gapok=" + gapok +
                ", nilaiTunjangan=" + nilaiTunjangan +
                ", noSk='" + noSk + '\'' +
                ", bankId=" + bankId +
                ", namaRekBank='" + namaRekBank + '\'' +
                ", isActive=" + isActive +
                ", info='" + info + '\'' +
                ", nuptk='" + nuptk + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", foto='" + foto + '\'' +
                ", flgId=" + flgId +
                ", jenisKelamin=" + jenisKelamin +
                ", keterangan='" + keterangan + '\'' +
                ", userNetworkModel=" + userNetworkModel +
                ", sekolahNetworkModel=" + sekolahNetworkModel +
                '}';
    }
}
