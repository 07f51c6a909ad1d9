/*
 * Holds one KegiatanRapat record: string fields for dates, place, purpose, minutes and gallery,
 * long-valued cost fields and flags, and two to-one links. The link to Kegiatan has both a
 * kegiatanId field and a ToOne holder. The link to AgendaRapat has only a ToOne holder, whose
 * target id KegiatanRapatCursor writes as agendaRapatId. The cursor reads every getter on put and
 * sets __boxStore afterwards.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class KegiatanRapat {
    /**
     * Transient, so it is not stored; KegiatanRapatCursor.attachEntity fills it after a put.
     */
    transient BoxStore __boxStore;
    private long id;
    /**
     * Kept as a long rather than a boolean, and written under its own property id like jmlBiaya.
     */
    private long isBiayaLain;
    private long jmlBiaya;
    private String createdAt;
    private long isBiayaDesa;
    private String tujuan;
    private String biayaLain;
    /**
     * Written by the cursor straight from this field as the kegiatanId property, next to the
     * kegiatan holder.
     */
    private long kegiatanId;
    /**
     * Built with this entity as owner; the cursor stores a new target through it before writing
     * the row.
     */
    private ToOne<Kegiatan> kegiatan = new ToOne<>(this, KegiatanRapat_.kegiatan);
    private long jmlBiayaDesa;
    private String tempat;
    private String updatedAt;
    private String penilaianBulan;
    private String tanggal;
    private String beritaAcara;
    private String galeriRapat;

    /**
     * The cursor reads getTargetId from this holder for the agendaRapatId value, so the holder
     * must not be null at put time.
     */
    private ToOne<AgendaRapat> agendaRapat = new ToOne<>(this, KegiatanRapat_.agendaRapat);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIsBiayaLain() {
        return isBiayaLain;
    }

    public void setIsBiayaLain(long isBiayaLain) {
        this.isBiayaLain = isBiayaLain;
    }

    public long getJmlBiaya() {
        return jmlBiaya;
    }

    public void setJmlBiaya(long jmlBiaya) {
        this.jmlBiaya = jmlBiaya;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getIsBiayaDesa() {
        return isBiayaDesa;
    }

    public void setIsBiayaDesa(long isBiayaDesa) {
        this.isBiayaDesa = isBiayaDesa;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getBiayaLain() {
        return biayaLain;
    }

    public void setBiayaLain(String biayaLain) {
        this.biayaLain = biayaLain;
    }

    public long getKegiatanId() {
        return kegiatanId;
    }

    public void setKegiatanId(long kegiatanId) {
        this.kegiatanId = kegiatanId;
    }

    public ToOne<Kegiatan> getKegiatan() {
        return kegiatan;
    }

    /**
     * Replaces the holder object itself, and the next put reads whatever holder is set here.
     */
    public void setKegiatan(ToOne<Kegiatan> kegiatan) {
        this.kegiatan = kegiatan;
    }

    public long getJmlBiayaDesa() {
        return jmlBiayaDesa;
    }

    public void setJmlBiayaDesa(long jmlBiayaDesa) {
        this.jmlBiayaDesa = jmlBiayaDesa;
    }

    public String getTempat() {
        return tempat;
    }

    public void setTempat(String tempat) {
        this.tempat = tempat;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPenilaianBulan() {
        return penilaianBulan;
    }

    public void setPenilaianBulan(String penilaianBulan) {
        this.penilaianBulan = penilaianBulan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getBeritaAcara() {
        return beritaAcara;
    }

    public void setBeritaAcara(String beritaAcara) {
        this.beritaAcara = beritaAcara;
    }

    public String getGaleriRapat() {
        return galeriRapat;
    }

    public void setGaleriRapat(String galeriRapat) {
        this.galeriRapat = galeriRapat;
    }

    public ToOne<AgendaRapat> getAgendaRapat() {
        return agendaRapat;
    }

    /**
     * The holder set here is the one the cursor dereferences for the AgendaRapat target id.
     */
    public void setAgendaRapat(ToOne<AgendaRapat> agendaRapat) {
        this.agendaRapat = agendaRapat;
    }

    @Override
    public String toString() {
        // Lists every field, with string fields in single quotes, and prints the two ToOne holders
        // through their own toString.
        return "KegiatanRapat{" +
                "id=" + id +
                ", isBiayaLain=" + isBiayaLain +
                ", jmlBiaya=" + jmlBiaya +
                ", createdAt='" + createdAt + '\'' +
                ", isBiayaDesa=" + isBiayaDesa +
                ", tujuan='" + tujuan + '\'' +
                ", biayaLain='" + biayaLain + '\'' +
                ", kegiatanId=" + kegiatanId +
                ", kegiatan=" + kegiatan +
                ", jmlBiayaDesa=" + jmlBiayaDesa +
                ", tempat='" + tempat + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", penilaianBulan='" + penilaianBulan + '\'' +
                ", tanggal='" + tanggal + '\'' +
                ", beritaAcara='" + beritaAcara + '\'' +
                ", galeriRapat='" + galeriRapat + '\'' +
                ", agendaRapat=" + agendaRapat +
                '}';
    }
}
