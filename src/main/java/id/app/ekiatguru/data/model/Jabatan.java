/*
 * ObjectBox entity with an id and a nama string, filled from a JabatanNetworkModel and printed as
 * its nama.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.JabatanNetworkModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Jabatan {
    @Id
    private long id;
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
     * Copies the network id too, so a later put keeps that id; only an id of 0 gets a new one from
     * the store.
     */
    public void setFromNetworkModel(JabatanNetworkModel jabatanNetworkModel){
        setId(jabatanNetworkModel.getId());
        setNama(jabatanNetworkModel.getNama());
    }

    /**
     * Returns null while nama is unset.
     */
    @Override
    public String toString() {
        return nama;
    }
}
