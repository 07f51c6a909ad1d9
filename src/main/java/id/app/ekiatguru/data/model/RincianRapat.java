/*
 * Holds one record of counts and costs, two timestamp strings and a link to an AgendaRapat, which
 * ObjectBox stores as the RincianRapat entity. When the object is put, RincianRapatCursor reads
 * every getter and then writes the assigned id back through setId. RincianRapat_ supplies the
 * relation metadata that the agendaRapat holder is built from. Every setter stores its argument
 * unchanged, with no checks or arithmetic.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class RincianRapat {

    /**
     * RincianRapatCursor sets this after a put so that the agendaRapat holder can load its target
     * from the same store. Being transient, it is skipped by Java serialization.
     */
    transient BoxStore __boxStore;

    /**
     * Zero marks an object that is not yet stored: put assigns a fresh id and the cursor writes it
     * back here. A nonzero id makes put overwrite that stored object.
     */
    @Id
    private long id;

    /**
     * Each long field is written by the cursor as its own property. Primitives default to 0, so a
     * field that is never set is stored as 0 rather than left out.
     */
    private long jmlKader;
    private long jmlKpl;
    private long biayaKonsumsi;
    private long attendKomite;
    private long jmlOrtu;
    private long jmlKomite;
    /**
     * Kept as raw text with no parsing or format check. When it is null, the cursor passes
     * property id 0, so the value is left out of the stored object.
     */
    private String createdAt;
    private long biayaTransportasi;
    private long attendKepalaSekolah;
    private long biayaAtk;
    private long attendKpl;
    private String updatedAt;
    private long jmlLaki;
    private long attendKepalaDesa;
    private long jmlGuru;
    private long jmlPerempuan;
    /**
     * Created for every new instance with this object as its source, so getAgendaRapat() returns a
     * holder unless setAgendaRapat replaces it. The cursor stores only the holder's target id, and
     * it puts the target first if the target is new.
     */
    private ToOne<AgendaRapat> agendaRapat = new ToOne<>(this, RincianRapat_.agendaRapat);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJmlKader() {
        return jmlKader;
    }

    public void setJmlKader(long jmlKader) {
        this.jmlKader = jmlKader;
    }

    public long getJmlKpl() {
        return jmlKpl;
    }

    public void setJmlKpl(long jmlKpl) {
        this.jmlKpl = jmlKpl;
    }

    public long getBiayaKonsumsi() {
        return biayaKonsumsi;
    }

    public void setBiayaKonsumsi(long biayaKonsumsi) {
        this.biayaKonsumsi = biayaKonsumsi;
    }

    public long getAttendKomite() {
        return attendKomite;
    }

    public void setAttendKomite(long attendKomite) {
        this.attendKomite = attendKomite;
    }

    public long getJmlOrtu() {
        return jmlOrtu;
    }

    public void setJmlOrtu(long jmlOrtu) {
        this.jmlOrtu = jmlOrtu;
    }

    public long getJmlKomite() {
        return jmlKomite;
    }

    public void setJmlKomite(long jmlKomite) {
        this.jmlKomite = jmlKomite;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getBiayaTransportasi() {
        return biayaTransportasi;
    }

    public void setBiayaTransportasi(long biayaTransportasi) {
        this.biayaTransportasi = biayaTransportasi;
    }

    public long getAttendKepalaSekolah() {
        return attendKepalaSekolah;
    }

    public void setAttendKepalaSekolah(long attendKepalaSekolah) {
        this.attendKepalaSekolah = attendKepalaSekolah;
    }

    public long getBiayaAtk() {
        return biayaAtk;
    }

    public void setBiayaAtk(long biayaAtk) {
        this.biayaAtk = biayaAtk;
    }

    public long getAttendKpl() {
        return attendKpl;
    }

    public void setAttendKpl(long attendKpl) {
        this.attendKpl = attendKpl;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getJmlLaki() {
        return jmlLaki;
    }

    public void setJmlLaki(long jmlLaki) {
        this.jmlLaki = jmlLaki;
    }

    public long getAttendKepalaDesa() {
        return attendKepalaDesa;
    }

    public void setAttendKepalaDesa(long attendKepalaDesa) {
        this.attendKepalaDesa = attendKepalaDesa;
    }

    public long getJmlGuru() {
        return jmlGuru;
    }

    public void setJmlGuru(long jmlGuru) {
        this.jmlGuru = jmlGuru;
    }

    public long getJmlPerempuan() {
        return jmlPerempuan;
    }

    public void setJmlPerempuan(long jmlPerempuan) {
        this.jmlPerempuan = jmlPerempuan;
    }

    public ToOne<AgendaRapat> getAgendaRapat() {
        return agendaRapat;
    }

    /**
     * Replaces the whole holder rather than its target. The next put reads the target id from
     * whatever holder is set here.
     */
    public void setAgendaRapat(ToOne<AgendaRapat> agendaRapat) {
        this.agendaRapat = agendaRapat;
    }

    @Override
    public String toString() {
        // Lists every field in metadata order and quotes the two strings. The relation is printed
        // through the holder's own toString.
        return "RincianRapat{" +
                "id=" + id +
                ", jmlKader=" + jmlKader +
                ", jmlKpl=" + jmlKpl +
                ", biayaKonsumsi=" + biayaKonsumsi +
                ", attendKomite=" + attendKomite +
                ", jmlOrtu=" + jmlOrtu +
                ", jmlKomite=" + jmlKomite +
                ", createdAt='" + createdAt + '\'' +
                ", biayaTransportasi=" + biayaTransportasi +
                ", attendKepalaSekolah=" + attendKepalaSekolah +
                ", biayaAtk=" + biayaAtk +
                ", attendKpl=" + attendKpl +
                ", updatedAt='" + updatedAt + '\'' +
                ", jmlLaki=" + jmlLaki +
                ", attendKepalaDesa=" + attendKepalaDesa +
                ", jmlGuru=" + jmlGuru +
                ", jmlPerempuan=" + jmlPerempuan +
                ", agendaRapat=" + agendaRapat +
                '}';
    }
}
