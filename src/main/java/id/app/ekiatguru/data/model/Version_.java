/*
 * Holds the metadata for Version: an id, an int versionCode and three strings, plus its cursor
 * factory and id getter, returned through the EntityInfo methods. VersionCursor caches the
 * property ids from these Property objects for its writes.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Version_ implements EntityInfo<Version> {

  public static final String __DB_NAME = "Version";

  public static final int __ENTITY_ID = 26;

  public static final String __ENTITY_NAME = "Version";

  public static final Class<Version> __ENTITY_CLASS = Version.class;

  public static final CursorFactory<Version> __CURSOR_FACTORY = new VersionCursor.Factory();

  static final VersionIdGetter __ID_GETTER = new VersionIdGetter();

  /**
   * Must stay above the Property fields, which take it as their owner; static initialisation runs
   * in textual order.
   */
  public final static Version_ __INSTANCE = new Version_();

  public final static Property<Version> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Primitive int with ordinal 1 and property id 2, stored as version_code.
   */
  public final static Property<Version> versionCode = new Property<>(__INSTANCE, 1, 2, int.class, "versionCode", false, "version_code");

  public final static Property<Version> versionName = new Property<>(__INSTANCE, 2, 3, String.class, "versionName", false, "version_name");

  public final static Property<Version> createdAt = new Property<>(__INSTANCE, 3, 4, String.class, "createdAt", false, "created_at");

  public final static Property<Version> updatedAt = new Property<>(__INSTANCE, 4, 5, String.class, "updatedAt", false, "updated_at");

  /**
   * Each index equals that property's ordinal, 0 to 4.
   */
  @SuppressWarnings("unchecked")
  public final static Property<Version>[] __ALL_PROPERTIES = new Property[]{
      id,
      versionCode,
      versionName,
      createdAt,
      updatedAt
  };

  public final static Property<Version> __ID_PROPERTY = id;

  @Override
  public Class<Version> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<Version>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Version> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Version> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Version> getCursorFactory() {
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
  static final class VersionIdGetter implements IdGetter<Version> {
    @Override
    public long getId(Version object) {
      return object.getId();
    }
  }
}
