/*
 * Holds a kabupaten record parsed from JSON, with its nested kecamatan list, through plain
 * accessors and a toString. It has no conversion to or from local models, so data only enters
 * through Gson or the setters.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KabupatenNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("provinsi_id")
    @Expose
    private long provinsiId;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Read from the kop key. It has accessors but is not printed by toString.
     */
    @SerializedName("kop")
    @Expose
    private String kop;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * The JSON key is kecamatan, while the field and accessors use the longer name. The list stays
     * null when the key is missing.
     */
    @SerializedName("kecamatan")
    @Expose
    private List<KecamatanNetworkModel> kecamatanNetworkModels = null;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProvinsiId() {
        return provinsiId;
    }

    public void setProvinsiId(long provinsiId) {
        this.provinsiId = provinsiId;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKop() {
        return kop;
    }

    public void setKop(String kop) {
        this.kop = kop;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<KecamatanNetworkModel> getKecamatanNetworkModels() {
        return kecamatanNetworkModels;
    }

    public void setKecamatanNetworkModels(List<KecamatanNetworkModel> kecamatanNetworkModels) {
        this.kecamatanNetworkModels = kecamatanNetworkModels;
    }

    /**
     * Prints the nested kecamatan list through each element's toString. kop is left out.
     */
    @Override
    public String toString() {
        return "KabupatenNetworkModel{" +
                "id=" + id +
                ", provinsiId=" + provinsiId +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", logo='" + logo + '\'' +
                ", kecamatanNetworkModels=" + kecamatanNetworkModels +
                '}';
    }
}
