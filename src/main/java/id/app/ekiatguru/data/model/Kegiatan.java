/*
 * Holds one Kegiatan record: id, nama, string timestamps, an order number and a ToMany list of
 * KegiatanRapat. KegiatanCursor reads these getters on put and sets __boxStore afterwards.
 * setFromNetworkModel fills the entity from a network model.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.KegiatanNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

public class Kegiatan {
    /**
     * Transient, so it is not persisted; KegiatanCursor sets it after each put.
     */
    transient BoxStore __boxStore;
    private long id;
    private String nama;
    private String updatedAt;
    private String createdAt;
    private long order;

    /**
     * Built with this entity as owner and with the relation info from Kegiatan_.kegiatanRapats.
     */
    private ToMany<KegiatanRapat> kegiatanRapats = new ToMany<>(this, Kegiatan_.kegiatanRapats);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public ToMany<KegiatanRapat> getKegiatanRapats() {
        return kegiatanRapats;
    }

    public void setKegiatanRapats(ToMany<KegiatanRapat> kegiatanRapats) {
        this.kegiatanRapats = kegiatanRapats;
    }

    /**
     * Copies only id, nama and order, so the timestamps and the list keep their current values;
     * the copied id is what KegiatanCursor later passes as the key.
     */
    public void setFromNetworkModel(KegiatanNetworkModel kegiatanNetworkModel) {
        setId(kegiatanNetworkModel.getId());
        setNama(kegiatanNetworkModel.getNama());
        setOrder(kegiatanNetworkModel.getOrder());
    }

    @Override
    public String toString() {
        // Returns nama alone, so a Kegiatan with no name prints as null.
        return nama;
    }
}
