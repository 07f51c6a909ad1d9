/*
 * Writes StatusGuru objects into the store: put gathers the id and the three string fields into
 * one native collect call and copies the id the store returns back onto the object. Instances come
 * from Factory, which StatusGuru_ exposes.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class StatusGuruCursor extends Cursor<StatusGuru> {
  private static final StatusGuru_.StatusGuruIdGetter ID_GETTER = StatusGuru_.__ID_GETTER;

  /**
   * Property ids are cached from StatusGuru_ so put need not read them on every call.
   */
  private final static int __ID_nama = StatusGuru_.nama.id;
  private final static int __ID_createdAt = StatusGuru_.createdAt.id;
  private final static int __ID_updatedAt = StatusGuru_.updatedAt.id;

  public StatusGuruCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, StatusGuru_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(StatusGuru entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @return The ID of the entity
   */
  @Override
  public final long put(StatusGuru entity) {
    String nama = entity.getNama();
    // A null string gets id 0, which tells the collect call to leave that slot empty, so nothing
    // is written for the field.
    int __id1 = nama != null ? __ID_nama : 0;
    String createdAt = entity.getCreatedAt();
    int __id2 = createdAt != null ? __ID_createdAt : 0;
    String updatedAt = entity.getUpdatedAt();
    int __id3 = updatedAt != null ? __ID_updatedAt : 0;

    // Flag 3 marks this single call as both the first and the final part of the put; unused slots
    // are zero.
    long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id1, nama, __id2, createdAt, __id3, updatedAt, 0, null,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0);

    entity.setId(__assignedId);
    return __assignedId;
  }

  @SuppressWarnings("unused")
  static final class Factory implements CursorFactory<StatusGuru> {
    @Override
    public Cursor<StatusGuru> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StatusGuruCursor(tx, cursor, boxStore);
    }
  }
}
