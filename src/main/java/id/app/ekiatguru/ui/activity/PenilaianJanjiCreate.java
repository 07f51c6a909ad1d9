package id.app.ekiatguru.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.PenilaianJanjiBersamaRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateTimePicker;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.FilterJanjiBersama;
import id.app.ekiatguru.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Aktivitas untuk membuat penilaian janji baru kepada seorang guru.
 * Mengelola input bulan penilaian, cek bulan sebelumnya, validasi periode, dan status guru mapel.
 */
public class PenilaianJanjiCreate extends AppCompatActivity {

    // Menyimpan objek Sekolah dari guru yang sedang login
    private Sekolah sekolah;

    // TextView untuk menampilkan nama sekolah
    TextView namaSekolah;

    // TextView untuk menampilkan tanggal hari ini
    TextView hariIni;

    // Objek yang berisi logika konversi format tanggal
    private DateUtils dateUtils;

    // Formatter untuk input tanggal bulan-tahun (MM/yyyy)
    private SimpleDateFormat dateFormatter;

    // Menampilkan bulan tahun penilaian yang dipilih
    TextView bulanPenilaian;

    // Menampilkan dialog tanggal
    private DatePickerDialog datePickerDialog;

    // Tombol simpan berdasarkan id
    Button penilaianJanjiSimpan;

    // Checkbox untuk memilih apakah guru sebagai guru mapel
    private CheckBox guruMapel;

    // Repository untuk data guru
    GuruRepo guruRepo;

    // Default status sebagai guru mapel
    public static boolean cekGuruMapel = true;

    private CustomAlert customAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penilaian_janji_create);

        // Inisialisasi repository dan utilitas
        guruRepo = new GuruRepo();
        dateUtils = DateUtils.getInstance();
        customAlert = new CustomAlert(this);

        // Format tanggal untuk bulan dan tahun
        dateFormatter = new SimpleDateFormat("MM/yyyy", new Locale("in", "ID"));

        // Inisiasi komponen UI
        namaSekolah = findViewById(R.id.namaSekolah);
        hariIni = findViewById(R.id.hariIni);
        bulanPenilaian = findViewById(R.id.bulanPenilaian);
        penilaianJanjiSimpan = findViewById(R.id.penilaianJanjiSimpan);
        guruMapel = findViewById(R.id.guruMapel);

        // Ambil data sekolah dari user yang login
        sekolah = guruRepo.getGuruByUserId(SessionManager.getInstance(this).getId()).getSekolah().getTarget();

        // Set tanggal saat ini ke dalam textview
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatTanggal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("in", "ID"));
        String tanggalHariIni = formatTanggal.format(date);

        // Tampilkan nama sekolah dan tanggal
        namaSekolah.setText(sekolah.getNama());
        hariIni.setText(dateUtils.formatToReadable(tanggalHariIni));

        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbarPenilaianCreate);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Klik untuk memilih bulan-tahun penilaian
        bulanPenilaian.setOnClickListener(v -> new DateTimePicker(PenilaianJanjiCreate.this)
                .setTextView(bulanPenilaian)
                .setFormatter(dateFormatter)
                .showDateDialog());

        // Klik tombol simpan untuk lanjut proses
        penilaianJanjiSimpan.setOnClickListener(v -> kirimData());
    }

    // Tombol kembali ke menu sebelumnya
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Mengecek validitas bulan penilaian dan validitas periode janji bersama
    private void kirimData() {
        int icAlert = R.drawable.ic_alert;

        // Validasi bahwa field bulan penilaian tidak kosong
        if (bulanPenilaian.getText() != null && !bulanPenilaian.getText().toString().equals("")) {
            // bulanPenilaian holds MM/yyyy text from the picker's dateFormatter. It is converted
            // to the international date form so that month and year can be read as numbers.
            String tanggal = DateUtils.getInstance().formatFromMonthYearToInternationalWithoutTime(bulanPenilaian.getText().toString());
            long bulanFix = DateUtils.getInstance().getMonthNumeric(tanggal), tahun = DateUtils.getInstance().getYearNumeric(tanggal);
            Log.wtf("month", String.valueOf(bulanFix));
            long bulanSebelum = 0, tahunSebelum = 0;

            // Ubah tahun jika bulan Januari
            if (bulanFix == 1) {
                // January rolls back to December of the year before, e.g. 01/2024 gives 12/2023.
                // Any other month only subtracts one, e.g. 05/2024 gives 04/2024 in the same year.
                bulanSebelum = 12;
                tahunSebelum = tahun - 1;
            } else {
                bulanSebelum = bulanFix - 1;
                tahunSebelum = tahun;
            }

            // Periode bulan sebelumnya
            String tgl = DateUtils.getInstance().formatFromMonthYearToInternationalWithoutTime(bulanSebelum + "/" + tahunSebelum);
            // tgl and lastDay mark the previous month. The attendance lookup below uses these
            // bounds shifted by dateYesterday and dateTomorrow, while the assessment lookup uses
            // tgl and lastDay unshifted.
            String lastDay = DateUtils.getInstance().getLastDayOfMonthFromInternationalWithoutTime(tgl);
            String start = DateUtils.getInstance().dateYesterday(tgl);
            String end = DateUtils.getInstance().dateTomorrow(lastDay);

            // Ekstrak tanggal saja tanpa jam
            String startPeriodeFirst = start.substring(0, 10);
            // The first ten characters are kept. start and end must be at least ten characters
            // long, or substring throws.
            String endPeriodeLast = end.substring(0, 10);

            KehadiranRepo kehadiranRepo = new KehadiranRepo();
            Kehadiran kehadiranFirst = kehadiranRepo.getKehadiransFirstBetweenDate(startPeriodeFirst, endPeriodeLast);

            PenilaianJanjiBersamaRepo janjiRepo = new PenilaianJanjiBersamaRepo();
            PenilaianJanjiBersama janjiBersama = janjiRepo.getPenilaianJanjiBersamaBetweenDate(tgl, lastDay);

            Log.wtf("tanggalAwal", tgl);

            // Cek apakah penilaian bulan sebelumnya belum diisi
            if (kehadiranFirst != null && janjiBersama == null) {
                // The user is blocked only when the previous month has attendance but no
                // assessment. With no attendance that month, e.g. the first month of use, the
                // check passes.
                new CustomAlert(this)
                        .setDrawableImage(icAlert)
                        .setTitle("Peringatan!")
                        .setMessage("Penilaian bulan lalu belum terisi")
                        .setPositiveButton("OK", null)
                        .build();
                return;
            }

            // Format bulan ke format ISO
            String bulanPenilaianFrmt = dateUtils.formatFromMonthYearToInternationalWithoutTime(bulanPenilaian.getText().toString());
            // This repeats the conversion done at the top of the method. The last day of the
            // chosen month is the date every later check and the next screen use.
            String tomorrow = dateUtils.dateTomorrow(bulanPenilaianFrmt);
            String bulanPenilaianTglAkhir = DateUtils.getInstance().getLastDayOfMonthFromInternationalWithoutTime(bulanPenilaianFrmt);

            Log.wtf("TESTING", "Tanggal tomorrow : " + tomorrow);
            Log.wtf("TESTING", "Bulan Penilaian tanggal akhir " + bulanPenilaianTglAkhir);

            // Validasi apakah bulan masuk dalam periode janji bersama
            JanjiBersamaRepo janjiBersamaRepo = new JanjiBersamaRepo();
            // The lookup is keyed by the chosen month's last day and the school of the logged-in
            // guru. A null result stops the flow with an alert.
            JanjiBersama janjiBersamaaWithPeriode = janjiBersamaRepo.getJanjiBersamaWhereInPeriode(bulanPenilaianTglAkhir, sekolah.getId());

            if (janjiBersamaaWithPeriode == null) {
                new CustomAlert(this)
                        .setDrawableImage(icAlert)
                        .setTitle("Peringatan!")
                        .setMessage("Janji bersama tidak ditemukan, silahkan buat Janji Bersama terlebih dahulu....")
                        .setPositiveButton("OK", null)
                        .build();
                return;
            }

            // Validasi periode janji bersama
            if (!FilterJanjiBersama.isInPeriode(bulanPenilaianTglAkhir, janjiBersamaaWithPeriode)) {
                // A janji bersama was found but isInPeriode rejects it. The user may confirm to
                // keep using it. "Tidak" only closes the dialog, so nothing is sent.
                String informasi = "Anda masih menggunakan Periode Janji Bersama sebelumnya yaitu pada periode "
                        + janjiBersamaaWithPeriode.getJudul() + ", dari "
                        + janjiBersamaaWithPeriode.getPeriodeMulai() + " - "
                        + janjiBersamaaWithPeriode.getPeriodeSelesai() + " ,\n apakah anda ingin melanjutkan menggunakan Janji Bersama tersebut?";
                new CustomAlert(this)
                        .setDrawableImage(icAlert)
                        .setTitle("Periode Janji Bersama tidak tersedia!")
                        .setMessage(informasi)
                        .setPositiveButton(R.string.lanjut, (dialog, which) -> lanjutKirim(bulanPenilaianTglAkhir))
                        .setNegativeButton("Tidak", (dialog, which) -> {
                        })
                        .build();
            } else {
                // lanjutKirim receives the last day of the month, not the MM/yyyy text shown on
                // screen.
                lanjutKirim(bulanPenilaianTglAkhir); // Lanjut ke halaman isian penilaian
            }

        } else {
            // A null or empty month field always ends here, and no lookup is made.
            new CustomAlert(this)
                    .setDrawableImage(icAlert)
                    .setTitle("Peringatan!")
                    .setMessage("Bulan/Tahun Penilaian Wajib diisi!")
                    .setPositiveButton("OK", null)
                    .build();
        }
    }

    // Lanjut ke isian penilaian dengan data bulan tahun dan sekolah
    private void lanjutKirim(String bulanPenilaian) {
        // cekGuruMapel is static, so this value outlives the activity and is shared by every
        // instance. It is written only when the user proceeds, and until then it keeps its default
        // of true.
        cekGuruMapel = guruMapel.isChecked();
        Log.wtf("cek", String.valueOf(cekGuruMapel));

        Intent intent = new Intent(PenilaianJanjiCreate.this, IsianPenilaianJanji.class);
        // The extra keys "bulanPenilaian" and "sekolahId" are what the receiving activity gets.
        // Renaming them changes what IsianPenilaianJanji receives.
        intent.putExtra("bulanPenilaian", bulanPenilaian);
        intent.putExtra("sekolahId", sekolah.getId());
        startActivity(intent);
    }
}
