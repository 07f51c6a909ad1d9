/*
 * Holds one RekapKehadiran row as an ObjectBox entity: plain ids, date and attachment strings,
 * three double amounts, ToOne links to Guru, Sekolah and JanjiBersama, and a ToMany of
 * RekapKehadiranDetil rows. RekapKehadiranCursor reads it through the getters on each put and
 * writes the assigned id back through setId. Data comes in either from a
 * RekapKehadiranNetworkModel through setFromNetworkModel or from another instance through
 * copyObjectWithoutId. Both methods copy the same plain fields and leave id, janjiBersamaId and
 * every relation object as they were.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.RekapKehadiranNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class RekapKehadiran {

    /**
     * ObjectBox relation objects use this store to load and save their targets. It is transient,
     * so it is never persisted. RekapKehadiranCursor.attachEntity sets it after each put.
     */
    transient BoxStore __boxStore;

    /**
     * Zero means not yet stored. A put with zero gets a new id, which the cursor then writes back
     * here.
     */
    @Id
    private long id;

    /**
     * The cursor stores this value as the guru link in its last collect call, after any pending
     * Guru target has been put. This field and the guru ToOne therefore describe one link.
     */
    private long guruId;
    private ToOne<Guru> guru = new ToOne<>(this, RekapKehadiran_.guru);

    /**
     * Same pairing as guruId, here for the sekolah relation.
     */
    private long sekolahId;
    private ToOne<Sekolah> sekolah = new ToOne<>(this, RekapKehadiran_.sekolah);

    /**
     * Unlike guruId, kecamatanId, kabupatenId and desaId have no ToOne beside them, so ObjectBox
     * treats them only as numbers.
     */
    private long kecamatanId;

    private long kabupatenId;

    private long desaId;

    private String kelas;

    private String tanggalPenilaian;

    private String tanggalPembuatanRekap;

    /**
     * Text copied as is from the network model and not parsed here. It is kept apart from the
     * rekapKehadiranDetils ToMany, so changing one does not change the other.
     */
    private String rekapKehadiranDetilIds;

    private long agendaId;

    private String createdAt;

    private String updatedAt;

    private long totalJumlahHari;

    /**
     * potonganTunjangan, tunjanganDiterima and nilaiKehadiran are doubles here, while
     * RekapKehadiranDetil holds potonganTunjangan and tunjanganDiterima as long. Values taken from
     * detail rows therefore widen to double.
     */
    private double potonganTunjangan;

    private double tunjanganDiterima;

    private double nilaiKehadiran;

    private String fpkgLampiran;

    private String rekapKehadiranLampiran;

    private ToMany<RekapKehadiranDetil> rekapKehadiranDetils = new ToMany<>(this, RekapKehadiran_.rekapKehadiranDetils);

    /**
     * Neither setFromNetworkModel nor copyObjectWithoutId copies this field, so a JanjiBersama
     * link set on this instance survives both.
     */
    private long janjiBersamaId;
    private ToOne<JanjiBersama> janjiBersama = new ToOne<>(this, RekapKehadiran_.janjiBersama);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGuruId() {
        return guruId;
    }

    public void setGuruId(long guruId) {
        this.guruId = guruId;
    }

    public ToOne<Guru> getGuru() {
        return guru;
    }

    /**
     * Replacing the ToOne swaps the object the cursor inspects on put. With null here the cursor
     * skips putting a Guru target but still stores guruId.
     */
    public void setGuru(ToOne<Guru> guru) {
        this.guru = guru;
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

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public String getKelas() {
        return kelas;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public String getTanggalPenilaian() {
        return tanggalPenilaian;
    }

    public void setTanggalPenilaian(String tanggalPenilaian) {
        this.tanggalPenilaian = tanggalPenilaian;
    }

    public String getTanggalPembuatanRekap() {
        return tanggalPembuatanRekap;
    }

    public void setTanggalPembuatanRekap(String tanggalPembuatanRekap) {
        this.tanggalPembuatanRekap = tanggalPembuatanRekap;
    }

    public String getRekapKehadiranDetilIds() {
        return rekapKehadiranDetilIds;
    }

    public void setRekapKehadiranDetilIds(String rekapKehadiranDetilIds) {
        this.rekapKehadiranDetilIds = rekapKehadiranDetilIds;
    }

    public long getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(long agendaId) {
        this.agendaId = agendaId;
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

    public long getTotalJumlahHari() {
        return totalJumlahHari;
    }

    public void setTotalJumlahHari(long totalJumlahHari) {
        this.totalJumlahHari = totalJumlahHari;
    }

    public double getPotonganTunjangan() {
        return potonganTunjangan;
    }

    public void setPotonganTunjangan(double potonganTunjangan) {
        this.potonganTunjangan = potonganTunjangan;
    }

    public double getTunjanganDiterima() {
        return tunjanganDiterima;
    }

    public void setTunjanganDiterima(double tunjanganDiterima) {
        this.tunjanganDiterima = tunjanganDiterima;
    }

    public double getNilaiKehadiran() {
        return nilaiKehadiran;
    }

    public void setNilaiKehadiran(double nilaiKehadiran) {
        this.nilaiKehadiran = nilaiKehadiran;
    }

    public String getFpkgLampiran() {
        return fpkgLampiran;
    }

    public void setFpkgLampiran(String fpkgLampiran) {
        this.fpkgLampiran = fpkgLampiran;
    }

    public String getRekapKehadiranLampiran() {
        return rekapKehadiranLampiran;
    }

    public void setRekapKehadiranLampiran(String rekapKehadiranLampiran) {
        this.rekapKehadiranLampiran = rekapKehadiranLampiran;
    }

    public ToMany<RekapKehadiranDetil> getRekapKehadiranDetils() {
        return rekapKehadiranDetils;
    }

    /**
     * The cursor applies whichever ToMany this field holds at put time, after the row has its id.
     */
    public void setRekapKehadiranDetils(ToMany<RekapKehadiranDetil> rekapKehadiranDetils) {
        this.rekapKehadiranDetils = rekapKehadiranDetils;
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

    @Override
    public String toString() {
        // Relation objects are printed through their own toString. fpkgLampiran,
        // rekapKehadiranLampiran, janjiBersamaId and janjiBersama are left out.
        return "RekapKehadiran{" +
                "id=" + id +
                ", guruId=" + guruId +
                ", guru=" + guru +
                ", sekolahId=" + sekolahId +
                ", sekolah=" + sekolah +
                ", kecamatanId=" + kecamatanId +
                ", kabupatenId=" + kabupatenId +
                ", desaId=" + desaId +
                ", kelas='" + kelas + '\'' +
                ", tanggalPenilaian='" + tanggalPenilaian + '\'' +
                ", tanggalPembuatanRekap='" + tanggalPembuatanRekap + '\'' +
                ", rekapKehadiranDetilIds='" + rekapKehadiranDetilIds + '\'' +
                ", agendaId=" + agendaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", totalJumlahHari=" + totalJumlahHari +
                ", potonganTunjangan=" + potonganTunjangan +
                ", tunjanganDiterima=" + tunjanganDiterima +
                ", nilaiKehadiran=" + nilaiKehadiran +
                ", rekapKehadiranDetils=" + rekapKehadiranDetils +
                '}';
    }

    /**
     * Copies the 18 plain fields from the network model, relation ids included, and keeps id and
     * every relation object. Run on a stored entity, a following put updates that row instead of
     * adding one: an entity with id 7 keeps id 7, and the put rewrites row 7.
     */
    public void setFromNetworkModel(RekapKehadiranNetworkModel source) {
        this.setGuruId(source.getGuruId());
        this.setSekolahId(source.getSekolahId());
        this.setKabupatenId(source.getKabupatenId());
        this.setKecamatanId(source.getKecamatanId());
        this.setDesaId(source.getDesaId());
        this.setKelas(source.getKelas());
        this.setTanggalPenilaian(source.getTanggalPenilaian());
        this.setTanggalPembuatanRekap(source.getTanggalPembuatanRekap());
        this.setRekapKehadiranDetilIds(source.getRekapKehadiranDetilIds());
        this.setAgendaId(source.getAgendaId());
        this.setCreatedAt(source.getCreatedAt());
        this.setUpdatedAt(source.getUpdatedAt());
        this.setTotalJumlahHari(source.getTotalJumlahHari());
        this.setPotonganTunjangan(source.getPotonganTunjangan());
        this.setTunjanganDiterima(source.getTunjanganDiterima());
        this.setNilaiKehadiran(source.getNilaiKehadiran());
        this.setFpkgLampiran(source.getFpkgLampiran());
        this.setRekapKehadiranLampiran(source.getRekapKehadiranLampiran());
    }

    /**
     * Copies the same 18 fields as setFromNetworkModel, read from another RekapKehadiran. Because
     * this instance's id is kept, the copy can be put over an existing row. guruId and sekolahId
     * are copied but the ToOne objects are not shared, so the stored links follow the source's
     * ids.
     */
    public void copyObjectWithoutId(RekapKehadiran source) {
        this.setGuruId(source.getGuruId());
        this.setSekolahId(source.getSekolahId());
        this.setKabupatenId(source.getKabupatenId());
        this.setKecamatanId(source.getKecamatanId());
        this.setDesaId(source.getDesaId());
        this.setKelas(source.getKelas());
        this.setTanggalPenilaian(source.getTanggalPenilaian());
        this.setTanggalPembuatanRekap(source.getTanggalPembuatanRekap());
        this.setRekapKehadiranDetilIds(source.getRekapKehadiranDetilIds());
        this.setAgendaId(source.getAgendaId());
        this.setCreatedAt(source.getCreatedAt());
        this.setUpdatedAt(source.getUpdatedAt());
        this.setTotalJumlahHari(source.getTotalJumlahHari());
        this.setPotonganTunjangan(source.getPotonganTunjangan());
        this.setTunjanganDiterima(source.getTunjanganDiterima());
        this.setNilaiKehadiran(source.getNilaiKehadiran());
        this.setFpkgLampiran(source.getFpkgLampiran());
        this.setRekapKehadiranLampiran(source.getRekapKehadiranLampiran());
    }
}
