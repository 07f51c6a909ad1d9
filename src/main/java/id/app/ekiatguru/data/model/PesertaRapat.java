/*
 * Holds one meeting participant as an ObjectBox entity: personal fields stored as strings and
 * numbers, plus links to Jabatan, Ijazah, AgendaRapat and Peran. Each link is a raw long id field
 * next to a ToOne built against the matching relation descriptor in PesertaRapat_. Code that
 * changes a link works through the ToOne returned by its getter, and toString prints every field,
 * the ToOne holders included.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class PesertaRapat {
    /**
     * Left for ObjectBox to set when the object is attached to a store, which lets the ToOne
     * fields load their targets; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;
    private long id;
    private String jenjangPendidikan;
    private String organisasi;
    private String createdAt;
    /**
     * Raw id stored next to the jabatan holder; ijazahId, agendaRapatId and peranId follow the
     * same pairing with their own ToOne fields.
     */
    private long jabatanId;
    /**
     * Built with this object as source and PesertaRapat_.jabatan as descriptor, so each new
     * instance starts with a link holder ready to be set; the other three ToOne fields are built
     * the same way.
     */
    private ToOne<Jabatan> jabatan = new ToOne<>(this, PesertaRapat_.jabatan);
    private String nik;
    private String nama;
    private String pekerjaan;
    private String updatedAt;
    private long ijazahId;
    private ToOne<Ijazah> ijazah = new ToOne<>(this, PesertaRapat_.ijazah);
    private long agendaRapatId;
    private ToOne<AgendaRapat> agendaRapat = new ToOne<>(this, PesertaRapat_.agendaRapat);
    private long peranId;
    private ToOne<Peran> peran = new ToOne<>(this, PesertaRapat_.peran);
    private long jenisKelamin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJenjangPendidikan() {
        return jenjangPendidikan;
    }

    public void setJenjangPendidikan(String jenjangPendidikan) {
        this.jenjangPendidikan = jenjangPendidikan;
    }

    public String getOrganisasi() {
        return organisasi;
    }

    public void setOrganisasi(String organisasi) {
        this.organisasi = organisasi;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getJabatanId() {
        return jabatanId;
    }

    public void setJabatanId(long jabatanId) {
        this.jabatanId = jabatanId;
    }

    /**
     * Returns the holder itself, not a copy, so setting its target changes this entity's link.
     */
    public ToOne<Jabatan> getJabatan() {
        return jabatan;
    }

    /**
     * Replaces the holder outright; since the field initializer builds each holder with this
     * object as its source, a replacement built for a different object would not carry this one as
     * its source.
     */
    public void setJabatan(ToOne<Jabatan> jabatan) {
        this.jabatan = jabatan;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPekerjaan() {
        return pekerjaan;
    }

    public void setPekerjaan(String pekerjaan) {
        this.pekerjaan = pekerjaan;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getIjazahId() {
        return ijazahId;
    }

    public void setIjazahId(long ijazahId) {
        this.ijazahId = ijazahId;
    }

    public ToOne<Ijazah> getIjazah() {
        return ijazah;
    }

    public void setIjazah(ToOne<Ijazah> ijazah) {
        this.ijazah = ijazah;
    }

    public long getAgendaRapatId() {
        return agendaRapatId;
    }

    public void setAgendaRapatId(long agendaRapatId) {
        this.agendaRapatId = agendaRapatId;
    }

    public ToOne<AgendaRapat> getAgendaRapat() {
        return agendaRapat;
    }

    public void setAgendaRapat(ToOne<AgendaRapat> agendaRapat) {
        this.agendaRapat = agendaRapat;
    }

    public long getPeranId() {
        return peranId;
    }

    public void setPeranId(long peranId) {
        this.peranId = peranId;
    }

    public ToOne<Peran> getPeran() {
        return peran;
    }

    public void setPeran(ToOne<Peran> peran) {
        this.peran = peran;
    }

    public long getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(long jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    /**
     * Concatenates every field, including the four ToOne holders, so their part of the text
     * depends on how ToOne renders itself. Strings appear in single quotes, and an unset string
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "PesertaRapat{" +
                "id=" + id +
                ", jenjangPendidikan='" + jenjangPendidikan + '\'' +
                ", organisasi='" + organisasi + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", jabatanId=" + jabatanId +
                ", jabatan=" + jabatan +
                ", nik='" + nik + '\'' +
                ", nama='" + nama + '\'' +
                ", pekerjaan='" + pekerjaan + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", ijazahId=" + ijazahId +
                ", ijazah=" + ijazah +
                ", agendaRapatId=" + agendaRapatId +
                ", agendaRapat=" + agendaRapat +
                ", peranId=" + peranId +
                ", peran=" + peran +
                ", jenisKelamin=" + jenisKelamin +
                '}';
    }
}
