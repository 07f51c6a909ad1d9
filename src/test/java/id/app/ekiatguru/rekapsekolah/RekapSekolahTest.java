/*
 * Exercises the school-level recap screens reached from the operator's school menu: listing and
 * deleting month recaps, building one from the teachers' month recaps, and refusing bad input. It
 * also covers the JSON export, the quarter prognosis PDF, and syncing teacher recaps to a
 * StandInServer. Every test first calls menu(), which seeds the operator and two teachers and
 * fills the budi and citra fields the other helpers use. Data is written straight through the
 * repositories by rekapGuru and rekapSekolah, shaped as the app's screens store it. Results are
 * read back from the repositories and from the text of views or generated files.
 */
package id.app.ekiatguru.rekapsekolah;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.model.RkSekolah;
import id.app.ekiatguru.data.model.RkSekolahDetil;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo;
import id.app.ekiatguru.data.repository.RkSekolahRepo;
import id.app.ekiatguru.ui.activity.CetakPrognosisActivity;
import id.app.ekiatguru.ui.activity.RekapKehadiranSekolahDetil;
import id.app.ekiatguru.utils.JsonImport;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RekapSekolahTest {

    /**
     * Java's legacy code for Indonesian is "in", so month names built with this locale come out in
     * Indonesian.
     */
    private static final Locale ID = new Locale("in", "ID");
    /**
     * Set by menu(), so they are null until a test has called it.
     */
    private Guru budi, citra;

    @Test
    public void listsTheMonthsRecapsRebuildsThisMonthOnOpenAndDeletesOne() {
        Activity menu = menu();
        Calendar now = Calendar.getInstance();
        Calendar lalu = (Calendar) now.clone();
        lalu.add(Calendar.MONTH, -1);
        // The teacher recaps say 15 of 20 and 19 of 20, while the stored school row for Budi says
        // 10 of 20, so the list must rebuild it from the teacher recap.
        rekapGuru(budi, akhir(now), 20, 15, 75.0);
        rekapGuru(citra, akhir(now), 20, 19, 95.0);
        long ini = rekapSekolah("Rekap bulan ini", now, detil(budi, 20, 10, 50.0));
        // Kept to prove the rebuild updates the existing row rather than replacing it.
        long staleId = rows(ini).get(0).getId();
        // Last month's recap has no rows and is reached only through the filter.
        rekapSekolah("Rekap bulan lalu", lalu);

        AppRun.click(menu, R.id.rekapSekolah);
        Activity list = AppRun.next(menu);
        // Opening the list rebuilds this month's rows off the test's thread, so the test waits
        // until the second row appears.
        AppRun.waitFor(() -> rows(ini).size() == 2);
        // Budi's row keeps its id and takes his teacher recap's figures; Citra's row is added.
        assertEquals(List.of(staleId + " BUDI 20 15 5 75.0", "CITRA 20 19 1 95.0"),
                List.of(rows(ini).get(0).getId() + " " + figures(rows(ini).get(0)), figures(rows(ini).get(1))));
        // The list starts on the current month, so last month's recap is not shown.
        assertEquals(List.of("Rekap bulan ini"), titles(list));
        RecyclerView rv = list.findViewById(R.id.rv_main_rekap_kehadiran_sekolah);
        rv.getChildAt(0).performClick();
        assertEquals(List.of("BUDI 20 15 5 75.0", "CITRA 20 19 1 95.0"), shownRows(AppRun.next(list)));

        filter(list, R.id.filter_btn_rekap_kehadiran_sekolah, lalu);
        assertEquals(List.of("Rekap bulan lalu"), titles(list));
        // A long click asks for confirmation; the positive button deletes the recap from the
        // repository and the list.
        rv.getChildAt(0).performLongClick();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(new RkSekolahRepo().getRekapKehadiranSekolahByPeriodeSelesai(1, akhir(lalu)));
        assertEquals(List.of(), titles(list));
    }

    @Test
    public void createsASchoolRecapFromTheTeacherRecapsOfTheMonth() {
        Activity menu = menu();
        // Only the month of the picked day counts: the two March recaps become rows and Budi's
        // April recap is left out.
        rekapGuru(budi, "2024-03-31", 20, 18, 90.0);
        rekapGuru(citra, "2024-03-31", 20, 20, 100.0);
        rekapGuru(budi, "2024-04-30", 22, 5, 40.0);

        Activity create = createScreen(menu);
        pickDate(create, 2024, Calendar.MARCH, 15);
        AppRun.type(create, R.id.pendekatan_rekap_sekolah_create, "Pendampingan");
        AppRun.click(create, R.id.simpan_btn_rekap_sekolah_create);

        Activity detil = AppRun.next(create);
        assertEquals(RekapKehadiranSekolahDetil.class, detil.getClass());
        RkSekolah rk = new RkSekolahRepo().getRekapKehadiranSekolahByPeriodeSelesai(1, "2024-03-31");
        // No title was typed, so the stored title is the one the screen supplies, carrying the
        // picked day; the period starts on the first of that month.
        assertEquals("Rekap Kehadiran Sekolah - 15/03/2024 2024-03-01 Pendampingan 10000001",
                rk.getJudul() + " " + rk.getPeriodeMulai() + " " + rk.getPendekatan() + " " + rk.getNpsnId());
        // Absent days are derived: 20 working days with 18 present gives 2.
        assertEquals(List.of("BUDI 20 18 2 90.0", "CITRA 20 20 0 100.0"), shownRows(detil));
        assertEquals(2, rows(rk.getId()).size());
    }

    @Test
    public void refusesARecapWithoutTitleOrMonthOrTeacherRecapsAndASecondOneForAMonth() {
        Activity menu = menu();
        // A March school recap already exists, so March is taken, while February has no teacher
        // recaps at all.
        rekapGuru(budi, "2024-03-31", 20, 18, 90.0);
        rekapSekolah("Maret", new GregorianCalendar(2024, Calendar.MARCH, 1));
        Activity create = createScreen(menu);

        // The title is cleared so the title check fails first; the checks then run title, month,
        // teacher recaps and existing period.
        AppRun.type(create, R.id.judul_rekap_sekolah_create, "");
        AppRun.click(create, R.id.simpan_btn_rekap_sekolah_create);
        assertEquals("Anda perlu mengisi judul", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        AppRun.type(create, R.id.judul_rekap_sekolah_create, "Rekap");
        AppRun.click(create, R.id.simpan_btn_rekap_sekolah_create);
        assertEquals("Anda perlu mengisi bulan penilaian", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        pickDate(create, 2024, Calendar.FEBRUARY, 10);
        AppRun.click(create, R.id.simpan_btn_rekap_sekolah_create);
        assertEquals("Tidak ada data rekap kehadiran", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        pickDate(create, 2024, Calendar.MARCH, 10);
        AppRun.click(create, R.id.simpan_btn_rekap_sekolah_create);
        assertEquals("Anda sudah membuat rekap diperiode yang sama", AppRun.alertMessage());
        // None of the refused saves stored a recap: only the seeded one is found in the year.
        assertEquals(1, new RkSekolahRepo().getManyRekapKehadiranSekolahByPeriode(1, "2024-01-01", "2024-12-31").size());
    }

    @Test
    public void exportsTheMonthsRecapsAsJson() throws Exception {
        Activity menu = menu();
        Calendar now = Calendar.getInstance();
        rekapSekolah("Rekap ekspor", now, detil(budi, 20, 18, 90.0));
        AppRun.click(menu, R.id.rekapSekolah);
        Activity list = AppRun.next(menu);

        // The export button opens the same month dialog as the filter, and OK writes the file for
        // the chosen month.
        filter(list, R.id.ekspor_btn_rekap_kehadiran_sekolah, now);
        // The file is written off the test's thread, so the test waits for the location message.
        AppRun.waitFor(() -> AppRun.alertMessage() != null && AppRun.alertMessage().startsWith("Lokasi file"));
        // The name is the export name, the upper-cased Indonesian month name, a dash, the
        // two-digit year and the school name.
        String name = "data-rekap-kehadiran-sekolah_" + new SimpleDateFormat("MMMM", ID).format(now.getTime()).toUpperCase()
                + "-" + new SimpleDateFormat("yy", ID).format(now.getTime()) + "_SD Negeri 1 Sukamaju.json";
        assertEquals("Lokasi file : e-KIAT Guru/Rekap Kehadiran Sekolah/" + name, AppRun.alertMessage());
        // The export is read from external storage at the path named in the message.
        JsonObject export = readExport(list, new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/Rekap Kehadiran Sekolah/" + name));
        assertEquals("data-rekap-kehadiran-sekolah", export.get("name").getAsString());
        JsonObject rekap = export.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, export.getAsJsonArray("data").size());
        // The data array holds one recap, and it carries the recap's title and Budi's score.
        assertTrue(rekap.toString(), rekap.toString().contains("Rekap ekspor") && rekap.toString().contains("90.0"));
    }

    @Test
    public void printsTheQuarterPrognosisWithAllowanceAndTax() throws Exception {
        Activity menu = menu();
        // Budi is a PNS of rank 2 with a 1,000,000 allowance and an NUPTK; Citra has status 4,
        // printed as BUKAN PNS, and no allowance.
        budi.setStatusId(1);
        budi.setGolonganId(2);
        budi.setNilaiTunjangan(1000000d);
        budi.setNuptk("1234567890");
        new GuruRepo().updateOrInsertGuru(budi);
        citra.setStatusId(4);
        citra.setGolonganId(4);
        new GuruRepo().updateOrInsertGuru(citra);
        // The recaps fall in last year's first quarter, and the year spinner's first entry is
        // picked for them.
        int tahun = Calendar.getInstance().get(Calendar.YEAR) - 1;
        rekapSekolah("Januari", new GregorianCalendar(tahun, Calendar.JANUARY, 1), detil(budi, 20, 18, 90.0), detil(citra, 20, 20, 100.0));
        rekapSekolah("Februari", new GregorianCalendar(tahun, Calendar.FEBRUARY, 1), detil(budi, 20, 19, 95.0));
        rekapSekolah("Maret", new GregorianCalendar(tahun, Calendar.MARCH, 1), detil(budi, 20, 17, 84.5));

        AppRun.click(menu, R.id.rekapSekolah);
        Activity list = AppRun.next(menu);
        AppRun.click(list, R.id.prognosis_btn_rekap_kehadiran_sekolah);
        Activity cetak = AppRun.next(list);
        assertEquals(CetakPrognosisActivity.class, cetak.getClass());
        ((Spinner) cetak.findViewById(R.id.tahun_prognosis)).setSelection(0);
        AppRun.click(cetak, R.id.cetakPrognosis);
        AppRun.waitFor(() -> AppRun.alertMessage() != null && AppRun.alertMessage().startsWith("Lokasi file"));

        // The file name takes its month from today, as the first three letters of the upper-cased
        // Indonesian name, and its year from the printed year.
        String bulan = new SimpleDateFormat("MMMM", ID).format(Calendar.getInstance().getTime()).substring(0, 3).toUpperCase();
        File pdf = new File(Environment.getExternalStorageDirectory(),
                "e-KIAT Guru/Prognosis/Prognosis_" + bulan + "-" + String.valueOf(tahun).substring(2) + "_SD Negeri 1 Sukamaju.pdf");
        assertEquals("Lokasi file: " + pdf.getAbsolutePath(), AppRun.alertMessage());
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        // Worked for Budi: 1,000,000 x 90 / 100 = 900,000 and x 95 / 100 = 950,000, while 84.5 is
        // under 85 and pays 0; the total 1,850,000 is taxed 92,500, which is 5%, leaving
        // 1,757,500, with dots as thousands separators.
        assertTrue(text, text.contains("Triwulan I " + tahun));
        // Allowance = tunjangan x score / 100 from a score of 85 up; tax = total x the rank's PPh %.
        assertTrue(text, text.contains("2 BUDI 1234567890 PNS 90.0% 900.000 95.0% 950.000 84.5% 0 1.850.000 92.500 1.757.500"));
        // No tunjangan, no allowance; months without a row stay blank.
        assertTrue(text, text.contains("3 CITRA BUKAN PNS 100.0% 0 0 0 0"));
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // The started intent carries the one that opens the PDF in EXTRA_INTENT, as a chooser
        // intent does.
        Intent open = shadowOf(cetak).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertEquals(pdf.getName(), open.getData().getLastPathSegment());
    }

    @Test
    public void syncCardUploadsTheTeacherRecapsAndSaysWhenTheServerFails() throws Exception {
        Activity menu = menu();
        rekapGuru(budi, "2024-03-31", 3, 2, 90.0);
        // The old property is saved so the finally block can put it back for later tests.
        StandInServer server = StandInServer.start(0);
        String url = System.getProperty("ekiatguru.url");
        try {
            // Pointing ekiatguru.url at the server sends the sync there.
            System.setProperty("ekiatguru.url", server.getUrl());
            AppRun.click(menu, R.id.sync);
            AppRun.waitFor(() -> AppRun.alert() != null);
            assertEquals("Berhasil melakukan sinkronisasi", AppRun.alertMessage());
            // The uploaded recaps are read back from the server's list, and the one with Budi's
            // guru_id is checked.
            String served = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "api/rekapkehadiran").build())
                    .execute().body().string();
            JsonObject rekap = null;
            for (JsonElement item : JsonParser.parseString(served).getAsJsonObject().getAsJsonArray("data")) {
                if (item.getAsJsonObject().get("guru_id").getAsLong() == budi.getId()) rekap = item.getAsJsonObject();
            }
            // Three working days in rekapGuru give three uploaded details.
            assertEquals("2024-03-31 90.0 3", rekap.get("tanggal_penilaian").getAsString() + " " + rekap.get("nilai_kehadiran").getAsDouble()
                    + " " + rekap.getAsJsonArray("rekap_kehadiran_detils").size());
            AppRun.press(AlertDialog.BUTTON_POSITIVE);

            // A path the server does not serve makes the sync show its failure message.
            System.setProperty("ekiatguru.url", server.getUrl() + "tidak-ada/");
            AppRun.click(menu, R.id.sync);
            AppRun.waitFor(() -> AppRun.alert() != null);
            assertEquals("Gagal melakukan sinkronisasi", AppRun.alertMessage());
        } finally {
            // System.setProperty throws on a null value, so a property that was absent is cleared
            // instead.
            if (url == null) System.clearProperty("ekiatguru.url");
            else System.setProperty("ekiatguru.url", url);
            server.stop();
        }
    }

    // ---- helpers ----

    /** Logs the operator in, picks the operator in ChooseGuru, and opens Home's school card. */
    private Activity menu() {
        // Each call seeds the operator and two teachers and logs in as the operator.
        AppRun.app();
        AppRun.person(1, "operator_sekolah", "Ani", "3201000000000101", "ani@sekolah.test");
        budi = AppRun.person(1, "guru", "Budi", "3201000000000102", "budi@sekolah.test");
        citra = AppRun.person(1, "guru", "Citra", "3201000000000103", "citra@sekolah.test");
        Activity choose = AppRun.logIn("ani@sekolah.test", AppRun.PASSWORD);
        Activity home = AppRun.enterAs(choose, "ANI");
        AppRun.click(home, R.id.sekolah);
        return AppRun.next(home);
    }

    /**
     * Reaches the create screen through the list's add button.
     */
    private static Activity createScreen(Activity menu) {
        AppRun.click(menu, R.id.rekapSekolah);
        Activity list = AppRun.next(menu);
        AppRun.click(list, R.id.fab_create_rekap_kehadiran_sekolah);
        return AppRun.next(list);
    }

    /** A teacher's month recap as the teacher-recap screens store it: one detail a working day, attended or not. */
    private static void rekapGuru(Guru guru, String tanggalPenilaian, long hariKerja, int hadir, double nilai) {
        RekapKehadiran rekap = new RekapKehadiran();
        rekap.setGuruId(guru.getId());
        rekap.setSekolahId(guru.getSekolahId());
        rekap.setTanggalPenilaian(tanggalPenilaian);
        rekap.setTanggalPembuatanRekap(tanggalPenilaian + " 10:00:00");
        // Inserted first so its id can link the details; the totals are set and the recap is saved
        // again once the details exist.
        long id = new RekapKehadiranRepo().insertRekapKehadiran(rekap);
        List<RekapKehadiranDetil> detils = new ArrayList<>();
        for (int day = 1; day <= hariKerja; day++) {
            // Keeps the year-month prefix of the given date and pads the day, so day 3 ends in
            // -03.
            String tanggal = tanggalPenilaian.substring(0, 8) + String.format("%02d", day);
            Kehadiran kehadiran = new Kehadiran();
            kehadiran.setGuruId(guru.getId());
            kehadiran.setSekolahId(guru.getSekolahId());
            kehadiran.setTanggal(tanggal);
            kehadiran.setMasuk(tanggal + " 07:00:00");
            RekapKehadiranDetil detil = new RekapKehadiranDetil();
            detil.setRekapKehadiranId(id);
            // Each detail links a stored Kehadiran with a 07:00 check-in.
            detil.setKehadiranId(new KehadiranRepo().insertOrUpdateKehadiran(kehadiran));
            // The first hadir days are attended and the rest not: 20 days with 15 present gives 15
            // attended and 5 not.
            detil.setIsAttend(day <= hadir ? 1 : 0);
            detil.setTanggal(tanggal);
            detils.add(detil);
        }
        new RekapKehadiranDetilRepo().insertAllRekapKehadiran(detils);
        rekap.setTotalJumlahHari(hariKerja);
        rekap.setNilaiKehadiran(nilai);
        new RekapKehadiranRepo().insertRekapKehadiran(rekap);
    }

    private static RkSekolahDetil detil(Guru guru, long hariKerja, long hadir, double nilai) {
        RkSekolahDetil detil = new RkSekolahDetil();
        detil.setGuruId(guru.getId());
        detil.setHariKerjaGuru(hariKerja);
        detil.setHadir(hadir);
        // Absent days are derived here: 20 working days with 10 present gives 10.
        detil.setTidakHadir(hariKerja - hadir);
        detil.setNilaiKehadiran(nilai);
        return detil;
    }

    /** A school recap of the month of the given day, stored as RekapSekolahCreate stores one. */
    private static long rekapSekolah(String judul, Calendar bulan, RkSekolahDetil... detils) {
        RkSekolah rk = new RkSekolah();
        rk.setJudul(judul);
        rk.setSekolahId(1);
        rk.setNpsnId(10000001);
        // The day is fixed to 01, so the period starts on the month's first day whatever day the
        // calendar holds.
        rk.setPeriodeMulai(new SimpleDateFormat("yyyy-MM-01", ID).format(bulan.getTime()));
        rk.setPeriodeSelesai(akhir(bulan));
        long id = new RkSekolahRepo().insertRekapKehadiranSekolah(rk);
        // Details get the new recap's id before the bulk insert; with no details an empty list is
        // inserted.
        for (RkSekolahDetil detil : detils) detil.setRkSekolahIdFk(id);
        new RkSekolahDetilRepo().insertAllRekapKehadiranSekolahDetil(List.of(detils));
        return id;
    }

    private static String akhir(Calendar bulan) {
        // Works on a clone so the caller's calendar keeps its day; getActualMaximum gives 28 to 31
        // by month and year.
        Calendar last = (Calendar) bulan.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", ID).format(last.getTime());
    }

    private static List<RkSekolahDetil> rows(long rkSekolahId) {
        return new RkSekolahDetilRepo().getAllRekapKehadiranSekolahDetilByRkSekolahId(rkSekolahId);
    }

    private static String figures(RkSekolahDetil row) {
        // Same layout as shownRows, so stored and shown rows compare as strings.
        return row.getGuru().getTarget().getNama() + " " + row.getHariKerjaGuru() + " " + row.getHadir() + " "
                + row.getTidakHadir() + " " + row.getNilaiKehadiran();
    }

    private static void pickDate(Activity create, int year, int month, int day) {
        AppRun.click(create, R.id.bulan_penilaian_rekap_sekolah_create);
        AppRun.pickDate(year, month, day);
    }

    /** Opens the month filter with the given button, picks the month and year of the given day and presses OK. */
    private static void filter(Activity list, int button, Calendar bulan) {
        AppRun.click(list, button);
        AlertDialog dialog = AppRun.alert();
        ((Spinner) dialog.findViewById(R.id.search_bulan)).setSelection(bulan.get(Calendar.MONTH));
        // This year is taken as index 1 and any other year as 0, so last month seen in January
        // lands on the previous year.
        boolean thisYear = bulan.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        ((Spinner) dialog.findViewById(R.id.search_tahun)).setSelection(thisYear ? 1 : 0);
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
    }

    private static List<String> titles(Activity list) {
        // Only the rows the RecyclerView has laid out are read.
        RecyclerView rv = list.findViewById(R.id.rv_main_rekap_kehadiran_sekolah);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.judul)).getText().toString());
        }
        return titles;
    }

    /** Each row of the detail screen as "name working-days present absent score". */
    private static List<String> shownRows(Activity detil) {
        RecyclerView rv = detil.findViewById(R.id.rekapSekolahDetilRecyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : new int[]{R.id.namaGuru, R.id.hariKerja, R.id.hadir, R.id.tidakHadir, R.id.nilaiKehadiran}) {
                texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    /** Reads an exported file back through the app's own import decryption. */
    private static JsonObject readExport(Activity context, File file) throws Exception {
        JsonImport reader = new JsonImport(context).setSourceData(Uri.fromFile(file));
        File plain = new File(context.getCacheDir(), "export.json");
        // outFileTemp is private, so reflection points the decrypted output at a known cache file
        // before decrypt runs.
        Field out = JsonImport.class.getDeclaredField("outFileTemp");
        out.setAccessible(true);
        out.set(reader, plain.getAbsolutePath());
        reader.decrypt();
        // The file is decoded as UTF-8 and must hold one JSON object.
        return JsonParser.parseString(new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

}
