package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.model.User_;

import io.objectbox.Box;

import java.util.List;

import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

/**
 * Repository over the ObjectBox box for User. A user logs in with its nik or its e-mail, so these
 * two are also the keys that match an incoming user to a stored one.
 */
public class UserRepo {
    private Box<User> userBox;

    public UserRepo() {
        userBox = ObjectBox.get().boxFor(User.class);
    }

    /**
     * Null when no user has that e-mail, or when the lookup throws.
     */
    public User getUserByEmail(String email) {
        try {
            return userBox.query().equal(User_.email, email, CASE_INSENSITIVE).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when no user has that nik, or when the lookup throws.
     */
    public User getUserByNik(String nik) {
        try {
            return userBox.query().equal(User_.nik, nik, CASE_INSENSITIVE).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<User> getAllUsers() {
        try {
            return userBox.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns null.
     */
    public Void insertAllUser(List<User> users) {
        try {
            userBox.put(users);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores a user that came from the server: the stored user with the same nik, or else the
     * same e-mail, takes the incoming fields and keeps its local id; with no such user the
     * incoming one is inserted. Returns the local id, or null if the write throws.
     */
    public Long updateOrInsertUser(User user) {
        try {
            return userBox.put(matchStored(user));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The batch form of updateOrInsertUser, with the same matching. Always returns null.
     */
    public Void updateOrInsertUsers(List<User> users) {
        try {
            for (User user : users) {
                userBox.put(matchStored(user));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void removeUser(User user) {
        try {
            userBox.remove(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the incoming user the id of the stored user it updates; it keeps its own id when none
     * is stored.
     */
    private User matchStored(User user) {
        User stored = null;
        if (user.getNik() != null && !user.getNik().isEmpty()) {
            stored = getUserByNik(user.getNik());
        }
        if (stored == null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            stored = getUserByEmail(user.getEmail());
        }
        if (stored != null) {
            user.setId(stored.getId());
        }
        return user;
    }
}
