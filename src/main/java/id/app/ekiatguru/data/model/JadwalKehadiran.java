/*
 * ObjectBox entity for one JadwalKehadiran row: masuk and keluar strings, a tanggal string, a
 * numeric hari, timestamps as strings, and two links, to a JanjiBersama and to a Guru. Each link
 * is kept both as a raw id field and as a ToOne built on the matching RelationInfo in
 * JadwalKehadiran_. It can be filled from a JadwalKehadiranNetworkModel or copied from another
 * instance, and the cursor sets __boxStore after each put.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.JadwalKehadiranNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToOne;

@Entity
public class JadwalKehadiran {
    @Id
    private long id;
    /**
     * Raw target id of the janjiBersama link; the relation below is keyed on this property.
     */
    private long janjiBersamaId;
    /**
     * Built for each instance from JadwalKehadiran_.janjiBersama, whose relation uses the
     * janjiBersamaId property, so this ToOne and janjiBersamaId describe the same link.
     */
    private ToOne<JanjiBersama> janjiBersama = new ToOne<>(this, JadwalKehadiran_.janjiBersama);
    private long guruId;
    /**
     * Works like janjiBersama but through JadwalKehadiran_.guru and the guruId property.
     */
    private ToOne<Guru> guru = new ToOne<>(this, JadwalKehadiran_.guru);
    private String masuk;
    private String keluar;
    private String tanggal;
    private long hari;
    private String createdAt;
    private String updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJanjiBersamaId() {
        return janjiBersamaId;
    }

    public void setJanjiBersamaId(long janjiBersamaId) {
        this.janjiBersamaId = janjiBersamaId;
    }

    public ToOne<JanjiBersama> getJanjiBersama() {
        return janjiBersama;
    }

    /**
     * Swaps the ToOne object itself; the cursor's put reads whichever ToOne is set here, and skips
     * the target put when it is null.
     */
    public void setJanjiBersama(ToOne<JanjiBersama> janjiBersama) {
        this.janjiBersama = janjiBersama;
    }

    public long getGuruId() {
        return guruId;
    }

    public void setGuruId(long guruId) {
        this.guruId = guruId;
    }

    public ToOne<Guru> getGuru() {
        return guru;
    }

    public void setGuru(ToOne<Guru> guru) {
        this.guru = guru;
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

    public long getHari() {
        return hari;
    }

    public void setHari(long hari) {
        this.hari = hari;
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

    /**
     * Copies every field but id and tanggal, which keep their current values; the links follow
     * only through the copied janjiBersamaId and guruId.
     */
    public void setFromNetworkModel(JadwalKehadiranNetworkModel networkModel) {
        setJanjiBersamaId(networkModel.getJanjiBersamaId());
        setGuruId(networkModel.getGuruId());
        setMasuk(networkModel.getMasuk());
        setKeluar(networkModel.getKeluar());
        setHari(networkModel.getHari());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
    }

    /**
     * Copies all stored fields, tanggal included, but not id, the two ToOne objects or __boxStore,
     * so a put of this object keeps its own id while the copied ids carry the links.
     */
    public void copyObjectWithoutId(JadwalKehadiran jadwalKehadiran) {
        setJanjiBersamaId(jadwalKehadiran.getJanjiBersamaId());
        setGuruId(jadwalKehadiran.getGuruId());
        setMasuk(jadwalKehadiran.getMasuk());
        setKeluar(jadwalKehadiran.getKeluar());
        setTanggal(jadwalKehadiran.getTanggal());
        setHari(jadwalKehadiran.getHari());
        setCreatedAt(jadwalKehadiran.getCreatedAt());
        setUpdatedAt(jadwalKehadiran.getUpdatedAt());
    }

    @Transient
    transient BoxStore __boxStore;
}
