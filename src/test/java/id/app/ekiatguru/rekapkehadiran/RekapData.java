package id.app.ekiatguru.rekapkehadiran;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.activity.RekapKehadiranActivity;
import id.app.ekiatguru.utils.Syncronization;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

/**
 * Input of the recap tests, stored the way the app's screens store it, and the operator's way
 * through the screens. The month is last month, so its recap is never one made mid-month.
 */
final class RekapData {

    static final String OPERATOR_NIK = "3201000000000101";
    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    static final SimpleDateFormat READABLE = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    final Calendar month = Calendar.getInstance();
    Guru operator;

    RekapData() {
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    /** The operator of school 1, with the school's agreement (janji bersama) when asked. */
    RekapData school(boolean janji) {
        AppRun.app();
        operator = AppRun.person(1, "operator_sekolah", "Ani Operator", OPERATOR_NIK, "ani@sekolah.test");
        if (janji) janji();
        return this;
    }

    /** The agreement of school 1 for a period from the start of last month, as JanjiBersamaCreate stores it. */
    void janji() {
        Calendar end = (Calendar) month.clone();
        end.add(Calendar.MONTH, 2);
        JanjiBersama janji = new JanjiBersama();
        janji.setJudul("Janji Bersama Semester");
        janji.setSekolahId(1);
        janji.setPeriodeMulai(DAY.format(month.getTime()));
        janji.setPeriodeSelesai(DAY.format(end.getTime()));
        janji.setIsActive(2);
        new JanjiBersamaRepo().insertJanjiBersama(janji);
    }

    /** A teacher of school 1 with the schedule 07:00-14:00 from Monday (hari 1) to Saturday (6). */
    Guru teacher(String nama, int n, boolean jadwal) {
        Guru guru = AppRun.person(1, "guru", nama, "32010000000002" + n, "guru" + n + "@sekolah.test");
        if (jadwal) jadwal(guru);
        return guru;
    }

    /** The teacher's schedule under the school's agreement, as JadwalKehadiranCreate stores it. */
    void jadwal(Guru guru) {
        long janjiId = new JanjiBersamaRepo().getJanjiBersamaWhereInPeriode(lastDay(), 1).getId();
        List<JadwalKehadiran> rows = new ArrayList<>();
        for (int hari = 1; hari <= 6; hari++) {
            JadwalKehadiran row = new JadwalKehadiran();
            row.setJanjiBersamaId(janjiId);
            row.setGuruId(guru.getId());
            row.setMasuk("07:00:00");
            row.setKeluar("14:00:00");
            row.setHari(hari);
            rows.add(row);
        }
        new JadwalKehadiranRepo().insertAllJadwalKehadiran(rows);
    }

    /** The n-th day of last month that is not a Sunday, as yyyy-MM-dd. */
    String workday(int n) {
        Calendar day = (Calendar) month.clone();
        int seen = 0;
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || ++seen < n) day.add(Calendar.DAY_OF_MONTH, 1);
        return DAY.format(day.getTime());
    }

    /** The number of days of last month that are not Sundays. */
    int workdays() {
        int n = 0;
        while (workday(n + 1).startsWith(DAY.format(month.getTime()).substring(0, 8))) n++;
        return n;
    }

    /** The first day of last month that falls on the given Calendar weekday, as yyyy-MM-dd. */
    String first(int weekday) {
        Calendar day = (Calendar) month.clone();
        while (day.get(Calendar.DAY_OF_WEEK) != weekday) day.add(Calendar.DAY_OF_MONTH, 1);
        return DAY.format(day.getTime());
    }

    static String plusDays(String day, int n) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(DAY.parse(day));
            c.add(Calendar.DAY_OF_MONTH, n);
            return DAY.format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    static String readable(String day) {
        try {
            return READABLE.format(DAY.parse(day));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    String lastDay() {
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        return DAY.format(day.getTime());
    }

    /** Check-in and check-out as PresensiMasuk and PresensiKeluar store them; null for none. */
    Kehadiran presensi(Guru guru, String tanggal, String masuk, String keluar) {
        Kehadiran k = new Kehadiran();
        k.setGuruId(guru.getId());
        k.setSekolahId(guru.getSekolahId());
        k.setTanggal(tanggal);
        k.setMasuk(masuk == null ? null : tanggal + " " + masuk);
        k.setKeluar(keluar == null ? null : tanggal + " " + keluar);
        k.setTipeKehadiran("presensi");
        k.setVerifikasi(1);
        k.setPlatform("mobile");
        k.setFlag(Syncronization.BELUM_SYNC);
        new KehadiranRepo().insertOrUpdateKehadiran(k);
        return k;
    }

    /** A leave as IzinCreate stores it: dates without time, a category (kategori cuti id), maybe a letter. */
    Kehadiran izin(Guru guru, String mulai, String selesai, long kategoriCutiId, boolean surat) {
        Kehadiran k = new Kehadiran();
        k.setGuruId(guru.getId());
        k.setSekolahId(guru.getSekolahId());
        k.setMasuk(mulai);
        k.setKeluar(selesai);
        k.setTanggal(mulai);
        k.setKategoriCutiId(kategoriCutiId);
        k.setVerifikasi(1);
        if (surat) k.setLampiran("{\"nama\":\"surat.pdf\",\"tipe\":\"application/pdf\",\"data\":\"JVBERi0=\"}");
        k.setTipeKehadiran("izin");
        k.setPlatform("mobile");
        k.setFlag(Syncronization.BELUM_SYNC);
        new KehadiranRepo().insertOrUpdateKehadiran(k);
        return k;
    }

    /** From the launcher: log in as the operator acting as oneself, then Home -> sekolah -> Rekap Kehadiran. */
    RekapKehadiranActivity openRekapList() {
        Activity choose = AppRun.logIn(OPERATOR_NIK, AppRun.PASSWORD);
        Activity home = AppRun.enterAs(choose, operator.getNama());
        AppRun.click(home, R.id.sekolah);
        Activity menu = AppRun.next(home);
        AppRun.click(menu, R.id.rekapKehadiran);
        return (RekapKehadiranActivity) AppRun.next(menu);
    }

    /** Opens RekapCreate from the list and picks last month; returns the screen before saving. */
    Activity create(RekapKehadiranActivity list) {
        AppRun.click(list, R.id.rekap_btn_rekap_kehadiran);
        Activity create = AppRun.next(list);
        AppRun.click(create, R.id.bulan_ajaran_rekap_create);
        pickDate(month);
        return create;
    }

    /** Refreshes the recaps of the month the list shows and waits until the update is done. */
    static void refresh(RekapKehadiranActivity list) {
        AppRun.click(list, R.id.refresh_btn_rekap_kehadiran_guru);
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Generates last month's recaps and waits until RekapCreate has closed. */
    void generate(RekapKehadiranActivity list) {
        Activity create = create(list);
        AppRun.click(create, R.id.simpan_btn_rekap_create);
        AppRun.waitFor(create::isFinishing);
    }

    /** Sets the open date dialog to the given day and confirms it. */
    static void pickDate(Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** Sets the open time dialog and confirms it. */
    static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** Chooses last month in the open month filter and confirms it. */
    void chooseMonth() {
        AlertDialog dialog = AppRun.alert();
        ((Spinner) dialog.findViewById(R.id.search_bulan)).setSelection(month.get(Calendar.MONTH));
        Spinner tahun = dialog.findViewById(R.id.search_tahun);
        for (int i = 0; i < tahun.getCount(); i++) {
            if (tahun.getItemAtPosition(i).equals(String.valueOf(month.get(Calendar.YEAR)))) tahun.setSelection(i);
        }
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
    }

    /** The list's filter set to last month. */
    void filter(RekapKehadiranActivity list) {
        AppRun.click(list, R.id.filter_btn_rekap_kehadiran_guru);
        chooseMonth();
    }

    /** The row view at a position of a list, laid out as on a tall screen. */
    static View row(RecyclerView list, int position) {
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(40000, EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RekapKehadiran rekapOf(Guru guru) {
        for (RekapKehadiran r : new RekapKehadiranRepo().getAllRekapKehadirans()) {
            if (r.getGuruId() == guru.getId()) return r;
        }
        return null;
    }

    /** The stored day statuses of a teacher's recap, by date. */
    static java.util.Map<String, String> statuses(Guru guru) {
        java.util.Map<String, String> byDay = new java.util.TreeMap<>();
        for (RekapKehadiranDetil d : new RekapKehadiranDetilRepo().getRekapKehadiransDetilByRekapKehadiranId(rekapOf(guru).getId())) {
            byDay.put(d.getTanggal().substring(0, 10), d.getStatus());
        }
        return byDay;
    }
}
