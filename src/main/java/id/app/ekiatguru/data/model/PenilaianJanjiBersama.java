/*
 * ObjectBox entity for one assessment record: school and region ids, date and id-list strings, an
 * agenda id, four counters and an attachment string, plus a ToOne link to Sekolah and two
 * backlinked ToMany lists of detail rows. Data arrives either from the network model through
 * setFromNetworkModel or from another instance through copyObjectWithoutId, and neither touches id
 * or the relation objects. Calling one of them on an already stored object and then putting it
 * overwrites that row. PenilaianJanjiBersamaCursor.put writes the scalar fields, stores a new
 * Sekolah target first and then applies pending changes to both ToMany lists.
 */
package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.PenilaianJanjiBersamaNetworkModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class PenilaianJanjiBersama {

    /**
     * Zero means not yet stored: put then assigns a new id and writes it back through setId, while
     * a nonzero id makes put overwrite that existing row.
     */
    @Id
    long id;

    /**
     * Under ObjectBox's naming rule the ToOne field sekolah keeps its target id in this property,
     * so setting it re-points the relation and the cursor writes it as that link.
     */
    private long sekolahId;
    private long kabupatenId;
    private long kecamatanId;
    private long desaId;
    /**
     * Dates are kept as plain text; nothing here parses or checks their format, and the cursor
     * leaves a null value out of the stored object.
     */
    private String tanggalPenilaian;
    private String tanggalPembuatanPenilaian;
    /**
     * Both id lists are stored as single strings; this class never splits or checks them.
     */
    private String penilaianJanjiBersamaDetailIds;
    private String janjiBersamaIsianIds;
    private long agendaId;
    private String createdAt;
    private String updatedAt;

    /**
     * Counters default to 0 when neither the network model nor a copy sets them.
     */
    private long totalKepalaSekolah;
    private long totalKelas;
    private long totalMapel;
    private long totalMasyarakat;
    private String penilaianLampiran;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    /**
     * Backlinked list: it holds the DetilPenilaianJanji objects whose penilaianJanjiBersama ToOne
     * points here, so the link is stored on the detail side, and edits to this list are applied
     * only when this entity is put.
     */
    @Backlink(to = "penilaianJanjiBersama")
    ToMany<DetilPenilaianJanji> detilPenilaianJanjis = new ToMany<>(this, PenilaianJanjiBersama_.detilPenilaianJanjis);
    /**
     * Filled the same way from DetilKategoriJanji objects pointing back through their
     * penilaianJanjiBersama field.
     */
    @Backlink(to = "penilaianJanjiBersama")
    ToMany<DetilKategoriJanji> detilKategoriJanjis = new ToMany<>(this, PenilaianJanjiBersama_.detilKategoriJanjis);

    public ToOne<Sekolah> getSekolah() {
        return sekolah;
    }

    public void setSekolah(ToOne<Sekolah> sekolah) {
        this.sekolah = sekolah;
    }

    /**
     * When its target is a new object, the cursor's put stores that Sekolah before this entity so
     * the target's id exists when the link is written.
     */
    ToOne<Sekolah> sekolah = new ToOne<>(this, PenilaianJanjiBersama_.sekolah);

    public long getKabupatenId() {
        return kabupatenId;
    }

    public void setKabupatenId(long kabupatenId) {
        this.kabupatenId = kabupatenId;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public long getDesaId() {
        return desaId;
    }

    public void setDesaId(long desaId) {
        this.desaId = desaId;
    }

    public String getTanggalPenilaian() {
        return tanggalPenilaian;
    }

    public void setTanggalPenilaian(String tanggalPenilaian) {
        this.tanggalPenilaian = tanggalPenilaian;
    }

    public String getTanggalPembuatanPenilaian() {
        return tanggalPembuatanPenilaian;
    }

    public void setTanggalPembuatanPenilaian(String tanggalPembuatanPenilaian) {
        this.tanggalPembuatanPenilaian = tanggalPembuatanPenilaian;
    }

    public String getPenilaianJanjiBersamaDetailIds() {
        return penilaianJanjiBersamaDetailIds;
    }

    public void setPenilaianJanjiBersamaDetailIds(String penilaianJanjiBersamaDetailIds) {
        this.penilaianJanjiBersamaDetailIds = penilaianJanjiBersamaDetailIds;
    }

    public String getJanjiBersamaIsianIds() {
        return janjiBersamaIsianIds;
    }

    public void setJanjiBersamaIsianIds(String janjiBersamaIsianIds) {
        this.janjiBersamaIsianIds = janjiBersamaIsianIds;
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

    public long getTotalKepalaSekolah() {
        return totalKepalaSekolah;
    }

    public void setTotalKepalaSekolah(long totalKepalaSekolah) {
        this.totalKepalaSekolah = totalKepalaSekolah;
    }

    public long getTotalKelas() {
        return totalKelas;
    }

    public void setTotalKelas(long totalKelas) {
        this.totalKelas = totalKelas;
    }

    public long getTotalMapel() {
        return totalMapel;
    }

    public void setTotalMapel(long totalMapel) {
        this.totalMapel = totalMapel;
    }

    public long getTotalMasyarakat() {
        return totalMasyarakat;
    }

    public void setTotalMasyarakat(long totalMasyarakat) {
        this.totalMasyarakat = totalMasyarakat;
    }

    public ToMany<DetilKategoriJanji> getDetilKategoriJanjis() {
        return detilKategoriJanjis;
    }

    public void setDetilKategoriJanjis(ToMany<DetilKategoriJanji> detilKategoriJanjis) {
        this.detilKategoriJanjis = detilKategoriJanjis;
    }

    /**
     * Set by the cursor on each put; ObjectBox relations use it to load their targets lazily, so
     * it must not be persisted.
     */
    @Transient
    transient BoxStore __boxStore;

    public ToMany<DetilPenilaianJanji> getDetilPenilaianJanjis() {
        return detilPenilaianJanjis;
    }

    public void setDetilPenilaianJanjis(ToMany<DetilPenilaianJanji> detilPenilaianJanjis) {
        this.detilPenilaianJanjis = detilPenilaianJanjis;
    }

    public String getPenilaianLampiran() {
        return penilaianLampiran;
    }

    public void setPenilaianLampiran(String penilaianLampiran) {
        this.penilaianLampiran = penilaianLampiran;
    }

    /**
     * Copies the scalar fields one for one from the network model, leaving id, the ToOne object
     * and both ToMany lists untouched; a null argument throws NullPointerException on the first
     * getter.
     */
    public void setFromNetworkModel(PenilaianJanjiBersamaNetworkModel networkModel){
        setSekolahId(networkModel.getSekolahId());
        setKabupatenId(networkModel.getKabupatenId());
        setKecamatanId(networkModel.getKecamatanId());
        setDesaId(networkModel.getDesaId());
        setTanggalPenilaian(networkModel.getTanggalPenilaian());
        setTanggalPembuatanPenilaian(networkModel.getTanggalPembuatanPenilaian());
        setPenilaianJanjiBersamaDetailIds(networkModel.getPenilaianJanjiBersamaDetailIds());
        setJanjiBersamaIsianIds(networkModel.getJanjiBersamaIsianIds());
        setAgendaId(networkModel.getAgendaId());
        setCreatedAt(networkModel.getCreatedAt());
        setUpdatedAt(networkModel.getUpdatedAt());
        setTotalKepalaSekolah(networkModel.getTotalKepalaSekolah());
        setTotalKelas(networkModel.getTotalKelas());
        setTotalMapel(networkModel.getTotalMapel());
        setTotalMasyarakat(networkModel.getTotalMasyarakat());
        setPenilaianLampiran(networkModel.getPenilaianLampiran());
    }

    /**
     * Copies the same fields as setFromNetworkModel from another instance, so an object loaded
     * from the store can take new values and keep its own id; because sekolahId is copied, the
     * Sekolah link follows the source's target.
     */
    public void copyObjectWithoutId(PenilaianJanjiBersama data){
        setSekolahId(data.getSekolahId());
        setKabupatenId(data.getKabupatenId());
        setKecamatanId(data.getKecamatanId());
        setDesaId(data.getDesaId());
        setTanggalPenilaian(data.getTanggalPenilaian());
        setTanggalPembuatanPenilaian(data.getTanggalPembuatanPenilaian());
        setPenilaianJanjiBersamaDetailIds(data.getPenilaianJanjiBersamaDetailIds());
        setJanjiBersamaIsianIds(data.getJanjiBersamaIsianIds());
        setAgendaId(data.getAgendaId());
        setCreatedAt(data.getCreatedAt());
        setUpdatedAt(data.getUpdatedAt());
        setTotalKepalaSekolah(data.getTotalKepalaSekolah());
        setTotalKelas(data.getTotalKelas());
        setTotalMapel(data.getTotalMapel());
        setTotalMasyarakat(data.getTotalMasyarakat());
        setPenilaianLampiran(data.getPenilaianLampiran());
    }


    /**
     * Builds a debug string from the id and field values only; relation objects are not touched,
     * so printing needs no store access.
     */
    @Override
    public String toString() {
        return "PenilaianJanjiBersama{" +
                "id=" + id +
                ", sekolahId=" + sekolahId +
                ", kabupatenId=" + kabupatenId +
                ", kecamatanId=" + kecamatanId +
                ", desaId=" + desaId +
                ", tanggalPenilaian='" + tanggalPenilaian + '\'' +
                ", tanggalPembuatanPenilaian='" + tanggalPembuatanPenilaian + '\'' +
                ", penilaianJanjiBersamaDetailIds='" + penilaianJanjiBersamaDetailIds + '\'' +
                ", janjiBersamaIsianIds='" + janjiBersamaIsianIds + '\'' +
                ", agendaId=" + agendaId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", totalKepalaSekolah=" + totalKepalaSekolah +
                ", totalKelas=" + totalKelas +
                ", totalMapel=" + totalMapel +
                ", totalMasyarakat=" + totalMasyarakat +
                '}';
    }
}
