/*
 * Holds one jenis janji record in its JSON shape, with two copy methods that walk the local data
 * in opposite directions. setFromLocalModel goes down, turning the local kategori entries into
 * KategoriJanjiNetworkModel objects, which in turn convert their detil entries. setFromChildModel
 * goes up, building the parent JanjiBersamaNetworkModel through that class's setFromChildModel.
 * Neither method copies id, and each one fills only the relation field for its own direction. The
 * class defines no toString.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.JenisJanji;

import java.util.ArrayList;
import java.util.List;

public class JenisJanjiNetworkModel {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("janji_bersama_id")
    @Expose
    private long janjiBersamaId;
    @SerializedName("kode")
    @Expose
    private long kode;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("kategori_janji_ids")
    @Expose
    private long kategoriJanjiIds;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Filled only by setFromLocalModel, or by Gson from kategori_janji. It stays null on the
     * upward path.
     */
    @SerializedName("kategori_janji")
    @Expose
    private List<KategoriJanjiNetworkModel> kategoriJanji = null;

    /**
     * Holds the parent record. It is filled only by setFromChildModel, or by Gson from a
     * janji_bersama object, and it is null after setFromLocalModel on a fresh instance.
     */
    @SerializedName("janji_bersama")
    @Expose
    private JanjiBersamaNetworkModel janjiBersamaNetworkModel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJanjiBersamaId() {
        return janjiBersamaId;
    }

    public void setJanjiBersamaId(long janjiBersamaId) {
        this.janjiBersamaId = janjiBersamaId;
    }

    public long getKode() {
        return kode;
    }

    public void setKode(long kode) {
        this.kode = kode;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public long getKategoriJanjiIds() {
        return kategoriJanjiIds;
    }

    public void setKategoriJanjiIds(long kategoriJanjiIds) {
        this.kategoriJanjiIds = kategoriJanjiIds;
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

    public List<KategoriJanjiNetworkModel> getKategoriJanji() {
        return kategoriJanji;
    }

    public void setKategoriJanji(List<KategoriJanjiNetworkModel> kategoriJanji) {
        this.kategoriJanji = kategoriJanji;
    }

    public JanjiBersamaNetworkModel getJanjiBersamaNetworkModel() {
        return janjiBersamaNetworkModel;
    }

    public void setJanjiBersamaNetworkModel(JanjiBersamaNetworkModel janjiBersamaNetworkModel) {
        this.janjiBersamaNetworkModel = janjiBersamaNetworkModel;
    }

    /**
     * Copies the scalars except id, then replaces the kategori list with newly converted entries.
     * getKategoriJanjis must not be null, since its size() is read. For example, a jenis with 4
     * kategori yields a list of 4, each carrying its own converted detil list.
     */
    public void setFromLocalModel(JenisJanji janji){
        setCreatedAt(janji.getCreatedAt());
        setJanjiBersamaId(janji.getJanjiBersamaId());
        setKategoriJanjiIds(janji.getKategoriJanjiIds());
        setKode(janji.getKode());
        setNama(janji.getNama());
        setUpdatedAt(janji.getUpdatedAt());
        List<KategoriJanjiNetworkModel> listKategori = new ArrayList<>();
        for(int i=0; i<janji.getKategoriJanjis().size(); i++){
            KategoriJanjiNetworkModel networkModel = new KategoriJanjiNetworkModel();
            networkModel.setFromLocalModel(janji.getKategoriJanjis().get(i));
            listKategori.add(networkModel);
        }
        setKategoriJanji(listKategori);
    }

    /**
     * Reads the parent through getJanjiBersama().getTarget() and converts it with
     * setFromChildModel, so the result holds the parent's scalars and jadwal list but no jenis
     * list. If the target is null, the nested copy throws on its first getter call.
     */
    public void setFromChildModel(JenisJanji janji){
        setCreatedAt(janji.getCreatedAt());
        setJanjiBersamaId(janji.getJanjiBersamaId());
        setKategoriJanjiIds(janji.getKategoriJanjiIds());
        setKode(janji.getKode());
        setNama(janji.getNama());
        setUpdatedAt(janji.getUpdatedAt());
        JanjiBersamaNetworkModel networkModel = new JanjiBersamaNetworkModel();
        networkModel.setFromChildModel(janji.getJanjiBersama().getTarget());
        setJanjiBersamaNetworkModel(networkModel);
    }

}
