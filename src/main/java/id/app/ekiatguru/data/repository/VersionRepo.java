package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Version;
import id.app.ekiatguru.data.model.Version_;

import io.objectbox.Box;

/**
 * Repository over the ObjectBox box for Version, the app version Home last recorded.
 */
public class VersionRepo {
    private Box<Version> versionBox;

    public VersionRepo() {
        versionBox = ObjectBox.get().boxFor(Version.class);
    }

    /**
     * The most recently stored record, or null on the first run.
     */
    public Version getLatestVersionCode() {
        try {
            return versionBox.query().orderDesc(Version_.id).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts a new record, or overwrites a loaded one. Returns null if the write throws.
     */
    public Long saveNewVersion(Version version) {
        try {
            return versionBox.put(version);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
