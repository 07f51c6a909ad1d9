/*
 * Stored ObjectBox entity for Kecamatan, with a to-one link to Kabupaten backed by kabupatenId and
 * a to-many list of Desa. setFromNetworkModel fills it from the network model, including the id.
 * toString prints every field together with both relation holders.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.KecamatanNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class Kecamatan {
    private long id;
    private long kabupatenId;
    /**
     * Built from Kecamatan_.kabupaten; Kabupaten_.kecamatans uses getKabupaten as the reverse side
     * of its backlink, so both relations read this same holder.
     */
    private ToOne<Kabupaten> kabupaten = new ToOne<>(this, Kecamatan_.kabupaten);
    private String nama;
    private String createdAt;
    private String updatedAt;
    private ToMany<Desa> desas = new ToMany<>(this, Kecamatan_.desas);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public ToOne<Kabupaten> getKabupaten() {
        return kabupaten;
    }

    public void setKabupaten(ToOne<Kabupaten> kabupaten) {
        this.kabupaten = kabupaten;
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

    public ToMany<Desa> getDesas() {
        return desas;
    }

    public void setDesas(ToMany<Desa> desas) {
        this.desas = desas;
    }

    /**
     * Not stored as a property; transient also keeps it out of Java serialisation.
     */
    transient BoxStore __boxStore;

    public void setFromNetworkModel(KecamatanNetworkModel kecamatanNetworkModel) {
        // Unlike KategoriJanji.setFromNetworkModel, this copies the id from the network model, so
        // a later put uses that id instead of 0.
        setId(kecamatanNetworkModel.getId());
        setKabupatenId(kecamatanNetworkModel.getKabupatenId());
        setNama(kecamatanNetworkModel.getNama());
        setCreatedAt(kecamatanNetworkModel.getCreatedAt());
        setUpdatedAt(kecamatanNetworkModel.getUpdatedAt());
    }

    @Override
    public String toString() {
        return "Kecamatan{" +
                "id=" + id +
                ", kabupatenId=" + kabupatenId +
                ", kabupaten=" + kabupaten +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", desas=" + desas +
                '}';
    }
}
