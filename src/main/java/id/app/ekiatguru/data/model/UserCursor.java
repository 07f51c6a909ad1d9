/*
 * Writes User objects: put splits the seven string fields over two native collect calls, four then
 * three. Only the second call passes the object's id and returns the id the store assigned, which
 * put sets back on the object.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
  private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

  private final static int __ID_nama = User_.nama.id;
  private final static int __ID_password = User_.password.id;
  private final static int __ID_email = User_.email.id;
  private final static int __ID_foto = User_.foto.id;
  private final static int __ID_role = User_.role.id;
  private final static int __ID_nik = User_.nik.id;
  private final static int __ID_deleteAt = User_.deleteAt.id;

  public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, User_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @return The ID of the entity
   */
  @Override
  public final long put(User entity) {
    String nama = entity.getNama();
    int __id1 = nama != null ? __ID_nama : 0;
    String password = entity.getPassword();
    int __id2 = password != null ? __ID_password : 0;
    String email = entity.getEmail();
    int __id3 = email != null ? __ID_email : 0;
    String foto = entity.getFoto();
    int __id4 = foto != null ? __ID_foto : 0;

    // First part of the put (flag 1) with nama, password, email and foto; the key is 0 since the
    // id goes only with the final call.
    collect400000(cursor, 0, 1, __id1, nama, __id2, password, __id3, email, __id4, foto);

    String role = entity.getRole();
    int __id5 = role != null ? __ID_role : 0;
    String nik = entity.getNik();
    int __id6 = nik != null ? __ID_nik : 0;
    String deleteAt = entity.getDeleteAt();
    int __id7 = deleteAt != null ? __ID_deleteAt : 0;

    // Final part (flag 2) with role, nik and deleteAt and the real id; only this call returns the
    // row id.
    long __assignedId = collect313311(cursor, entity.getId(), 2,
        __id5, role, __id6, nik, __id7, deleteAt, 0, null,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0);

    // With the id written back, a later put of the same object updates its row instead of adding
    // one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @SuppressWarnings("unused")
  static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new UserCursor(tx, cursor, boxStore);
    }
  }
}
