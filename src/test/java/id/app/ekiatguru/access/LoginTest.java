/*
 * Runs the Login screen through its rules: NIK or e-mail as the identifier, a wrong password, an
 * administrator, where each role goes next, and a session kept across starts. Users are stored at
 * school 1 through person, or with setters when no teacher record may exist. Tests that start
 * SplashActivity again after logging in rely on the stored session to carry them past Login. That
 * is why they build their user with personWithFoto.
 */
package id.app.ekiatguru.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.RobolectricTestRunner;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.ui.activity.ChooseGuru;
import id.app.ekiatguru.ui.activity.Home;
import id.app.ekiatguru.ui.activity.Login;
import id.app.ekiatguru.ui.activity.SplashActivity;
import id.app.ekiatguru.utils.SessionManager;

import static id.app.ekiatguru.AppRun.PASSWORD;
import static id.app.ekiatguru.AppRun.alertMessage;
import static id.app.ekiatguru.AppRun.app;
import static id.app.ekiatguru.AppRun.click;
import static id.app.ekiatguru.AppRun.logIn;
import static id.app.ekiatguru.AppRun.next;
import static id.app.ekiatguru.AppRun.person;
import static id.app.ekiatguru.AppRun.press;
import static id.app.ekiatguru.AppRun.start;
import static id.app.ekiatguru.AppRun.text;
import static id.app.ekiatguru.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 2: the start of the app and the login rules (NIK vs e-mail, wrong password,
 * administrator, operator vs guru routing, a stored session); the unknown user is in ImportSyncTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        app();
    }

    /** A user whose session is complete (the session keeps a user only with a photo). */
    static User personWithFoto(String role, String nik, String email) {
        // The name is built from the NIK, so each call gets a distinct one.
        person(1, role, "Nama " + nik, nik, email);
        UserRepo users = new UserRepo();
        User user = users.getUserByNik(nik);
        // The photo is set on the stored copy and written back through updateOrInsertUser, which
        // matches the stored row instead of adding one.
        user.setFoto("foto");
        users.updateOrInsertUser(user);
        return user;
    }

    @Test
    public void aGuruLogsInWithNikGoesHomeAndTheNextStartGoesHomeAgain() {
        personWithFoto("guru", "3201000000000002", "guru1@sekolah.test");

        // The NIK is typed with spaces, yet the session holds it without them, so login looks it
        // up with the spaces removed.
        assertEquals(Home.class, logIn("3201 0000 0000 0002", PASSWORD).getClass());
        assertEquals("3201000000000002", SessionManager.getInstance(null).getSessionBy(SessionManager.SM_NIK));

        // Splash opens Login, and Login with a stored session opens Home; hence next twice.
        assertEquals(Home.class, next(next(start(SplashActivity.class))).getClass());
    }

    @Test
    public void anOperatorLogsInWithEmailGoesToChooseGuruAndTheNextStartToo() {
        personWithFoto("operator_sekolah", "3201000000000001", "operator1@sekolah.test");

        // The mixed-case e-mail still matches the stored lower-case one.
        assertEquals(ChooseGuru.class, logIn("Operator1@Sekolah.test", PASSWORD).getClass());

        assertEquals(ChooseGuru.class, next(next(start(SplashActivity.class))).getClass());
    }

    @Test
    public void aWrongPasswordOrAnEmailTypedAsNikIsRefused() {
        personWithFoto("guru", "3201000000000002", "guru1@sekolah.test");
        Activity login = next(start(SplashActivity.class));

        type(login, R.id.nikOrEmail, "3201000000000002");
        type(login, R.id.password, "salah123");
        click(login, R.id.loginButton);

        assertEquals(View.VISIBLE, login.findViewById(R.id.failed_message).getVisibility());
        assertEquals("Maaf NIK / Email dan Password tidak ditemukan!", text(login, R.id.failed_message));
        // A refused login starts no screen and creates no session.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SessionManager.getInstance(null).isLogin());

        // Tapping the identifier field again hides the error.
        click(login, R.id.nikOrEmail);
        assertEquals(View.GONE, login.findViewById(R.id.failed_message).getVisibility());
    }

    @Test
    public void aUserWithoutAGuruRecordGetsTheFirstScreenOfTheirRole() {
        // These users are stored with setters instead of person, so no Guru row exists for either.
        for (String role : new String[] {"operator_kabupaten", "operator_sekolah"}) {
            User user = new User();
            user.setNama(role);
            user.setRole(role);
            user.setEmail(role + "@sekolah.test");
            user.setFoto("foto");
            // bcrypt cost 4 keeps hashing quick. Login checks the typed password against this
            // hash.
            user.setPassword(BCrypt.hashpw(PASSWORD, BCrypt.gensalt(4)));
            new UserRepo().updateOrInsertUser(user);
        }

        assertEquals(Home.class, logIn("operator_kabupaten@sekolah.test", PASSWORD).getClass());
        // The session is destroyed so the second login starts from Login again instead of being
        // carried past it.
        SessionManager.getInstance(null).destroySession();
        Activity choose = logIn("operator_sekolah@sekolah.test", PASSWORD);
        // With no teacher at its school, the operator's spinner holds only the prompt. Masuk is
        // then refused exactly as when nothing is chosen.
        assertEquals(1, ((Spinner) choose.findViewById(R.id.chooseGuruSpinner)).getCount());
        click(choose, R.id.chooseGuruMasuk);
        assertEquals("Silahkan pilih guru terlebih dahulu...", alertMessage());
    }

    @Test
    public void anAdministratorIsRefusedAtLoginAndWithAStoredSession() {
        // The administrator is refused twice. At the button, a dialog appears and no session is
        // created. With a session created for it directly, Login itself shows a dialog, and
        // confirming that dialog finishes the screen.
        User admin = personWithFoto("administrator", "3201000000000006", "admin@sekolah.test");
        Activity login = next(start(SplashActivity.class));
        type(login, R.id.nikOrEmail, "admin@sekolah.test");
        type(login, R.id.password, PASSWORD);
        click(login, R.id.loginButton);

        assertEquals("Silahkan login sebagai Operator Sekolah atau Guru Sekolah, terimakasih", alertMessage());
        assertFalse(SessionManager.getInstance(null).isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());

        SessionManager.getInstance(null).createSession(admin);
        Activity again = start(Login.class);
        assertEquals("Anda tidak memiliki akses!", alertMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(again.isFinishing());
    }
}
