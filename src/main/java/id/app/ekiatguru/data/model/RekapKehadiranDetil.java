/*
 * Holds one RekapKehadiranDetil row as an ObjectBox entity, with ToOne links to its RekapKehadiran
 * and to a Kehadiran, plus flags, amounts, a status and date strings. Values come in through
 * setFromNetworkModel or copyObjectWithoutId. Both copy the same twelve plain fields and keep id
 * and both relation objects. A RekapKehadiran's rekapKehadiranDetils list and the rekapKehadiranId
 * set here are separate links, so each must be kept up to date on its own.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.RekapKehadiranDetilNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class RekapKehadiranDetil {

    /**
     * Not persisted because it is transient. The ToOne objects use it to reach their targets.
     */
    transient BoxStore __boxStore;

    /**
     * Zero until stored. ObjectBox assigns the id on the first put.
     */
    @Id
    private long id;

    /**
     * Target id for the rekapKehadiran ToOne below. Changing it relinks this row to another
     * RekapKehadiran without touching any ToMany on that side.
     */
    private long rekapKehadiranId;
    private ToOne<RekapKehadiran> rekapKehadiran = new ToOne<>(this, RekapKehadiranDetil_.rekapKehadiran);

    /**
     * Same pairing, for the kehadiran relation.
     */
    private long kehadiranId;
    private ToOne<Kehadiran> kehadiran = new ToOne<>(this, RekapKehadiranDetil_.kehadiran);

    /**
     * isAttend, isOnTime and haveLetter are longs, not booleans. Their values are taken as given
     * from the network model and are not checked here.
     */
    private long isAttend;

    private long isOnTime;

    private String status;

    private long totalJumlahHari;

    /**
     * Whole numbers here, while RekapKehadiran holds potonganTunjangan and tunjanganDiterima as
     * doubles.
     */
    private long potonganTunjangan;

    private long tunjanganDiterima;

    private String createdAt;

    private String updatedAt;

    private String tanggal;

    private long haveLetter;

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

    public ToOne<RekapKehadiran> getRekapKehadiran() {
        return rekapKehadiran;
    }

    /**
     * Only the field is replaced. rekapKehadiranId is not changed by this setter, and any target
     * loaded into the old ToOne is no longer reachable from this entity.
     */
    public void setRekapKehadiran(ToOne<RekapKehadiran> rekapKehadiran) {
        this.rekapKehadiran = rekapKehadiran;
    }

    public long getKehadiranId() {
        return kehadiranId;
    }

    public void setKehadiranId(long kehadiranId) {
        this.kehadiranId = kehadiranId;
    }

    public ToOne<Kehadiran> getKehadiran() {
        return kehadiran;
    }

    public void setKehadiran(ToOne<Kehadiran> kehadiran) {
        this.kehadiran = kehadiran;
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

    @Override
    public String toString() {
        // Prints every plain field, plus both ToOne objects through their own toString.
        return "RekapKehadiranDetil{" +
                "id=" + id +
                ", rekapKehadiranId=" + rekapKehadiranId +
                ", rekapKehadiran=" + rekapKehadiran +
                ", kehadiranId=" + kehadiranId +
                ", kehadiran=" + kehadiran +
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

    /**
     * Overwrites the twelve plain fields from the network model, including both relation ids, so
     * the row points wherever the network data says. id is kept, so putting an already stored
     * object afterwards updates it.
     */
    public void setFromNetworkModel(RekapKehadiranDetilNetworkModel source) {
        this.setRekapKehadiranId(source.getRekapKehadiranId());
        this.setKehadiranId(source.getKehadiranId());
        this.setIsAttend(source.getIsAttend());
        this.setIsOnTime(source.getIsOnTime());
        this.setStatus(source.getStatus());
        this.setTotalJumlahHari(source.getTotalJumlahHari());
        this.setPotonganTunjangan(source.getPotonganTunjangan());
        this.setTunjanganDiterima(source.getTunjanganDiterima());
        this.setCreatedAt(source.getCreatedAt());
        this.setUpdatedAt(source.getUpdatedAt());
        this.setTanggal(source.getTanggal());
        this.setHaveLetter(source.getHaveLetter());
    }

    /**
     * Copies the same twelve fields from another instance. Because id is kept, a stored row with
     * id 5 filled from a new object with id 0 is still put as row 5.
     */
    public void copyObjectWithoutId(RekapKehadiranDetil source) {
        this.setRekapKehadiranId(source.getRekapKehadiranId());
        this.setKehadiranId(source.getKehadiranId());
        this.setIsAttend(source.getIsAttend());
        this.setIsOnTime(source.getIsOnTime());
        this.setStatus(source.getStatus());
        this.setTotalJumlahHari(source.getTotalJumlahHari());
        this.setPotonganTunjangan(source.getPotonganTunjangan());
        this.setTunjanganDiterima(source.getTunjanganDiterima());
        this.setCreatedAt(source.getCreatedAt());
        this.setUpdatedAt(source.getUpdatedAt());
        this.setTanggal(source.getTanggal());
        this.setHaveLetter(source.getHaveLetter());
    }
}
