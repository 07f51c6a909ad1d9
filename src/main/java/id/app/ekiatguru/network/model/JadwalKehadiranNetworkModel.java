/*
 * Represents one attendance schedule entry in the JSON form used with the server: the janjiBersama
 * and teacher ids, the day number hari, masuk and keluar as strings, timestamps, and an email.
 * setFromLocalModel fills it from a local JadwalKehadiran before sending, reaching through two
 * relations for the email, and toString prints it.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.JadwalKehadiran;

public class JadwalKehadiranNetworkModel {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("janji_bersama_id")
    private long janjiBersamaId;

    @Expose
    @SerializedName("guru_id")
    private long guruId;

    @Expose
    @SerializedName("masuk")
    private String masuk;

    @Expose
    @SerializedName("keluar")
    private String keluar;

    /**
     * hari is a primitive long, so a missing value reads back as 0.
     */
    @Expose
    @SerializedName("hari")
    private long hari;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Filled by setFromLocalModel from the related user's email and sent under the key email_user.
     */
    @Expose
    @SerializedName("email_user")
    private String emailUser;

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

    public long getGuruId() {
        return guruId;
    }

    public void setGuruId(long guruId) {
        this.guruId = guruId;
    }

    public String getMasuk() {
        return masuk;
    }

    public void setMasuk(String masuk) {
        this.masuk = masuk;
    }

    public String getKeluar() {
        return keluar;
    }

    public void setKeluar(String keluar) {
        this.keluar = keluar;
    }

    public long getHari() {
        return hari;
    }

    public void setHari(long hari) {
        this.hari = hari;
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

    public String getEmailUser() {
        return emailUser;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    /**
     * Copies the local entry into this object except id, which keeps its current value. The email
     * is not stored on JadwalKehadiran itself. It is taken from the teacher relation and then from
     * that teacher's user relation, so both targets must be loaded before the call.
     */
    public void setFromLocalModel(JadwalKehadiran kehadiran) {
        this.setCreatedAt(kehadiran.getCreatedAt());
        this.setGuruId(kehadiran.getGuruId());
        this.setHari(kehadiran.getHari());
        this.setJanjiBersamaId(kehadiran.getJanjiBersamaId());
        this.setKeluar(kehadiran.getKeluar());
        this.setMasuk(kehadiran.getMasuk());
        this.setUpdatedAt(kehadiran.getUpdatedAt());
        this.setEmailUser(kehadiran.getGuru().getTarget().getUser().getTarget().getEmail());
    }

    /**
     * emailUser is not part of the printed text, and every other field is.
     */
    @Override
    public String toString() {
        return "JadwalKehadiranNetworkModel{" +
                "id=" + id +
                ", janjiBersamaId=" + janjiBersamaId +
                ", guruId=" + guruId +
                ", masuk='" + masuk + '\'' +
                ", keluar='" + keluar + '\'' +
                ", hari=" + hari +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
