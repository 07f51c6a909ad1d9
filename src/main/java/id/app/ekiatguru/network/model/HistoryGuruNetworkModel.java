/*
 * Represents a teacher history entry in the JSON form used with the server, binding each field to
 * its key with @SerializedName. The entry links a teacher id to school ids for entry and transfer,
 * with dates held as plain strings. setFromLocalModel fills the object from a local HistoryGuru
 * before sending, and toString gives a text form. Setters store values unchanged.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.HistoryGuru;

public class HistoryGuruNetworkModel {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("id_guru")
    private long idGuru;

    @Expose
    @SerializedName("nik")
    private String nik;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The school ids are primitive longs, so an absent JSON value leaves them at 0.
     */
    @Expose
    @SerializedName("id_sekolah_masuk")
    private long idSekolahMasuk;

    @Expose
    @SerializedName("id_sekolah_pindah")
    private long idSekolahPindah;

    /**
     * Dates stay strings exactly as sent or received. This class does no date parsing, so agreeing
     * on a format is left to the server and the local model.
     */
    @Expose
    @SerializedName("tgl_pindah")
    private String tglPindah;

    @Expose
    @SerializedName("tgl_masuk")
    private String tglMasuk;

    @Expose
    @SerializedName("tgl_pensiun")
    private String tglPensiun;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdGuru() {
        return idGuru;
    }

    public void setIdGuru(long idGuru) {
        this.idGuru = idGuru;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getIdSekolahMasuk() {
        return idSekolahMasuk;
    }

    public void setIdSekolahMasuk(long idSekolahMasuk) {
        this.idSekolahMasuk = idSekolahMasuk;
    }

    public long getIdSekolahPindah() {
        return idSekolahPindah;
    }

    public void setIdSekolahPindah(long idSekolahPindah) {
        this.idSekolahPindah = idSekolahPindah;
    }

    public String getTglPindah() {
        return tglPindah;
    }

    public void setTglPindah(String tglPindah) {
        this.tglPindah = tglPindah;
    }

    public String getTglMasuk() {
        return tglMasuk;
    }

    public void setTglMasuk(String tglMasuk) {
        this.tglMasuk = tglMasuk;
    }

    public String getTglPensiun() {
        return tglPensiun;
    }

    public void setTglPensiun(String tglPensiun) {
        this.tglPensiun = tglPensiun;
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

    /**
     * Copies every field from the local HistoryGuru except id, which keeps its current value (0 on
     * a new instance). Unlike the Guru mapping, it follows no relation, so nothing needs loading
     * beyond the HistoryGuru itself. Each copy writes an independent field, so their order does
     * not matter.
     */
    public void setFromLocalModel(HistoryGuru guru) {
        this.setIdGuru(guru.getIdGuru());
        this.setIdSekolahMasuk(guru.getIdSekolahMasuk());
        this.setIdSekolahPindah(guru.getIdSekolahPindah());
        this.setStatus(guru.getStatus());
        this.setTglMasuk(guru.getTglMasuk());
        this.setTglPensiun(guru.getTglPensiun());
        this.setTglPindah(guru.getTglPindah());
        this.setCreatedAt(guru.getCreatedAt());
        this.setUpdatedAt(guru.getUpdatedAt());
        this.setNik(guru.getNik());
        this.setEmail(guru.getEmail());
    }

    /**
     * Prints id, teacher, status, school ids, dates and timestamps. nik and email are left out,
     * and status is printed without the quotes used for the other strings.
     */
    @Override
    public String toString() {
        return "HistoryGuruNetworkModel{" +
                "id=" + id +
                ", idGuru=" + idGuru +
                ", status=" + status +
                ", idSekolahMasuk=" + idSekolahMasuk +
                ", idSekolahPindah=" + idSekolahPindah +
                ", tglPindah='" + tglPindah + '\'' +
                ", tglMasuk='" + tglMasuk + '\'' +
                ", tglPensiun='" + tglPensiun + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
