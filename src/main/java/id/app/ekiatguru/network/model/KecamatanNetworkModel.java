/*
 * Holds one kecamatan record as Gson reads it from or writes it to JSON, with its nested desa
 * entries kept as a list of DesaNetworkModel objects. Each field is bound to its snake_case key by
 * @SerializedName, and @Expose only changes anything when the Gson instance is built to exclude
 * fields without that annotation.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KecamatanNetworkModel {
  @Expose
  @SerializedName("id")
  private long id;
  @Expose
  @SerializedName("kabupaten_id")
  private long kabupatenId;
  @Expose
  @SerializedName("nama")
  private String nama;
  @Expose
  @SerializedName("created_at")
  private String createdAt;
  @Expose
  @SerializedName("updated_at")
  private String updatedAt;
  /**
   * Starts as null, so a response without a "desa" key leaves it null rather than empty, and
   * callers must check before iterating.
   */
  @Expose
  @SerializedName("desa")
  private List<DesaNetworkModel> desaNetworkModels = null;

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

  public List<DesaNetworkModel> getDesaNetworkModels() {
    return desaNetworkModels;
  }

  public void setDesaNetworkModels(List<DesaNetworkModel> desaNetworkModels) {
    this.desaNetworkModels = desaNetworkModels;
  }

  /**
   * Prints the nested desa list through each element's own toString, so the output grows with the
   * number of villages.
   */
  @Override
  public String toString() {
    return "KecamatanNetworkModel{" +
            "id=" + id +
            ", kabupatenId=" + kabupatenId +
            ", nama='" + nama + '\'' +
            ", createdAt='" + createdAt + '\'' +
            ", updatedAt='" + updatedAt + '\'' +
            ", desaNetworkModels=" + desaNetworkModels +
            '}';
  }
}
