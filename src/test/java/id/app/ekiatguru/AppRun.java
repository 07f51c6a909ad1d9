package id.app.ekiatguru;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.ui.activity.SplashActivity;
import id.app.ekiatguru.utils.SessionManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in tests as a user does: starts screens, follows the screens they open, types,
 * clicks, and reads the alerts and toasts they show. Also stores the people a test needs.
 */
public final class AppRun {

    public static final String PASSWORD = "rahasia123";

    private AppRun() {
    }

    /**
     * A fresh run: no session left from an earlier test, no FileProvider paths kept from an earlier
     * test's storage, and the permissions the app asks for granted.
     */
    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).destroySession();
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return app;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen of the app that this one opened, started and resumed; null when none. */
    public static Activity next(Activity from) {
        idle();
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        if (intent == null) return null;
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher and logs in on the Login screen; returns the screen Login opens. */
    public static Activity logIn(String nikOrEmail, String password) {
        Activity login = next(start(SplashActivity.class));
        type(login, R.id.nikOrEmail, nikOrEmail);
        type(login, R.id.password, password);
        click(login, R.id.loginButton);
        return next(login);
    }

    /** On ChooseGuru: chooses the teacher whose entry starts with the name shown, enters, and returns Home. */
    public static Activity enterAs(Activity choose, String shown) {
        Spinner teachers = choose.findViewById(R.id.chooseGuruSpinner);
        for (int i = 0; i < teachers.getCount(); i++) {
            if (String.valueOf(teachers.getItemAtPosition(i)).startsWith(shown)) teachers.setSelection(i);
        }
        idle();
        click(choose, R.id.chooseGuruMasuk);
        return next(choose);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of a list at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the open date picker at the day (month counted from 0, as Calendar does). */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main thread until the condition holds: background work posts its result back to it. */
    public static void waitFor(BooleanSupplier done) {
        long until = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > until) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The latest alert shown, or null. */
    public static AlertDialog alert() {
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the latest alert shown (CustomAlert's message, or a plain AlertDialog's). */
    public static String alertMessage() {
        AlertDialog dialog = alert();
        if (dialog == null) return null;
        TextView custom = dialog.findViewById(R.id.custom_message);
        return custom != null ? custom.getText().toString() : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Presses a button of the latest alert, e.g. AlertDialog.BUTTON_POSITIVE. */
    public static void press(int button) {
        alert().getButton(button).performClick();
        idle();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stores a user with the given role and the teacher linked to it in a school. */
    public static Guru person(long sekolahId, String role, String nama, String nik, String email) {
        User user = new User();
        user.setNama(nama);
        user.setRole(role);
        user.setNik(nik);
        user.setEmail(email);
        user.setPassword(BCrypt.hashpw(PASSWORD, BCrypt.gensalt(4)));
        long userId = new UserRepo().updateOrInsertUser(user);
        Guru guru = new Guru();
        guru.setNama(nama);
        guru.setUserId(userId);
        guru.setSekolahId(sekolahId);
        guru.setIsActive(1);
        new GuruRepo().updateOrInsertGuru(guru);
        return new GuruRepo().getGuruByUserId(userId);
    }
}
