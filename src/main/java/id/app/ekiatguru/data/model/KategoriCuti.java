package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.KategoriCutiNetworkModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity for a leave category, the target of Kehadiran.kategoriCuti. kode is text here,
 * unlike JenisJanji's numeric kode.
 */
@Entity
public class KategoriCuti {
    @Id(assignable = true)
    private long id;
    private String nama;
    private String kode;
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

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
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
     * Copies every field, id included, so the stored row keeps the id of the network record.
     */
    public void setFromNetworkModel(KategoriCutiNetworkModel networkModel) {
        setId(networkModel.getId());
        setNama(networkModel.getNama());
        setKode(networkModel.getKode());
        setUpdatedAt(networkModel.getUpdatedAt());
        setCreatedAt(networkModel.getCreatedAt());
    }

    /**
     * Spinners of ArrayAdapter<KategoriCuti> show this text.
     */
    @Override
    public String toString() {
        return nama;
    }
}
