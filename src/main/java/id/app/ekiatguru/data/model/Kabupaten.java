/*
 * Holds one Kabupaten record: a province id, a name, kop, a logo, string timestamps and a to-many
 * list of Kecamatan. setFromNetworkModel copies every plain field, including id, from a network
 * model and leaves the list alone. toString builds a one-line debug string from the fields and the
 * list.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.KabupatenNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

public class Kabupaten {
    private long id;
    private long provinsiId;
    private String nama;
    private String kop;
    private String createdAt;
    private String updatedAt;
    private String logo;
    /**
     * Relation metadata lives in Kabupaten_; the cursor saves pending list changes after the
     * Kabupaten itself is put.
     */
    private ToMany<Kecamatan> kecamatans = new ToMany<>(this, Kabupaten_.kecamatans);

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

    public ToMany<Kecamatan> getKecamatans() {
        return kecamatans;
    }

    public void setKecamatans(ToMany<Kecamatan> kecamatans) {
        this.kecamatans = kecamatans;
    }

    public void setFromNetworkModel(KabupatenNetworkModel model) {
        // Copying the id means a later put writes to the row with the server's id; an id of 0 from
        // the model would make the store assign a new one.
        setId(model.getId());
        setProvinsiId(model.getProvinsiId());
        setNama(model.getNama());
        setLogo(model.getLogo());
        setKop(model.getKop());
        setCreatedAt(model.getCreatedAt());
        setUpdatedAt(model.getUpdatedAt());
    }

    /**
     * Set by the cursor after each put and kept out of Java serialization; the relations reach the
     * store through it.
     */
    transient BoxStore __boxStore;

    @Override
    public String toString() {
        // Joins id, provinsiId, nama, the timestamps, logo and the kecamatans list into one line.
        return "Kabupaten{" +
                "id=" + id +
                ", provinsiId=" + provinsiId +
                ", nama='" + nama + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", logo='" + logo + '\'' +
                ", kecamatans=" + kecamatans +
                '}';
    }
}
