/*
 * Writes Version objects with one native collect call that holds the three strings and
 * versionCode, then copies the id the store assigned back onto the object.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VersionCursor extends Cursor<Version> {
  private static final Version_.VersionIdGetter ID_GETTER = Version_.__ID_GETTER;

  private final static int __ID_versionName = Version_.versionName.id;
  private final static int __ID_createdAt = Version_.createdAt.id;
  private final static int __ID_updatedAt = Version_.updatedAt.id;
  private final static int __ID_versionCode = Version_.versionCode.id;

  public VersionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Version_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Version entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @return The ID of the entity
   */
  @Override
  public final long put(Version entity) {
    String versionName = entity.getVersionName();
    // The locals start at __id3, but each simply holds its own field's property id, or 0 when the
    // string is null so the slot is skipped.
    int __id3 = versionName != null ? __ID_versionName : 0;
    String createdAt = entity.getCreatedAt();
    int __id4 = createdAt != null ? __ID_createdAt : 0;
    String updatedAt = entity.getUpdatedAt();
    int __id5 = updatedAt != null ? __ID_updatedAt : 0;

    // versionCode is a primitive int and cannot be null, so its id is always passed and its value
    // is written on every put, 0 included.
    long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id3, versionName, __id4, createdAt, __id5, updatedAt, 0, null,
        __ID_versionCode, entity.getVersionCode(), 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0);

    entity.setId(__assignedId);
    return __assignedId;
  }

  @SuppressWarnings("unused")
  static final class Factory implements CursorFactory<Version> {
    @Override
    public Cursor<Version> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new VersionCursor(tx, cursor, boxStore);
    }
  }
}
