/*
 * Persistent LevelKegiatan record, mapped both to the ObjectBox store and, through the Gson
 * annotations, to snake_case JSON keys. Besides its plain fields it owns a ToMany of AgendaRapat
 * that is computed from the other side of the link, so no column is stored here. The store fills
 * in __boxStore on write so the relation can load its targets.
 */
package id.app.ekiatguru.data.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

@Entity
public class LevelKegiatan {
    /**
     * Set by LevelKegiatanCursor when the entity is written; transient keeps it out of Java
     * serialization, and the ToMany depends on it to reach the store.
     */
    transient BoxStore __boxStore;
    @Id
    private long id;
    /**
     * JSON key mapping for Gson; this does not decide the database column name, which
     * LevelKegiatan_ sets.
     */
    @SerializedName("nama")
    private String nama;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Backlink: membership comes from each AgendaRapat whose levelKegiatan points here, so this
     * list stores no data of its own. It is initialised eagerly so the getter never returns null
     * for a new object.
     */
    @Backlink(to = "levelKegiatan")
    private ToMany<AgendaRapat> agendaRapats = new ToMany<>(this, LevelKegiatan_.agendaRapats);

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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ToMany<AgendaRapat> getAgendaRapats() {
        return agendaRapats;
    }

    public void setAgendaRapats(ToMany<AgendaRapat> agendaRapats) {
        this.agendaRapats = agendaRapats;
    }

    @Override
    public String toString() {
        return "LevelKegiatan{" +
                "id=" + id +
                ", nama='" + nama + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
