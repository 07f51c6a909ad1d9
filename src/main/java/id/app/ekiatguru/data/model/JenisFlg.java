/*
 * Holds one stored JenisFlg record with a name and a link to a PosisiGuru row. posisiId keeps the
 * target's id, and the posisiGuru ToOne, built from the JenisFlg_.posisiGuru relation, resolves
 * that id through the store set in __boxStore. setFromNetworkModel copies id, name and posisiId
 * from a network model, so the stored id is the server's id.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.JenisFlgNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class JenisFlg {
    private long id;
    private String nama;
    private long posisiId;
    private ToOne<PosisiGuru> posisiGuru = new ToOne<>(this, JenisFlg_.posisiGuru);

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

    public ToOne<PosisiGuru> getPosisiGuru() {
        return posisiGuru;
    }

    public void setPosisiGuru(ToOne<PosisiGuru> posisiGuru) {
        this.posisiGuru = posisiGuru;
    }

    @Override
    public String toString() {
        // Returns null when nama was never set.
        return nama;
    }

    public void setFromNetworkModel(JenisFlgNetworkModel model) {
        setId(model.getId());
        setNama(model.getNama());
        setPosisiId(model.getPosisiId());
    }

    transient BoxStore __boxStore;
}
