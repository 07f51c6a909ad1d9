/*
 * Holds a numeric id and a name, filled from IjazahNetworkModel through setFromNetworkModel and
 * shown as its name.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.IjazahNetworkModel;

public class Ijazah {
    private long id;
    private String nama;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNama() {
        return this.nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setFromNetworkModel(IjazahNetworkModel networkModel) {
        setId(networkModel.getId());
        setNama(networkModel.getNama());
    }

    @Override
    public String toString() {
        // Returns null if no name was set.
        return nama;
    }
}
