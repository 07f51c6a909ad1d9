/*
 * Carries one RincianRapat record as seventeen flat fields: fifteen long values, id included, plus
 * two timestamp strings, each mapped by Gson to the snake_case key in its annotation.
 * setFromLocalModel copies fourteen of those values from a local RincianRapat, and toString prints
 * every field under its JSON key. Nothing is derived or looked up.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.RincianRapat;

public class RincianRapatNetworkModel {

    /**
     * The jml_, biaya_ and attend_ fields are all long, so Gson expects JSON numbers for them. A
     * key missing from the JSON leaves its field at 0.
     */
    @SerializedName("jml_kader")
    private long jmlKader;

    @SerializedName("jml_kpl")
    private long jmlKpl;

    @SerializedName("biaya_konsumsi")
    private long biayaKonsumsi;

    @SerializedName("attend_komite")
    private long attendKomite;

    @SerializedName("jml_ortu")
    private long jmlOrtu;

    @SerializedName("jml_komite")
    private long jmlKomite;

    /**
     * Both timestamps stay null in a model built by setFromLocalModel, which does not copy them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("biaya_transportasi")
    private long biayaTransportasi;

    /**
     * The attend_ fields hold numbers rather than booleans, and this class attaches no meaning to
     * their values.
     */
    @SerializedName("attend_kepala_sekolah")
    private long attendKepalaSekolah;

    @SerializedName("biaya_atk")
    private long biayaAtk;

    @SerializedName("attend_kpl")
    private long attendKpl;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("jml_laki")
    private long jmlLaki;

    @SerializedName("attend_kepala_desa")
    private long attendKepalaDesa;

    /**
     * id is also not copied by setFromLocalModel, so a converted model reports id 0 until setId is
     * called.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("jml_guru")
    private long jmlGuru;

    @SerializedName("jml_perempuan")
    private long jmlPerempuan;

    /**
     * The accessors only store and return values with no checks, so negative or zero counts pass
     * through unchanged.
     */
    public void setJmlKader(long jmlKader){
        this.jmlKader = jmlKader;
    }

    public long getJmlKader(){
        return jmlKader;
    }

    public void setJmlKpl(long jmlKpl){
        this.jmlKpl = jmlKpl;
    }

    public long getJmlKpl(){
        return jmlKpl;
    }

    public void setBiayaKonsumsi(long biayaKonsumsi){
        this.biayaKonsumsi = biayaKonsumsi;
    }

    public long getBiayaKonsumsi(){
        return biayaKonsumsi;
    }

    public void setAttendKomite(long attendKomite){
        this.attendKomite = attendKomite;
    }

    public long getAttendKomite(){
        return attendKomite;
    }

    public void setJmlOrtu(long jmlOrtu){
        this.jmlOrtu = jmlOrtu;
    }

    public long getJmlOrtu(){
        return jmlOrtu;
    }

    public void setJmlKomite(long jmlKomite){
        this.jmlKomite = jmlKomite;
    }

    public long getJmlKomite(){
        return jmlKomite;
    }

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setBiayaTransportasi(long biayaTransportasi){
        this.biayaTransportasi = biayaTransportasi;
    }

    public long getBiayaTransportasi(){
        return biayaTransportasi;
    }

    public void setAttendKepalaSekolah(long attendKepalaSekolah){
        this.attendKepalaSekolah = attendKepalaSekolah;
    }

    public long getAttendKepalaSekolah(){
        return attendKepalaSekolah;
    }

    public void setBiayaAtk(long biayaAtk){
        this.biayaAtk = biayaAtk;
    }

    public long getBiayaAtk(){
        return biayaAtk;
    }

    public void setAttendKpl(long attendKpl){
        this.attendKpl = attendKpl;
    }

    public long getAttendKpl(){
        return attendKpl;
    }

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public void setJmlLaki(long jmlLaki){
        this.jmlLaki = jmlLaki;
    }

    public long getJmlLaki(){
        return jmlLaki;
    }

    public void setAttendKepalaDesa(long attendKepalaDesa){
        this.attendKepalaDesa = attendKepalaDesa;
    }

    public long getAttendKepalaDesa(){
        return attendKepalaDesa;
    }

    public void setId(long id){
        this.id = id;
    }

    public long getId(){
        return id;
    }

    public void setJmlGuru(long jmlGuru){
        this.jmlGuru = jmlGuru;
    }

    public long getJmlGuru(){
        return jmlGuru;
    }

    public void setJmlPerempuan(long jmlPerempuan){
        this.jmlPerempuan = jmlPerempuan;
    }

    public long getJmlPerempuan(){
        return jmlPerempuan;
    }


    /**
     * Each setter touches only its own field, so the order of these calls does not affect the
     * result. A field added to the class must also be added here, or it remains 0 after
     * conversion.
     */
    public void setFromLocalModel(RincianRapat rincianRapat){
        setAttendKepalaDesa(rincianRapat.getAttendKepalaDesa());
        setAttendKepalaSekolah(rincianRapat.getAttendKepalaSekolah());
        setAttendKomite(rincianRapat.getAttendKomite());
        setAttendKpl(rincianRapat.getAttendKpl());
        setBiayaAtk(rincianRapat.getBiayaAtk());
        setBiayaKonsumsi(rincianRapat.getBiayaKonsumsi());
        setBiayaTransportasi(rincianRapat.getBiayaTransportasi());
        setJmlGuru(rincianRapat.getJmlGuru());
        setJmlKader(rincianRapat.getJmlKader());
        setJmlKomite(rincianRapat.getJmlKomite());
        setJmlKpl(rincianRapat.getJmlKpl());
        setJmlOrtu(rincianRapat.getJmlOrtu());
        setJmlLaki(rincianRapat.getJmlLaki());
        setJmlPerempuan(rincianRapat.getJmlPerempuan());
    }


    @Override
    public String toString(){
        // Every value, numbers included, is wrapped in single quotes and labelled with its JSON
        // key rather than the Java field name, for example jml_kader = '3'.
        return
                "RincianRapatNetworkModel{" +
                        "jml_kader = '" + jmlKader + '\'' +
                        ",jml_kpl = '" + jmlKpl + '\'' +
                        ",biaya_konsumsi = '" + biayaKonsumsi + '\'' +
                        ",attend_komite = '" + attendKomite + '\'' +
                        ",jml_ortu = '" + jmlOrtu + '\'' +
                        ",jml_komite = '" + jmlKomite + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",biaya_transportasi = '" + biayaTransportasi + '\'' +
                        ",attend_kepala_sekolah = '" + attendKepalaSekolah + '\'' +
                        ",biaya_atk = '" + biayaAtk + '\'' +
                        ",attend_kpl = '" + attendKpl + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",jml_laki = '" + jmlLaki + '\'' +
                        ",attend_kepala_desa = '" + attendKepalaDesa + '\'' +
                        ",id = '" + id + '\'' +
                        ",jml_guru = '" + jmlGuru + '\'' +
                        ",jml_perempuan = '" + jmlPerempuan + '\'' +
                        "}";
    }
}
