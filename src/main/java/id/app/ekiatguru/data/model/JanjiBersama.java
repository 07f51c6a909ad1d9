/*
 * Holds one JanjiBersama record as an ObjectBox entity. It has a flat set of string and long
 * columns, a to-one link to Sekolah, and two to-many lists of JenisJanji and JadwalKehadiran. The
 * constructor binds each relation object to this instance through the relation descriptors in
 * JanjiBersama_. JanjiBersamaCursor reads the getters when it writes a row and sets __boxStore
 * afterwards. Values arrive either from a JanjiBersamaNetworkModel through setFromNetworkModel or
 * from another local instance through copyObjectWithoutId; both copy only the scalar columns, so
 * the receiving instance keeps its own id and relation objects.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class JanjiBersama {
    /**
     * Primary key; it stays 0 until JanjiBersamaCursor.put writes the row and stores the ID
     * returned by the store back through setId.
     */
    private long id;
    private String judul;
    private String periodeMulai;
    private String periodeSelesai;
    private String durasi;
    private String periodeSemester;
    /**
     * JanjiBersama_.sekolah names this column as the target-id property of the sekolah relation,
     * so the link to Sekolah that ends up in the row is this number.
     */
    private long sekolahId;
    /**
     * To-one link to Sekolah; if it holds a target that has not been stored yet,
     * JanjiBersamaCursor.put writes that target before writing this row.
     */
    private ToOne<Sekolah> sekolah;
    private long kecamatanId;
    private long kabupatenId;
    private long desaId;
    /**
     * Stored as a plain long; the code shown only copies and persists the value and gives no
     * meaning to particular numbers.
     */
    private long isActive;
    /**
     * A single long column despite the plural name; it is copied and stored like the other numeric
     * fields.
     */
    private long janjiBersamaKategoriIds;
    private long jadwalKehadiranIds;
    private long agendaId;
    private long parentJanjiBersamaId;
    private String createdAt;
    private String updatedAt;
    private String lampiran;
    private long isGuruMapel;

    /**
     * JanjiBersama_.jenisJanjis ties this list to the janjiBersamaId property of JenisJanji, and
     * put applies pending list changes only after this row has its ID.
     */
    private ToMany<JenisJanji> jenisJanjis;

    private ToMany<JadwalKehadiran> jadwalKehadirans;

    // Field tambahan yang WAJIB ada, diisi oleh cursor saat entity di-attach
    transient BoxStore __boxStore;

    /**
     * Each relation object is built with this instance and its descriptor from JanjiBersama_, so
     * later reads and changes through it act on this record; the cursor reads these objects during
     * put.
     */
    public JanjiBersama(){
        jenisJanjis = new ToMany<>(this, JanjiBersama_.jenisJanjis);
        jadwalKehadirans = new ToMany<>(this, JanjiBersama_.jadwalKehadirans);
        sekolah = new ToOne<>(this, JanjiBersama_.sekolah);
    }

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

    public String getDurasi() {
        return durasi;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public String getPeriodeSemester() {
        return periodeSemester;
    }

    public void setPeriodeSemester(String periodeSemester) {
        this.periodeSemester = periodeSemester;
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

    /**
     * put reads whatever ToOne is held here, so a replacement should be created for this instance
     * with JanjiBersama_.sekolah, as the constructor does.
     */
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

    public long getIsActive() {
        return isActive;
    }

    public void setIsActive(long isActive) {
        this.isActive = isActive;
    }

    public long getJanjiBersamaKategoriIds() {
        return janjiBersamaKategoriIds;
    }

    public void setJanjiBersamaKategoriIds(long janjiBersamaKategoriIds) {
        this.janjiBersamaKategoriIds = janjiBersamaKategoriIds;
    }

    public long getJadwalKehadiranIds() {
        return jadwalKehadiranIds;
    }

    public void setJadwalKehadiranIds(long jadwalKehadiranIds) {
        this.jadwalKehadiranIds = jadwalKehadiranIds;
    }

    public long getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(long agendaId) {
        this.agendaId = agendaId;
    }

    public long getParentJanjiBersamaId() {
        return parentJanjiBersamaId;
    }

    public void setParentJanjiBersamaId(long parentJanjiBersamaId) {
        this.parentJanjiBersamaId = parentJanjiBersamaId;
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

    public ToMany<JenisJanji> getJenisJanjis() {
        return jenisJanjis;
    }

    public void setJenisJanjis(ToMany<JenisJanji> jenisJanjis) {
        this.jenisJanjis = jenisJanjis;
    }

    public ToMany<JadwalKehadiran> getJadwalKehadirans() {
        return jadwalKehadirans;
    }

    public void setJadwalKehadirans(ToMany<JadwalKehadiran> jadwalKehadirans) {
        this.jadwalKehadirans = jadwalKehadirans;
    }

    public String getLampiran() {
        return lampiran;
    }

    public void setLampiran(String lampiran) {
        this.lampiran = lampiran;
    }

    public long getIsGuruMapel() {
        return isGuruMapel;
    }

    public void setIsGuruMapel(long isGuruMapel) {
        this.isGuruMapel = isGuruMapel;
    }

    /**
     * Copies the eighteen scalar values one by one and leaves id, sekolah and both to-many lists
     * untouched, so a local record keeps its primary key and relation objects when refreshed from
     * a network model. The next put writes the copied sekolahId, which is the stored link column.
     */
    public void setFromNetworkModel(JanjiBersamaNetworkModel janjiBersamaNetworkModel) {
        setJudul(janjiBersamaNetworkModel.getJudul());
        setDurasi(janjiBersamaNetworkModel.getDurasi());
        setPeriodeMulai(janjiBersamaNetworkModel.getPeriodeMulai());
        setPeriodeSelesai(janjiBersamaNetworkModel.getPeriodeSelesai());
        setPeriodeSemester(janjiBersamaNetworkModel.getPeriodeSemester());
        setSekolahId(janjiBersamaNetworkModel.getSekolahId());
        setKecamatanId(janjiBersamaNetworkModel.getKecamatanId());
        setKabupatenId(janjiBersamaNetworkModel.getKabupatenId());
        setDesaId(janjiBersamaNetworkModel.getDesaId());
        setIsActive(janjiBersamaNetworkModel.getIsActive());
        setJanjiBersamaKategoriIds(janjiBersamaNetworkModel.getJanjiBersamaKategoriIds());
        setJadwalKehadiranIds(janjiBersamaNetworkModel.getJadwalKehadiranIds());
        setAgendaId(janjiBersamaNetworkModel.getAgendaId());
        setParentJanjiBersamaId(janjiBersamaNetworkModel.getParentJanjiBersamaId());
        setCreatedAt(janjiBersamaNetworkModel.getCreatedAt());
        setUpdatedAt(janjiBersamaNetworkModel.getUpdatedAt());
        setLampiran(janjiBersamaNetworkModel.getLampiran());
        setIsGuruMapel(janjiBersamaNetworkModel.getIsGuruMapel());
    }

    /**
     * Uses the same field list as setFromNetworkModel, but the source is another local
     * JanjiBersama despite the parameter name. Because id is not copied, a later put on this
     * instance updates its own row, or creates one if its id is 0, and leaves the source's row
     * alone.
     */
    public void copyObjectWithoutId(JanjiBersama janjiBersamaNetworkModel) {
        setJudul(janjiBersamaNetworkModel.getJudul());
        setDurasi(janjiBersamaNetworkModel.getDurasi());
        setPeriodeMulai(janjiBersamaNetworkModel.getPeriodeMulai());
        setPeriodeSelesai(janjiBersamaNetworkModel.getPeriodeSelesai());
        setPeriodeSemester(janjiBersamaNetworkModel.getPeriodeSemester());
        setSekolahId(janjiBersamaNetworkModel.getSekolahId());
        setKecamatanId(janjiBersamaNetworkModel.getKecamatanId());
        setKabupatenId(janjiBersamaNetworkModel.getKabupatenId());
        setDesaId(janjiBersamaNetworkModel.getDesaId());
        setIsActive(janjiBersamaNetworkModel.getIsActive());
        setJanjiBersamaKategoriIds(janjiBersamaNetworkModel.getJanjiBersamaKategoriIds());
        setJadwalKehadiranIds(janjiBersamaNetworkModel.getJadwalKehadiranIds());
        setAgendaId(janjiBersamaNetworkModel.getAgendaId());
        setParentJanjiBersamaId(janjiBersamaNetworkModel.getParentJanjiBersamaId());
        setCreatedAt(janjiBersamaNetworkModel.getCreatedAt());
        setUpdatedAt(janjiBersamaNetworkModel.getUpdatedAt());
        setLampiran(janjiBersamaNetworkModel.getLampiran());
        setIsGuruMapel(janjiBersamaNetworkModel.getIsGuruMapel());
    }


    /**
     * Builds a one-line dump of every field, including the relation objects, by string
     * concatenation, so null strings appear as the text null.
     */
    @Override
    public String toString() {
        return "JanjiBersama{" +
                "id=" + id +
                ", judul='" + judul + '\'' +
                ", periodeMulai='" + periodeMulai + '\'' +
                ", periodeSelesai='" + periodeSelesai + '\'' +
                ", durasi='" + durasi + '\'' +
                ", periodeSemester='" + periodeSemester + '\'' +
                ", sekolahId=" + sekolahId +
                ", sekolah=" + sekolah +
                ", kecamatanId=" + kecamatanId +
                ", kabupatenId=" + kabupatenId +
                ", desaId=" + desaId +
                ", isActive=" + isActive +
                ", janjiBersamaKategoriIds=" + janjiBersamaKategoriIds +
                ", jadwalKehadiranIds=" + jadwalKehadiranIds +
                ", agendaId=" + agendaId +
                ", parentJanjiBersamaId=" + parentJanjiBersamaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", jenisJanjis=" + jenisJanjis +
                ", jadwalKehadirans=" + jadwalKehadirans +
                ", lampiran=" + lampiran +
                ", isGuruMapel=" + isGuruMapel +
                '}';
    }
}
