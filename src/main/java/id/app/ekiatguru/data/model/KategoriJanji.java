/*
 * Stored ObjectBox entity for KategoriJanji, with a to-one link to JenisJanji backed by
 * jenisJanjiId and a to-many list of DetilKategoriJanji. Values come in either from a network
 * model or from another instance; both copy methods fill the same seven scalar fields and leave
 * the id and the relation holders as they are. KategoriJanjiCursor writes the object and sets
 * __boxStore so that the relation holders can reach the store.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.KategoriJanjiNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class KategoriJanji {
    private long id;
    private long jenisJanjiId;
    /**
     * Built from KategoriJanji_.jenisJanji, which is defined on the jenisJanjiId property, so the
     * link and the plain id field refer to the same stored value.
     */
    private ToOne<JenisJanji> jenisJanji = new ToOne<>(this, KategoriJanji_.jenisJanji);
    private long nomor;
    private String nama;
    private long pilih;
    private long detilKategoriJanjiIds;
    private String createdAt;
    private String updatedAt;
    /**
     * Resolved through the backlink on DetilKategoriJanji_.kategoriJanjiId, so membership depends
     * on that field in each detail row.
     */
    private ToMany<DetilKategoriJanji> detilKategoriJanjis = new ToMany<>(this, KategoriJanji_.detilKategoriJanjis);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJenisJanjiId() {
        return jenisJanjiId;
    }

    public void setJenisJanjiId(long jenisJanjiId) {
        this.jenisJanjiId = jenisJanjiId;
    }

    public ToOne<JenisJanji> getJenisJanji() {
        return jenisJanji;
    }

    public void setJenisJanji(ToOne<JenisJanji> jenisJanji) {
        this.jenisJanji = jenisJanji;
    }

    public long getNomor() {
        return nomor;
    }

    public void setNomor(long nomor) {
        this.nomor = nomor;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public long getPilih() {
        return pilih;
    }

    public void setPilih(long pilih) {
        this.pilih = pilih;
    }

    public long getDetilKategoriJanjiIds() {
        return detilKategoriJanjiIds;
    }

    public void setDetilKategoriJanjiIds(long detilKategoriJanjiIds) {
        this.detilKategoriJanjiIds = detilKategoriJanjiIds;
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

    public ToMany<DetilKategoriJanji> getDetilKategoriJanjis() {
        return detilKategoriJanjis;
    }

    public void setDetilKategoriJanjis(ToMany<DetilKategoriJanji> detilKategoriJanjis) {
        this.detilKategoriJanjis = detilKategoriJanjis;
    }

    /**
     * Set by KategoriJanjiCursor after each put; transient keeps it out of Java serialisation.
     */
    transient BoxStore __boxStore;

    /**
     * The id is not copied, so the object's current id decides whether the next put inserts a new
     * row (id 0) or updates an existing one.
     */
    public void setFromNetworkModel(KategoriJanjiNetworkModel kategoriJanjiNetworkModel) {
        setJenisJanjiId(kategoriJanjiNetworkModel.getJenisJanjiId());
        setDetilKategoriJanjiIds(kategoriJanjiNetworkModel.getDetilKategoriJanjiIds());
        setNomor(kategoriJanjiNetworkModel.getNomor());
        setNama(kategoriJanjiNetworkModel.getNama());
        setPilih(kategoriJanjiNetworkModel.getPilih());
        setCreatedAt(kategoriJanjiNetworkModel.getCreatedAt());
        setUpdatedAt(kategoriJanjiNetworkModel.getUpdatedAt());
    }

    /**
     * Copies the same fields as setFromNetworkModel; the ToOne and ToMany holders of the source
     * are not taken over.
     */
    public void copyObjectWithoutId(KategoriJanji kategoriJanji) {
        setJenisJanjiId(kategoriJanji.getJenisJanjiId());
        setDetilKategoriJanjiIds(kategoriJanji.getDetilKategoriJanjiIds());
        setNomor(kategoriJanji.getNomor());
        setNama(kategoriJanji.getNama());
        setPilih(kategoriJanji.getPilih());
        setCreatedAt(kategoriJanji.getCreatedAt());
        setUpdatedAt(kategoriJanji.getUpdatedAt());
    }
}
