/*
 * Drives the import and export buttons of the attendance list end to end, using JSON files on
 * external storage. file builds an import file with the app's own exporter. importFiles returns
 * the picked files to the screen as a chooser result would, waits for the progress dialog to
 * close, and reports whichever toast or alert the screen showed. The tests cover matching imported
 * rows to teachers, the cases the import refuses, an export followed by a re-import of its own
 * files, and the superadmin's export of teacher data.
 */
package id.app.ekiatguru.kehadiran;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.network.model.Export;
import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.utils.JsonExportNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Import of attendance files and export of attendance and teacher data, on the attendance list. */
@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {

    /** A check-in row as another device's export carries it. */
    private static KehadiranNetworkModel row(String email, String nik, String tanggal) {
        KehadiranNetworkModel row = new KehadiranNetworkModel();
        row.setEmailUser(email);
        row.setNik(nik);
        row.setTanggal(tanggal);
        // Check-in time is the row's date plus a fixed 07:00:00; the first test reads it back as
        // "2020-01-06 07:00:00".
        row.setMasuk(tanggal + " 07:00:00");
        row.setTipeKehadiran("presensi");
        // The same location string Kamera.presensi stores, so exported and imported rows can be
        // compared field by field.
        row.setLokasiMasuk("-6.2, 106.8166");
        return row;
    }

    /** An encrypted attendance file, written by the app's exporter. */
    private static File file(String name, KehadiranNetworkModel... rows) {
        Export<KehadiranNetworkModel> export = new Export<>();
        export.setName("data-rekap-kamera");
        export.setData(new ArrayList<>(Arrays.asList(rows)));
        // The exporter names its output data-rekap-kamera_<today>_<name>.json in the Impor folder,
        // and the returned path repeats that pattern. Giving each file a different name within one
        // test keeps one file from overwriting another.
        new JsonExportNew(RuntimeEnvironment.getApplication()).setNamaSekolahOrGuru(name).setDate(Kamera.today()).setNamaFolder("Impor")
                .setDataToExport(export).export();
        return new File(Environment.getExternalStorageDirectory(),
                "e-KIAT Guru/Impor/data-rekap-kamera_" + Kamera.today() + "_" + name + ".json");
    }

    /** Clicks Impor and picks the files in the file chooser; returns what the screen says after. */
    private static String importFiles(Activity list, File... files) {
        // The click shows a hint toast before starting the chooser. The hint text is kept so that
        // a later result toast can be told apart from it.
        AppRun.click(list, R.id.import_btn_list_kehadiran);
        String hint = ShadowToast.getTextOfLatestToast();
        ShadowActivity.IntentForResult chooser = shadowOf(list).getNextStartedActivityForResult();
        Intent picked = new Intent();
        // A single file comes back as the intent's data and several come back as ClipData items,
        // which are the two shapes a chooser result can take.
        if (files.length == 1) {
            picked.setData(Uri.fromFile(files[0]));
        } else {
            // The first uri creates the ClipData and the loop appends the rest in order.
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            picked.setClipData(clip);
        }
        shadowOf(list).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        waitForProgress();
        // If no new toast replaced the hint, the result was shown in an alert instead. Its text is
        // read and the alert is closed with its positive button so the next import starts from a
        // clear screen.
        if (hint.equals(ShadowToast.getTextOfLatestToast())) {
            String said = AppRun.alertMessage();
            AppRun.press(AlertDialog.BUTTON_POSITIVE);
            return said;
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen's progress dialog is closed. */
    private static void waitForProgress() {
        Dialog progress = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog is not a progress dialog.
        assertTrue(progress instanceof ProgressDialog);
        // Kamera.waitFor idles the main looper in short rounds, up to 600 of them, until the
        // dialog is dismissed.
        Kamera.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void importedRowsFindTheirTeacherByEmailThenByNik() {
        AppRun.app();
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000141", "siti@sekolah.test");
        Guru budi = AppRun.person(2, "guru", "Budi", "3201000000000142", "budi@sekolah.test");
        // Siti's row carries her email but a nik that matches nobody, so only an email match can
        // place it.
        File first = file("siti", row("siti@sekolah.test", "3201000000000999", "2020-01-06"));
        // Budi's row carries an email no teacher has but his own nik, so only a nik match can
        // place it.
        File second = file("budi", row("budi.lama@sekolah.test", "3201000000000142", "2020-01-07"));
        Activity list = Kamera.attendanceList("siti@sekolah.test", AppRun.PASSWORD);

        assertEquals("Import Data Kehadiran berhasil", importFiles(list, first, second));

        List<Kehadiran> sitis = new KehadiranRepo().getAllKehadiranByGuruId(siti.getId());
        List<Kehadiran> budis = new KehadiranRepo().getAllKehadiranByGuruId(budi.getId());
        assertEquals(1, sitis.size());
        assertEquals("2020-01-06 07:00:00", sitis.get(0).getMasuk());
        // The stored sekolah id comes from the matched teacher: Siti was created with 1 and Budi
        // with 2 as the first argument of AppRun.person.
        assertEquals(1L, sitis.get(0).getSekolahId());
        assertEquals(1, budis.size());
        assertEquals("2020-01-07", budis.get(0).getTanggal());
        assertEquals(2L, budis.get(0).getSekolahId());
    }

    @Test
    public void theImportRefusesRowsWithoutATeacherAndMoreThanFiveFiles() {
        AppRun.app();
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000151", "siti@sekolah.test");
        Activity list = Kamera.attendanceList("siti@sekolah.test", AppRun.PASSWORD);

        // A row with a null email and an empty nik is refused as incomplete.
        assertEquals("Data Rekap tidak lengkap", importFiles(list, file("kosong", row(null, "", "2020-01-06"))));
        assertEquals("Guru dengan kehadiran yang diimpor tidak ditemukan. Silahkan impor guru terlebih dahulu",
                importFiles(list, file("asing", row("asing@sekolah.test", "3201000000000999", "2020-01-06"))));
        File ok = file("siti", row("siti@sekolah.test", null, "2020-01-06"));
        // Six uris exceed the limit of five, even when they all name the same file.
        assertEquals("Max untuk sekali import 5 file .json", importFiles(list, ok, ok, ok, ok, ok, ok));
        // After the refusal, another activity for result has been started.
        assertTrue(shadowOf(list).getNextStartedActivityForResult() != null);
        // A picked file that cannot be opened stops the import with its error.
        AppRun.click(list, R.id.import_btn_list_kehadiran);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(ok));
        // The second uri names a file that does not exist, so opening it fails.
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(ok.getParentFile(), "hilang.json"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // No progress wait is needed here; the error alert is already up and names the missing
        // file.
        assertTrue(AppRun.alertMessage().contains("hilang.json"));
        // Siti still has no records, so even the readable first file was not imported.
        assertEquals(0, new KehadiranRepo().getAllKehadiranByGuruId(siti.getId()).size());
    }

    @Test
    public void exportedAttendanceAndTeachersLandInTheirFoldersAndTheAttendanceImportsBack() {
        AppRun.app();
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000161", "siti@sekolah.test");
        // Both records are dated in the current month because the export folder path is built from
        // the current year and month.
        Calendar now = Calendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        String month = new SimpleDateFormat("yyyy-MM").format(now.getTime());
        Kamera.presensi(siti.getId(), 1, month + "-02", "07:00:00", "14:00:00");
        // The second record has no check-out, so a null keluar must also survive the round trip.
        Kamera.presensi(siti.getId(), 1, month + "-03", "07:05:00", null);
        Activity list = Kamera.attendanceList("siti@sekolah.test", AppRun.PASSWORD);

        AppRun.click(list, R.id.ekspor_btn_list_kehadiran);
        waitForProgress();
        String message = AppRun.alertMessage();
        // The alert lists the attendance location first and then the teacher file.
        assertTrue(message.startsWith("Lokasi file : e-KIAT Guru/Kamera/" + year));
        assertTrue(message.contains("e-KIAT Guru/Guru/data-guru-sekolah_" + Kamera.today()));
        AppRun.press(AlertDialog.BUTTON_POSITIVE);

        File root = new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru");
        // Year, then the month's name in the in_ID locale, then the teacher's name in capitals.
        File kamera = new File(root, "Kamera/" + year + "/"
                + new SimpleDateFormat("MMMM", new Locale("in", "ID")).format(now.getTime()) + "/SITI");
        // One file per record day, named after the date and SITI.
        File second = new File(kamera, "data-rekap-kamera_" + month + "-02_SITI.json");
        File third = new File(kamera, "data-rekap-kamera_" + month + "-03_SITI.json");
        assertTrue(second.length() > 0 && third.length() > 0);
        String[] guru = new File(root, "Guru").list();
        assertEquals(1, guru.length);
        assertTrue(guru[0].startsWith("data-guru-sekolah_" + Kamera.today()));
        assertTrue(guru[0].endsWith("_sd negeri 1 sukamaju.json"));

        // Clearing Siti's records makes the re-imported rows the only ones she has.
        new KehadiranRepo().removeAllKehadiranByGuruId(siti.getId());
        assertEquals("Import Data Kehadiran berhasil", importFiles(list, second, third));
        List<Kehadiran> back = new KehadiranRepo().getAllKehadiranByGuruId(siti.getId());
        assertEquals(2, back.size());
        // Index 0 holds the day-3 record and index 1 the day-2 record, so the newer date comes
        // first.
        assertEquals(month + "-03 07:05:00", back.get(0).getMasuk());
        assertEquals(month + "-02 14:00:00", back.get(1).getKeluar());
        assertEquals("-6.2, 106.8166", back.get(1).getLokasiMasuk());
    }

    @Test
    public void theSuperadminsTeacherDataOfEverySchoolIsExported() {
        AppRun.app();
        AppRun.person(1, "guru", "Siti", "3201000000000171", "siti@sekolah.test");
        Activity list = Kamera.attendanceList("admin", "ADMIN_PASSWORD_PLACEHOLDER");

        AppRun.click(list, R.id.ekspor_btn_list_kehadiran);
        // Waits until the latest dialog is no longer the progress dialog, meaning the result alert
        // has replaced it.
        Kamera.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // The superadmin's teacher file has today's date, a space and an HH:mm:ss time, with no
        // school suffix like the teacher's export; the dot is escaped for the regex.
        String master = "data-guru-sekolah_" + Kamera.today() + " \\d\\d:\\d\\d:\\d\\d\\.json";
        assertTrue(AppRun.alertMessage().matches(".*e-KIAT Guru/Guru/" + master));
        File[] guru = new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/Guru").listFiles();
        assertEquals(1, guru.length);
        assertTrue(guru[0].getName().matches(master) && guru[0].length() > 0);
    }
}
