/*
 * Holds one JenisJanji record with a code, a name, timestamps kept as strings and a single
 * kategoriJanjiIds number. It also has a to-one link to JanjiBersama through janjiBersamaId and a
 * to-many list of KategoriJanji. The two fill methods copy only the plain fields, from a network
 * model or from another JenisJanji. Neither touches id or the two relation objects, so the object
 * keeps its own row when it is filled this way.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.JenisJanjiNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class JenisJanji {
    private long id;
    private long janjiBersamaId;
    /**
     * Relation metadata comes from JenisJanji_; janjiBersamaId carries the target's id.
     */
    private ToOne<JanjiBersama> janjiBersama = new ToOne<>(this, JenisJanji_.janjiBersama);
    private long kode;
    private String nama;
    private long kategoriJanjiIds;
    private String createdAt;
    private String updatedAt;
    /**
     * Backed by the KategoriJanji side: it lists the KategoriJanji rows whose jenisJanjiId points
     * at this record.
     */
    private ToMany<KategoriJanji> kategoriJanjis = new ToMany<>(this, JenisJanji_.kategoriJanjis);
    
    public long getId() {
        return id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public long getJanjiBersamaId() {
        return janjiBersamaId;
    }
    
    public void setJanjiBersamaId(long janjiBersamaId) {
        this.janjiBersamaId = janjiBersamaId;
    }
    
    public ToOne<JanjiBersama> getJanjiBersama() {
        return janjiBersama;
    }
    
    public void setJanjiBersama(ToOne<JanjiBersama> janjiBersama) {
        this.janjiBersama = janjiBersama;
    }
    
    public long getKode() {
        return kode;
    }
    
    public void setKode(long kode) {
        this.kode = kode;
    }
    
    public String getNama() {
        return nama;
    }
    
    public void setNama(String nama) {
        this.nama = nama;
    }
    
    public long getKategoriJanjiIds() {
        return kategoriJanjiIds;
    }
    
    public void setKategoriJanjiIds(long kategoriJanjiIds) {
        this.kategoriJanjiIds = kategoriJanjiIds;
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
    
    public ToMany<KategoriJanji> getKategoriJanjis() {
        return kategoriJanjis;
    }
    
    public void setKategoriJanjis(ToMany<KategoriJanji> kategoriJanjis) {
        this.kategoriJanjis = kategoriJanjis;
    }
    
    /**
     * The id is not copied, so the id the object already has decides whether a later put inserts
     * or updates.
     */
    public void setFromNetworkModel(JenisJanjiNetworkModel model) {
        setJanjiBersamaId(model.getJanjiBersamaId());
        setKategoriJanjiIds(model.getKategoriJanjiIds());
        setKode(model.getKode());
        setNama(model.getNama());
        setCreatedAt(model.getCreatedAt());
        setUpdatedAt(model.getUpdatedAt());
    }
    
    /**
     * Copies every plain field except id, so this object keeps its own row; the janjiBersama and
     * kategoriJanjis relation objects stay as they were.
     */
    public void copyObjectWithoutId(JenisJanji jenisJanji) {
        setJanjiBersamaId(jenisJanji.getJanjiBersamaId());
        setKategoriJanjiIds(jenisJanji.getKategoriJanjiIds());
        setKode(jenisJanji.getKode());
        setNama(jenisJanji.getNama());
        setCreatedAt(jenisJanji.getCreatedAt());
        setUpdatedAt(jenisJanji.getUpdatedAt());
    }
    
    /**
     * Set by the cursor after a put; transient keeps it out of Java serialization, and the
     * relations use it to load their targets.
     */
    transient BoxStore __boxStore;
}
