/*
 * Holds the metadata for StatusGuru: an id and three strings (nama, createdAt, updatedAt), plus
 * its cursor factory and id getter, all returned through the EntityInfo methods. StatusGuruCursor
 * reads its property ids from here when it writes.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StatusGuru_ implements EntityInfo<StatusGuru> {

  public static final String __DB_NAME = "StatusGuru";

  public static final int __ENTITY_ID = 23;

  public static final String __ENTITY_NAME = "StatusGuru";

  public static final Class<StatusGuru> __ENTITY_CLASS = StatusGuru.class;

  public static final CursorFactory<StatusGuru> __CURSOR_FACTORY = new StatusGuruCursor.Factory();

  static final StatusGuruIdGetter __ID_GETTER = new StatusGuruIdGetter();

  /**
   * Must stay above the Property fields, which take it as their owner; static initialisation runs
   * in textual order.
   */
  public final static StatusGuru_ __INSTANCE = new StatusGuru_();

  public final static Property<StatusGuru> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<StatusGuru> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");

  /**
   * The field createdAt is stored under the database name created_at; nama has no separate name
   * and keeps its own.
   */
  public final static Property<StatusGuru> createdAt = new Property<>(__INSTANCE, 2, 3, String.class, "createdAt", false, "created_at");

  public final static Property<StatusGuru> updatedAt = new Property<>(__INSTANCE, 3, 4, String.class, "updatedAt", false, "updated_at");

  /**
   * Each index equals that property's ordinal, 0 to 3.
   */
  @SuppressWarnings("unchecked")
  public final static Property<StatusGuru>[] __ALL_PROPERTIES = new Property[]{
      id,
      nama,
      createdAt,
      updatedAt
  };

  public final static Property<StatusGuru> __ID_PROPERTY = id;

  @Override
  public Class<StatusGuru> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<StatusGuru>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<StatusGuru> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<StatusGuru> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<StatusGuru> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  /**
   * Returns the object's id, where 0 means it has not been stored yet.
   */
  @SuppressWarnings("unchecked")
  static final class StatusGuruIdGetter implements IdGetter<StatusGuru> {
    @Override
    public long getId(StatusGuru object) {
      return object.getId();
    }
  }
}
