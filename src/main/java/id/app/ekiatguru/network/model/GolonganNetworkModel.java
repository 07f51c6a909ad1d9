/*
 * Holds one golongan record as Gson maps it: id, nama_golongan, the pph value and the two
 * timestamp strings.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GolonganNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("nama_golongan")
    @Expose
    private String namaGolongan;

    /**
     * This is a boxed Double, so a missing or null pph stays null instead of 0.0. Callers that
     * unbox it, for example in arithmetic, fail with a NullPointerException when it is null.
     */
    @SerializedName("pph")
    @Expose
    private Double pph;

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

    public String getNamaGolongan() {
        return namaGolongan;
    }

    public void setNamaGolongan(String namaGolongan) {
        this.namaGolongan = namaGolongan;
    }

    public Double getPph() {
        return pph;
    }

    public void setPph(Double pph) {
        this.pph = pph;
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
}
