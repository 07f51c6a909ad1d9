/*
 * Holds a peran entry as an id and a nama that Gson reads from or writes to JSON under the keys
 * "id" and "nama".
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeranNetworkModel {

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

    /**
     * Prefixes the output with "Peran{" rather than with the class name.
     */
    @Override
    public String toString() {
        return "Peran{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                '}';
    }
}
