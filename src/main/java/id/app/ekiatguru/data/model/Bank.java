package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.BankNetworkModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity for a bank, loaded from the bank asset. Guru.bankId holds its id as a plain long.
 */
@Entity
public class Bank {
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
    public void setFromNetworkModel(BankNetworkModel networkModel) {
        setId(networkModel.getId());
        setNama(networkModel.getNama());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
    }

    @Override
    public String toString() {
        return "Bank{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
