/*
 * Maps a guru status from its network model into the ObjectBox store under the server's id. Only
 * the id links it to Guru, which refers to it through statusId; this class holds no relation back.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.StatusGuruNetworkModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity for a guru's status, the target of Guru.statusGuru (through Guru.statusId).
 */
@Entity
public class StatusGuru {
    /**
     * Assignable, so put keeps the server id from setFromNetworkModel. A repeated record
     * overwrites its row, and Guru.statusId keeps pointing at the same row.
     */
    @Id(assignable = true)
    private long id;
    private String nama;
    private String createdAt;
    private String updatedAt;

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
     * Copies every field, id included, so the stored row keeps the id of the network record.
     */
    public void setFromNetworkModel(StatusGuruNetworkModel networkModel) {
        // The id must come from the network record for Guru.statusId to find this row.
        setId(networkModel.getId());
        setNama(networkModel.getNama());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
    }

    @Override
    public String toString() {
        // Lists the id and all three text fields.
        return "StatusGuru{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
