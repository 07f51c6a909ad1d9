/*
 * Runs a teacher's leave requests through Robolectric and checks the Kehadiran and recap rows the
 * screens store. The route goes from Home's camera card to the izin list, the create form, the
 * detail screen and the delete dialog. Dates come from date and pickDate, which share the year and
 * month captured when the test instance is made, so they fall in the current month. Each test
 * seeds rows with izin and opens the list through listIzin, which keeps the menu screen so the
 * list can be reopened without logging in again. File and camera attachments are driven by
 * answering the intents the screens start, and setUp makes AsyncTask work run inline.
 */
package id.app.ekiatguru.izin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.ui.activity.DetailIzin;
import id.app.ekiatguru.ui.activity.ListIzin;

import static id.app.ekiatguru.AppRun.alertMessage;
import static id.app.ekiatguru.AppRun.click;
import static id.app.ekiatguru.AppRun.idle;
import static id.app.ekiatguru.AppRun.next;
import static id.app.ekiatguru.AppRun.text;
import static id.app.ekiatguru.AppRun.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The leave (izin) jobs as a guru runs them: Home, the camera card, the izin card, then the list,
 * the request form, the detail screen and the delete dialog; and the date and overlap rules of
 * the request form.
 */
@RunWith(RobolectricTestRunner.class)
public class IzinJobsTest {
    /**
     * Siti's NIK, used both to create her and to log in.
     */
    private static final String NIK = "3201990000000001";
    /**
     * Captured once per test instance; days 10 to 20 of this month exist in every month, so the
     * tests' dates are always valid.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH);
    private Guru siti;
    /**
     * The screen behind Home's camera card, set by listIzin and reused to open the list again.
     */
    private Activity menu;

    @Before
    public void setUp() {
        AppRun.app();
        // ListIzin's tasks only wait a second before loading; run them in turn on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The device's MIME table, which a picked file's type is read from.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // Siti is a guru at school 1, whose name the form is expected to show as "SD Negeri 1
        // Sukamaju".
        siti = AppRun.person(1, "guru", "Siti Aminah", NIK, "siti@izin.test");
    }

    @Test
    public void listsTheLeaveOverlappingTheFilteredMonthWithWorkingDaysCategoryAndTeacher() {
        // All leave here is in the previous year, so none matches the month the list starts with
        // and the first count is 0.
        int y = year - 1;
        Calendar friday = Calendar.getInstance();
        friday.set(y, Calendar.JUNE, 1);
        while (friday.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) friday.add(Calendar.DAY_OF_MONTH, 1);
        int fri = friday.get(Calendar.DAY_OF_MONTH);
        // month0 5 is June: Friday to Monday in category 2, expected as "Rawat Inap" and "3 hari".
        izin(siti, date(y, 5, fri), date(y, 5, fri + 3), 2, null);
        // 30 May to 1 June reaches into June, so it is listed.
        izin(siti, date(y, 4, 30), date(y, 5, 1), 1, null);
        // July only, so it is left out.
        izin(siti, date(y, 6, 1), date(y, 6, 2), 1, null);
        // month0 4 day 31 is 31 May; 20 to 31 May ends before June and is left out.
        izin(siti, date(y, 4, 20), date(y, 4, 31), 1, null);
        // Re-saved as presensi, so a list of izin rows skips it.
        Kehadiran presensi = izin(siti, date(y, 5, 20), date(y, 5, 20), 0, null);
        presensi.setTipeKehadiran("presensi");
        new KehadiranRepo().insertOrUpdateKehadiran(presensi);
        // Budi's June leave must not appear in Siti's list.
        izin(AppRun.person(1, "guru", "Budi", "3201990000000002", "budi@izin.test"), date(y, 5, 10), date(y, 5, 11), 1, null);

        ListIzin list = listIzin();
        assertEquals(0, rows(list));
        // With no rows the placeholder is shown.
        assertTrue(list.findViewById(R.id.placeholder_list_izin).isShown());

        click(list, R.id.filterBtn);
        AlertDialog filter = AppRun.alert();
        ((Spinner) filter.findViewById(R.id.filter_spinner_month)).setSelection(5);
        ((Spinner) filter.findViewById(R.id.filter_spinner_year)).setSelection(0);
        // Month position 5 is June; the expected dates carry year y, so year position 0 is
        // expected to be last year.
        AppRun.press(DialogInterface.BUTTON_POSITIVE);

        // Only the two June overlaps remain, with the later start in row 0.
        assertEquals(2, rows(list));
        assertEquals(Arrays.asList("SITI AMINAH", "Rawat Inap", String.format("%02d-06-%d", fri, y),
                String.format("%02d-06-%d", fri + 3, y), "3 hari"), row(list, 0));
        // Only the first four fields are compared for the May-to-June row.
        assertEquals(Arrays.asList("SITI AMINAH", "Sakit", "30-05-" + y, "01-06-" + y), row(list, 1).subList(0, 4));
    }

    @Test
    public void filesARequestWithAFileAttachment() throws Exception {
        ListIzin list = listIzin();
        click(list, R.id.buatIzin);
        Activity create = next(list);
        // The teacher's name is shown upper-cased.
        assertEquals("SITI AMINAH", text(create, R.id.namaGuru));
        assertEquals("SD Negeri 1 Sukamaju", text(create, R.id.namaSekolah));
        pickDate(create, R.id.izinItemMulai, 10);
        pickDate(create, R.id.izinItemSelesai, 12);
        // Category position 1 is stored as id 1 and listed as "Sakit".
        category(create, 1);
        AppRun.type(create, R.id.daftarIzinGuruKeterangan, "Demam tinggi");
        byte[] letter = "%PDF-1.4 surat dokter".getBytes();
        // The file is written to the public Downloads folder and handed back as a file Uri; its
        // name fills the attachment field.
        pickFile(create, downloaded("surat-dokter.pdf", letter));
        assertEquals("surat-dokter.pdf", text(create, R.id.daftarIzinGuruLampiran));

        click(create, R.id.daftarIzinGuruBtnSimpan);
        assertEquals("Berhasil melakukan izin", alertMessage());
        AppRun.press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success alert closes the form.
        assertTrue(create.isFinishing());

        List<Kehadiran> stored = new KehadiranRepo().getAllKehadiranByGuruId(siti.getId());
        assertEquals(1, stored.size());
        Kehadiran izin = stored.get(0);
        assertEquals("izin", izin.getTipeKehadiran());
        // Dates are stored as "yyyy-MM-dd 00:00:00", and tanggal takes the start date.
        assertEquals(date(year, month, 10), izin.getMasuk());
        assertEquals(date(year, month, 12), izin.getKeluar());
        assertEquals(date(year, month, 10), izin.getTanggal());
        assertEquals(1, izin.getKategoriCutiId());
        assertEquals("Demam tinggi", izin.getKeterangan());
        // The attachment is stored as JSON with the file name, the MIME type from the extension
        // mapping set in setUp, and the Base64 bytes.
        JSONObject lampiran = new JSONObject(izin.getLampiran());
        assertEquals("surat-dokter.pdf", lampiran.getString("nama"));
        assertEquals("application/pdf", lampiran.getString("tipe"));
        assertArrayEquals(letter, Base64.decode(lampiran.getString("data"), Base64.DEFAULT));

        // Reopens the list from the kept menu screen instead of logging in again.
        ListIzin again = listIzin(menu);
        assertEquals(1, rows(again));
        assertEquals("Sakit", row(again, 0).get(1));
    }

    @Test
    public void editsARequestAndOpensItsAttachment() throws Exception {
        byte[] letter = "%PDF-1.4 surat tugas".getBytes();
        // Base64.DEFAULT breaks lines; replacing each break with the escape \n keeps the JSON
        // string literal valid.
        long id = izin(siti, date(year, month, 10), date(year, month, 11), 1,
                "{\"nama\":\"surat-tugas.pdf\",\"tipe\":\"application/pdf\",\"data\":\""
                        + Base64.encodeToString(letter, Base64.DEFAULT).replace("\n", "\\n") + "\"}").getId();
        ListIzin list = listIzin();
        item(list, 0).performClick();
        Activity detail = next(list);
        // The detail screen shows the start date as dd-MM-yyyy.
        assertEquals(String.format("10-%02d-%d", month + 1, year), text(detail, R.id.izinItemMulai));
        assertEquals("surat-tugas.pdf", text(detail, R.id.daftarIzinGuruLampiran));

        // The download item writes the attachment under "e-KIAT Guru" in external storage and
        // starts a viewer for it.
        shadowOf(detail).clickMenuItem(R.id.menu_unduh_lampiran);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        String name = view.getData().getLastPathSegment();
        // The saved name starts with "lampiran-izin-", the lower-cased teacher name and the start
        // date.
        assertTrue(name, name.startsWith("lampiran-izin-siti aminah-" + String.format("10-%02d-%d", month + 1, year)));
        // The saved bytes must equal the original letter.
        assertArrayEquals(letter, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/" + name).toPath()));

        // The edit moves the range to 14–16 and the category to 5.
        pickDate(detail, R.id.izinItemMulai, 14);
        pickDate(detail, R.id.izinItemSelesai, 16);
        category(detail, 5);
        // Begins with the JPEG marker bytes, and the stored type is expected as image/jpeg.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x10, 0x20};
        takePhoto(detail, photo);
        click(detail, R.id.daftarIzinGuruBtnSimpan);
        assertEquals("Berhasil melakukan izin", alertMessage());
        AppRun.press(DialogInterface.BUTTON_POSITIVE);

        // Read back by the same id, so the edit updated the row instead of adding one.
        Kehadiran izin = new KehadiranRepo().getKehadiran(id);
        assertEquals(date(year, month, 14), izin.getMasuk());
        assertEquals(date(year, month, 16), izin.getKeluar());
        assertEquals(date(year, month, 14), izin.getTanggal());
        assertEquals(5, izin.getKategoriCutiId());
        JSONObject lampiran = new JSONObject(izin.getLampiran());
        assertEquals("image/jpeg", lampiran.getString("tipe"));
        assertArrayEquals(photo, Base64.decode(lampiran.getString("data"), Base64.DEFAULT));
    }

    @Test
    public void deletesARequestByLongPress() {
        long id = izin(siti, date(year, month, 10), date(year, month, 11), 1, null).getId();
        ListIzin list = listIzin();
        assertEquals(1, rows(list));
        item(list, 0).performLongClick();
        // The long press opens a dialog whose delete button removes the row with no further
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals("Data berhasil dihapus", toast());
        assertNull(new KehadiranRepo().getKehadiran(id));
        // The list drops the row at once.
        assertEquals(0, rows(list));
    }

    @Test
    public void savingALeaveOpenedFromTheRecapGivesItsRecapRowsTheLetter() throws Exception {
        Kehadiran izin = izin(siti, date(year, month, 10), date(year, month, 11), 1, null);
        Kehadiran other = izin(siti, date(year, month, 20), date(year, month, 20), 1, null);
        RekapKehadiranDetilRepo details = new RekapKehadiranDetilRepo();
        // Two recap days point at izin and one at the other leave; all start as "D1" with no
        // letter.
        long first = details.insertRekapKehadiran(detail(izin, 10));
        long second = details.insertRekapKehadiran(detail(izin, 11));
        long untouched = details.insertRekapKehadiran(detail(other, 20));
        // Logs in first, then starts DetailIzin directly rather than through the list.
        AppRun.logIn(NIK, AppRun.PASSWORD);
        // The intent the recap's row of a "D1" day sends (AdapterRekapKehadiranGuru).
        Activity detail = AppRun.start(DetailIzin.class, new Intent(RuntimeEnvironment.getApplication(), DetailIzin.class)
                .putExtra("idRekapDetil", first).putExtra("kehadiranId", izin.getId()));
        pickFile(detail, downloaded("surat-sakit.pdf", "%PDF-1.4 sakit".getBytes()));
        click(detail, R.id.daftarIzinGuruBtnSimpan);
        AppRun.press(DialogInterface.BUTTON_POSITIVE);

        // Both recap days of the saved leave now have the letter and status "CS".
        for (long row : new long[]{first, second}) {
            assertEquals(1, details.getRekapKehadiranDetil(row).getHaveLetter());
            assertEquals("CS", details.getRekapKehadiranDetil(row).getStatus());
        }
        // The other leave's recap day is left as it was.
        assertEquals(0, details.getRekapKehadiranDetil(untouched).getHaveLetter());
        assertEquals("D1", details.getRekapKehadiranDetil(untouched).getStatus());
    }

    @Test
    public void aRequestNeedsBothDatesACategoryAndAStartNotAfterItsEnd() {
        Activity create = createForm();
        // Checks run in order: start date, end date, category, then start after end, and each save
        // reports only the first rule it fails.
        click(create, R.id.daftarIzinGuruBtnSimpan);
        assertEquals("Tanggal mulai wajib diisi", toast());
        pickDate(create, R.id.izinItemMulai, 12);
        click(create, R.id.daftarIzinGuruBtnSimpan);
        assertEquals("Tanggal selesai wajib diisi", toast());
        // End before start: 12 to 10.
        pickDate(create, R.id.izinItemSelesai, 10);
        click(create, R.id.daftarIzinGuruBtnSimpan);
        assertEquals("Kategori Izin belum dipilih", toast());
        category(create, 1);
        click(create, R.id.daftarIzinGuruBtnSimpan);
        // This failure is an alert, unlike the toasts before it.
        assertEquals("Tanggal mulai tidak boleh lebih kecil dari tanggal selesai", alertMessage());
        // No attempt stored anything.
        assertTrue(new KehadiranRepo().getAllKehadiranByGuruId(siti.getId()).isEmpty());
    }

    @Test
    public void aRequestMayNotOverlapRecordedAttendance() {
        Kehadiran hadir = new Kehadiran();
        hadir.setGuruId(siti.getId());
        hadir.setSekolahId(1);
        hadir.setTipeKehadiran("presensi");
        // The presensi runs 07:00 to 14:00 on day 15, not midnight, so the overlap check must
        // match it by day.
        hadir.setTanggal(date(year, month, 15).replace("00:00:00", "07:00:00"));
        hadir.setMasuk(hadir.getTanggal());
        hadir.setKeluar(date(year, month, 15).replace("00:00:00", "14:00:00"));
        new KehadiranRepo().insertOrUpdateKehadiran(hadir);
        Activity create = createForm();
        category(create, 1);

        // A start on day 15, an end on day 15, and a 14–16 range containing it; each gives its own
        // message.
        int[][] ranges = {{15, 16}, {14, 15}, {14, 16}};
        String[] messages = {"Data presensi pada tanggal mulai sudah tersedia",
                "Data presensi pada tanggal selesai sudah tersedia",
                "Data presensi pada periode tanggal input sudah tersedia"};
        for (int i = 0; i < ranges.length; i++) {
            pickDate(create, R.id.izinItemMulai, ranges[i][0]);
            pickDate(create, R.id.izinItemSelesai, ranges[i][1]);
            click(create, R.id.daftarIzinGuruBtnSimpan);
            assertEquals(messages[i], alertMessage());
        }
        // Only the presensi is stored, so no request got through.
        assertEquals(1, new KehadiranRepo().getAllKehadiranByGuruId(siti.getId()).size());
    }

    // --- the app as the user runs it ---

    private ListIzin listIzin() {
        // Logging in as a guru lands on Home, whose camera card leads to the menu with the izin
        // card.
        Activity home = AppRun.logIn(NIK, AppRun.PASSWORD);
        click(home, R.id.kamera);
        menu = next(home);
        return listIzin(menu);
    }

    private static ListIzin listIzin(Activity menu) {
        click(menu, R.id.izin);
        return (ListIzin) next(menu);
    }

    private Activity createForm() {
        ListIzin list = listIzin();
        click(list, R.id.buatIzin);
        return next(list);
    }

    private void pickDate(Activity screen, int field, int day) {
        click(screen, field);
        AppRun.pickDate(year, month, day);
    }

    private static void category(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.daftarIzinGuruKategoriCuti)).setSelection(position);
        // Lets the spinner's selection callback run.
        idle();
    }

    /** Chooses "dari File" (0) or "dari Kamera" (1) on the attachment's "Upload Dokumen" dialog. */
    private static Intent upload(Activity screen, int choice) {
        click(screen, R.id.daftarIzinGuruLampiran);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        // Lets the chosen item start its intent before it is read.
        idle();
        // The request the app started, which the caller answers with receiveResult.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** The device's file picker hands back the chosen file. */
    private static void pickFile(Activity screen, Uri file) {
        Intent request = upload(screen, 0);
        // The file choice must use ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
        idle();
    }

    /** The device's camera writes its photo where the app asked and reports success. */
    private static void takePhoto(Activity screen, byte[] jpeg) throws Exception {
        Intent request = upload(screen, 1);
        // The camera request names its output Uri; the photo goes into the app's pictures folder
        // under that Uri's last segment.
        Uri photo = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()).toPath(), jpeg);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        idle();
    }

    private static Uri downloaded(String name, byte[] bytes) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Creates the Downloads folder if it does not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file);
    }

    private static int rows(ListIzin list) {
        // Idles first so the list's pending load has filled the adapter.
        idle();
        RecyclerView rv = list.findViewById(R.id.rv_main);
        return rv.getAdapter().getItemCount();
    }

    private static View item(ListIzin list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_main);
        // Returns the row's view, which must already be laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> row(ListIzin list, int position) {
        View item = item(list, position);
        // Name, category, start, end and duration, in that order.
        int[] ids = {R.id.izinItemNamaUser, R.id.izinItemKategori, R.id.izinItemMulai, R.id.izinItemSelesai, R.id.izinItemDurasi};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) item.findViewById(ids[i])).getText().toString();
        return Arrays.asList(texts);
    }

    // --- input made for the tests ---

    /** A stored leave, its dates as IzinCreate stores them. */
    private static Kehadiran izin(Guru guru, String masuk, String keluar, long kategoriCutiId, String lampiran) {
        Kehadiran izin = new Kehadiran();
        izin.setGuruId(guru.getId());
        izin.setSekolahId(guru.getSekolahId());
        izin.setTipeKehadiran("izin");
        // tanggal takes the start date, as the form stores it.
        izin.setTanggal(masuk);
        izin.setMasuk(masuk);
        izin.setKeluar(keluar);
        izin.setKategoriCutiId(kategoriCutiId);
        izin.setLampiran(lampiran);
        // Callers read izin.getId() after this save.
        new KehadiranRepo().insertOrUpdateKehadiran(izin);
        return izin;
    }

    private RekapKehadiranDetil detail(Kehadiran izin, int day) {
        RekapKehadiranDetil detail = new RekapKehadiranDetil();
        detail.setKehadiranId(izin.getId());
        detail.setTanggal(date(year, month, day));
        // Every seeded recap day starts as "D1" with no letter.
        detail.setStatus("D1");
        return detail;
    }

    /** yyyy-MM-dd at midnight; month0 is 0-based. */
    private static String date(int year, int month0, int day) {
        // For example, date(2024, 5, 3) gives "2024-06-03 00:00:00".
        return String.format("%d-%02d-%02d 00:00:00", year, month0 + 1, day);
    }
}
