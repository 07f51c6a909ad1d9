package id.app.ekiatguru.kehadiran;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.KehadiranRepo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the attendance tests need of the device (location, camera) and of the screens' timing. */
final class Kamera {

    private Kamera() {
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The device stands at this place: GPS on, a fix there, and automatic time on. */
    static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Clicks a card or button and returns the screen it opens. */
    static Activity open(Activity from, int id) {
        AppRun.click(from, id);
        Activity next = AppRun.next(from);
        idle();
        return next;
    }

    /** Home → kamera → Daftar Hadir, once its first page is shown. */
    static Activity attendanceList(String login, String password) {
        Activity list = open(open(AppRun.logIn(login, password), R.id.kamera), R.id.daftarHadir);
        RecyclerView rows = list.findViewById(R.id.rv_main_list_kehadiran);
        waitFor(() -> rows.getAdapter() != null);
        return list;
    }

    /**
     * The camera app the screen started takes a photo into the file the screen handed it (the
     * empty file behind the EXTRA_OUTPUT uri, in the app's Pictures directory).
     */
    static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File target = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(target.exists());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(target)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Runs the main thread until the condition holds (background work posts back to it). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A stored check-in of a teacher on a date (yyyy-MM-dd), as PresensiMasuk stores one. */
    static Kehadiran presensi(long guruId, long sekolahId, String tanggal, String masuk, String keluar) {
        Kehadiran kehadiran = new Kehadiran();
        kehadiran.setGuruId(guruId);
        kehadiran.setSekolahId(sekolahId);
        kehadiran.setTanggal(tanggal);
        kehadiran.setMasuk(tanggal + " " + masuk);
        kehadiran.setKeluar(keluar == null ? null : tanggal + " " + keluar);
        kehadiran.setTipeKehadiran("presensi");
        kehadiran.setLokasiMasuk("-6.2, 106.8166");
        kehadiran.setAreaMasuk("dalam");
        new KehadiranRepo().insertOrUpdateKehadiran(kehadiran);
        return kehadiran;
    }
}
