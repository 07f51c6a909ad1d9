/*
 * Checks two ways teachers arrive without being typed in. One is an encrypted file picked after a
 * long press on the Login logo; the other is a server download when a typed NIK is not stored.
 * Both finish in background work that reports through an alert posted to the main looper, so
 * awaitAlert polls for the expected message. The download test points the ekiatguru.url system
 * property at the server it starts. setUp saves the earlier value, and tearDown stops the server
 * and puts that value back for later tests.
 */
package id.app.ekiatguru.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.ui.activity.Home;
import id.app.ekiatguru.ui.activity.SplashActivity;
import id.app.ekiatguru.utils.JsonExport;
import standin.server.StandInServer;

import static id.app.ekiatguru.AppRun.PASSWORD;
import static id.app.ekiatguru.AppRun.alertMessage;
import static id.app.ekiatguru.AppRun.app;
import static id.app.ekiatguru.AppRun.click;
import static id.app.ekiatguru.AppRun.idle;
import static id.app.ekiatguru.AppRun.logIn;
import static id.app.ekiatguru.AppRun.next;
import static id.app.ekiatguru.AppRun.press;
import static id.app.ekiatguru.AppRun.start;
import static id.app.ekiatguru.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 and 9: teachers from an encrypted import file picked on Login, and from the server when
 * a NIK is not stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportSyncTest {

    /**
     * Set only by the download test, so tearDown checks for null before stopping it.
     */
    private StandInServer server;
    /**
     * The ekiatguru.url value from before each test, restored in tearDown.
     */
    private String url;

    @Before
    public void setUp() {
        app();
        url = System.getProperty("ekiatguru.url");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        System.setProperty("ekiatguru.url", url);
    }

    /** Idles the main looper until an alert with the message shows (background work posts its result there). */
    private static String awaitAlert(String message) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds. Each round sleeps so the background
        // thread can finish, then idles so its posted alert can show. The loop stops early once
        // the message matches.
        for (int i = 0; i < 200 && !message.equals(alertMessage()); i++) {
            Thread.sleep(50);
            idle();
        }
        // Returns whatever alert is showing at the end. On timeout the caller's assertEquals
        // reports the actual message instead of waiting forever.
        return alertMessage();
    }

    @Test
    public void aLongPressOnTheLogoImportsTeachersFromAnEncryptedFile() throws Exception {
        Activity login = next(start(SplashActivity.class));
        File plain = new File(login.getCacheDir(), "gurus.json");
        // One teacher in a file named gurus, with its user, school 9 and village nested. The
        // password is a bcrypt hash of PASSWORD at cost 4.
        Files.write(plain.toPath(), ("{\"name\":\"gurus\",\"data\":[{\"id\":40,\"user_id\":40,\"sekolah_id\":9,"
                + "\"nama\":\"Guru Impor\",\"nuptk\":\"4040\",\"is_active\":1,"
                + "\"user\":{\"id\":40,\"nama\":\"Guru Impor\",\"nik\":\"3201000000000040\",\"email\":\"impor@sekolah.test\","
                + "\"role\":\"guru\",\"password\":\"" + org.mindrot.jbcrypt.BCrypt.hashpw(PASSWORD, org.mindrot.jbcrypt.BCrypt.gensalt(4)) + "\"},"
                + "\"sekolah\":{\"id\":9,\"npsn_id\":10000009,\"desa_id\":9,\"nama\":\"SD Impor\","
                + "\"desa\":{\"id\":9,\"kecamatan_id\":1,\"nama\":\"Desa Impor\"}}}]}").getBytes(StandardCharsets.UTF_8));
        File file = new File(login.getCacheDir(), "gurus.kiat");
        // The import reads the encrypted gurus.kiat, not the plain JSON.
        JsonExport.encryptfile(plain.getPath(), file.getPath(), "YOUR_AES_KEY_16B");

        // The long press starts a chooser for a result. The test answers it with RESULT_OK and the
        // encrypted file's URI, as if the user had picked it.
        login.findViewById(R.id.logoBtn).performLongClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertEquals("Import data Guru, User, Sekolah dan Desa berhasil", awaitAlert("Import data Guru, User, Sekolah dan Desa berhasil"));
        // The imported rows are linked: the user found by NIK leads to its teacher, whose school
        // relation carries the NPSN and the village.
        User user = new UserRepo().getUserByNik("3201000000000040");
        Guru guru = new GuruRepo().getGuruByUserId(user.getId());
        Sekolah sekolah = guru.getSekolah().getTarget();
        assertEquals("4040", guru.getNuptk());
        assertEquals(10000009, sekolah.getNpsnId());
        assertEquals("Desa Impor", sekolah.getDesa().getTarget().getNama());
    }

    @Test
    public void anUnknownNikDownloadsTheChosenSchoolsTeachersWhoThenLogIn() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("ekiatguru.url", server.getUrl());
        Activity login = next(start(SplashActivity.class));
        ((Spinner) login.findViewById(R.id.loginSpinnerSekolah)).setSelection(1);
        idle();
        type(login, R.id.nikOrEmail, "3201000000000010");
        type(login, R.id.password, PASSWORD);
        click(login, R.id.loginButton);
        // NIK ...0010 is not stored, so login offers to update the data instead of refusing.
        assertEquals("User tidak ditemukan,\nUpdate data ?", alertMessage());

        // Confirming starts the download in the background, and awaitAlert waits for its result.
        press(AlertDialog.BUTTON_POSITIVE);

        assertEquals("Sinkronisasi berhasil", awaitAlert("Sinkronisasi berhasil"));
        // The download stores the whole school's teachers, so ...0011 is present as well as the
        // typed NIK. Afterwards ...0010 logs in and reaches Home.
        User user = new UserRepo().getUserByNik("3201000000000011");
        assertNotNull(new GuruRepo().getGuruByUserId(user.getId()));
        assertEquals(Home.class, logIn("3201000000000010", PASSWORD).getClass());
    }
}
