/*
 * Holds one history entry for a teacher: the teacher's id, contact and identity strings, a status,
 * the school entered and the school moved to, and date strings for moving, entering and retiring.
 * The two ToOne fields are bound in the constructor to the relation entries in HistoryGuru_, which
 * back them with idSekolahMasuk and idSekolahPindah respectively. HistoryGuruCursor reads the
 * getters when the object is put and sets id and __boxStore afterwards.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class HistoryGuru {
    /**
     * Set by HistoryGuruCursor after each put; transient keeps it out of Java serialization, and
     * the ToOne fields rely on it to load their targets.
     */
    transient BoxStore __boxStore;
    private long id;
    private long idGuru;
    private String email;
    private String nik;
    private String status;
    private long idSekolahMasuk;
    private long idSekolahPindah;
    /**
     * Dates are kept as plain strings; no format is checked anywhere in this class.
     */
    private String tglPindah;
    private String tglMasuk;
    private String tglPensiun;
    private String createdAt;
    private String updatedAt;

    private ToOne<Sekolah> sekolahPindah;
    private ToOne<Sekolah> sekolah;

    public HistoryGuru(){
        // Binding each ToOne to this object and its RelationInfo lets it work with the matching id
        // field; a ToOne left null is skipped by the cursor's put.
        sekolahPindah = new ToOne<Sekolah>(this, HistoryGuru_.sekolahPindah);
        sekolah = new ToOne<Sekolah>(this, HistoryGuru_.sekolah);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdGuru() {
        return idGuru;
    }

    public void setIdGuru(long idGuru) {
        this.idGuru = idGuru;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getIdSekolahMasuk() {
        return idSekolahMasuk;
    }

    public void setIdSekolahMasuk(long idSekolahMasuk) {
        this.idSekolahMasuk = idSekolahMasuk;
    }

    public ToOne<Sekolah> getSekolah() {
        return sekolah;
    }

    /**
     * Replacing the ToOne drops the instance bound in the constructor; passing null makes the
     * cursor skip storing a target for this relation.
     */
    public void setSekolah(ToOne<Sekolah> sekolah) {
        this.sekolah = sekolah;
    }

    public long getIdSekolahPindah() {
        return idSekolahPindah;
    }

    public void setIdSekolahPindah(long idSekolahPindah) {
        this.idSekolahPindah = idSekolahPindah;
    }

    public ToOne<Sekolah> getSekolahPindah() {
        return sekolahPindah;
    }

    public void setSekolahPindah(ToOne<Sekolah> sekolahPindah) {
        this.sekolahPindah = sekolahPindah;
    }

    public String getTglPindah() {
        return tglPindah;
    }

    public void setTglPindah(String tglPindah) {
        this.tglPindah = tglPindah;
    }

    public String getTglMasuk() {
        return tglMasuk;
    }

    public void setTglMasuk(String tglMasuk) {
        this.tglMasuk = tglMasuk;
    }

    public String getTglPensiun() {
        return tglPensiun;
    }

    public void setTglPensiun(String tglPensiun) {
        this.tglPensiun = tglPensiun;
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
}
