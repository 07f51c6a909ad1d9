/*
 * Holds a posisi guru entry as an id and a nama that Gson maps from and to the JSON keys "id" and
 * "nama"; the getters and setters only read and write those two fields.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PosisiGuruNetworkModel {

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("nama")
    private String nama;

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

    @Override
    public String toString() {
        return "PosisiGuruNetworkModel{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                '}';
    }
}
