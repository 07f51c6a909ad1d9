/*
 * Gson mapping for one user account with eight fields, id, nama, password, email, foto, role, nik
 * and deleteAt, each under its own JSON key and exposed through a getter and setter. toString
 * prints all of them but password.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping for a user account. password carries the bcrypt hash.
 */
public class UserNetworkModel {
    /**
     * A primitive long, so an account without an id key reads as 0.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("nama")
    private String nama;

    /**
     * Serialized like every other exposed field, so Gson writes the hash out whenever it writes
     * this object.
     */
    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("foto")
    private String foto;

    @Expose
    @SerializedName("role")
    private String role;

    /**
     * email and nik are plain strings here; nothing in this class checks that either is present or
     * unique.
     */
    @Expose
    @SerializedName("nik")
    private String nik;

    /**
     * Read from the key "delete_at"; it stays null when the JSON leaves it out.
     */
    @Expose
    @SerializedName("delete_at")
    private String deleteAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    /**
     * Leaves password out, so logging this object does not print the hash.
     */
    @Override
    public String toString() {
        return "UserNetworkModel{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", email='" + email + '\'' +
                ", foto='" + foto + '\'' +
                ", role='" + role + '\'' +
                ", nik='" + nik + '\'' +
                ", deleteAt='" + deleteAt + '\'' +
                '}';
    }
}
