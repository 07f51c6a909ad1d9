/*
 * Holds the metadata for User: an id and seven string fields, plus its cursor factory and id
 * getter, returned through the EntityInfo methods. UserCursor caches the property ids of these
 * Property objects and uses them when it writes each field.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {

  public static final String __DB_NAME = "User";

  public static final int __ENTITY_ID = 10;

  public static final String __ENTITY_NAME = "User";

  public static final Class<User> __ENTITY_CLASS = User.class;

  public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

  static final UserIdGetter __ID_GETTER = new UserIdGetter();

  /**
   * Must stay above the Property fields, which take it as their owner; static initialisation runs
   * in textual order.
   */
  public final static User_ __INSTANCE = new User_();

  public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<User> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");

  public final static Property<User> password = new Property<>(__INSTANCE, 2, 3, String.class, "password");

  public final static Property<User> email = new Property<>(__INSTANCE, 3, 4, String.class, "email");

  public final static Property<User> foto = new Property<>(__INSTANCE, 4, 5, String.class, "foto");

  public final static Property<User> role = new Property<>(__INSTANCE, 5, 6, String.class, "role");

  public final static Property<User> nik = new Property<>(__INSTANCE, 6, 7, String.class, "nik");

  /**
   * deleteAt is stored as delete_at; every other field here keeps its Java name in the store.
   */
  public final static Property<User> deleteAt = new Property<>(__INSTANCE, 7, 8, String.class, "deleteAt", false, "delete_at");

  /**
   * Ordinals run 0 to 7 in this order, and UserCursor's two collect calls send the strings in the
   * same order.
   */
  @SuppressWarnings("unchecked")
  public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
      id,
      nama,
      password,
      email,
      foto,
      role,
      nik,
      deleteAt
  };

  public final static Property<User> __ID_PROPERTY = id;

  @Override
  public Class<User> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<User>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<User> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<User> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<User> getCursorFactory() {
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
  static final class UserIdGetter implements IdGetter<User> {
    @Override
    public long getId(User object) {
      return object.getId();
    }
  }
}
