/*
 * Holds one Golongan record: a name, a nullable pph value and two timestamp strings. It is filled
 * from a GolonganNetworkModel and written by GolonganCursor.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.GolonganNetworkModel;

public class Golongan {
    private long id;
    private String namaGolongan;
    /**
     * Boxed so it can be null; in that case GolonganCursor leaves the value unwritten.
     */
    private Double pph;
    private String createdAt;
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

    /**
     * Copies every field, including the ID, so a later put uses the model's ID as the record key.
     */
    public void setFromNetworkModel(GolonganNetworkModel model) {
        setId(model.getId());
        setNamaGolongan(model.getNamaGolongan());
        setPph(model.getPph());
        setCreatedAt(model.getCreatedAt());
        setUpdatedAt(model.getUpdatedAt());
    }

    @Override
    public String toString() {
        // Returns the name alone, which is null when no name has been set.
        return namaGolongan;
    }
}
