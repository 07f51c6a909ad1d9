/*
 * Drives the teacher's attendance screens under Robolectric and checks what gets stored. Each test
 * starts the app and fixes the simulated position with Kamera.standAt. It then logs in a teacher
 * made by AppRun.person, opens the check-in or check-out screen from the kamera menu, takes a
 * photo and reads the stored Kehadiran back through KehadiranRepo. The position set before a photo
 * is the one expected in the lokasi and area fields, so standAt comes before takePhoto. A second
 * press of the same button checks the once-a-day rule by its alert text and by the row count
 * staying at one.
 */
package id.app.ekiatguru.kehadiran;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.KehadiranRepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Check in and check out with a photo and a GPS fix, from Home → kamera, as a teacher. */
@RunWith(RobolectricTestRunner.class)
public class PresensiTest {

    // School 1 of the assets stands at -6.2000, 106.8166 with a radius of 100 m.
    private static final double IN_SCHOOL = -6.2005;   // about 55 m south of it
    /**
     * Both constants are latitudes only; the tests pair them with longitude 106.8166, so the
     * expected location string is the latitude's Double.toString followed by ", 106.8166", e.g.
     * "-6.2005, 106.8166".
     */
    private static final double AWAY = -6.2100;        // about 1.1 km south of it

    /**
     * Logs in with the shared test password and follows the kamera card, returning the menu from
     * which both attendance screens are opened.
     */
    private Activity kameraMenu(String email) {
        return Kamera.open(AppRun.logIn(email, AppRun.PASSWORD), R.id.kamera);
    }

    @Test
    public void checkInStoresThePhotoAndPlaceOnceADay() throws Exception {
        AppRun.app();
        Kamera.standAt(IN_SCHOOL, 106.8166);
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000101", "siti@sekolah.test");
        Activity masuk = Kamera.open(kameraMenu("siti@sekolah.test"), R.id.presensiMasuk);

        AppRun.click(masuk, R.id.btn_masuk);
        Kamera.takePhoto(masuk);

        assertEquals("Berhasil melakukan presensi", AppRun.alertMessage());
        Kehadiran kehadiran = new KehadiranRepo().getKehadiranByGuruId(siti.getId());
        assertEquals("presensi", kehadiran.getTipeKehadiran());
        assertEquals(Kamera.today(), kehadiran.getTanggal());
        assertTrue(kehadiran.getMasuk().startsWith(Kamera.today() + " "));
        assertFalse(kehadiran.getFoto().isEmpty());
        assertEquals(IN_SCHOOL + ", 106.8166", kehadiran.getLokasiMasuk());
        // "dalam" is expected because the fix lies inside school 1's radius; the check-out test
        // expects "luar" at AWAY.
        assertEquals("dalam", kehadiran.getAreaMasuk());
        assertEquals(1L, kehadiran.getSekolahId());

        // Closes the success alert before the second press, so the message asserted next is the
        // refusal rather than the old dialog.
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        AppRun.click(masuk, R.id.btn_masuk);
        assertEquals("Anda melakukan presensi dihari yang sama", AppRun.alertMessage());
        // One row after two presses: the repeated check-in was refused, not stored.
        assertEquals(1, new KehadiranRepo().getAllKehadiranByGuruId(siti.getId()).size());
    }

    @Test
    public void checkOutNeedsTheDaysCheckInAndHappensOnce() throws Exception {
        AppRun.app();
        Kamera.standAt(IN_SCHOOL, 106.8166);
        Guru budi = AppRun.person(1, "guru", "Budi", "3201000000000102", "budi@sekolah.test");
        Activity menu = kameraMenu("budi@sekolah.test");

        // Check-out is tried before any check-in that day, so the refusal shows when the button is
        // pressed, before any photo.
        AppRun.click(Kamera.open(menu, R.id.presensiKeluar), R.id.btn_ambil_foto_presensi_keluar);
        assertEquals("Anda belum melakukan presensi masuk", AppRun.alertMessage());

        Activity masuk = Kamera.open(menu, R.id.presensiMasuk);
        AppRun.click(masuk, R.id.btn_masuk);
        Kamera.takePhoto(masuk);
        // Moving away between the two photos gives the check-out a different area from the
        // check-in, so the test can see that each area is kept separately.
        Kamera.standAt(AWAY, 106.8166);
        Activity keluar = Kamera.open(menu, R.id.presensiKeluar);
        AppRun.click(keluar, R.id.btn_ambil_foto_presensi_keluar);
        Kamera.takePhoto(keluar);

        assertEquals("Berhasil melakukan presensi", AppRun.alertMessage());
        Kehadiran kehadiran = new KehadiranRepo().getKehadiranByGuruId(budi.getId());
        assertTrue(kehadiran.getKeluar().startsWith(Kamera.today() + " "));
        assertFalse(kehadiran.getFotoKeluar().isEmpty());
        assertEquals(AWAY + ", 106.8166", kehadiran.getLokasiKeluar());
        assertEquals("luar", kehadiran.getAreaKeluar());
        assertEquals("dalam", kehadiran.getAreaMasuk());

        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        AppRun.click(keluar, R.id.btn_ambil_foto_presensi_keluar);
        assertEquals("Anda sudah melakukan presensi keluar dihari yang sama", AppRun.alertMessage());
        // Still one row: the check-out filled in the day's row instead of adding one, and the
        // second check-out was refused.
        assertEquals(1, new KehadiranRepo().getAllKehadiranByGuruId(budi.getId()).size());
    }
}
