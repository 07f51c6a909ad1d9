/*
 * Shows one attendance recap entry, chosen by the id passed in the intent, and lets the user
 * re-verify it. onCreate reads the intent extras, loads the entry, and fills the date, status and
 * letter fields. The save button rewrites the entry's status, stores the same object through the
 * repository, and shows a success alert whose OK button closes the screen.
 */
package id.app.ekiatguru.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru;
import id.app.ekiatguru.utils.CustomAlert;

/**
 * Aktivitas untuk menampilkan detail rekap kehadiran seorang guru.
 * Menampilkan informasi tanggal presensi, status kehadiran, keterangan surat, dan memungkinkan verifikasinya.
 */
public class RekapKehadiranDetilGuru extends AppCompatActivity {

    // Komponen tampilan
    public static TextView tanggalPresensi, status, absenDenganSurat, absenTanpaSurat;
    private Button simpanBtn;
    private CheckBox verifikasi;

    // ID rekap detil dan tanggal presensi dari intent
    private long idRekapDetil;
    /**
     * Only displayed and logged; it is never parsed or used in the lookup.
     */
    private String tanggalDetil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekap_kehadiran_detil_guru);

        // Must run before the lookup below, because it sets idRekapDetil and tanggalDetil.
        getIncomingIntent();

        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Ambil data rekap detil berdasarkan ID
        RekapKehadiranDetilRepo rekapKehadiranDetilRepo = new RekapKehadiranDetilRepo();
        RekapKehadiranDetil rekapKehadiranDetil = rekapKehadiranDetilRepo.getRekapKehadiranDetil(idRekapDetil);

        // Inisialisasi komponen UI
        tanggalPresensi = findViewById(R.id.tanggalPresensi);
        status = findViewById(R.id.status);
        absenDenganSurat = findViewById(R.id.absenDenganSurat);
        absenTanpaSurat = findViewById(R.id.absenTanpaSurat);
        status = findViewById(R.id.status);
        verifikasi = findViewById(R.id.berfungsi);
        simpanBtn = findViewById(R.id.rekapKehadiranDetilSimpan);

        // Menampilkan data ke UI
        tanggalPresensi.setText(tanggalDetil);
        status.setText(rekapKehadiranDetil.getStatus());
        absenDenganSurat.setText("Tidak");
        absenTanpaSurat.setText("Tidak");
        // Exactly one of the two fields ends up as "Ya": a haveLetter value of 1 marks the
        // with-letter field, and any other value marks the without-letter field.
        if (rekapKehadiranDetil.getHaveLetter() == 1) {
            absenDenganSurat.setText("Ya");
        } else {
            absenTanpaSurat.setText("Ya");
        }

        // Tombol simpan: status dihitung ulang jika verifikasi dicentang, jika tidak diset "TK"
        simpanBtn.setOnClickListener(v -> {
            if (verifikasi.isChecked()) {
                // A checked box recomputes the status from the entry's linked attendance record
                // and that record's teacher.
                rekapKehadiranDetil.setStatus(AdapterRekapKehadiranGuru.statusByCuti(rekapKehadiranDetil.getKehadiran().getTarget(), rekapKehadiranDetil.getKehadiran().getTarget().getGuru().getTarget()));
            } else {
                rekapKehadiranDetil.setStatus("TK");
            }

            // Saves the same entry object that was loaded in onCreate, which the lambda captures,
            // with its status replaced.
            rekapKehadiranDetilRepo.insertRekapKehadiran(rekapKehadiranDetil);
            // The screen closes only when the user presses OK, so the user sees the confirmation
            // first.
            new CustomAlert(RekapKehadiranDetilGuru.this)
                    .setTitle("Berhasil!")
                    .setDrawableImage(R.drawable.ic_success)
                    .setMessage("Berhasil mengubah data")
                    .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                    .build();
        });

        Log.wtf("rekapDetil", rekapKehadiranDetil.toString());
        Log.wtf("tanggalDetil", tanggalDetil);
    }

    // Tombol kembali ke activity sebelumnya
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Mengambil data dari intent
    public void getIncomingIntent() {
        // A missing extra gives 0, which is then passed to the repository lookup as is.
        idRekapDetil = getIntent().getLongExtra("idRekapDetil", 0);
        // getStringExtra returns null when the "tanggal" extra is absent.
        tanggalDetil = getIntent().getStringExtra("tanggal");
    }
}
