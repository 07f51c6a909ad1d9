/*
 * Holds a school entry as Gson maps it from JSON, with each field bound to a snake_case key
 * through @SerializedName and marked @Expose. Region levels arrive both as ids and as display
 * strings. The desa level also comes as a nested DesaNetworkModel, and teachers come as a nested
 * list of GuruNetworkModel under the guru key. The class has only getters and setters and does no
 * conversion to or from a local model.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SekolahNetworkModel {
    /**
     * Primitive long fields default to 0 when their key is absent from the JSON, so a stored 0
     * cannot be told apart from a missing value.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("npsn_id")
    @Expose
    private long npsnId;
    @SerializedName("provinsi_id")
    @Expose
    private long provinsiId;
    @SerializedName("provinsi")
    @Expose
    private String provinsi;
    @SerializedName("kabupaten_id")
    @Expose
    private long kabupatenId;
    @SerializedName("kabupaten")
    @Expose
    private String kabupaten;
    @SerializedName("kecamatan_id")
    @Expose
    private long kecamatanId;
    @SerializedName("kecamatan")
    @Expose
    private String kecamatan;
    @SerializedName("desa_id")
    @Expose
    private long desaId;
    /**
     * This nested object sits beside desaId, and Gson fills the two from separate keys. Nothing
     * here checks that they agree.
     */
    @SerializedName("desa")
    @Expose
    private DesaNetworkModel desa;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("status_id")
    @Expose
    private long statusId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("kelompok_id")
    @Expose
    private long kelompokId;
    @SerializedName("kelompok")
    @Expose
    private String kelompok;
    /**
     * Unlike the long fields, these are boxed Double, so a missing or JSON null value stays null.
     * Code that unboxes one into a double throws NullPointerException in that case.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("radius")
    @Expose
    private Double radius;
    /**
     * Starts null and stays null if the response has no guru key. When the key is present Gson
     * stores a list, which is empty for [].
     */
    @SerializedName("guru")
    @Expose
    private List<GuruNetworkModel> guruNetworkModel = null;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNpsnId() {
        return npsnId;
    }

    public void setNpsnId(long npsnId) {
        this.npsnId = npsnId;
    }

    public long getProvinsiId() {
        return provinsiId;
    }

    public void setProvinsiId(long provinsiId) {
        this.provinsiId = provinsiId;
    }

    public String getProvinsi() {
        return provinsi;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public DesaNetworkModel getDesa() {
        return desa;
    }

    public void setDesa(DesaNetworkModel desa) {
        this.desa = desa;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getKelompokId() {
        return kelompokId;
    }

    public void setKelompokId(long kelompokId) {
        this.kelompokId = kelompokId;
    }

    public String getKelompok() {
        return kelompok;
    }

    public void setKelompok(String kelompok) {
        this.kelompok = kelompok;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the value as received, with no unit conversion or range check, and it may be null.
     */
    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public List<GuruNetworkModel> getGuruNetworkModel() {
        return guruNetworkModel;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getGuruNetworkModel.
     */
    public void setGuruNetworkModel(List<GuruNetworkModel> guruNetworkModel) {
        this.guruNetworkModel = guruNetworkModel;
    }
}
