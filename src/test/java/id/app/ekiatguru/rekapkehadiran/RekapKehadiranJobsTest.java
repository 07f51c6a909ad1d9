/*
 * Drives the monthly teacher recap end to end under Robolectric: each test builds a school,
 * teachers, schedules, check-ins and leaves through RekapData, opens the recap list as the
 * operator, generates or refreshes last month's recaps, then checks the stored recap rows, their
 * day statuses or the alerts shown. Read together, the expected numbers pin the scoring: B3 alone
 * gives a deduction of 1.5, A plus TK gives 5, and the attendance value is always 100 minus the
 * deduction (97.5, 95, 94.5, and 0 for 100). The two private helpers at the end drive the
 * manual-entry screens' spinners and time dialogs.
 */
package id.app.ekiatguru.rekapkehadiran;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.activity.DetailIzin;
import id.app.ekiatguru.ui.activity.FpkgManualActivity;
import id.app.ekiatguru.ui.activity.FpkgManualForm;
import id.app.ekiatguru.ui.activity.RekapKehadiranActivity;
import id.app.ekiatguru.ui.activity.RekapKehadiranDetilGuru;
import id.app.ekiatguru.ui.activity.RekapKehadiranDetilPresensi;
import id.app.ekiatguru.ui.activity.RekapKehadiranGuru;

import static id.app.ekiatguru.rekapkehadiran.RekapData.readable;
import static id.app.ekiatguru.rekapkehadiran.RekapData.rekapOf;
import static id.app.ekiatguru.rekapkehadiran.RekapData.row;
import static id.app.ekiatguru.rekapkehadiran.RekapData.statuses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the monthly teacher recap, each run as the school operator runs it: from the app's
 * start through Home -> sekolah -> Rekap Kehadiran, on input made here.
 */
@RunWith(RobolectricTestRunner.class)
public class RekapKehadiranJobsTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own RekapData whose month
     * is fixed at the first of last month when it is constructed.
     */
    private final RekapData d = new RekapData();

    @Test
    public void listsTheMonthsRecapsDeletesOneAndOpensNoneOfAnInactiveTeacher() {
        // The agreement must exist before teacher(..., true), because jadwal looks up the
        // agreement covering last month's last day to attach the schedule rows.
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        Guru citra = d.teacher("Citra", 11, true);
        d.presensi(budi, d.workday(1), "07:00:00", "14:00:00");
        d.presensi(citra, d.workday(1), "07:00:00", "14:00:00");
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        RecyclerView rows = list.findViewById(R.id.recyler_view_rekap_kehadiran);
        // Right after generating, the placeholder is still visible; rows appear only once the
        // filter below selects last month.
        assertEquals(View.VISIBLE, list.findViewById(R.id.placeholder_rekap_kehadiran_guru).getVisibility());

        // Citra becomes inactive only after her recap exists, so her row still lists but opening
        // it is refused.
        citra.setIsActive(0);
        new GuruRepo().insertOrUpdateGuru(citra);
        d.filter(list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.placeholder_rekap_kehadiran_guru).getVisibility());
        // Names are shown upper-cased, and Citra's row sits at position 1.
        assertEquals("CITRA", ((TextView) row(rows, 1).findViewById(R.id.rekapItemNamaGuru)).getText().toString());

        row(rows, 1).performClick();
        assertTrue(AppRun.alertMessage().contains("guru CITRA sudah dimutasi atau sudah tidak aktif"));
        // No screen is started while the inactive-teacher alert shows.
        assertNull(AppRun.next(list));
        AppRun.press(AlertDialog.BUTTON_POSITIVE);

        row(rows, 0).performClick();
        assertEquals(RekapKehadiranGuru.class, AppRun.next(list).getClass());

        // The id is taken before deleting, since rekapOf returns null afterwards and the detail
        // rows can then only be found by this id.
        long budiRekap = rekapOf(budi).getId();
        row(rows, 0).performLongClick();
        // Confirming the long-click dialog removes the recap, its detail rows and its list row.
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(rekapOf(budi));
        assertEquals(0, new RekapKehadiranDetilRepo().getRekapKehadiransDetilByRekapKehadiranId(budiRekap).size());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void generatesARecapForEachTeacherWithAttendanceOrASchedule() {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        Guru dewi = d.teacher("Dewi", 12, true);
        // Per the statuses asserted below, 06:50-14:10 inside the 07:00-14:00 schedule is A, a
        // 07:20 check-in is B1, and a category-1 leave with a letter is CS.
        d.presensi(budi, d.workday(1), "06:50:00", "14:10:00");
        d.presensi(budi, d.workday(2), "07:20:00", "14:00:00");
        d.izin(budi, d.workday(3), d.workday(3), 1, true);
        d.generate(d.openRekapList());

        assertEquals(2, new RekapKehadiranRepo().getAllRekapKehadirans().size());
        // The operator has no schedule or attendance and gets no recap, so the count of 2 is Budi
        // and Dewi.
        assertNull(rekapOf(d.operator));
        RekapKehadiran rekap = rekapOf(budi);
        assertEquals(d.lastDay(), rekap.getTanggalPenilaian());
        assertEquals(1, rekap.getSekolahId());
        // Budi's total is his three days with data, not the month's working days.
        assertEquals(3, rekap.getTotalJumlahHari());
        assertEquals(2.5, rekap.getPotonganTunjangan(), 0);
        assertEquals(97.5, rekap.getNilaiKehadiran(), 0);
        assertEquals(97.5, rekap.getTunjanganDiterima(), 0);
        assertEquals("{" + d.workday(1) + "=A, " + d.workday(2) + "=B1, " + d.workday(3) + "=CS}", statuses(budi).toString());

        RekapKehadiran none = rekapOf(dewi);
        // Dewi has a schedule but no attendance: 25 days, the full deduction of 100 and a value of
        // 0.
        assertEquals(25, none.getTotalJumlahHari());
        assertEquals(100, none.getPotonganTunjangan(), 0);
        assertEquals(0, none.getNilaiKehadiran(), 0);
    }

    @Test
    public void refreshRebuildsTheMonthFromTheAttendanceAndLeavesAnInactiveTeachersRecap() {
        d.school(true);
        Guru citra = d.teacher("Citra", 11, true);
        Guru budi = d.teacher("Budi", 10, true);
        // Both teachers check in without checking out, which generate stores as B3.
        d.presensi(citra, d.workday(1), "07:00:00", null);
        Kehadiran late = d.presensi(budi, d.workday(1), "07:00:00", null);
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        assertEquals("{" + d.workday(1) + "=B3}", statuses(budi).toString());

        citra.setIsActive(0);
        new GuruRepo().insertOrUpdateGuru(citra);
        // Changes made after generating are only picked up if refresh reads the attendance again:
        // the late check-out turns B3 into A, and a check-out-only day becomes TK.
        late.setKeluar(d.workday(1) + " 14:05:00");
        new KehadiranRepo().insertOrUpdateKehadiran(late);
        d.presensi(budi, d.workday(2), null, "14:00:00");
        // The filter comes first because refresh works on the month the list shows.
        d.filter(list);
        RekapData.refresh(list);

        assertEquals("{" + d.workday(1) + "=A, " + d.workday(2) + "=TK}", statuses(budi).toString());
        RekapKehadiran rekap = rekapOf(budi);
        // Two days, A plus TK, give a deduction of 5 and a value of 95.
        assertEquals(2, rekap.getTotalJumlahHari());
        assertEquals(5, rekap.getPotonganTunjangan(), 0);
        assertEquals(95, rekap.getNilaiKehadiran(), 0);
        // Citra's recap is left as generated: one B3 day, deduction 1.5.
        assertEquals(1, rekapOf(citra).getTotalJumlahHari());
        assertEquals(1.5, rekapOf(citra).getPotonganTunjangan(), 0);
    }

    @Test
    public void reviewingADayRecomputesItsStatusAndSavesIt() throws Exception {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        // The four days are B3, a category-2 leave with a letter, a category-1 leave without one,
        // and a 07:30 check-in without check-out.
        Kehadiran b3 = d.presensi(budi, d.workday(1), "07:00:00", null);
        d.izin(budi, d.workday(2), d.workday(2), 2, true);
        d.izin(budi, d.workday(3), d.workday(3), 1, false);
        d.presensi(budi, d.workday(4), "07:30:00", null);
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        d.filter(list);
        row(list.findViewById(R.id.recyler_view_rekap_kehadiran), 0).performClick();
        Activity rekap = AppRun.next(list);
        RecyclerView days = rekap.findViewById(R.id.rekapKehadiranGuruRecyclerView);
        // The header counts two late days (workdays 1 and 4), one absence with a letter and one
        // without.
        assertEquals("2", AppRun.text(rekap, R.id.terlambat));
        assertEquals("1", AppRun.text(rekap, R.id.absenDenganSurat));
        assertEquals("1", AppRun.text(rekap, R.id.absenTanpaSurat));

        // A check-in without check-out (B3): the operator enters the check-out and verifies the day.
        row(days, 0).performClick();
        Activity presensi = AppRun.next(rekap);
        assertEquals(RekapKehadiranDetilPresensi.class, presensi.getClass());
        AppRun.click(presensi, R.id.detailKehadiranJamKeluar);
        // Entering 14:30 and ticking verifikasi makes the day A, and the check-out is stored with
        // the date in front of the time.
        RekapData.pickTime(14, 30);
        AppRun.click(presensi, R.id.verifikasi);
        AppRun.click(presensi, R.id.detailKehadiranSimpan);
        assertEquals("Berhasil mengubah data", AppRun.alertMessage());
        assertEquals("A", statuses(budi).get(d.workday(1)));
        assertEquals(d.workday(1) + " 14:30:00", new KehadiranRepo().getKehadiran(b3.getId()).getKeluar());

        // A leave with a letter (RI): saved unverified it becomes TK, verified it is RI again.
        row(days, 1).performClick();
        Activity izin = AppRun.next(rekap);
        assertEquals(RekapKehadiranDetilGuru.class, izin.getClass());
        // The same screen stays open, so the second save below acts on the same leave.
        AppRun.click(izin, R.id.rekapKehadiranDetilSimpan);
        assertEquals("Berhasil mengubah data", AppRun.alertMessage());
        assertEquals("TK", statuses(budi).get(d.workday(2)));
        AppRun.click(izin, R.id.berfungsi);
        AppRun.click(izin, R.id.rekapKehadiranDetilSimpan);
        assertEquals("RI", statuses(budi).get(d.workday(2)));

        // A sick leave without a letter (D1) opens DetailIzin; the letter given there makes it CS.
        row(days, 2).performClick();
        Activity detailIzin = AppRun.next(rekap);
        assertEquals(DetailIzin.class, detailIzin.getClass());
        AppRun.click(detailIzin, R.id.daftarIzinGuruLampiran);
        // The attachment button opens an androidx chooser; its first item starts a picker
        // activity, whose result is then faked with a file written beforehand so it exists when
        // the screen reads it.
        androidx.appcompat.app.AlertDialog pilih = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(pilih.getListView()).performItemClick(0);
        AppRun.idle();
        File surat = new File(Environment.getExternalStorageDirectory(), "surat-dokter.pdf");
        Files.write(surat.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        Intent picked = shadowOf(detailIzin).getNextStartedActivity();
        shadowOf(detailIzin).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(surat)));
        AppRun.click(detailIzin, R.id.daftarIzinGuruBtnSimpan);
        assertEquals("Berhasil melakukan izin", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // With the letter attached, the sick leave is stored as CS.
        assertEquals("CS", statuses(budi).get(d.workday(3)));

        // Entry and exit each exactly 30 minutes off the schedule are B1.
        row(days, 3).performClick();
        Activity tigaPuluh = AppRun.next(rekap);
        AppRun.click(tigaPuluh, R.id.detailKehadiranJamKeluar);
        // Against the stored 07:30 check-in, a 13:30 check-out is 30 minutes early at each end.
        RekapData.pickTime(13, 30);
        AppRun.click(tigaPuluh, R.id.verifikasi);
        AppRun.click(tigaPuluh, R.id.detailKehadiranSimpan);
        assertEquals("B1", statuses(budi).get(d.workday(4)));
    }

    @Test
    public void aVerifiedDayWithoutAnEntryTimeIsTKAndACancelledEntryTimeIsNotSaved() {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        // Only a check-out is stored, so the day has no entry time.
        Kehadiran keluarSaja = d.presensi(budi, d.workday(1), null, "14:00:00");
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        d.filter(list);
        row(list.findViewById(R.id.recyler_view_rekap_kehadiran), 0).performClick();
        Activity rekap = AppRun.next(list);
        row(rekap.findViewById(R.id.rekapKehadiranGuruRecyclerView), 0).performClick();
        Activity presensi = AppRun.next(rekap);
        AppRun.click(presensi, R.id.verifikasi);
        AppRun.click(presensi, R.id.detailKehadiranSimpan);
        assertEquals("Berhasil mengubah data", AppRun.alertMessage());
        assertEquals("TK", statuses(budi).get(d.workday(1)));

        row(rekap.findViewById(R.id.rekapKehadiranGuruRecyclerView), 0).performClick();
        presensi = AppRun.next(rekap);
        // Opening the entry-time dialog and cancelling it leaves the entry time unset.
        AppRun.click(presensi, R.id.detailKehadiranJamMasuk);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.click(presensi, R.id.verifikasi);
        AppRun.click(presensi, R.id.detailKehadiranSimpan);
        // The save is refused, and the stored entry time stays as the first save left it.
        assertEquals("Jam masuk harus diisi", AppRun.alertMessage());
        assertEquals("", new KehadiranRepo().getKehadiran(keluarSaja.getId()).getMasuk());
    }

    @Test
    public void aRecapWhoseAttendanceWasDeletedOpensWithAnAlert() {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        Kehadiran dihapus = d.presensi(budi, d.workday(1), "07:00:00", "14:00:00");
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        // The attendance row is removed after generating, while the recap and its detail rows
        // remain.
        new KehadiranRepo().deleteKehadiran(dihapus);
        d.filter(list);
        row(list.findViewById(R.id.recyler_view_rekap_kehadiran), 0).performClick();
        Activity rekap = AppRun.next(list);
        // The detail screen still opens, but alerts and shows no days.
        assertEquals("Rekap Kehadiran tidak ditemukan!", AppRun.alertMessage());
        assertEquals(0, ((RecyclerView) rekap.findViewById(R.id.rekapKehadiranGuruRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void manualEntryOfDaysWithoutDataRecomputesTheTotals() {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        d.presensi(budi, d.workday(1), "07:00:00", "14:00:00");
        d.presensi(budi, d.workday(2), "07:20:00", "14:00:00");
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        d.filter(list);
        row(list.findViewById(R.id.recyler_view_rekap_kehadiran), 0).performClick();
        Activity rekap = AppRun.next(list);
        AppRun.click(rekap, R.id.rekapKehadiranGuruFpkgManual);
        Activity manual = AppRun.next(rekap);
        assertEquals(FpkgManualActivity.class, manual.getClass());
        Spinner kosong = manual.findViewById(R.id.kehadiranKosong);
        // The empty-day spinner offers each non-Sunday of last month without data, so the two
        // checked-in days are missing from it.
        assertEquals(d.workdays() - 2, kosong.getCount());

        // The day with 07:00-14:00 is A; the recap now has 3 days, and its 0.5 deduction comes
        // with the 07:20 B1 day.
        assertEquals(FpkgManualForm.class, hadir(manual, kosong, d.workday(3), 7, 0, 14, 0).getClass());
        assertEquals("Berhasil membuat data", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("A", statuses(budi).get(d.workday(3)));
        assertEquals(3, rekapOf(budi).getTotalJumlahHari());
        assertEquals(0.5, rekapOf(budi).getPotonganTunjangan(), 0);

        // The same spinner is reused, and it still offers workday 4 after the first save.
        select(kosong, readable(d.workday(4)));
        AppRun.click(manual, R.id.fpkgIzin);
        Activity izin = AppRun.next(manual);
        Spinner kategori = izin.findViewById(R.id.kategoriCuti);
        select(kategori, "Izin Pribadi");
        AppRun.click(izin, R.id.formFpkgSimpan);
        assertEquals("Berhasil membuat data", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // A personal leave without a letter is D8; the deduction rises from 0.5 to 5.5, leaving
        // 94.5.
        assertEquals("D8", statuses(budi).get(d.workday(4)));
        RekapKehadiran after = rekapOf(budi);
        assertEquals(4, after.getTotalJumlahHari());
        assertEquals(5.5, after.getPotonganTunjangan(), 0);
        assertEquals(94.5, after.getNilaiKehadiran(), 0);

        // Arriving exactly 30 minutes late and leaving exactly 30 early is B1.
        hadir(manual, kosong, d.workday(5), 7, 30, 13, 30);
        assertEquals("Berhasil membuat data", AppRun.alertMessage());
        assertEquals("B1", statuses(budi).get(d.workday(5)));
    }

    @Test
    public void exportWritesTheMonthsRecapsAndNamesTheFileWritten() throws Exception {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        d.presensi(budi, d.workday(1), "07:00:00", "14:00:00");
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        // The export button opens the month filter; after it, a second dialog must be confirmed
        // before the export runs.
        AppRun.click(list, R.id.ekspor_btn_rekap_kehadiran);
        d.chooseMonth();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // The export finishes off the click, so the test waits for the alert that names the file.
        AppRun.waitFor(() -> AppRun.alertMessage() != null && AppRun.alertMessage().startsWith("Lokasi file"));

        String message = AppRun.alertMessage();
        // The message is "Lokasi file : " followed by a path relative to external storage.
        String path = message.substring("Lokasi file : ".length());
        File file = new File(Environment.getExternalStorageDirectory(), path);
        assertTrue(path, file.exists());
        // Decryption reads the whole file in one call; the JSON checks below only pass if the
        // export encrypted it with this key under the default AES transformation.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        String json = new String(cipher.doFinal(Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8);
        // The decrypted JSON starts with the recap dataset's name, carries last month's last day
        // as tanggal_penilaian, and includes a janji_bersama section.
        assertTrue(json, json.startsWith("{\"name\":\"data-rekap-kehadiran\""));
        assertTrue(json, json.contains("\"tanggal_penilaian\":\"" + d.lastDay() + "\""));
        assertTrue(json, json.contains("\"name\":\"janji_bersama\""));
    }

    /** Picks the empty day, opens Hadir, enters the two times and saves; returns the form. */
    private static Activity hadir(Activity manual, Spinner kosong, String day, int masukJam, int masukMenit, int pulangJam, int pulangMenit) {
        select(kosong, readable(day));
        AppRun.click(manual, R.id.fpkgHadir);
        Activity hadir = AppRun.next(manual);
        AppRun.click(hadir, R.id.jamHadir);
        // Each pickTime acts on the dialog the preceding click opened, so each click must come
        // directly before its pick.
        RekapData.pickTime(masukJam, masukMenit);
        AppRun.click(hadir, R.id.jamPulang);
        RekapData.pickTime(pulangJam, pulangMenit);
        AppRun.click(hadir, R.id.formFpkgSimpan);
        return hadir;
    }

    /**
     * Items are matched by their exact text, so days must be given in the dd-MM-yyyy form the
     * spinners show.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                // Idling lets the selection listener run before the caller clicks the next button.
                AppRun.idle();
                return;
            }
        }
        // A day or category that is not offered fails the test here instead of leaving the
        // previous selection in place.
        throw new AssertionError(item + " not offered");
    }
}
