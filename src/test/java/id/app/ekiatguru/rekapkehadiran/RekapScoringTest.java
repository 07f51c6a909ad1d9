/*
 * Drives the teacher month-recap screens under Robolectric and checks what they store. Saving on
 * the create screen is tried again and again until each refusal gives way. The recaps are then
 * generated, and their per-day statuses and month totals are read back through the repositories.
 * Each test seeds a school, teachers, attendance times and leaves through the shared RekapData
 * helper, then opens the recap list and generates. It then filters and refreshes the same list, so
 * the second pass must give exactly the figures of the first.
 */
package id.app.ekiatguru.rekapkehadiran;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.activity.RekapKehadiranActivity;

import static id.app.ekiatguru.rekapkehadiran.RekapData.plusDays;
import static id.app.ekiatguru.rekapkehadiran.RekapData.rekapOf;
import static id.app.ekiatguru.rekapkehadiran.RekapData.statuses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules a month's recap rests on: the checks before generating, each day's status from the
 * schedule (07:00-14:00) against the times or from the leave, and the month's cut and score, as
 * RekapCreate makes them and the refresh (UpdateRekapKehadiranDetils) makes them again.
 */
@RunWith(RobolectricTestRunner.class)
public class RekapScoringTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from its own
     * RekapData.
     */
    private final RekapData d = new RekapData();

    @Test
    public void generatingChecksTheMonthTheAgreementTheSchedulesAndTheAttendance() {
        d.school(false);
        Guru budi = d.teacher("Budi", 10, false);
        RekapKehadiranActivity list = d.openRekapList();
        AppRun.click(list, R.id.rekap_btn_rekap_kehadiran);
        Activity create = AppRun.next(list);
        // The checks run in a fixed order: with no month picked, the month is asked for before the
        // agreement, schedules or attendance are looked at.
        assertEquals("Bulan/Tahun Ajaran wajib diisi!", save(create));

        AppRun.click(create, R.id.bulan_ajaran_rekap_create);
        RekapData.pickDate(d.month);
        assertEquals("Janji bersama tidak ditemukan, silahkan buat terlebih dahulu.", save(create));

        d.janji();
        d.jadwal(budi);
        // Budi has a schedule but nobody has attendance yet, so the attendance check is the one
        // that fails.
        assertEquals("Data kehadiran tidak ditemukan", save(create));

        Guru citra = d.teacher("Citra", 11, false);
        d.presensi(citra, d.workday(1), "07:00:00", "14:00:00");
        // Once attendance exists, each teacher with attendance needs a schedule; Citra has times
        // but no schedule, and the refused save stores no recap.
        assertEquals("Data jadwal kehadiran CITRA tidak ditemukan", save(create));
        assertEquals(0, new RekapKehadiranRepo().getAllRekapKehadirans().size());

        // Cloned so that moving two months ahead leaves d.month untouched for the generate below.
        Calendar nextMonth = (Calendar) d.month.clone();
        nextMonth.add(Calendar.MONTH, 2);
        AppRun.click(create, R.id.bulan_ajaran_rekap_create);
        RekapData.pickDate(nextMonth);
        // A month two past d.month raises the mid-month confirmation instead of a refusal, and its
        // negative button closes the create screen.
        assertEquals("Anda akan membuat rekap di pertengahan bulan. Apakah anda yakin?", save(create));
        AppRun.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(create.isFinishing());

        d.jadwal(citra);
        d.generate(list);
        // With both schedules in place the generate stores two recaps for the two teachers, and a
        // second create for the same month is refused.
        assertEquals(2, new RekapKehadiranRepo().getAllRekapKehadirans().size());
        assertEquals("Anda sudah membuat rekap dibulan yang sama", save(d.create(list)));
    }

    @Test
    public void eachDayGetsItsStatusFromTheScheduleAndTheTimesOrFromTheLeave() {
        d.school(true);
        Guru budi = d.teacher("Budi", 10, true);
        Guru sari = d.teacher("Sari", 13, true);
        Map<String, String> hadir = new TreeMap<>();
        // Against the 07:00-14:00 schedule: in 5 minutes early and out 5 late is A; 30 late in
        // with 30 early out is B1; 60 late in or 45 early out is B2; 61 late in, or no out time,
        // is B3; no in time is TK even with an out time.
        day(budi, hadir, 1, "06:55:00", "14:05:00", "A");
        day(budi, hadir, 2, "07:30:00", "13:30:00", "B1");
        day(budi, hadir, 3, "08:00:00", "14:00:00", "B2");
        day(budi, hadir, 4, "07:00:00", "13:15:00", "B2");
        day(budi, hadir, 5, "08:01:00", "14:00:00", "B3");
        day(budi, hadir, 6, "07:00:00", null, "B3");
        day(budi, hadir, 7, null, "14:00:00", "TK");
        // A Sunday's times are stored but not expected in the map, so Sunday attendance gets no
        // status.
        d.presensi(budi, d.first(Calendar.SUNDAY), "07:00:00", "14:00:00");

        Map<String, String> izin = new TreeMap<>();
        String saturday = d.first(Calendar.SATURDAY);
        // The leave runs Saturday to Monday and only those two days are expected, so the Sunday
        // inside it takes no status.
        d.izin(sari, saturday, plusDays(saturday, 2), 5, true);
        izin.put(saturday, "DN");
        izin.put(plusDays(saturday, 2), "DN");
        // Each pair is a leave kind and the izin flag, read against the code at the same index:
        // {4, 0} is kind 4 with false and gives D4. Every false flag gives D plus the kind, except
        // kind 6, which gives TK.
        long[][] leaves = {{1, 1}, {1, 0}, {2, 1}, {3, 1}, {4, 1}, {4, 0}, {6, 0}, {7, 1}, {8, 1}, {8, 0}};
        String[] codes = {"CS", "D1", "RI", "RJ", "CB1", "D4", "TK", "AP", "IP", "D8"};
        for (int i = 0; i < leaves.length; i++) {
            // Each leave covers one working day, workday 9 to 18, so every code lands on its own
            // date.
            d.izin(sari, d.workday(9 + i), d.workday(9 + i), leaves[i][0], leaves[i][1] == 1);
            izin.put(d.workday(9 + i), codes[i]);
        }
        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        assertEquals(hadir, statuses(budi));
        assertEquals(izin, statuses(sari));
        // Budi's day with only an out time is TK and must count as not attended.
        assertTkNotAttended(budi);

        d.filter(list);
        // The refresh recomputes the stored recaps, so the same maps must come out again.
        RekapData.refresh(list);
        assertEquals(hadir, statuses(budi));
        assertEquals(izin, statuses(sari));
        assertTkNotAttended(budi);
    }

    /**
     * Every TK detail of the teacher's recap must have isAttend 0; other statuses are not checked
     * here.
     */
    private static void assertTkNotAttended(Guru guru) {
        for (RekapKehadiranDetil detil : new RekapKehadiranDetilRepo().getRekapKehadiransDetilByRekapKehadiranId(rekapOf(guru).getId())) {
            if ("TK".equals(detil.getStatus())) assertEquals(0, detil.getIsAttend());
        }
    }

    @Test
    public void theMonthIsCutByPointsAndFullyPastTheLimitsOrBelow85() {
        d.school(true);
        Guru eka = d.teacher("Eka", 20, true);
        Guru fajar = d.teacher("Fajar", 21, true);
        Guru gita = d.teacher("Gita", 22, true);
        Guru hadi = d.teacher("Hadi", 23, true);
        Guru indah = d.teacher("Indah", 24, true);
        Guru joko = d.teacher("Joko", 25, true);
        // B1 twice, B2, B3, CS and IP: 0.5 + 0.5 + 1 + 1.5 + 2 + 2; RJ 11 days and AP 4 days add 2 each.
        d.presensi(eka, d.workday(1), "07:10:00", "14:00:00");
        d.presensi(eka, d.workday(2), "07:10:00", "14:00:00");
        d.presensi(eka, d.workday(3), "07:40:00", "14:00:00");
        d.presensi(eka, d.workday(4), "08:10:00", "14:00:00");
        d.izin(eka, d.workday(5), d.workday(5), 1, true);
        d.izin(eka, d.workday(6), d.workday(6), 8, true);
        // Workday 7 to 17 is 11 days of kind 3 and workday 18 to 21 is 4 days of kind 7; with days
        // 1 to 6 this gives the 21 days checked below.
        d.izin(eka, d.workday(7), d.workday(17), 3, true);
        d.izin(eka, d.workday(18), d.workday(21), 7, true);
        for (int i = 1; i <= 4; i++) {
            // Three TK days are a cut of 15, a score of exactly 85; a fourth is past the limit.
            if (i <= 3) d.presensi(fajar, d.workday(i), null, "14:00:00");
            d.presensi(gita, d.workday(i), null, "14:00:00");
            // Four one-day leaves of kind 1 with a false flag, D1 in the status test, are expected
            // to cut the same as Gita's four TK days.
            d.izin(hadi, d.workday(i), d.workday(i), 1, false);
        }
        // Eleven days at 08:30, each a B3 at 1.5, cut 16.5 and leave 83.5, below 85, so the whole
        // allowance is cut.
        for (int i = 1; i <= 11; i++) d.presensi(indah, d.workday(i), "08:30:00", "14:00:00");
        // The teacher is read back and saved with five dependents before generating; with that,
        // the kind 4 leave is expected as CB2, where the status test's teacher got CB1.
        Guru tanggungan = new GuruRepo().getGuru(joko.getId());
        tanggungan.setJmlTanggungan(5);
        new GuruRepo().insertOrUpdateGuru(tanggungan);
        d.izin(joko, d.workday(1), d.workday(1), 4, true);
        d.presensi(joko, d.workday(2), "07:00:00", "14:00:00");

        RekapKehadiranActivity list = d.openRekapList();
        d.generate(list);
        assertCuts(eka, fajar, gita, hadi, indah, joko);
        d.filter(list);
        RekapData.refresh(list);
        assertCuts(eka, fajar, gita, hadi, indah, joko);
    }

    private void assertCuts(Guru eka, Guru fajar, Guru gita, Guru hadi, Guru indah, Guru joko) {
        // Worked through: Eka's six days cut 7.5, and RJ and AP add 2 each for 11.5, a score of
        // 88.5. Fajar's three TK at 5 each cut 15 for exactly 85, so the cut stays 15. Gita's four
        // cut 20 for 80, which turns the cut to 100.
        assertCut(eka, 21, 11.5, 88.5);
        assertCut(fajar, 3, 15, 85);
        assertCut(gita, 4, 100, 80);
        assertCut(hadi, 4, 100, 80);
        assertCut(indah, 11, 100, 83.5);
        // The CB2 teacher gets the full cut and a score of 0 even with a day of full attendance.
        RekapKehadiran cb2 = rekapOf(joko);
        assertEquals("CB2", statuses(joko).get(d.workday(1)));
        assertEquals(100, cb2.getPotonganTunjangan(), 0);
        assertEquals(0, cb2.getTunjanganDiterima(), 0);
        assertEquals(0, cb2.getNilaiKehadiran(), 0);
    }

    /**
     * The received allowance must be 100 minus the cut, and the teacher's name labels each failed
     * assert.
     */
    private static void assertCut(Guru guru, long days, double potongan, double nilai) {
        RekapKehadiran rekap = rekapOf(guru);
        assertEquals(guru.getNama(), days, rekap.getTotalJumlahHari());
        assertEquals(guru.getNama(), potongan, rekap.getPotonganTunjangan(), 0);
        assertEquals(guru.getNama(), 100 - potongan, rekap.getTunjanganDiterima(), 0);
        assertEquals(guru.getNama(), nilai, rekap.getNilaiKehadiran(), 0);
    }

    private void day(Guru guru, Map<String, String> expected, int n, String masuk, String keluar, String status) {
        // Stores the times and the expected status under the same working day, so the date keys
        // always match.
        d.presensi(guru, d.workday(n), masuk, keluar);
        expected.put(d.workday(n), status);
    }

    /** Presses Simpan and returns the message shown. */
    private static String save(Activity create) {
        AppRun.click(create, R.id.simpan_btn_rekap_create);
        return AppRun.alertMessage();
    }
}
