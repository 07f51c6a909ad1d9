/*
 * Holds one school record for ObjectBox, with plain id fields next to ToOne holders for kabupaten,
 * kecamatan, desa and kelompok. The constructor binds each holder to this object and its relation
 * in Sekolah_, because SekolahCursor.put reads those holders on every save. Three copy methods
 * overwrite the scalar fields from a SekolahNetworkModel or from another Sekolah, either with or
 * without the id. None of them touches createdAt, updatedAt or the ToOne holders themselves. After
 * a save, SekolahCursor writes the assigned id back and sets __boxStore.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.SekolahNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class Sekolah {
    /**
     * Overwritten by SekolahCursor.put with the id the store returns.
     */
    private long id;
    private long npsnId;
    private long provinsiId;

    /**
     * Written to the store by the cursor as a plain long; the kabupaten holder below is handled
     * separately.
     */
    private long kabupatenId;
    private ToOne<Kabupaten> kabupaten;

    private long kecamatanId;
    private ToOne<Kecamatan> kecamatan;

    private long desaId;
    private ToOne<Desa> desa;

    private String nama;
    private long statusId;
    private long kelompokId;
    /**
     * Boxed so that a missing value can be null; the cursor writes latitude, longitude and radius
     * only when they are non-null.
     */
    private Double latitude;
    private Double longitude;
    private Double radius;
    /**
     * The cursor stores these timestamps, but none of the copy methods here fills them.
     */
    private String createdAt;
    private String updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNpsnId() {
        return npsnId;
    }

    public void setNpsnId(long npsnId) {
        this.npsnId = npsnId;
    }

    public long getProvinsiId() {
        return provinsiId;
    }

    public void setProvinsiId(long provinsiId) {
        this.provinsiId = provinsiId;
    }

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public ToOne<Kabupaten> getKabupaten() {
        return kabupaten;
    }

    /**
     * Replaces the holder built in the constructor; if it is set to null, SekolahCursor.put skips
     * the kabupaten target step.
     */
    public void setKabupaten(ToOne<Kabupaten> kabupaten) {
        this.kabupaten = kabupaten;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public ToOne<Kecamatan> getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(ToOne<Kecamatan> kecamatan) {
        this.kecamatan = kecamatan;
    }

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public ToOne<Desa> getDesa() {
        return desa;
    }

    public void setDesa(ToOne<Desa> desa) {
        this.desa = desa;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public long getKelompokId() {
        return kelompokId;
    }

    public void setKelompokId(long kelompokId) {
        this.kelompokId = kelompokId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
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

    public ToOne<Kelompok> getKelompok() {
        return kelompok;
    }

    public void setKelompok(ToOne<Kelompok> kelompok) {
        this.kelompok = kelompok;
    }

    /**
     * Declared after its accessors but built in the constructor like the other holders.
     */
    private ToOne<Kelompok> kelompok;

    /**
     * Not persisted; attached by SekolahCursor after each put.
     */
    transient BoxStore __boxStore;

    /**
     * Each ToOne is built against this object and its Sekolah_ relation, so a new Sekolah always
     * has non-null holders for put to inspect.
     */
    public Sekolah() {
        this.kelompok = new ToOne<>(this, Sekolah_.kelompok);
        this.desa = new ToOne<>(this, Sekolah_.desa);
        this.kecamatan = new ToOne<>(this, Sekolah_.kecamatan);
        this.kabupaten = new ToOne<>(this, Sekolah_.kabupaten);
    }

    /**
     * Copies the id as well, so a later put writes to the record with the incoming id: an incoming
     * id of 5 makes this object update record 5 rather than keep its own.
     */
    public void setFromNetworkModel(SekolahNetworkModel modelIncoming) {
        setId(modelIncoming.getId());
        setNpsnId(modelIncoming.getNpsnId());
        setProvinsiId(modelIncoming.getProvinsiId());
        setKabupatenId(modelIncoming.getKabupatenId());
        setKecamatanId(modelIncoming.getKecamatanId());
        setDesaId(modelIncoming.getDesaId());
        setNama(modelIncoming.getNama());
        setStatusId(modelIncoming.getStatusId());
        setKelompokId(modelIncoming.getKelompokId());
        setLatitude(modelIncoming.getLatitude());
        setLongitude(modelIncoming.getLongitude());
        setRadius(modelIncoming.getRadius());
    }

    /**
     * Same fields as above except the id, so a later put still targets this object's own record,
     * or inserts a new one if its id is still 0.
     */
    public void setFromNetworkModelWithoutId(SekolahNetworkModel modelIncoming) {
        setNpsnId(modelIncoming.getNpsnId());
        setProvinsiId(modelIncoming.getProvinsiId());
        setKabupatenId(modelIncoming.getKabupatenId());
        setKecamatanId(modelIncoming.getKecamatanId());
        setDesaId(modelIncoming.getDesaId());
        setNama(modelIncoming.getNama());
        setStatusId(modelIncoming.getStatusId());
        setKelompokId(modelIncoming.getKelompokId());
        setLatitude(modelIncoming.getLatitude());
        setLongitude(modelIncoming.getLongitude());
        setRadius(modelIncoming.getRadius());
    }

    /**
     * Local copy between two Sekolah objects with the same field set and the same omissions as the
     * network variant.
     */
    public void copyObjectWithoutId(Sekolah modelIncoming) {
        setNpsnId(modelIncoming.getNpsnId());
        setProvinsiId(modelIncoming.getProvinsiId());
        setKabupatenId(modelIncoming.getKabupatenId());
        setKecamatanId(modelIncoming.getKecamatanId());
        setDesaId(modelIncoming.getDesaId());
        setNama(modelIncoming.getNama());
        setStatusId(modelIncoming.getStatusId());
        setKelompokId(modelIncoming.getKelompokId());
        setLatitude(modelIncoming.getLatitude());
        setLongitude(modelIncoming.getLongitude());
        setRadius(modelIncoming.getRadius());
    }

    /**
     * Returns null when nama has not been set.
     */
    @Override
    public String toString() {
        return this.nama;
    }
}
