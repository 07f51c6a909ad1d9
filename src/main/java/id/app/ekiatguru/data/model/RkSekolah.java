/*
 * Stores one RkSekolah record in ObjectBox: a title, several numeric ids, period and timestamp
 * strings and three attachment strings. It also has a to-one link to Sekolah and a backlinked list
 * of RkSekolahDetil. Values can be filled from a RkSekolahNetworkModel through
 * setFromNetworkModel, or from another RkSekolah through copyObjectWithoutId. Both methods copy
 * plain values and leave this object's id and relation holders untouched, so a stored object keeps
 * its identity when refreshed. Setters store values unchanged, with no checks.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.RkSekolahNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class RkSekolah {

    /**
     * Set by ObjectBox when the object is put or read, so that the sekolah and rkSekolahDetils
     * holders can load from the same store. Being transient, it is skipped by Java serialization.
     */
    transient BoxStore __boxStore;

    /**
     * Zero marks an object that is not yet stored, and put assigns a fresh id. Both copy methods
     * leave this field alone, so a refreshed object is still the same stored object.
     */
    @Id
    private long id;

    private String judul;
    /**
     * Kept as a plain long next to the sekolah holder. Both copy methods set this value and
     * neither touches the holder.
     */
    private long sekolahId;
    private long npsnId;
    private String pendekatan;
    private long desaId;
    private long kecamatanId;
    private long kabupatenId;
    /**
     * Period and timestamp values are plain strings that are copied as is, with no parsing or
     * ordering check.
     */
    private String periodeMulai;
    private String periodeSelesai;
    private String createdAt;
    private String updatedAt;
    /**
     * The three attachment fields are text only, and nothing in this class reads or loads anything
     * from them.
     */
    private String sptjmLampiran;
    private String prognosaLampiran;
    private String rekapFpkgLampiran;
    /**
     * Built with this object as its source, so getSekolah() returns a holder unless setSekolah
     * replaces it.
     */
    private ToOne<Sekolah> sekolah= new ToOne<>(this, RkSekolah_.sekolah);

    /**
     * As a backlink, this side stores no property of its own. The list is formed from
     * RkSekolahDetil objects whose relation points back at this RkSekolah, as described by
     * RkSekolah_.rkSekolahDetils.
     */
    @Backlink
    private ToMany<RkSekolahDetil> rkSekolahDetils = new ToMany<>(this, RkSekolah_.rkSekolahDetils);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    public ToOne<Sekolah> getSekolah() {
        return sekolah;
    }

    public void setSekolah(ToOne<Sekolah> sekolah) {
        this.sekolah = sekolah;
    }

    public long getNpsnId() {
        return npsnId;
    }

    public void setNpsnId(long npsnId) {
        this.npsnId = npsnId;
    }

    public String getPendekatan() {
        return pendekatan;
    }

    public void setPendekatan(String pendekatan) {
        this.pendekatan = pendekatan;
    }

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public String getPeriodeMulai() {
        return periodeMulai;
    }

    public void setPeriodeMulai(String periodeMulai) {
        this.periodeMulai = periodeMulai;
    }

    public String getPeriodeSelesai() {
        return periodeSelesai;
    }

    public void setPeriodeSelesai(String periodeSelesai) {
        this.periodeSelesai = periodeSelesai;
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

    public String getSptjmLampiran() {
        return sptjmLampiran;
    }

    public void setSptjmLampiran(String sptjmLampiran) {
        this.sptjmLampiran = sptjmLampiran;
    }

    public String getPrognosaLampiran() {
        return prognosaLampiran;
    }

    public void setPrognosaLampiran(String prognosaLampiran) {
        this.prognosaLampiran = prognosaLampiran;
    }

    public String getRekapFpkgLampiran() {
        return rekapFpkgLampiran;
    }

    public void setRekapFpkgLampiran(String rekapFpkgLampiran) {
        this.rekapFpkgLampiran = rekapFpkgLampiran;
    }

    public ToMany<RkSekolahDetil> getRkSekolahDetils() {
        return rkSekolahDetils;
    }

    public void setRkSekolahDetils(ToMany<RkSekolahDetil> rkSekolahDetils) {
        this.rkSekolahDetils = rkSekolahDetils;
    }

    /**
     * Copies 13 values one by one. rekapFpkgLampiran, id and both relation holders keep their
     * current values, so an existing rekapFpkgLampiran survives this copy. A null argument throws
     * NullPointerException before any field changes, because the first call reads from it.
     */
    public void setFromNetworkModel(RkSekolahNetworkModel rkSekolah){
        this.setJudul(rkSekolah.getJudul());
        this.setSekolahId(rkSekolah.getSekolahId());
        this.setNpsnId(rkSekolah.getNpsnId());
        this.setPendekatan(rkSekolah.getPendekatan());
        this.setDesaId(rkSekolah.getDesaId());
        this.setKecamatanId(rkSekolah.getKecamatanId());
        this.setKabupatenId(rkSekolah.getKabupatenId());
        this.setPeriodeMulai(rkSekolah.getPeriodeMulai());
        this.setPeriodeSelesai(rkSekolah.getPeriodeSelesai());
        this.setCreatedAt(rkSekolah.getCreatedAt());
        this.setUpdatedAt(rkSekolah.getUpdatedAt());
        this.setSptjmLampiran(rkSekolah.getSptjmLampiran());
        this.setPrognosaLampiran(rkSekolah.getPrognosaLampiran());

    }

    /**
     * Copies the same values as setFromNetworkModel plus rekapFpkgLampiran, 14 in all. Id is
     * skipped, so a later put updates this object and not the source. The relation holders are not
     * copied, so the links to Sekolah and the details stay those of this object.
     */
    public void copyObjectWithoutId(RkSekolah dummyModelA){
        this.setJudul(dummyModelA.getJudul());
        this.setSekolahId(dummyModelA.getSekolahId());
        this.setNpsnId(dummyModelA.getNpsnId());
        this.setPendekatan(dummyModelA.getPendekatan());
        this.setDesaId(dummyModelA.getDesaId());
        this.setKecamatanId(dummyModelA.getKecamatanId());
        this.setKabupatenId(dummyModelA.getKabupatenId());
        this.setPeriodeMulai(dummyModelA.getPeriodeMulai());
        this.setPeriodeSelesai(dummyModelA.getPeriodeSelesai());
        this.setCreatedAt(dummyModelA.getCreatedAt());
        this.setUpdatedAt(dummyModelA.getUpdatedAt());
        this.setSptjmLampiran(dummyModelA.getSptjmLampiran());
        this.setPrognosaLampiran(dummyModelA.getPrognosaLampiran());
        this.setRekapFpkgLampiran(dummyModelA.getRekapFpkgLampiran());
    }

    @Override
    public String toString() {
        // Prints every field, including the sekolah holder and the rkSekolahDetils list through
        // their own toString, and quotes the string fields.
        return "RkSekolah{" +
                "id=" + id +
                ", judul='" + judul + '\'' +
                ", sekolahId=" + sekolahId +
                ", sekolah=" + sekolah +
                ", npsnId=" + npsnId +
                ", pendekatan='" + pendekatan + '\'' +
                ", desaId=" + desaId +
                ", kecamatanId=" + kecamatanId +
                ", kabupatenId=" + kabupatenId +
                ", periodeMulai='" + periodeMulai + '\'' +
                ", periodeSelesai='" + periodeSelesai + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", sptjmLampiran='" + sptjmLampiran + '\'' +
                ", prognosaLampiran='" + prognosaLampiran + '\'' +
                ", rekapFpkgLampiran='" + rekapFpkgLampiran + '\'' +
                ", rkSekolahDetils=" + rkSekolahDetils +
                '}';
    }
}
