/*
 * Runs the operator's monthly assessment of the school's janji bersama, from list to export, under
 * Robolectric. openList logs in from the splash screen and keeps the operator in a field, which
 * the month-rule test later uses as the person whose attendance is stored. Each test seeds data
 * straight through the repositories: janjiBersama stores the agreement and picks two details, and
 * penilaian stores finished assessments. It then drives the list, create, scoring and export
 * screens. Months travel as Calendar values from bulan, and assessments are dated on the month's
 * last day via akhir, the same date the create screen is expected to store.
 */
package id.app.ekiatguru.penilaian;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.DetilPenilaianJanji;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.PenilaianJanjiBersamaRepo;
import id.app.ekiatguru.ui.activity.IsianPenilaianJanji;
import id.app.ekiatguru.ui.activity.PenilaianJanjiActivity;
import id.app.ekiatguru.ui.activity.SplashActivity;
import id.app.ekiatguru.utils.DuplicateJanjiBersama;
import id.app.ekiatguru.utils.JsonExportNew;

import static id.app.ekiatguru.AppRun.*;
import static org.junit.Assert.*;

/**
 * Penilaian Janji Bersama as the school operator runs it: Home -> sekolah -> MenuNilaiSekolah ->
 * penilaianJanji, listing, creating and scoring, reopening, deleting and exporting assessments.
 */
@RunWith(RobolectricTestRunner.class)
public class PenilaianJanjiTest {

    /**
     * Typed as the login name; the operator account is created with the same value, so the two
     * must stay equal.
     */
    private static final String NIK = "3201000000000101";
    /**
     * Set by openList; null until a test has called it.
     */
    private Guru operator;

    /**
     * From the app's start to the assessment list, as the operator, whose account arrives after
     * the first start has loaded the master data (the janji bersama template among them).
     */
    private PenilaianJanjiActivity openList() {
        app();
        Activity login = next(start(SplashActivity.class));
        // Created after the splash screen has moved on to login and before the button is pressed,
        // so the account exists when the login is checked.
        operator = person(1, "operator_sekolah", "Operator Satu", NIK, "op101@sekolah.test");
        type(login, R.id.nikOrEmail, NIK);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.loginButton);
        Activity choose = next(login);
        // The entry is matched by the name in capitals, though the person was stored as "Operator
        // Satu".
        Activity home = enterAs(choose, "OPERATOR SATU");
        click(home, R.id.sekolah);
        Activity menu = next(home);
        click(menu, R.id.penilaianJanji);
        return (PenilaianJanjiActivity) next(menu);
    }

    /**
     * The school's janji bersama, copied from the template as the janji screens do, with the first
     * detail of the first two categories picked. Returns the picked details.
     */
    private static DetilKategoriJanji[] janjiBersama(String mulai, String selesai) {
        JanjiBersamaRepo repo = new JanjiBersamaRepo();
        // The copy, not the template, is tied to school 1 and edited below.
        JanjiBersama janji = new DuplicateJanjiBersama().copyJanjiBersamaFromSource(repo.getTemplateJanjiBersama());
        janji.setSekolahId(1);
        janji.setPeriodeMulai(mulai);
        janji.setPeriodeSelesai(selesai);
        janji.setIsActive(DuplicateJanjiBersama.AKTIF_TIDAK_DAPAT_DIUBAH);
        repo.updateJanjiBersama(janji);
        // Reloaded by id so that the nested jenis, kategori and detil lists read below come from
        // the store.
        janji = repo.getJanjiBersama(janji.getId());
        DetilKategoriJanji[] dipilih = new DetilKategoriJanji[2];
        // Only the first jenis is used, and from it the first detail of categories 0 and 1; the
        // scoring screen is therefore expected to show two cards. A template with fewer than two
        // categories makes get(i) throw.
        for (int i = 0; i < 2; i++) {
            dipilih[i] = janji.getJenisJanjis().get(0).getKategoriJanjis().get(i).getDetilKategoriJanjis().get(0);
            dipilih[i].setPilih(DuplicateJanjiBersama.DIPILIH);
            new DetilKategoriJanjiRepo().updateDetilKategoriJanji(dipilih[i]);
        }
        return dipilih;
    }

    private static DetilKategoriJanji[] janjiBersamaTahunIni() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The period runs from 1 January of last year to 31 December of next year, e.g. 2023-01-01
        // to 2025-12-31 when run in 2024, so both this month and last month fall inside it.
        return janjiBersama((year - 1) + "-01-01", (year + 1) + "-12-31");
    }

    /** The month `geser` months from now; its last day as "yyyy-MM-dd" is akhir(bulan). */
    private static Calendar bulan(int geser) {
        Calendar c = Calendar.getInstance();
        // Pinned to the 1st before shifting, so the result always names a whole month; e.g. on
        // 2024-03-31, bulan(-1) is 2024-02-01.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, geser);
        return c;
    }

    private static String akhir(Calendar bulan) {
        Calendar c = (Calendar) bulan.clone();
        // getActualMaximum follows month length and leap years: for February 2024 this gives
        // 2024-02-29.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Locale.US keeps ASCII digits whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** A stored assessment of school 1 for the month ending on tanggal, scoring one detail. */
    private static PenilaianJanjiBersama penilaian(String tanggal, DetilKategoriJanji detilKategori) {
        PenilaianJanjiBersama penilaian = new PenilaianJanjiBersama();
        penilaian.setSekolahId(1);
        penilaian.setTanggalPenilaian(tanggal);
        // Both timestamps are built from the same date at 10:00:00, so the seeded record appears
        // made on its assessment day.
        penilaian.setTanggalPembuatanPenilaian(tanggal + " 10:00:00");
        penilaian.setCreatedAt(tanggal + " 10:00:00");
        DetilPenilaianJanji detil = new DetilPenilaianJanji();
        detil.setDetilKategoriJanjiId(detilKategori.getId());
        // Only the kepala sekolah score is set on this single detail.
        detil.setNilaiKepalaSekolah(2);
        penilaian.getDetilPenilaianJanjis().add(detil);
        new PenilaianJanjiBersamaRepo().insertPenilaianJanjiBersama(penilaian);
        return penilaian;
    }

    private static void pilihBulan(Activity create, Calendar bulan) {
        click(create, R.id.bulanPenilaian);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as Calendar gives it, and the day is fixed at 1; the screen is
        // still expected to store the month's last day.
        picker.updateDate(bulan.get(Calendar.YEAR), bulan.get(Calendar.MONTH), 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses month and year in the list's filter dialog and confirms it. */
    private static void filter(Calendar bulan) {
        AlertDialog dialog = alert();
        ((Spinner) dialog.findViewById(R.id.search_bulan)).setSelection(bulan.get(Calendar.MONTH));
        Spinner tahun = dialog.findViewById(R.id.search_tahun);
        // Position 1 is chosen when the month lies in the current year and 0 otherwise, so
        // bulan(-1) taken in January selects 0, the year before.
        tahun.setSelection(Calendar.getInstance().get(Calendar.YEAR) == bulan.get(Calendar.YEAR) ? 1 : 0);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /** Opens every category card of the scoring screen; returns its rows' score lists. */
    private static RecyclerView[] bukaKartu(Activity isian) {
        RecyclerView rv = isian.findViewById(R.id.isianPenilaianJanjiRecyclerView);
        // getChildCount counts the rows laid out, not the adapter's items, so only attached cards
        // are opened.
        RecyclerView[] inner = new RecyclerView[rv.getChildCount()];
        for (int i = 0; i < inner.length; i++) {
            // Clicking the card expands it, and only then is its inner score list looked up.
            rv.getChildAt(i).findViewById(R.id.cardview_penilaian_janji).performClick();
            inner[i] = rv.getChildAt(i).findViewById(R.id.recyclerview_penilaian_janji);
        }
        idle();
        return inner;
    }

    private static Spinner nilai(RecyclerView inner, int spinnerId) {
        // Always reads a card's first row, which holds the detail picked in janjiBersama.
        return inner.getChildAt(0).findViewById(spinnerId);
    }

    @Test
    public void listsAssessmentsOfTheChosenMonthAndDeletesOne() {
        PenilaianJanjiActivity list = openList();
        DetilKategoriJanji[] detil = janjiBersamaTahunIni();
        // Two assessments in different months; filtering on last month should leave only the older
        // one, which is then deleted.
        penilaian(akhir(bulan(0)), detil[0]);
        PenilaianJanjiBersama lalu = penilaian(akhir(bulan(-1)), detil[0]);
        click(list, R.id.filter_btn_penilaian_janji);
        filter(bulan(-1));

        RecyclerView rv = list.findViewById(R.id.recyclerview_penilaian_janji);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView bulanPenilaian = rv.getChildAt(0).findViewById(R.id.bulanPenilaian);
        // The row shows the 1-based month then the year, e.g. "2/2024" for February 2024.
        assertEquals((bulan(-1).get(Calendar.MONTH) + 1) + "/" + bulan(-1).get(Calendar.YEAR), bulanPenilaian.getText().toString());

        rv.getChildAt(0).findViewById(R.id.penilaianItemCardView).performLongClick();
        assertEquals("Anda yakin untuk menghapus data ini?", alertMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(new PenilaianJanjiBersamaRepo().getPenilaianJanjiBersama(lalu.getId()));
        // The other month's assessment survives the delete.
        assertEquals(1, new PenilaianJanjiBersamaRepo().getAllPenilaianJanjiBersamas().size());
        // The adapter is checked too, so the list is expected to update without being reopened.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void createsScoresAndReopensAnAssessment() {
        PenilaianJanjiActivity list = openList();
        DetilKategoriJanji[] detil = janjiBersamaTahunIni();
        click(list, R.id.btn_create_penilaian_janji_bersama);
        Activity create = next(list);
        pilihBulan(create, bulan(0));
        click(create, R.id.guruMapel);
        click(create, R.id.penilaianJanjiSimpan);
        Activity isian = next(create);
        RecyclerView[] kartu = bukaKartu(isian);
        assertEquals(2, kartu.length);
        // Spinner position p is stored as p − 1, as the assertions below show: position 3 becomes
        // 2, position 2 becomes 1, position 1 becomes 0.
        nilai(kartu[0], R.id.nilaiKepalaSekolah).setSelection(3);
        nilai(kartu[0], R.id.nilaiGuruMapel).setSelection(2);
        nilai(kartu[1], R.id.nilaiKepalaSekolah).setSelection(1);
        click(isian, R.id.isianPenilaianJanjiSimpan);
        assertEquals("Penilaian Janji Bersama berhasil disimpan", alertMessage());

        List<PenilaianJanjiBersama> semua = new PenilaianJanjiBersamaRepo().getAllPenilaianJanjiBersamas();
        assertEquals(1, semua.size());
        PenilaianJanjiBersama penilaian = semua.get(0);
        assertEquals(akhir(bulan(0)), penilaian.getTanggalPenilaian());
        // Totals add the stored scores per role: kepala sekolah 2 + 0 = 2, guru mapel 1 from the
        // first card only.
        assertEquals(2, penilaian.getTotalKepalaSekolah());
        assertEquals(1, penilaian.getTotalMapel());
        assertEquals(2, penilaian.getDetilPenilaianJanjis().size());
        DetilPenilaianJanji pertama = penilaian.getDetilPenilaianJanjis().get(0);
        assertEquals(detil[0].getId(), pertama.getDetilKategoriJanjiId());
        assertEquals(2, pertama.getNilaiKepalaSekolah());
        assertEquals(1, pertama.getNilaiGuruMapel());
        // -1 marks a score left unselected, here masyarakat on the first detail.
        assertEquals(-1, pertama.getNilaiMasyarakat());

        press(AlertDialog.BUTTON_POSITIVE);
        // Dismissing the success alert is expected to return to the list, where the new assessment
        // is the first row.
        list = (PenilaianJanjiActivity) next(isian);
        RecyclerView rv = list.findViewById(R.id.recyclerview_penilaian_janji);
        rv.getChildAt(0).findViewById(R.id.penilaianItemCardView).performClick();
        isian = next(list);
        kartu = bukaKartu(isian);
        assertEquals("2", nilai(kartu[0], R.id.nilaiKepalaSekolah).getSelectedItem());
        // The second card's stored 0 comes back as the selected item text "0", not as position 1.
        assertEquals("0", nilai(kartu[1], R.id.nilaiKepalaSekolah).getSelectedItem());
        nilai(kartu[1], R.id.nilaiMasyarakat).setSelection(3);
        click(isian, R.id.isianPenilaianJanjiSimpan);
        penilaian = new PenilaianJanjiBersamaRepo().getPenilaianJanjiBersama(penilaian.getId());
        // Masyarakat position 3 stores 2, so its total becomes 2; the kepala sekolah total stays
        // 2, and resaving adds no detail rows.
        assertEquals(2, penilaian.getTotalMasyarakat());
        assertEquals(2, penilaian.getTotalKepalaSekolah());
        assertEquals(2, penilaian.getDetilPenilaianJanjis().size());
    }

    @Test
    public void exportsTheMonthsAssessmentToTheFileItNames() throws Exception {
        PenilaianJanjiActivity list = openList();
        penilaian(akhir(bulan(0)), janjiBersamaTahunIni()[0]);
        click(list, R.id.btn_ekspor_penilaian_janji_bersama);
        filter(bulan(0));
        // The month name is formatted in the Indonesian locale and then upper-cased, e.g.
        // "MARET-24" for March 2024.
        String namaBulan = new SimpleDateFormat("MMMM-yy", new Locale("in", "ID")).format(bulan(0).getTime())
                .toUpperCase(Locale.getDefault());
        String nama = "e-KIAT Guru/Penilaian Janji Bersama/data-penilaian-janji-bersama_" + namaBulan
                + "_sd negeri 1 sukamaju.json";
        // The expected path is relative to external storage, and the same relative string is
        // expected in the closing alert.
        File file = new File(Environment.getExternalStorageDirectory(), nama);
        // Polls up to 100 times at 50 ms, about 5 s, while the latest dialog is still the progress
        // dialog, because the export finishes after the click returns.
        for (int i = 0; i < 100 && alert() instanceof ProgressDialog; i++) {
            Thread.sleep(50);
        }
        assertEquals("Lokasi file : " + nama, alertMessage());
        // the file is the app's encrypted export format, read back as its importer does
        Field key = JsonExportNew.class.getDeclaredField("cryptPassword");
        key.setAccessible(true);
        // Cipher.getInstance("AES") takes the provider's default mode and padding, which have to
        // match how the file was written.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(((String) key.get(null)).getBytes(StandardCharsets.UTF_8), "AES"));
        String json = new String(cipher.doFinal(Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8);
        // Checked as substrings of the JSON text, so field order and other contents do not matter.
        assertTrue(json.contains("\"tanggal_penilaian\":\"" + akhir(bulan(0)) + "\""));
        assertTrue(json.contains("\"name\":\"data-janji-bersama\""));
    }

    @Test
    public void theMonthMustBeChosenAndTheLastMonthScored() {
        PenilaianJanjiActivity list = openList();
        DetilKategoriJanji[] detil = janjiBersamaTahunIni();
        click(list, R.id.btn_create_penilaian_janji_bersama);
        Activity create = next(list);
        // Saving with no month chosen is refused.
        click(create, R.id.penilaianJanjiSimpan);
        assertEquals("Bulan/Tahun Penilaian Wajib diisi!", alertMessage());
        press(AlertDialog.BUTTON_POSITIVE);

        // attendance last month, but no assessment of it
        Kehadiran hadir = new Kehadiran();
        hadir.setGuruId(operator.getId());
        hadir.setSekolahId(1);
        // Day 15 of last month at 07:00, since the first eight characters of "yyyy-MM-dd" are
        // "yyyy-MM-"; e.g. 2024-02-29 becomes 2024-02-15 07:00:00.
        hadir.setTanggal(akhir(bulan(-1)).substring(0, 8) + "15 07:00:00");
        new KehadiranRepo().insertOrUpdateKehadiran(hadir);
        pilihBulan(create, bulan(0));
        click(create, R.id.penilaianJanjiSimpan);
        assertEquals("Penilaian bulan lalu belum terisi", alertMessage());
        // No screen is started while the refusal is shown.
        assertNull(next(create));
        press(AlertDialog.BUTTON_POSITIVE);

        // Once last month has an assessment, the same save goes through.
        penilaian(akhir(bulan(-1)), detil[0]);
        click(create, R.id.penilaianJanjiSimpan);
        assertTrue(next(create) instanceof IsianPenilaianJanji);
    }

    @Test
    public void theAgreementMustCoverTheMonthOrBeKeptOnPurpose() {
        PenilaianJanjiActivity list = openList();
        click(list, R.id.btn_create_penilaian_janji_bersama);
        Activity create = next(list);
        pilihBulan(create, bulan(0));
        click(create, R.id.penilaianJanjiSimpan);
        // No janji bersama has been seeded yet, so the school has none.
        assertTrue(alertMessage().startsWith("Janji bersama tidak ditemukan"));
        press(AlertDialog.BUTTON_POSITIVE);

        // the school still uses an agreement whose period has ended
        janjiBersama("2019-07-15", "2020-07-14");
        click(create, R.id.penilaianJanjiSimpan);
        assertTrue(alertMessage().contains("periode Janji Bersama 2019/2020, dari 2019-07-15 - 2020-07-14"));
        // The negative button keeps the user on the create screen.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(next(create));

        // Confirming this time carries on with the ended agreement.
        click(create, R.id.penilaianJanjiSimpan);
        press(AlertDialog.BUTTON_POSITIVE);
        Activity isian = next(create);
        assertTrue(isian instanceof IsianPenilaianJanji);
        RecyclerView rv = isian.findViewById(R.id.isianPenilaianJanjiRecyclerView);
        // Two category cards, from the two categories picked in janjiBersama.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
