/*
 * Holds one detail row of an RkSekolah record in the JSON form that Gson reads and writes, with
 * each field bound to a snake_case key through @SerializedName. setFromLocalModel fills it from a
 * local RkSekolahDetil, reading the parent id and the teacher's user email through relation
 * targets. RkSekolahNetworkModel.setFromLocalModel calls it once for each detail when it converts
 * a whole record.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.RkSekolahDetil;

public class RkSekolahDetilNetworkModel {

    /**
     * setFromLocalModel never sets this, so an object built only from a local model carries id 0
     * unless setId is called as well.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("rk_sekolah_id_fk")
    @Expose
    private long rkSekolahIdFk;

    @SerializedName("guru_id")
    @Expose
    private long guruId;

    @SerializedName("hari_kerja_guru")
    @Expose
    private long hariKerjaGuru;

    @SerializedName("hadir")
    @Expose
    private long hadir;

    @SerializedName("tidak_hadir")
    @Expose
    private long tidakHadir;

    /**
     * This is the only fractional numeric field, and a missing key leaves it at the primitive
     * default 0.0.
     */
    @SerializedName("nilai_kehadiran")
    @Expose
    private double nilaiKehadiran;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("email_user")
    @Expose
    private String emailUser;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRkSekolahIdFk() {
        return rkSekolahIdFk;
    }

    public void setRkSekolahIdFk(long rkSekolahIdFk) {
        this.rkSekolahIdFk = rkSekolahIdFk;
    }

    public long getGuruId() {
        return guruId;
    }

    public void setGuruId(long guruId) {
        this.guruId = guruId;
    }

    public long getHariKerjaGuru() {
        return hariKerjaGuru;
    }

    public void setHariKerjaGuru(long hariKerjaGuru) {
        this.hariKerjaGuru = hariKerjaGuru;
    }

    public long getHadir() {
        return hadir;
    }

    public void setHadir(long hadir) {
        this.hadir = hadir;
    }

    public long getTidakHadir() {
        return tidakHadir;
    }

    public void setTidakHadir(long tidakHadir) {
        this.tidakHadir = tidakHadir;
    }

    public double getNilaiKehadiran() {
        return nilaiKehadiran;
    }

    public void setNilaiKehadiran(double nilaiKehadiran) {
        this.nilaiKehadiran = nilaiKehadiran;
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
     * Copies every field except id, which keeps whatever value it already had. The parent id is
     * taken from the rkSekolah relation's target id, not from a loaded parent object.
     */
    public void setFromLocalModel(RkSekolahDetil model){
        setRkSekolahIdFk(model.getRkSekolah().getTargetId());
        setGuruId(model.getGuruId());
        setHariKerjaGuru(model.getHariKerjaGuru());
        setHadir(model.getHadir());
        setTidakHadir(model.getTidakHadir());
        setNilaiKehadiran(model.getNilaiKehadiran());
        setCreatedAt(model.getCreatedAt());
        setUpdatedAt(model.getUpdatedAt());
        // The chain goes from guru to its user to the email. If either getTarget() returns null,
        // the chained call throws NullPointerException, so both links must be set before this
        // conversion runs.
        setEmailUser(model.getGuru().getTarget().getUser().getTarget().getEmail());
    }

    @Override
    public String toString() {
        return "RkSekolahDetilNetworkModel{" +
                "id=" + id +
                ", rkSekolahIdFk=" + rkSekolahIdFk +
                ", guruId=" + guruId +
                ", hariKerjaGuru=" + hariKerjaGuru +
                ", hadir=" + hadir +
                ", tidakHadir=" + tidakHadir +
                ", nilaiKehadiran=" + nilaiKehadiran +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
