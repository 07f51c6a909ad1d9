/*
 * Holds one Desa record for ObjectBox: scalar fields plus a ToOne link to its Kecamatan, whose
 * stored id is kecamatanId. setFromNetworkModel fills every scalar field, including id, from a
 * DesaNetworkModel.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.DesaNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

/**
 * Entity for "Desa"
 */
public class Desa {
    private long id;
    /**
     * Target id for the kecamatan relation; Desa_ declares it as that relation's id property.
     */
    private long kecamatanId;
    private String nama;
    private String createdAt;
    private String updatedAt;

    public Desa() {
    }

    /**
     * Created per instance from the relation described in Desa_.kecamatan.
     */
    private ToOne<Kecamatan> kecamatan = new ToOne<>(this, Desa_.kecamatan);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public ToOne<Kecamatan> getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(ToOne<Kecamatan> kecamatan) {
        this.kecamatan = kecamatan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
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

    //non entity
    transient BoxStore __boxStore;

    /**
     * Copies the network id too, so the stored record carries that id; the ToOne is not touched,
     * only kecamatanId.
     */
    public void setFromNetworkModel(DesaNetworkModel model){
        setId(model.getId());
        setKecamatanId(model.getKecamatanId());
        setNama(model.getNama());
        setCreatedAt(model.getCreatedAt());
        setUpdatedAt(model.getUpdatedAt());
    }

    @Override
    public String toString() {
        // Includes the ToOne holder's own string form.
        return "Desa{" +
                "id=" + id +
                ", kecamatanId=" + kecamatanId +
                ", kecamatan=" + kecamatan +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
