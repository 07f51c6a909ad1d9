/*
 * Robolectric tests run the operator's janji bersama screens from start to finish. Each test logs
 * in through AppRun, reaches the list through the static helpers, clicks views, and then checks
 * both the shown alert or toast text and what the repositories hold. Before each test, setUp
 * resets the store and the DuplicateJanjiBersama singleton, then creates the operator for school
 * 1. agreement() writes rows straight to the repository and skips the UI. tree() flattens an
 * agreement into strings so two agreements can be compared by content and not by id.
 * JanjiBersamaRulesTest imports these helpers, so any change to them affects both classes.
 */
package id.app.ekiatguru.janji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.ui.activity.FormJanjiBersama;
import id.app.ekiatguru.ui.activity.JanjiBersamaActivity;
import id.app.ekiatguru.utils.DuplicateJanjiBersama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The janji bersama jobs as the school operator runs them: Home → janji → MenuJanjiBersama →
 * janjiBersama, then the screens that list opens.
 */
@RunWith(RobolectricTestRunner.class)
public class JanjiBersamaJobsTest {

    /**
     * The operator of school 1; its id also serves as the guru id of the schedule attached to the
     * template.
     */
    private Guru operator;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The reset runs first so that the person created next is written into the new store and
        // not into the previous test's.
        freshStore();
        // School id 1 must match the sekolahId that agreement() and getJanjiBersamaBySekolah(1)
        // use, or the operator's list would show none of them.
        operator = AppRun.person(1, "operator_sekolah", "Operator Satu", "3201000000000001", "operator1@sekolah.test");
    }

    @Test
    public void theListShowsTheSchoolsAgreementsWithTheirStatus() {
        Activity home = home();
        // Agreements are stored after login but before list() opens the list, so the list loads
        // them. The expected texts map status 0 to "Tidak aktif", 1 to "Belum disimpan" and 2 to
        // "Aktif".
        agreement(1, "Semester 1 2019/2020", 0);
        agreement(1, "Semester 2 2019/2020", 1);
        agreement(1, "Semester 1 2020/2021", 2);
        // Belongs to school 2, so it must stay out of the operator's list; the item count of 3
        // checks that.
        agreement(2, "Sekolah lain", 2);

        Activity list = list(home);

        List<String> shown = new ArrayList<>();
        // Rows are read by adapter position, so the assertion also fixes the order, which here is
        // the order of insertion.
        for (int i = 0; i < 3; i++) {
            View row = row(list, R.id.janjiBersamaRecyclerView, i);
            shown.add(text(row, R.id.janjiItemJudul) + ": " + text(row, R.id.janjiItemStatus));
        }
        assertEquals(List.of("Semester 1 2019/2020: Tidak aktif", "Semester 2 2019/2020: Belum disimpan",
                "Semester 1 2020/2021: Aktif"), shown);
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.janjiBersamaRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aNewAgreementIsADeepCopyOfTheTemplateForTheSchool() {
        Activity home = home();
        JanjiBersama old = agreement(1, "Semester 1 2019/2020", 2);
        // The template row is read before the copy is made; its id becomes the expected parent id
        // and its tree the expected content.
        JanjiBersama template = new JanjiBersamaRepo().getTemplateJanjiBersama();
        JadwalKehadiran jadwal = new JadwalKehadiran();
        jadwal.setJanjiBersamaId(template.getId());
        jadwal.setGuruId(operator.getId());
        jadwal.setHari(1);
        jadwal.setMasuk("07:00:00");
        // A schedule is attached to the template so the deep copy has to carry schedules too,
        // because tree() ends with the schedules.
        new JadwalKehadiranRepo().insertAllJadwalKehadiran(List.of(jadwal));
        Activity create = AppRun.next(click(list(home), R.id.janjiBersamaFAB));
        ((Spinner) create.findViewById(R.id.janjiBersamaCreateSemester)).setSelection(1);
        // With this choice the copy is expected to store IsGuruMapel 0.
        AppRun.click(create, R.id.janjiBersamaCreateRadioNo);
        AppRun.click(create, R.id.janjiBersamaCreateSimpan);
        // Saving starts the form; its intent carries the new agreement's id as "janjiBersamaId".
        FormJanjiBersama form = (FormJanjiBersama) AppRun.next(create);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        JanjiBersama copy = new JanjiBersamaRepo().getJanjiBersama(form.getIntent().getLongExtra("janjiBersamaId", 0));
        assertEquals("Semester 2 " + (year - 1) + "/" + year, AppRun.text(form, R.id.formJanjiBersamaJudul));
        // The copy belongs to school 1, points at the template as its parent and starts at status
        // 1, which the list shows as "Belum disimpan".
        assertEquals(List.of(1L, template.getId(), 1L, 0L, year + "-01-01", year + "-07-14"), List.of(copy.getSekolahId(),
                copy.getParentJanjiBersamaId(), copy.getIsActive(), copy.getIsGuruMapel(), copy.getPeriodeMulai(), copy.getPeriodeSelesai()));
        // tree() counts jenis, kategori and detil rows plus schedules, so the schedule added above
        // is one of the 12 entries.
        assertEquals(12, tree(copy).size());
        // Equal trees show that the copy holds the same texts and schedule, not only the same
        // number of rows.
        assertEquals(tree(template), tree(copy));
        // Creating the new agreement turns the school's earlier active agreement (status 2) to 0.
        assertEquals(0, new JanjiBersamaRepo().getJanjiBersama(old.getId()).getIsActive());
    }

    @Test
    public void itemsAreChosenAfterTheirBlanksAreFilled() {
        Activity isian = isian(create(home()), 0);
        View detil = row(isian, R.id.isianJanjiBersamaRecyclerView, 0);
        // A plain click on a detail whose blanks are still unfilled is refused with this alert and
        // changes nothing.
        detil.performClick();
        assertEquals("Sebelum memilih janji ini, silahkan mengisi isian yang ada terlebih dahulu dengan cara menekan dan tahan pada pilihan",
                AppRun.alertMessage());

        // A long click opens the edit screen for the blanks. The edit screen labels the blanks {a}
        // and {b}, while the stored text keeps them as (...) and [...].
        detil.performLongClick();
        Activity edit = AppRun.next(isian);
        assertEquals("Hadir di sekolah paling lambat pukul ({a}) dan memeriksa {b}", AppRun.text(edit, R.id.editIsianJanjiBersamaJanjiKepalaSekolah));
        // The values fill the blanks across all roles in order: "6" and "buku tamu" for kepala
        // sekolah, "10" for guru kelas and "7" for masyarakat, as the stored texts checked below
        // show.
        fill(edit, "6", "buku tamu", "10", "7");
        AppRun.click(edit, R.id.editIsianJanjiBersamaSimpan);
        assertEquals("Detil Janji Bersama berhasil di perbarui", AppRun.alertMessage());

        // The screen is started again so it reloads the now-filled detail from the store; after
        // that, a plain click chooses it.
        isian = AppRun.start(isian.getClass(), isian.getIntent());
        row(isian, R.id.isianJanjiBersamaRecyclerView, 0).performClick();
        long kategoriId = isian.getIntent().getLongExtra("kategoriId", 0);
        DetilKategoriJanji stored = new DetilKategoriJanjiRepo().getDetilKategoriJanjiByKategoriJanji(kategoriId).get(0);
        // Choosing sets pilih to 1 on both the detail and its kategori.
        assertEquals(List.of("Hadir di sekolah paling lambat pukul (6) dan memeriksa buku tamu", "Hadir di kelas (10) menit sebelum pelajaran dimulai",
                "Mengantar anak ke sekolah sebelum pukul (7)", "1", "1"), List.of(stored.getKepalaSekolah(), stored.getGuruKelas(),
                stored.getMasyarakat(), "" + stored.getPilih(), "" + new KategoriJanjiRepo().getKategoriJanji(kategoriId).getPilih()));
    }

    @Test
    public void aCategoryTakesOneExtraDetail() {
        Activity isian = isian(create(home()), 1);
        // Position 1 is the second kategori; the menu item opens the screen that adds a detail to
        // it.
        shadowOf(isian).clickMenuItem(R.id.menu_add_detil_janji);
        Activity detil = AppRun.next(isian);
        AppRun.click(detil, R.id.btn_simpan_create_janji_bersama_detil);
        // Saving with every field empty is refused with a toast and nothing is stored.
        assertEquals("Semua Janji wajib diisi.", AppRun.toast());
        AppRun.type(detil, R.id.create_janji_bersama_detil_janji_kepala_sekolah, "Memberi teladan");
        AppRun.type(detil, R.id.create_janji_bersama_detil_janji_guru_kelas, "Memberi pujian");
        AppRun.type(detil, R.id.create_janji_bersama_detil_janji_guru_mapel, "Memberi pujian");
        AppRun.type(detil, R.id.create_janji_bersama_detil_janji_masyarakat, "Menasihati anak");
        AppRun.click(detil, R.id.btn_simpan_create_janji_bersama_detil);
        assertEquals("Detil Janji Bersama berhasil ditambahkan!", AppRun.alertMessage());

        long kategoriId = isian.getIntent().getLongExtra("kategoriId", 0);
        List<DetilKategoriJanji> detils = new DetilKategoriJanjiRepo().getDetilKategoriJanjiByKategoriJanji(kategoriId);
        // The kategori already held one detail, so the new one is second and gets nomor 2.
        assertEquals(2, detils.size());
        assertEquals(List.of("2", "Memberi teladan", "Menasihati anak"),
                List.of("" + detils.get(1).getNomor(), detils.get(1).getKepalaSekolah(), detils.get(1).getMasyarakat()));

        // After a reload the same menu item is refused because one detail has already been added,
        // and no screen is started.
        isian = AppRun.start(isian.getClass(), isian.getIntent());
        shadowOf(isian).clickMenuItem(R.id.menu_add_detil_janji);
        assertEquals("Detil Janji Bersama hanya bisa ditambahkan 1 kali", AppRun.toast());
        assertEquals(null, AppRun.next(isian));
    }

    @Test
    public void aDocumentIsAttachedAndOpenedAgain() throws Exception {
        FormJanjiBersama form = create(home());
        // The file is written to the app's cache directory so the picker result can point at a
        // real file URI.
        File document = new File(form.getCacheDir(), "berita-acara.pdf");
        Files.write(document.toPath(), "%PDF-1.4 berita acara".getBytes());
        // The mapping lets the extension "pdf" resolve to "application/pdf", the type then
        // expected both in the stored attachment and on the view intent.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(form).clickMenuItem(R.id.option_menu_attach);
        // The attach menu item starts a GET_CONTENT pick for result; receiveResult plays back the
        // chosen file as if the user had picked it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        assertEquals("Lampiran berhasil di upload.", AppRun.alertMessage());
        // The success alert has to be dismissed before the form is used again.
        AppRun.press(AlertDialog.BUTTON_POSITIVE);

        JanjiBersama stored = new JanjiBersamaRepo().getJanjiBersama(form.getIntent().getLongExtra("janjiBersamaId", 0));
        // The attachment is stored on the agreement as a JSON object holding the file name under
        // "nama" and the MIME type under "tipe".
        JSONObject lampiran = new JSONObject(stored.getLampiran());
        assertEquals(List.of("berita-acara.pdf", "application/pdf"), List.of(lampiran.getString("nama"), lampiran.getString("tipe")));

        // The form is started again so the download reads the stored attachment and not state left
        // in memory.
        form = AppRun.start(FormJanjiBersama.class, form.getIntent());
        shadowOf(form).clickMenuItem(R.id.option_menu_download_attachment);
        // The started activity is a chooser; the ACTION_VIEW intent it offers sits in its
        // EXTRA_INTENT.
        Intent view = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of(Intent.ACTION_VIEW, "application/pdf"), List.of(view.getAction(), view.getType()));
        // The view URI's path has "/ekiat_guru/" replaced by "e-KIAT Guru/" and is resolved under
        // external storage to locate the file that was written.
        File opened = new File(Environment.getExternalStorageDirectory(), view.getData().getPath().replaceFirst("/ekiat_guru/", "e-KIAT Guru/"));
        // create() keeps the default first semester, which the name labels "Jul-Des". The prefix
        // is lower-cased to match the file name, and the part after the final dash is left
        // unchecked.
        String name = "dokumen-janji-bersama-" + stored.getSekolah().getTarget().getNama() + "-Jul-Des-" + Calendar.getInstance().get(Calendar.YEAR) + "-";
        assertTrue(opened.getName(), opened.getName().startsWith(name.toLowerCase()));
        // The bytes written out on download must equal the bytes that were attached.
        assertEquals("%PDF-1.4 berita acara", new String(Files.readAllBytes(opened.toPath())));
    }

    @Test
    public void theAgreementIsPrintedAsOnePdfOfItsThreeParts() throws Exception {
        FormJanjiBersama form = create(home());
        // Printing runs in the background behind a progress dialog, so the test polls until a
        // different alert appears.
        shadowOf(form).clickMenuItem(R.id.option_menu_print);
        String message = waitForAlert();
        assertTrue(message, message.startsWith("Lokasi file: "));

        // The message is "Lokasi file: " followed by the absolute path of the written PDF.
        File pdf = new File(message.substring("Lokasi file: ".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/Janji Bersama"), pdf.getParentFile());
        PdfReader reader = new PdfReader(pdf.getPath());
        int pages = reader.getNumberOfPages();
        // Page 1 holds the form, page 2 the first category and the last page the schedule table.
        // The last page is found through the page count, so the check holds however many pages the
        // categories take.
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("FORMULIR JANJI BERSAMA"));
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 2).contains("1. Kehadiran Guru"));
        assertTrue(PdfTextExtractor.getTextFromPage(reader, pages).contains("JADWAL KEHADIRAN GURU DAN KEPALA SEKOLAH"));
        reader.close();
    }

    @Test
    public void eachTeachersScheduleIsSetAndTheAgreementFinalised() {
        // A teacher of the same school, who should show up in the schedule's teacher spinner.
        Guru guru = AppRun.person(1, "guru", "Guru Dua", "3201000000000002", "guru1@sekolah.test");
        FormJanjiBersama form = create(home());
        JanjiBersama janji = new JanjiBersamaRepo().getJanjiBersama(form.getIntent().getLongExtra("janjiBersamaId", 0));
        // An older active agreement, expected to drop to 0 once the new one is finalised.
        JanjiBersama old = agreement(1, "Semester 1 2019/2020", 2);
        // The first three kategori of the first jenis are marked chosen straight in the store.
        // This meets the three-category rule that Lanjutkan checks without going through each
        // items screen.
        for (KategoriJanji kategori : janji.getJenisJanjis().get(0).getKategoriJanjis().subList(0, 3)) {
            kategori.setPilih(1);
            new KategoriJanjiRepo().updateKategoriJanji(kategori);
        }
        // Lanjutkan opens the schedule list, which alerts at once because the agreement has no
        // schedules yet.
        Activity jadwalList = AppRun.next(click(form, R.id.formJanjiBersamaLanjutkan));
        assertEquals("Silahkan tambahkan Jadwal Kehadiran Guru terlebih dahulu sebelum menyimpan", AppRun.alertMessage());

        Activity jadwal = AppRun.next(click(jadwalList, R.id.jadwalKehadiranItemFab));
        ((Spinner) jadwal.findViewById(R.id.jadwalKehadiranCreateNamaGuru)).setSelection(1);
        // Only Friday's end time is changed; every other field keeps its default of 07:00 to
        // 18:00.
        pickTime(jadwal, R.id.jadwalKehadiranCreateJamPulangJumat, 11, 30);
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateSimpan);
        assertEquals("Jadwal guru berhasil ditambahkan", AppRun.alertMessage());
        List<String> rows = new ArrayList<>();
        // Keluar is trimmed before the comparison, so any padding around the stored time is
        // ignored.
        new JadwalKehadiranRepo().getAllJadwalKehadiransByJanjiBersamaId(janji.getId()).forEach(row ->
                rows.add(row.getGuruId() + " " + row.getHari() + " " + row.getMasuk() + "-" + row.getKeluar().trim()));
        // One row per hari 1 to 6 is saved, and only hari 5 carries the 11:30 end picked above.
        assertEquals(List.of(guru.getId() + " 1 07:00:00-18:00:00", guru.getId() + " 2 07:00:00-18:00:00", guru.getId() + " 3 07:00:00-18:00:00",
                guru.getId() + " 4 07:00:00-18:00:00", guru.getId() + " 5 07:00:00-11:30:00", guru.getId() + " 6 07:00:00-18:00:00"), rows);

        // The list is started again so it shows the saved teacher.
        jadwalList = AppRun.start(jadwalList.getClass(), jadwalList.getIntent());
        View row = row(jadwalList, R.id.jadwalKehadiranItemRecyclerView, 0);
        assertEquals("GURU DUA", text(row, R.id.jadwalKehadiranItemNama));
        // The pattern accepts one or more spaces after the dash, so the spacing around the Friday
        // end time may vary.
        assertTrue(text(row, R.id.jadwalKehadiranItemJumat).matches("07:00 - +11:30"));
        AppRun.click(jadwalList, R.id.jadwalKehadiranItemSimpan);
        assertEquals("Janji Bersama berhasil disimpan", AppRun.alertMessage());
        // Saving the list makes the new agreement active (2) and turns the school's older active
        // agreement to 0.
        assertEquals(List.of(2L, 0L), List.of(new JanjiBersamaRepo().getJanjiBersama(janji.getId()).getIsActive(),
                new JanjiBersamaRepo().getJanjiBersama(old.getId()).getIsActive()));
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the success alert returns to the agreements list.
        assertEquals(JanjiBersamaActivity.class, AppRun.next(jadwalList).getClass());
    }

    @Test
    public void anAgreementIsDuplicatedAndTheSchoolsOthersGoInactive() {
        Activity home = home();
        // Another school's agreement, present to show that duplicating touches only school 1's
        // rows.
        agreement(2, "Sekolah lain", 2);
        JanjiBersama source = new JanjiBersamaRepo().getJanjiBersama(create(home).getIntent().getLongExtra("janjiBersamaId", 0));
        // The first detail of the copy made from the template is renamed. This lets the test show
        // that duplication copies the source as currently stored, not the template.
        DetilKategoriJanji named = source.getJenisJanjis().get(0).getKategoriJanjis().get(0).getDetilKategoriJanjis().get(0);
        named.setNama("Hadir tepat waktu");
        new DetilKategoriJanjiRepo().insertAllDetilKategoriJanji(List.of(named));
        // Inserted after the source, so the source stays at list position 0 and the duplicate
        // comes third.
        JanjiBersama other = agreement(1, "Semester 1 2019/2020", 2);
        Activity list = list(home);
        // Row 0 is the source agreement; its duplicate button asks for confirmation first.
        row(list, R.id.janjiBersamaRecyclerView, 0).findViewById(R.id.janjiItemDuplicateJanji).performClick();
        assertTrue(AppRun.alertMessage().startsWith(source.getJudul() + " akan di duplikasi"));
        AppRun.press(AlertDialog.BUTTON_POSITIVE);

        List<JanjiBersama> school = new JanjiBersamaRepo().getJanjiBersamaBySekolah(1);
        // The duplicate is appended as school 1's third agreement.
        JanjiBersama copy = school.get(2);
        // The duplicate keeps the source title, points at the source as parent and starts at
        // status 1, while both of the school's other agreements, the source included, are set to
        // 0.
        assertEquals(List.of(source.getJudul(), source.getId(), 1L, 0L, 0L), List.of(copy.getJudul(), copy.getParentJanjiBersamaId(),
                copy.getIsActive(), school.get(0).getIsActive(), school.get(1).getIsActive()));
        assertEquals(tree(source), tree(copy));
        assertEquals("Hadir tepat waktu", copy.getJenisJanjis().get(0).getKategoriJanjis().get(0).getDetilKategoriJanjis().get(0).getNama());
        assertEquals(other.getId(), school.get(1).getId());
        assertEquals("Belum disimpan", text(row(list, R.id.janjiBersamaRecyclerView, 1), R.id.janjiItemStatus));
    }

    @Test
    public void onlyTheSuperadminDeletesAnAgreement() {
        Activity home = home();
        JanjiBersama kept = agreement(1, "Semester 1 2019/2020", 2);
        // Stored for school 2, so the operator's list has only kept at position 0.
        JanjiBersama deleted = agreement(2, "Semester 2 2019/2020", 0);
        View row = row(list(home), R.id.janjiBersamaRecyclerView, 0);
        row.performLongClick();
        // A long click by the operator opens no dialog, so the operator cannot reach delete.
        assertEquals(null, ShadowDialog.getLatestDialog());

        Activity admin = AppRun.logIn("admin", "ADMIN_PASSWORD_PLACEHOLDER");
        Activity list = list(admin);
        // The admin's list includes both schools' agreements, so position 1 is the one stored
        // second.
        row(list, R.id.janjiBersamaRecyclerView, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals("Data berhasil dihapus", AppRun.toast());
        assertEquals(null, new JanjiBersamaRepo().getJanjiBersama(deleted.getId()));
        // Only kept remains among the agreements getJanjiBersamaChild returns.
        assertEquals(List.of(kept.getId()), List.of(new JanjiBersamaRepo().getJanjiBersamaChild().get(0).getId()));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.janjiBersamaRecyclerView)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------------------------------------

    /** A fresh run; DuplicateJanjiBersama keeps the repositories of the store it first saw, so it starts again too. */
    static void freshStore() throws ReflectiveOperationException {
        AppRun.app();
        // The singleton's static field is cleared through reflection so the next instance is built
        // on the repositories of the fresh store.
        Field instance = DuplicateJanjiBersama.class.getDeclaredField("duplicateJanjiBersama");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs the operator in as themselves; returns Home. */
    static Activity home() {
        // The login id is the number given to the operator in setUp; the displayed name selects
        // whom to enter as.
        return AppRun.enterAs(AppRun.logIn("3201000000000001", AppRun.PASSWORD), "OPERATOR SATU");
    }

    /** Opens the agreements list from Home. */
    static Activity list(Activity home) {
        // Home's janji button opens the menu, and the menu's janjiBersama button opens the list.
        Activity menu = AppRun.next(click(home, R.id.janji));
        return AppRun.next(click(menu, R.id.janjiBersama));
    }

    /** Creates an agreement from the template through the list and returns its form. */
    static FormJanjiBersama create(Activity home) {
        // Saves at once with the create screen's defaults, so the agreement gets the first
        // semester and the template's content.
        Activity create = AppRun.next(click(list(home), R.id.janjiBersamaFAB));
        return (FormJanjiBersama) AppRun.next(click(create, R.id.janjiBersamaCreateSimpan));
    }

    /** Opens the items of the form's kategori at the position. */
    static Activity isian(Activity form, int kategori) {
        View jenis = row(form, R.id.formJanjiBersamaRecyclerMain, 0);
        RecyclerView inner = jenis.findViewById(R.id.innerRecyclerView);
        // The kategori list stays hidden until the jenis card is clicked. The check keeps repeat
        // calls on the same form from clicking the card again.
        if (inner.getVisibility() != View.VISIBLE) {
            jenis.findViewById(R.id.cardView).performClick();
            AppRun.idle();
        }
        // The kategori argument is the adapter position inside the first jenis's inner list.
        inner.findViewHolderForAdapterPosition(kategori).itemView.performClick();
        return AppRun.next(form);
    }

    /** Types into the blank inputs EditIsianJanjiBersama adds, in order. */
    static void fill(Activity edit, String... values) {
        // Only LinearLayout children are blank rows, and each row's second child is its EditText;
        // other children are skipped. If there are more blank rows than values, the array index
        // runs past the end.
        LinearLayout inputs = edit.findViewById(R.id.dynamicIsianJanjiBersama);
        int value = 0;
        for (int i = 0; i < inputs.getChildCount(); i++) {
            if (inputs.getChildAt(i) instanceof LinearLayout) {
                ((EditText) ((LinearLayout) inputs.getChildAt(i)).getChildAt(1)).setText(values[value++]);
            }
        }
    }

    /** Waits for the alert a background task shows when it ends; returns its message. */
    static String waitForAlert() throws InterruptedException {
        // Polls every 100 ms, up to 300 times or about 30 seconds, while no alert or only a
        // ProgressDialog is showing. On timeout it returns whatever alertMessage gives.
        for (int i = 0; i < 300 && (AppRun.alert() == null || AppRun.alert() instanceof ProgressDialog); i++) {
            Thread.sleep(100);
        }
        return AppRun.alertMessage();
    }

    /** Picks a time for a schedule field through its time picker. */
    static void pickTime(Activity jadwal, int field, int hour, int minute) {
        AppRun.click(jadwal, field);
        // The click above opened the picker, so it is the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirmed time reach the field before the caller saves.
        AppRun.idle();
    }

    /**
     * Returns the screen so the click can be chained straight into AppRun.next.
     */
    static Activity click(Activity screen, int id) {
        AppRun.click(screen, id);
        return screen;
    }

    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Scrolling first and idling lets the row be laid out and bound;
        // findViewHolderForAdapterPosition returns null for a row that has no bound holder.
        list.scrollToPosition(position);
        AppRun.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Stores a copy of the template for a school, with the given status. */
    static JanjiBersama agreement(long sekolahId, String judul, long isActive) {
        JanjiBersama janji = new JanjiBersama();
        janji.setJudul(judul);
        janji.setSekolahId(sekolahId);
        janji.setIsActive(isActive);
        janji.setParentJanjiBersamaId(new JanjiBersamaRepo().getTemplateJanjiBersama().getId());
        janji.setPeriodeMulai("2019-07-15");
        janji.setPeriodeSelesai("2019-12-31");
        new JanjiBersamaRepo().insertJanjiBersama(janji);
        // Callers use getId() on the returned object, so the insert has to give it its id in
        // place.
        return janji;
    }

    /** The texts of an agreement's jenis, kategori and detil rows, and its schedules. */
    static List<String> tree(JanjiBersama janji) {
        // Entries come depth first, with each jenis followed by its kategori and each kategori by
        // its details. Ids are left out, so a copy and its source compare equal.
        List<String> tree = new ArrayList<>();
        for (JenisJanji jenis : janji.getJenisJanjis()) {
            tree.add(jenis.getKode() + " " + jenis.getNama());
            for (KategoriJanji kategori : jenis.getKategoriJanjis()) {
                tree.add(kategori.getNomor() + " " + kategori.getNama());
                for (DetilKategoriJanji detil : kategori.getDetilKategoriJanjis()) {
                    tree.add(detil.getNomor() + " " + detil.getKepalaSekolah() + " " + detil.getGuruKelas() + " "
                            + detil.getGuruMapel() + " " + detil.getMasyarakat());
                }
            }
        }
        // Schedules come last and record only guru, hari and masuk, so a change to a schedule's
        // end time leaves the tree unchanged.
        janji.getJadwalKehadirans().forEach(jadwal -> tree.add(jadwal.getGuruId() + " " + jadwal.getHari() + " " + jadwal.getMasuk()));
        return tree;
    }
}
