/*
 * Robolectric tests check the limits the agreement screens enforce. Each test drives a screen into
 * a refused case, checks the alert or toast text, then reads the repositories to confirm nothing
 * changed; where the rule allows it, it then goes on to the accepted case. Login, navigation, row
 * lookup and tree flattening come from JanjiBersamaJobsTest's static helpers. setUp resets the
 * store and creates the school 1 operator the same way that class does.
 */
package id.app.ekiatguru.janji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.ui.activity.FormJanjiBersama;
import id.app.ekiatguru.ui.activity.JadwalKehadiranActivity;
import id.app.ekiatguru.ui.activity.JadwalKehadiranCreate;

import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.create;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.fill;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.freshStore;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.home;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.isian;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.list;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.pickTime;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.row;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the janji bersama jobs rest on: one detail per category and three categories, blanks,
 * status gates, the time order of schedules, and the template the copies come from.
 */
@RunWith(RobolectricTestRunner.class)
public class JanjiBersamaRulesTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        freshStore();
        // The operator is not kept, because the helpers log in by the number given here.
        AppRun.person(1, "operator_sekolah", "Operator Satu", "3201000000000001", "operator1@sekolah.test");
    }

    @Test
    public void oneDetailPerCategoryAndThreeCategoriesBeforeTheSchedules() {
        FormJanjiBersama form = create(home());
        Activity isian = isian(form, 0);
        // Choosing detail 1 and then detail 2 of the same kategori is refused by the one-detail
        // rule.
        row(isian, R.id.isianJanjiBersamaRecyclerView, 1).performClick();
        row(isian, R.id.isianJanjiBersamaRecyclerView, 2).performClick();
        assertEquals("Anda hanya bisa memilih 1 Detail Kategori, silahkan uncheck terlebih dahulu jika ingin mengubah", AppRun.toast());
        // Unchecking detail 1 first lets detail 2 be chosen, leaving only the third detail marked.
        row(isian, R.id.isianJanjiBersamaRecyclerView, 1).performClick();
        row(isian, R.id.isianJanjiBersamaRecyclerView, 2).performClick();
        assertEquals(List.of(0L, 0L, 1L), chosen(isian));

        // Only one kategori is chosen so far, so Lanjutkan alerts and starts nothing.
        AppRun.click(form, R.id.formJanjiBersamaLanjutkan);
        assertEquals("Silahkan pilih 3 kategori janji sebelum melanjutkan", AppRun.alertMessage());
        assertEquals(null, AppRun.next(form));

        // Kategori 1 and 2 bring the count to three, with kategori 0 chosen above; the choice in
        // kategori 3 is then refused with the toast checked below.
        for (int kategori = 1; kategori <= 3; kategori++) {
            isian = isian(form, kategori);
            row(isian, R.id.isianJanjiBersamaRecyclerView, 0).performClick();
        }
        assertEquals("Anda sudah memilih 3 Jenis Kategori, silahkan uncheck terlebih dahulu jika ingin mengubah", AppRun.toast());
        // isian is now kategori 3's screen, whose only detail stays unchosen.
        assertEquals(List.of(0L), chosen(isian));
        JanjiBersama janji = new JanjiBersamaRepo().getJanjiBersama(form.getIntent().getLongExtra("janjiBersamaId", 0));
        List<Long> pilih = new ArrayList<>();
        janji.getJenisJanjis().get(0).getKategoriJanjis().forEach(kategori -> pilih.add(kategori.getPilih()));
        // Of the first jenis's four kategori, the first three are chosen and the fourth is not.
        assertEquals(List.of(1L, 1L, 1L, 0L), pilih);

        AppRun.click(form, R.id.formJanjiBersamaLanjutkan);
        assertEquals(JadwalKehadiranActivity.class, AppRun.next(form).getClass());
    }

    @Test
    public void everyBlankIsFilledAndOnlyAnUnsavedAgreementChanges() {
        FormJanjiBersama form = create(home());
        Activity isian = isian(form, 0);
        row(isian, R.id.isianJanjiBersamaRecyclerView, 0).performLongClick();
        Activity edit = AppRun.next(isian);
        // The second blank is left empty, so the save is refused and the stored text keeps its
        // placeholders.
        fill(edit, "6", "", "10", "7");
        AppRun.click(edit, R.id.editIsianJanjiBersamaSimpan);
        assertEquals("Masih ada yang belum terisi!", AppRun.alertMessage());
        long kategoriId = isian.getIntent().getLongExtra("kategoriId", 0);
        assertEquals("Hadir di sekolah paling lambat pukul (...) dan memeriksa [...]",
                new DetilKategoriJanjiRepo().getDetilKategoriJanjiByKategoriJanji(kategoriId).get(0).getKepalaSekolah());

        JanjiBersama janji = new JanjiBersamaRepo().getJanjiBersama(form.getIntent().getLongExtra("janjiBersamaId", 0));
        // Status 0 (Tidak Aktif) and status 2 (Aktif) both lock the agreement; only status 1
        // leaves it editable.
        for (long status : new long[]{0, 2}) {
            janji.setIsActive(status);
            new JanjiBersamaRepo().updateJanjiBersama(janji);
            String message = "Janji Bersama tidak bisa diubah karena statusnya " + (status == 0 ? "Tidak Aktif" : "Aktif")
                    + ", silahkan buat baru atau duplikat Janji Bersama";
            // The screen is started again so it reads the status just stored.
            isian = AppRun.start(isian.getClass(), isian.getIntent());
            row(isian, R.id.isianJanjiBersamaRecyclerView, 1).performClick();
            assertEquals(message, AppRun.alertMessage());
            // The alert is dismissed so the next check reads the alert raised by the long click.
            AppRun.press(AlertDialog.BUTTON_POSITIVE);
            row(isian, R.id.isianJanjiBersamaRecyclerView, 0).performLongClick();
            assertEquals(message, AppRun.alertMessage());
            assertEquals(null, AppRun.next(isian));
            // No detail was chosen while the agreement was locked.
            assertEquals(List.of(0L, 0L, 0L), chosen(isian));
        }
    }

    @Test
    public void aScheduleComesBeforeItsEndOnEachDayAndOncePerTeacher() {
        Activity home = home();
        long janjiId = create(home).getIntent().getLongExtra("janjiBersamaId", 0);
        // The create screen is opened directly with the agreement id, without going through the
        // schedule list.
        Intent intent = new Intent(home, JadwalKehadiranCreate.class).putExtra("janjiBersamaId", janjiId);

        Activity jadwal = AppRun.start(JadwalKehadiranCreate.class, intent);
        // Cancelling the Saturday arrival picker leaves that field empty, which the save reports
        // with a toast.
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateJamDatangSabtu);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_NEGATIVE).performClick();
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateSimpan);
        assertEquals("Jadwal kehadiran belum terisi semua", AppRun.toast());

        jadwal = AppRun.start(JadwalKehadiranCreate.class, intent);
        // A Monday to Thursday arrival of 19:00 comes after the default end of 18:00 and is
        // refused.
        pickTime(jadwal, R.id.jadwalKehadiranCreateJamDatangSeninKamis, 19, 0);
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateSimpan);
        assertEquals("Jam datang hari senin-kamis tidak boleh lebih kecil dari jam pulang", AppRun.alertMessage());

        jadwal = AppRun.start(JadwalKehadiranCreate.class, intent);
        // A Friday end of 07:00 equals the default arrival of 07:00 and is refused.
        pickTime(jadwal, R.id.jadwalKehadiranCreateJamPulangJumat, 7, 0);
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateSimpan);
        assertEquals("Jam datang hari jum'at tidak boleh sama dengan jam pulang", AppRun.alertMessage());
        // Neither refused save stored a row.
        assertEquals(0, new JadwalKehadiranRepo().getAllJadwalKehadiransByJanjiBersamaId(janjiId).size());

        // The same screen, with Friday's end moved to 11:00, saves six rows, one per day.
        pickTime(jadwal, R.id.jadwalKehadiranCreateJamPulangJumat, 11, 0);
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateSimpan);
        assertEquals("Jadwal guru berhasil ditambahkan", AppRun.alertMessage());
        // Saving the same teacher a second time is refused, and the count stays at six.
        AppRun.click(jadwal, R.id.jadwalKehadiranCreateSimpan);
        assertEquals("Guru sudah ditambahkan sebelumnya", AppRun.alertMessage());
        assertEquals(6, new JadwalKehadiranRepo().getAllJadwalKehadiransByJanjiBersamaId(janjiId).size());
    }

    @Test
    public void withoutATemplateTheListReloadsItFromTheAsset() {
        Activity list = list(home());
        JanjiBersamaRepo repo = new JanjiBersamaRepo();
        // Deleting the template makes the FAB take the no-template path.
        repo.deleteJanjiBersama(repo.getTemplateJanjiBersama());
        AppRun.click(list, R.id.janjiBersamaFAB);
        assertEquals("Janji Bersama template tidak tersedia, silahkan lakukan sinkronisai Janji Bersama terlebih dahulu.", AppRun.alertMessage());
        // Nothing is started, yet the template is already reloaded from the asset before the alert
        // is dismissed.
        assertEquals(null, AppRun.next(list));
        JanjiBersama template = repo.getTemplateJanjiBersama();
        assertEquals("Janji Bersama 2019/2020", template.getJudul());
        // The reloaded template flattens to 11 entries.
        assertEquals(11, tree(template).size());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the alert finishes the list screen.
        assertTrue(list.isFinishing());
    }

    /** The chosen flags of the details the screen lists, as stored. */
    private static List<Long> chosen(Activity isian) {
        // Reads the pilih flags from the store for the screen's kategori, not from the views, so
        // only saved choices are counted.
        List<Long> pilih = new ArrayList<>();
        new DetilKategoriJanjiRepo().getDetilKategoriJanjiByKategoriJanji(isian.getIntent().getLongExtra("kategoriId", 0))
                .forEach(detil -> pilih.add(detil.getPilih()));
        return pilih;
    }
}
