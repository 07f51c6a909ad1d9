/*
 * Gson mapping for one kategori cuti record: id, nama, kode and the two timestamps, read from and
 * written to the same snake_case keys the other master-data models use, with a plain getter and
 * setter for each.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KategoriCutiNetworkModel {
    /**
     * A primitive long, so a record whose JSON has no id key comes back as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("nama")
    private String nama;

    /**
     * kode is kept as given, as a string next to nama; nothing here checks or trims it.
     */
    @Expose
    @SerializedName("kode")
    private String kode;

    /**
     * The timestamps are raw strings; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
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

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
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

    @Override
    public String toString() {
        return "KategoriCutiNetworkModel{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", kode='" + kode + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
