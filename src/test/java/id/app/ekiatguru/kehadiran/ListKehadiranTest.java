/*
 * Exercises the attendance list as a teacher and as the superadmin, using records written straight
 * to the store by Kamera.presensi. The helpers read the RecyclerView adapter's item count and the
 * text in individual rows. filter sets the month, year and teacher spinners, confirms, and waits
 * until the screen installs a new adapter, which is how a finished reload is detected. The tests
 * cover a first page of ten with more loaded on scroll, filtering to another month, the detail
 * screen, editing a record's date and times, and deleting a record by long press.
 */
package id.app.ekiatguru.kehadiran;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.ui.activity.DetailKehadiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The attendance list (Home → kamera → Daftar Hadir), its filter and paging, and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class ListKehadiranTest {

    private static String day(Calendar month, int day) {
        // Calendar months start at 0, hence the +1; a Calendar in its third month with day 5 gives
        // yyyy-03-05.
        return String.format("%04d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.rv_main_list_kehadiran);
    }

    private static int shown(Activity list) {
        return rows(list).getAdapter().getItemCount();
    }

    /** Picks month (0-11), year and teacher in the filter dialog and confirms it. */
    private static void filter(Activity list, Calendar month, int guruRow) {
        RecyclerView.Adapter<?> before = rows(list).getAdapter();
        AppRun.click(list, R.id.filter_btn_list_kehadiran);
        AlertDialog dialog = AppRun.alert();
        ((Spinner) dialog.findViewById(R.id.search_bulan)).setSelection(month.get(Calendar.MONTH));
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        ((Spinner) dialog.findViewById(R.id.search_tahun)).setSelection(month.get(Calendar.YEAR) == thisYear ? 1 : 0);
        ((Spinner) dialog.findViewById(R.id.search_guru)).setSelection(guruRow);
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // Waits for a new adapter object rather than a changed count, because a filter can return
        // the same number of rows.
        Kamera.waitFor(() -> rows(list).getAdapter() != before);
    }

    private static String rowText(Activity list, int row, int id) {
        // Only rows that are laid out have a view holder, which is why the tests read position 0.
        return ((TextView) rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void aTeacherPagesThroughAMonthFiltersAnotherAndOpensARecord() {
        AppRun.app();
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000111", "siti@sekolah.test");
        Guru budi = AppRun.person(1, "guru", "Budi", "3201000000000112", "budi@sekolah.test");
        Calendar thisMonth = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        // Moving to day 1 before going back a month fixes the day regardless of today's date; day
        // 20 is set again later for the detail check.
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        // Twelve records this month for Siti, two more than the first page shows.
        for (int d = 1; d <= 12; d++) Kamera.presensi(siti.getId(), 1, day(thisMonth, d), "07:00:00", null);
        Kamera.presensi(siti.getId(), 1, day(lastMonth, 20), "07:15:00", "14:45:00");
        // Budi's record is in the same school and month. The scroll below tops out at 12 rather
        // than 13, which shows that the teacher sees only her own records.
        Kamera.presensi(budi.getId(), 1, day(thisMonth, 5), "07:30:00", null);

        Activity list = Kamera.attendanceList("siti@sekolah.test", AppRun.PASSWORD);
        assertEquals(10, shown(list));
        assertEquals("SITI", rowText(list, 0, R.id.kehadiranItemNamaUser));

        // Scrolling well past the end triggers loading of the next page.
        rows(list).scrollBy(0, 2000);
        Kamera.waitFor(() -> shown(list) == 12);

        filter(list, lastMonth, 0);
        assertEquals(1, shown(list));
        // The time text is shown with a leading space.
        assertEquals(" 07:15:00", rowText(list, 0, R.id.kehadiranItemJamMasuk));

        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = AppRun.next(list);
        assertEquals(DetailKehadiran.class, detail.getClass());
        assertEquals("SITI", AppRun.text(detail, R.id.detailKehadiranNama));
        lastMonth.set(Calendar.DAY_OF_MONTH, 20);
        // The detail screen shows the date as dd-MM-yyyy, while the store holds yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(lastMonth.getTime()), AppRun.text(detail, R.id.detail_kehadiran_tanggal));
        assertEquals("-6.2, 106.8166", AppRun.text(detail, R.id.detailKehadiranLokasiMasuk));
    }

    private Activity superadminListOf(Guru guru) {
        Activity list = Kamera.attendanceList("admin", "ADMIN_PASSWORD_PLACEHOLDER");
        List<Guru> gurus = new GuruRepo().getAllGurus();
        int row = 0;
        while (gurus.get(row).getId() != guru.getId()) row++;
        filter(list, Calendar.getInstance(), row);
        return list;
    }

    @Test
    public void theSuperadminCorrectsTheDateAndTimesOfARecord() {
        AppRun.app();
        // Budi is created first, so Siti's spinner row has to be looked up rather than assumed.
        AppRun.person(2, "guru", "Budi", "3201000000000122", "budi@sekolah.test");
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000121", "siti@sekolah.test");
        Calendar month = Calendar.getInstance();
        Kehadiran kehadiran = Kamera.presensi(siti.getId(), 1, day(month, 3), "07:00:00", "14:00:00");
        Activity list = superadminListOf(siti);
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = AppRun.next(list);

        // The date field takes a date only, while each time field takes a date followed by a time,
        // so each pickTime must come after its pickDate.
        AppRun.click(detail, R.id.detail_kehadiran_tanggal);
        pickDate(month, 4);
        AppRun.click(detail, R.id.detailKehadiranJamMasuk);
        pickDate(month, 4);
        pickTime(6, 45);
        AppRun.click(detail, R.id.detailKehadiranJamKeluar);
        pickDate(month, 4);
        pickTime(15, 5);
        AppRun.click(detail, R.id.detail_kehadiran_simpan);

        assertEquals("Data berhasil tersimpan", AppRun.alertMessage());
        Kehadiran stored = new KehadiranRepo().getKehadiran(kehadiran.getId());
        assertEquals(day(month, 4), stored.getTanggal());
        assertEquals(day(month, 4) + " 06:45:00", stored.getMasuk());
        assertEquals(day(month, 4) + " 15:05:00", stored.getKeluar());
    }

    private static void pickDate(Calendar month, int day) {
        AppRun.pickDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
    }

    private static void pickTime(int hour, int minute) {
        // The latest dialog at this point is the time picker, opened once the date was picked.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Idles so that the callback from the click runs before the next step.
        AppRun.idle();
    }

    @Test
    public void theSuperadminDeletesARecordWithALongPress() {
        AppRun.app();
        Guru siti = AppRun.person(1, "guru", "Siti", "3201000000000131", "siti@sekolah.test");
        Calendar month = Calendar.getInstance();
        Kehadiran kept = Kamera.presensi(siti.getId(), 1, day(month, 2), "07:00:00", null);
        Kehadiran gone = Kamera.presensi(siti.getId(), 1, day(month, 3), "07:10:00", null);
        Activity list = superadminListOf(siti);
        assertEquals(2, shown(list));

        // Position 0 holds the day-3 record, as the check on gone confirms, so newer dates are
        // listed first.
        rows(list).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete)).performClick();

        assertEquals("Data berhasil dihapus", AppRun.toast());
        assertNull(new KehadiranRepo().getKehadiran(gone.getId()));
        assertEquals(kept.getId(), new KehadiranRepo().getAllKehadiranByGuruId(siti.getId()).get(0).getId());
        // The list refreshes in place after the delete.
        assertEquals(1, shown(list));
    }
}
