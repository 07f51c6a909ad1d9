/*
 * Holds one per-teacher attendance row that belongs to an RkSekolah record, stored as an ObjectBox
 * entity described by RkSekolahDetil_. Each relation is kept twice: once as a plain long id
 * (rkSekolahIdFk, guruId) and once as a ToOne that RkSekolahDetil_ binds to that id property.
 * Values arrive either from a network model through setFromNetworkModel or from another local
 * object through copyObjectWithoutId. RkSekolahDetilCursor reads them back through the getters
 * when storing the object.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.RkSekolahDetilNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class RkSekolahDetil {
    /**
     * The cursor sets this on put so the ToOne fields can load their targets from the store; being
     * transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;
    /**
     * Stays 0 until the object is first put; the cursor then writes the assigned id here through
     * setId.
     */
    private long id;
    private long rkSekolahIdFk;
    /**
     * RkSekolahDetil_.rkSekolah binds this holder to the rkSekolahIdFk property, so both describe
     * the same parent.
     */
    private ToOne<RkSekolah> rkSekolah = new ToOne<>(this, RkSekolahDetil_.rkSekolah);
    private long guruId;
    /**
     * Bound to the guruId property through RkSekolahDetil_.guru.
     */
    private ToOne<Guru> guru = new ToOne<>(this, RkSekolahDetil_.guru);
    private long hariKerjaGuru;
    private long hadir;
    private long tidakHadir;
    private double nilaiKehadiran;
    private String createdAt;
    private String updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRkSekolahIdFk() {
        return rkSekolahIdFk;
    }

    public void setRkSekolahIdFk(long rkSekolahIdFk) {
        this.rkSekolahIdFk = rkSekolahIdFk;
    }

    public ToOne<RkSekolah> getRkSekolah() {
        return rkSekolah;
    }

    public void setRkSekolah(ToOne<RkSekolah> rkSekolah) {
        this.rkSekolah = rkSekolah;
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

    public long getHariKerjaGuru() {
        return hariKerjaGuru;
    }

    public void setHariKerjaGuru(long hariKerjaGuru) {
        this.hariKerjaGuru = hariKerjaGuru;
    }

    public long getHadir() {
        return hadir;
    }

    public void setHadir(long hadir) {
        this.hadir = hadir;
    }

    public long getTidakHadir() {
        return tidakHadir;
    }

    public void setTidakHadir(long tidakHadir) {
        this.tidakHadir = tidakHadir;
    }

    public double getNilaiKehadiran() {
        return nilaiKehadiran;
    }

    public void setNilaiKehadiran(double nilaiKehadiran) {
        this.nilaiKehadiran = nilaiKehadiran;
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
     * Copies every stored value except id and the ToOne holders, so an existing local row can be
     * refreshed from the server while keeping its own id.
     */
    public void setFromNetworkModel(RkSekolahDetilNetworkModel networkModel) {
        setRkSekolahIdFk(networkModel.getRkSekolahIdFk());
        setGuruId(networkModel.getGuruId());
        setHariKerjaGuru(networkModel.getHariKerjaGuru());
        setHadir(networkModel.getHadir());
        setTidakHadir(networkModel.getTidakHadir());
        setNilaiKehadiran(networkModel.getNilaiKehadiran());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
    }

    /**
     * Copies the same fields as setFromNetworkModel. Putting an object that keeps a nonzero id
     * after this copy updates that record, while an object with id 0 is inserted as a new row.
     */
    public void copyObjectWithoutId(RkSekolahDetil rkSekolahDetil) {
        setRkSekolahIdFk(rkSekolahDetil.getRkSekolahIdFk());
        setGuruId(rkSekolahDetil.getGuruId());

        setHariKerjaGuru(rkSekolahDetil.getHariKerjaGuru());
        setHadir(rkSekolahDetil.getHadir());
        setTidakHadir(rkSekolahDetil.getTidakHadir());

        setNilaiKehadiran(rkSekolahDetil.getNilaiKehadiran());

        setCreatedAt(rkSekolahDetil.getCreatedAt());
        setUpdatedAt(rkSekolahDetil.getUpdatedAt());
    }

    @Override
    public String toString() {
        // The foreign-key value is printed under the label rkSekolahId, and the ToOne appears
        // through its own toString.
        return "RkSekolahDetil{" +
                "id=" + id +
                ", rkSekolahId=" + rkSekolahIdFk +
                ", rkSekolah=" + rkSekolah +
                ", guruId=" + guruId +
                ", hariKerjaGuru=" + hariKerjaGuru +
                ", hadir=" + hadir +
                ", tidakHadir=" + tidakHadir +
                ", nilaiKehadiran=" + nilaiKehadiran +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
