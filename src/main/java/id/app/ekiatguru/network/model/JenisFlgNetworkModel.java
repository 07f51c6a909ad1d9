/*
 * Holds a record parsed from JSON, made of an id, a name, a posisi id and a nested posisi_guru
 * object, with plain accessors and a toString. It has no conversion methods to or from local
 * models.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JenisFlgNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("posisi_id")
    @Expose
    private long posisiId;
    /**
     * Gson builds this nested object from the posisi_guru JSON object and leaves it null when the
     * key is absent. toString prints it through PosisiGuruNetworkModel's own toString.
     */
    @SerializedName("posisi_guru")
    @Expose
    private PosisiGuruNetworkModel posisiGuru;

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

    public long getPosisiId() {
        return posisiId;
    }

    public void setPosisiId(long posisiId) {
        this.posisiId = posisiId;
    }

    public PosisiGuruNetworkModel getPosisiGuru() {
        return posisiGuru;
    }

    public void setPosisiGuru(PosisiGuruNetworkModel posisiGuru) {
        this.posisiGuru = posisiGuru;
    }

    @Override
    public String toString() {
        return "JenisFlgNetworkModel{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", posisiId=" + posisiId +
                ", posisiGuru=" + posisiGuru +
                '}';
    }
}
