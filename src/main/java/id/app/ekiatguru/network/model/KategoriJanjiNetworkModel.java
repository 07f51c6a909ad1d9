/*
 * Holds one kategori janji record in its JSON shape and links it to the levels above and below.
 * setFromLocalModel copies downward, converting each local detil entry with
 * DetilKategoriJanjiNetworkModel.setFromLocalModel. setFromChildModel copies upward: this kategori
 * goes to its JenisJanjiNetworkModel, and that in turn goes to its JanjiBersamaNetworkModel. The
 * result is a three-level chain ending at the parent's jadwal list. Neither method copies id.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.KategoriJanji;

import java.util.ArrayList;
import java.util.List;

public class KategoriJanjiNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("jenis_janji_id")
    @Expose
    private long jenisJanjiId;
    @SerializedName("nomor")
    @Expose
    private long nomor;
    @SerializedName("nama")
    @Expose
    private String nama;
    /**
     * A numeric value kept as a long, copied unchanged from the local model's getPilih.
     */
    @SerializedName("pilih")
    @Expose
    private long pilih;
    @SerializedName("detil_kategori_janji_ids")
    @Expose
    private long detilKategoriJanjiIds;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Filled only by setFromLocalModel, or by Gson from detil_kategori_janji. It stays null on the
     * upward path.
     */
    @SerializedName("detil_kategori_janji")
    @Expose
    private List<DetilKategoriJanjiNetworkModel> detilKategoriJanji = null;

    /**
     * Filled only by setFromChildModel, or by Gson from a jenis_janji object. The object it points
     * to has its own parent set but no kategori list.
     */
    @SerializedName("jenis_janji")
    @Expose
    private JenisJanjiNetworkModel jenisJanjiNetworkModel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJenisJanjiId() {
        return jenisJanjiId;
    }

    public void setJenisJanjiId(long jenisJanjiId) {
        this.jenisJanjiId = jenisJanjiId;
    }

    public long getNomor() {
        return nomor;
    }

    public void setNomor(long nomor) {
        this.nomor = nomor;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public long getPilih() {
        return pilih;
    }

    public void setPilih(long pilih) {
        this.pilih = pilih;
    }

    public long getDetilKategoriJanjiIds() {
        return detilKategoriJanjiIds;
    }

    public void setDetilKategoriJanjiIds(long detilKategoriJanjiIds) {
        this.detilKategoriJanjiIds = detilKategoriJanjiIds;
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

    public List<DetilKategoriJanjiNetworkModel> getDetilKategoriJanji() {
        return detilKategoriJanji;
    }

    public void setDetilKategoriJanji(List<DetilKategoriJanjiNetworkModel> detilKategoriJanji) {
        this.detilKategoriJanji = detilKategoriJanji;
    }

    public JenisJanjiNetworkModel getJenisJanjiNetworkModel() {
        return jenisJanjiNetworkModel;
    }

    public void setJenisJanjiNetworkModel(JenisJanjiNetworkModel jenisJanjiNetworkModel) {
        this.jenisJanjiNetworkModel = jenisJanjiNetworkModel;
    }

    /**
     * Copies the scalars except id, then builds a new detil list from getDetilKategoriJanjis,
     * which must not be null. For example, a kategori with 5 detil entries gives a list of 5. Any
     * earlier detil list is replaced, not merged.
     */
    public void setFromLocalModel(KategoriJanji kategoriJanji){
        setCreatedAt(kategoriJanji.getCreatedAt());
        setDetilKategoriJanjiIds(kategoriJanji.getDetilKategoriJanjiIds());
        setJenisJanjiId(kategoriJanji.getJenisJanjiId());
        setNama(kategoriJanji.getNama());
        setNomor(kategoriJanji.getNomor());
        setPilih(kategoriJanji.getPilih());
        setUpdatedAt(kategoriJanji.getUpdatedAt());
        List<DetilKategoriJanjiNetworkModel> listDetil = new ArrayList<>();
        for(int i=0; i<kategoriJanji.getDetilKategoriJanjis().size(); i++){
            DetilKategoriJanjiNetworkModel model = new DetilKategoriJanjiNetworkModel();
            model.setFromLocalModel(kategoriJanji.getDetilKategoriJanjis().get(i));
            listDetil.add(model);
        }
        setDetilKategoriJanji(listDetil);
    }
    /**
     * Builds the parent chain instead of the child list. It copies the scalars, then converts
     * getJenisJanji().getTarget() with JenisJanjiNetworkModel.setFromChildModel. That call reaches
     * the janji bersama level through its own target. A missing target at either level makes the
     * nested copy throw on its first getter.
     */
    public void setFromChildModel(KategoriJanji kategoriJanji){
        setCreatedAt(kategoriJanji.getCreatedAt());
        setDetilKategoriJanjiIds(kategoriJanji.getDetilKategoriJanjiIds());
        setJenisJanjiId(kategoriJanji.getJenisJanjiId());
        setNama(kategoriJanji.getNama());
        setNomor(kategoriJanji.getNomor());
        setPilih(kategoriJanji.getPilih());
        setUpdatedAt(kategoriJanji.getUpdatedAt());
        JenisJanjiNetworkModel model = new JenisJanjiNetworkModel();
        model.setFromChildModel(kategoriJanji.getJenisJanji().getTarget());
        setJenisJanjiNetworkModel(model);
    }

}
