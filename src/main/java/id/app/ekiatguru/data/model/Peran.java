/*
 * Plain holder for a role with an id, a name and two timestamp strings; it is filled from the
 * network model and persisted through Peran_ and PeranCursor.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.PeranNetworkModel;

public class Peran {
    private long id;
    private String nama;

    private String updatedAt;

    private String createdAt;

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

    /**
     * Copies only id and nama; updatedAt and createdAt keep whatever they held before.
     */
    public void setFromNetworkModel(PeranNetworkModel peranNetworkModel) {
        this.setId(peranNetworkModel.getId());
        this.setNama(peranNetworkModel.getNama());
    }

    /**
     * Returns nama unchanged, so this is null for a role whose name was never set.
     */
    @Override
    public String toString() {
        return this.nama;
    }
}
