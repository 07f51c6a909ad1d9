/*
 * Stores a teacher position as an ObjectBox entity, fills it from a network model, and lists the
 * JenisFlg entries that link back to it.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.PosisiGuruNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

@Entity
public class PosisiGuru {
    /**
     * ObjectBox uses this store reference to resolve the relation below.
     */
    transient BoxStore __boxStore;

    @Id
    private long id;

    private String nama;

    /**
     * Holds the JenisFlg objects whose posisiGuru relation points at this position.
     */
    @Backlink(to="posisiGuru")
    private ToMany<JenisFlg> jenisFlgs = new ToMany<>(this, PosisiGuru_.jenisFlgs);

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

    public ToMany<JenisFlg> getJenisFlgs() {
        return jenisFlgs;
    }

    public void setJenisFlgs(ToMany<JenisFlg> jenisFlgs) {
        this.jenisFlgs = jenisFlgs;
    }

    /**
     * Returns only the name, so the result is null when no name is set.
     */
    @Override
    public String toString() {
        return this.nama;
    }

    /**
     * Copies only id and name and leaves jenisFlgs unchanged.
     */
    public void setFromNetworkModel(PosisiGuruNetworkModel model){
        this.setId(model.getId());
        this.setNama(model.getNama());
    }
}
