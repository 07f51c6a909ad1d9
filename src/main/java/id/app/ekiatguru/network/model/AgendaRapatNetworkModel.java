/*
 * Carries a meeting agenda between the app and the API as a Gson-mapped object, with nested models
 * for the sekolah, kegiatan rapat, level kegiatan, rincian rapat and the peserta list. The
 * SerializedName strings fix the JSON keys, so Java field names can change but those strings must
 * match the server. Data goes out through setFromLocalModel, which builds the body from a local
 * AgendaRapat and its relations. Data comes in when Gson fills the fields from a response, after
 * which callers read the getters.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.AgendaRapat;
import id.app.ekiatguru.data.model.KegiatanRapat;
import id.app.ekiatguru.data.model.PesertaRapat;
import id.app.ekiatguru.data.model.RincianRapat;

import java.util.ArrayList;
import java.util.List;

public class AgendaRapatNetworkModel {

    /**
     * Filled only from a response or through its setter. setFromLocalModel never touches it, nor
     * createdUid, the two timestamps or id, so on a new object built for sending these stay 0 or
     * null.
     */
    @SerializedName("updated_uid")
    private long updatedUid;
    @SerializedName("created_uid")
    private long createdUid;
    /**
     * Null until Gson reads the key or setFromLocalModel runs. setFromLocalModel always replaces
     * it with a new list, which is empty rather than null when the agenda has no participants.
     */
    @SerializedName("peserta_rapats")
    private List<PesertaRapatNetworkModel> pesertaRapats;
    /**
     * A foreign key kept apart from the nested rincianRapatNetworkModel. setFromLocalModel fills
     * the nested object but not this id, so on a new object it stays 0 and the relation travels
     * only inside the nested object. kegiatanRapatId below behaves the same way.
     */
    @SerializedName("rincian_rapat_id")
    private long rincianRapatId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("kegiatan_rapat_id")
    private long kegiatanRapatId;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * provinsi_id and kabupaten_id are not set by setFromLocalModel, so an outgoing object carries
     * 0 unless a setter ran first. When reading a response, a missing key also leaves 0.
     */
    @SerializedName("provinsi_id")
    private long provinsiId;
    @SerializedName("kabupaten_id")
    private long kabupatenId;
    @SerializedName("level_kegiatan_id")
    private long levelKegiatanId;
    @SerializedName("id")
    private long id;
    /**
     * The level and sekolah nested models are filled only by Gson or their setters;
     * setFromLocalModel builds neither. When sent through the serializeNulls Gson from
     * RetrofitInstance, they appear as JSON null.
     */
    @SerializedName("level_kegiatan")
    private LevelKegiatanNetworkModel levelKegiatanNetworkModel;
    @SerializedName("judul")
    private String judul;
    @SerializedName("rincian_rapat")
    private RincianRapatNetworkModel rincianRapatNetworkModel;
    @SerializedName("sekolah_id")
    private long sekolahId;

    @SerializedName("sekolah")
    private SekolahNetworkModel sekolahNetworkModel;

    @SerializedName("kegiatan_rapat")
    private KegiatanRapatNetworkModel kegiatanRapatNetworkModel;

    public SekolahNetworkModel getSekolahNetworkModel() {
        return sekolahNetworkModel;
    }

    public void setSekolahNetworkModel(SekolahNetworkModel sekolahNetworkModel) {
        this.sekolahNetworkModel = sekolahNetworkModel;
    }

    public KegiatanRapatNetworkModel getKegiatanRapatNetworkModel() {
        return kegiatanRapatNetworkModel;
    }

    public void setKegiatanRapatNetworkModel(KegiatanRapatNetworkModel kegiatanRapatNetworkModel) {
        this.kegiatanRapatNetworkModel = kegiatanRapatNetworkModel;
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

    public List<PesertaRapatNetworkModel> getPesertaRapats() {
        return pesertaRapats;
    }

    public void setPesertaRapats(List<PesertaRapatNetworkModel> pesertaRapats) {
        this.pesertaRapats = pesertaRapats;
    }

    public long getRincianRapatId() {
        return rincianRapatId;
    }

    public void setRincianRapatId(long rincianRapatId) {
        this.rincianRapatId = rincianRapatId;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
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

    public long getLevelKegiatanId() {
        return levelKegiatanId;
    }

    public void setLevelKegiatanId(long levelKegiatanId) {
        this.levelKegiatanId = levelKegiatanId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public LevelKegiatanNetworkModel getLevelKegiatanNetworkModel() {
        return levelKegiatanNetworkModel;
    }

    public void setLevelKegiatanNetworkModel(LevelKegiatanNetworkModel levelKegiatanNetworkModel) {
        this.levelKegiatanNetworkModel = levelKegiatanNetworkModel;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public RincianRapatNetworkModel getRincianRapatNetworkModel() {
        return rincianRapatNetworkModel;
    }

    public void setRincianRapatNetworkModel(RincianRapatNetworkModel rincianRapatNetworkModel) {
        this.rincianRapatNetworkModel = rincianRapatNetworkModel;
    }

    public long getSekolahId() {
        return sekolahId;
    }

    public void setSekolahId(long sekolahId) {
        this.sekolahId = sekolahId;
    }

    /**
     * Only judul, levelKegiatanId and sekolahId are copied as values. The kegiatan and rincian
     * relations and the participants are turned into new network objects, replacing any held
     * before, and every other field keeps its current value. The agenda, both relations and
     * getPesertaRapats must be non-null, since getTarget and size are called on them.
     */
    public void setFromLocalModel(AgendaRapat agendaRapat) {
        setJudul(agendaRapat.getJudul());
        setLevelKegiatanId(agendaRapat.getLevelKegiatanId());
        setSekolahId(agendaRapat.getSekolahId());

        //kegiatan rapat
        kegiatanRapatNetworkModel = new KegiatanRapatNetworkModel();
        // getTarget reads the single related local object, and KegiatanRapatNetworkModel does the
        // field-by-field conversion. The same pattern follows for rincian rapat.
        kegiatanRapatNetworkModel.setFromLocalModel(agendaRapat.getKegiatanRapat().getTarget());
        setKegiatanRapatNetworkModel(kegiatanRapatNetworkModel);

        //rincian rapat
        rincianRapatNetworkModel = new RincianRapatNetworkModel();
        rincianRapatNetworkModel.setFromLocalModel(agendaRapat.getRincianRapat().getTarget());
        setRincianRapatNetworkModel(rincianRapatNetworkModel);

        //RELASI
        List<PesertaRapatNetworkModel> pesertaRapatNetworkModelList = new ArrayList<>();
        List<PesertaRapat> pesertaRapat = agendaRapat.getPesertaRapats();
        // The index loop keeps the local order: three local participants give three network models
        // in the same positions. Zero participants give an empty list that still replaces the old
        // value.
        for (int i = 0; i < pesertaRapat.size(); i++) {
            PesertaRapatNetworkModel pesertaRapatNetworkModel = new PesertaRapatNetworkModel();
            pesertaRapatNetworkModel.setFromLocalModel(pesertaRapat.get(i));
            pesertaRapatNetworkModelList.add(pesertaRapatNetworkModel);
        }
        setPesertaRapats(pesertaRapatNetworkModelList);
    }

    @Override
    public String toString() {
        // The labels use the JSON keys, not the field names, and every value is quoted, so id 5
        // prints as id = '5'. Nested models and the participant list print through their own
        // toString.
        return
                "AgendaRapatNetworkModel{" +
                        "sekolah = '" + sekolahNetworkModel + '\'' +
                        ",kegiatan_rapat = '" + kegiatanRapatNetworkModel + '\'' +
                        ",updated_uid = '" + updatedUid + '\'' +
                        ",created_uid = '" + createdUid + '\'' +
                        ",peserta_rapats = '" + pesertaRapats + '\'' +
                        ",rincian_rapat_id = '" + rincianRapatId + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",kegiatan_rapat_id = '" + kegiatanRapatId + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",provinsi_id = '" + provinsiId + '\'' +
                        ",kabupaten_id = '" + kabupatenId + '\'' +
                        ",level_kegiatan_id = '" + levelKegiatanId + '\'' +
                        ",id = '" + id + '\'' +
                        ",level_kegiatan = '" + levelKegiatanNetworkModel + '\'' +
                        ",judul = '" + judul + '\'' +
                        ",rincian_rapat = '" + rincianRapatNetworkModel + '\'' +
                        ",sekolah_id = '" + sekolahId + '\'' +
                        "}";
    }
}
