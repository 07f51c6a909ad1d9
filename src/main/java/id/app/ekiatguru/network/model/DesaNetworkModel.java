/*
 * Holds one desa record as Gson maps it: id, the kecamatan it belongs to by kecamatan_id, nama,
 * and the two timestamp strings.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesaNetworkModel {

    /**
     * Expose only has an effect with a Gson built with excludeFieldsWithoutExposeAnnotation. The
     * Gson in RetrofitInstance is not built that way, so there every field is mapped whether
     * marked or not.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("kecamatan_id")
    @Expose
    private long kecamatanId;

    @SerializedName("nama")
    @Expose
    private String nama;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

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

    @Override
    public String toString() {
        // Only the strings are quoted, so a missing nama prints as nama='null' while ids print
        // bare.
        return "DesaNetworkModel{" +
                "id=" + id +
                ", kecamatanId=" + kecamatanId +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
