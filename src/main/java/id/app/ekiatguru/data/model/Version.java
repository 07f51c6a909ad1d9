/*
 * Holds a version code and name as one stored row. Unlike the other entities here, it has no
 * network model mapping, so callers fill it through its setters.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity for the app version last seen by Home, which compares versionCode with the
 * installed one.
 */
@Entity
public class Version {
    /**
     * Assignable, so a caller can keep a fixed id and overwrite that one row on each put.
     */
    @Id(assignable = true)
    private long id;
    /**
     * A plain int, so an unset row reads as 0 and compares lower than any positive installed
     * version code.
     */
    private int versionCode;
    private String versionName;
    private String createdAt;
    private String updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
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
}
