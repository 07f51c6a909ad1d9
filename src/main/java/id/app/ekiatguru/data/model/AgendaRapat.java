/*
 * ObjectBox entity holding an id, two audit ids, createdAt and updatedAt as strings, judul, and
 * relations to RincianRapat, KegiatanRapat, LevelKegiatan, Sekolah and a list of PesertaRapat.
 * Each to-one link is kept twice: a long field with the target's id and a ToOne wrapper, which
 * AgendaRapat_ ties to that field. The constructor binds every wrapper and the to-many list to
 * their RelationInfo in AgendaRapat_. AgendaRapatCursor.put reads these getters when storing, then
 * writes the assigned id back through setId and fills __boxStore.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class AgendaRapat {

    /**
     * Set by AgendaRapatCursor.attachEntity after each put, so the entity carries the store its
     * relations belong to; being transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    /**
     * Holds 0 until the cursor writes back the id returned by its final put.
     */
    private long id;

    private long updatedUid;

    private long createdUid;

    /**
     * The target id behind rincianRapat; AgendaRapat_.rincianRapat names this property as that
     * relation's id field, so this value and the ToOne describe the same link, and the same
     * pairing holds for kegiatanRapatId, levelKegiatanId and sekolahId.
     */
    private long rincianRapatId;
    private String createdAt;
    private ToOne<RincianRapat> rincianRapat;
    private long kegiatanRapatId;
    private ToOne<KegiatanRapat> kegiatanRapat;
    private String updatedAt;
    private long levelKegiatanId;
    private ToOne<LevelKegiatan> levelKegiatan;
    private String judul;
    private long sekolahId;
    private ToOne<Sekolah> sekolah;

    private ToMany<PesertaRapat> pesertaRapats;


    /**
     * Every relation object is created here, so a new entity's relation getters return non-null
     * wrappers; each wrapper receives this entity and its RelationInfo, which requires
     * AgendaRapat_ to be loaded first.
     */
    public AgendaRapat() {
        this.pesertaRapats = new ToMany<PesertaRapat>(this, AgendaRapat_.pesertaRapats);
        this.sekolah = new ToOne<Sekolah>(this, AgendaRapat_.sekolah);
        this.levelKegiatan = new ToOne<LevelKegiatan>(this, AgendaRapat_.levelKegiatan);
        this.kegiatanRapat = new ToOne<KegiatanRapat>(this, AgendaRapat_.kegiatanRapat);
        this.rincianRapat = new ToOne<RincianRapat>(this, AgendaRapat_.rincianRapat);
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUpdatedUid() {
        return updatedUid;
    }

    public void setUpdatedUid(long updatedUid) {
        this.updatedUid = updatedUid;
    }

    public long getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(long createdUid) {
        this.createdUid = createdUid;
    }

    public long getRincianRapatId() {
        return rincianRapatId;
    }

    public void setRincianRapatId(long rincianRapatId) {
        this.rincianRapatId = rincianRapatId;
    }

    public ToOne<RincianRapat> getRincianRapat() {
        return rincianRapat;
    }

    /**
     * Replaces the wrapper itself; if it is replaced with null, AgendaRapatCursor.put skips saving
     * that target, because put checks for null before using it.
     */
    public void setRincianRapat(ToOne<RincianRapat> rincianRapat) {
        this.rincianRapat = rincianRapat;
    }

    public ToMany<PesertaRapat> getPesertaRapats() {
        return pesertaRapats;
    }

    /**
     * The list held here is the one put hands to checkApplyToManyToDb, so swapping it changes
     * which participant changes are written on the next put.
     */
    public void setPesertaRapats(ToMany<PesertaRapat> pesertaRapats) {
        this.pesertaRapats = pesertaRapats;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getKegiatanRapatId() {
        return kegiatanRapatId;
    }

    public void setKegiatanRapatId(long kegiatanRapatId) {
        this.kegiatanRapatId = kegiatanRapatId;
    }

    public ToOne<KegiatanRapat> getKegiatanRapat() {
        return kegiatanRapat;
    }

    public void setKegiatanRapat(ToOne<KegiatanRapat> kegiatanRapat) {
        this.kegiatanRapat = kegiatanRapat;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getLevelKegiatanId() {
        return levelKegiatanId;
    }

    public void setLevelKegiatanId(long levelKegiatanId) {
        this.levelKegiatanId = levelKegiatanId;
    }

    public ToOne<LevelKegiatan> getLevelKegiatan() {
        return levelKegiatan;
    }

    public void setLevelKegiatan(ToOne<LevelKegiatan> levelKegiatan) {
        this.levelKegiatan = levelKegiatan;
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

    /**
     * Strings are wrapped in single quotes, so a null createdAt prints as createdAt='null'; the
     * relation objects appear through their own toString.
     */
    @Override
    public String toString() {
        return "AgendaRapat{" +
                "id=" + id +
                ", updatedUid=" + updatedUid +
                ", createdUid=" + createdUid +
                ", rincianRapatId=" + rincianRapatId +
                ", rincianRapat=" + rincianRapat +
                ", createdAt='" + createdAt + '\'' +
                ", kegiatanRapatId=" + kegiatanRapatId +
                ", kegiatanRapat=" + kegiatanRapat +
                ", updatedAt='" + updatedAt + '\'' +
                ", levelKegiatanId=" + levelKegiatanId +
                ", levelKegiatan=" + levelKegiatan +
                ", judul='" + judul + '\'' +
                ", sekolahId=" + sekolahId +
                ", sekolah=" + sekolah +
                ", pesertaRapats=" + pesertaRapats +
                '}';
    }
}
