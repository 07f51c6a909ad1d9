/*
 * Drives the screens that follow login under Robolectric: an operator picking the teacher to act
 * for on ChooseGuru, logging out from three screens, the profile, the drawer's about and guide
 * entries, and the bundled master data with the version row Home compares on start. setUp prepares
 * the app through AppRun and runs the splash screen once, so schools 1 and 2 exist before any test
 * stores people with person. The tests follow each screen to the one it opened with next. They
 * read and answer dialogs with alertMessage and press.
 */
package id.app.ekiatguru.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.Version;
import id.app.ekiatguru.data.repository.GolonganRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KategoriCutiRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.data.repository.VersionRepo;
import id.app.ekiatguru.ui.activity.Home;
import id.app.ekiatguru.ui.activity.Login;
import id.app.ekiatguru.ui.activity.MenuKamera;
import id.app.ekiatguru.ui.activity.MenuNilaiSekolah;
import id.app.ekiatguru.ui.activity.ProfileMenu;
import id.app.ekiatguru.ui.activity.SplashActivity;
import id.app.ekiatguru.ui.activity.TentangKami;
import id.app.ekiatguru.utils.SessionManager;

import static id.app.ekiatguru.AppRun.PASSWORD;
import static id.app.ekiatguru.AppRun.alertMessage;
import static id.app.ekiatguru.AppRun.app;
import static id.app.ekiatguru.AppRun.click;
import static id.app.ekiatguru.AppRun.idle;
import static id.app.ekiatguru.AppRun.logIn;
import static id.app.ekiatguru.AppRun.next;
import static id.app.ekiatguru.AppRun.person;
import static id.app.ekiatguru.AppRun.press;
import static id.app.ekiatguru.AppRun.start;
import static id.app.ekiatguru.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3 to 7: choosing the teacher to act for, logging out, profile, about and guide, and the
 * master data from the bundled files with the version row Home keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before every test, so each test starts with the master rows in place and adds only the
     * people it needs.
     */
    @Before
    public void setUp() {
        app();
        // The first start loads the bundled master data (schools 1 and 2, ...).
        next(start(SplashActivity.class));
    }

    /**
     * The teacher stored for school 2 is absent from the list below. The spinner therefore shows
     * only the logged-in operator's school: the prompt, the operator itself marked (Operator), and
     * GURU SATU in upper case.
     */
    @Test
    public void anOperatorChoosesATeacherOfTheOwnSchoolAndActsForIt() {
        person(2, "guru", "Guru Lain", "3201000000000005", "guru3@sekolah.test");
        person(1, "operator_sekolah", "Operator Satu", "3201000000000001", "operator1@sekolah.test");
        Guru guru = person(1, "guru", "Guru Satu", "3201000000000002", "guru1@sekolah.test");

        // An operator lands on ChooseGuru rather than Home, so logIn returns that activity.
        Activity choose = logIn("3201000000000001", PASSWORD);
        Spinner spinner = choose.findViewById(R.id.chooseGuruSpinner);
        List<Object> shown = new ArrayList<>();
        // Reads every entry, including index 0, the "Pilih Guru" prompt.
        for (int i = 0; i < spinner.getCount(); i++) shown.add(spinner.getItemAtPosition(i));
        assertEquals(List.of("Pilih Guru", "OPERATOR SATU (Operator)", "GURU SATU"), shown);

        // Pressing Masuk while the prompt is still selected is refused with a dialog, and the
        // positive button closes it.
        click(choose, R.id.chooseGuruMasuk);
        assertEquals("Silahkan pilih guru terlebih dahulu...", alertMessage());
        press(AlertDialog.BUTTON_POSITIVE);

        // Index 2 is GURU SATU in the list checked above. idle runs the main looper so the
        // spinner's selection is delivered before Masuk reads it.
        spinner.setSelection(2);
        idle();
        click(choose, R.id.chooseGuruMasuk);
        // The chosen teacher's id is kept in the session, apart from the operator who logged in.
        assertEquals(guru.getId(), SessionManager.getInstance(null).getGuruIdDipilih());
        Activity home = next(choose);
        assertEquals(Home.class, home.getClass());
        NavigationView nav = home.findViewById(R.id.nav_view1);
        // The drawer header names the teacher being acted for, not the operator.
        assertEquals("GURU SATU", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name_drawer)).getText().toString());
        // Acting for another teacher, the operator's own cards are closed.
        click(home, R.id.sekolah);
        assertEquals("Menu ini hanya bisa diakses sebagai Operator Sekolah", alertMessage());
    }

    /**
     * ways and screens pair by index: the cards to tap from Home, and the screen expected at the
     * end. The empty route checks logout on Home itself.
     */
    @Test
    public void logOutFromHomeMenuKameraAndMenuNilaiSekolahGoesBackToLogin() {
        person(1, "operator_sekolah", "Operator Satu", "3201000000000001", "operator1@sekolah.test");
        int[][] ways = {{}, {R.id.kamera}, {R.id.sekolah}};
        Class<?>[] screens = {Home.class, MenuKamera.class, MenuNilaiSekolah.class};
        for (int w = 0; w < ways.length; w++) {
            // Each round logs in again because the previous round's logout ended the session.
            Activity choose = logIn("3201000000000001", PASSWORD);
            ((Spinner) choose.findViewById(R.id.chooseGuruSpinner)).setSelection(1);
            idle();
            click(choose, R.id.chooseGuruMasuk);
            Activity screen = next(choose);
            // Each card tap starts a screen, and next follows it before the next card is tapped.
            for (int card : ways[w]) {
                click(screen, card);
                screen = next(screen);
            }
            assertEquals(screens[w], screen.getClass());

            // For every route, logout must finish the current screen, clear the session and open
            // Login.
            click(screen, R.id.logout);
            assertTrue(screen.isFinishing());
            assertFalse(SessionManager.getInstance(null).isLogin());
            assertEquals(Login.class, next(screen).getClass());
        }
    }

    /**
     * The NUPTK is set after person has stored the teacher, so the record is written again before
     * login reads it.
     */
    @Test
    public void theProfileShowsTheTeacherAndItsSchool() {
        Guru guru = person(1, "guru", "Guru Satu", "3201000000000002", "guru1@sekolah.test");
        guru.setNuptk("1234567890123456");
        new GuruRepo().insertOrUpdateGuru(guru);

        // A guru's login goes straight to Home, here by e-mail.
        Activity home = logIn("guru1@sekolah.test", PASSWORD);
        click(home, R.id.pengaturan);
        Activity profile = next(home);

        assertEquals(ProfileMenu.class, profile.getClass());
        assertEquals("GURU SATU", text(profile, R.id.nama_guru));
        assertEquals("1234567890123456", text(profile, R.id.nuptk_guru));
        // The school name comes from the bundled row for school 1, loaded in setUp.
        assertEquals("SD Negeri 1 Sukamaju", text(profile, R.id.sekolah_guru));
    }

    @Test
    public void theDrawerOpensAboutAndTheOnlineGuide() {
        person(1, "guru", "Guru Satu", "3201000000000002", "guru1@sekolah.test");
        Activity home = logIn("3201000000000002", PASSWORD);
        NavigationView nav = home.findViewById(R.id.nav_view1);

        // Triggers the drawer item as a tap would, so Home's own navigation handling opens the
        // screen.
        nav.getMenu().performIdentifierAction(R.id.nav_tentang, 0);
        Activity about = next(home);
        assertEquals(TentangKami.class, about.getClass());
        // TentangKami shows the same version label that Login shows.
        assertEquals("v1.3.7", text(about, R.id.versionCode));

        nav.getMenu().performIdentifierAction(R.id.nav_panduan, 0);
        // The guide opens as a view intent for a web address rather than an app screen, so the
        // started intent is read instead of followed with next.
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        // Only the end of the path is checked, so the host part of the address may differ.
        assertTrue(guide.getDataString().endsWith("/kiatguru/panduan"));
    }

    @Test
    public void masterDataIsLoadedAtStartAndReloadedAfterAnUpgrade() {
        // This is the second splash start, after setUp's. The school spinner still has 3 entries,
        // so a repeated start does not store the schools twice.
        Spinner sekolah = next(start(SplashActivity.class)).findViewById(R.id.loginSpinnerSekolah);
        assertEquals(3, sekolah.getCount());
        assertEquals(9, new KategoriCutiRepo().getAllKategoriCuti().size());
        assertNotNull(new JanjiBersamaRepo().getTemplateJanjiBersama());
        assertEquals(4, ObjectBox.get().boxFor(KategoriJanji.class).count());

        person(1, "guru", "Guru Satu", "3201000000000002", "guru1@sekolah.test");
        logIn("3201000000000002", PASSWORD);
        // The version row is read once login has reached Home. 137 is the digits of the v1.3.7
        // label joined together.
        Version version = new VersionRepo().getLatestVersionCode();
        assertEquals(137, version.getVersionCode());
        assertFalse(new GolonganRepo().getAllGolongan().isEmpty());

        // Lowering the stored version to 136 and renaming school 1 imitate an older install. A
        // fresh Home start must see the lower number, show the update dialog, store 137 and reload
        // the bundled rows, which brings the school's name back.
        version.setVersionCode(136);
        new VersionRepo().saveNewVersion(version);
        Sekolah renamed = new SekolahRepo().getSekolahById(1);
        renamed.setNama("Nama Lama");
        new SekolahRepo().insertAllSekolah(List.of(renamed));
        start(Home.class);
        assertEquals("Aplikasi telah berhasil terupdate ke versi 1.3.7", alertMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(137, new VersionRepo().getLatestVersionCode().getVersionCode());
        assertEquals("SD Negeri 1 Sukamaju", new SekolahRepo().getSekolahById(1).getNama());
    }
}
