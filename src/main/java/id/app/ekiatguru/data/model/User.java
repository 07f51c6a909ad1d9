package id.app.ekiatguru.data.model;

import id.app.ekiatguru.network.model.UserNetworkModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity for a login account, the target of Guru.user (through Guru.userId). password holds
 * the bcrypt hash that Login checks; nik and email are the names a user logs in with.
 */
@Entity
public class User {
    @Id(assignable = true)
    private long id;
    private String nama;
    private String password;
    private String email;
    private String foto;
    private String role;
    private String nik;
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
     * Copies every field, id included, so the stored row keeps the id of the network record.
     */
    public void setFromNetworkModel(UserNetworkModel networkModel) {
        setId(networkModel.getId());
        setNama(networkModel.getNama());
        setPassword(networkModel.getPassword());
        setEmail(networkModel.getEmail());
        setFoto(networkModel.getFoto());
        setRole(networkModel.getRole());
        setNik(networkModel.getNik());
        setDeleteAt(networkModel.getDeleteAt());
    }

    /**
     * Same copy as setFromNetworkModel, but keeps this object's id (0 for a new object), so the
     * repository decides which local row it lands in.
     */
    public void setFromNetworkModelWithoutId(UserNetworkModel networkModel) {
        setNama(networkModel.getNama());
        setPassword(networkModel.getPassword());
        setEmail(networkModel.getEmail());
        setFoto(networkModel.getFoto());
        setRole(networkModel.getRole());
        setNik(networkModel.getNik());
        setDeleteAt(networkModel.getDeleteAt());
    }

    /**
     * Leaves the password hash out of the text.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", email='" + email + '\'' +
                ", role='" + role + '\'' +
                ", nik='" + nik + '\'' +
                '}';
    }
}
