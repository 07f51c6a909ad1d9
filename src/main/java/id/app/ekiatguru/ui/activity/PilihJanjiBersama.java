package id.app.ekiatguru.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;

/**
 * Aktivitas untuk memilih dan menampilkan detail janji bersama berdasarkan kategori.
 */
public class PilihJanjiBersama extends AppCompatActivity {

    // Komponen UI untuk menampilkan informasi janji bersama
    TextView nomor, kategoriJanji, kepalaSekolah, guruKelas, guruMapel, masyarakat;

    // Tombol untuk memilih janji bersama
    Button btn_pilih;

    // Repository untuk mengambil detil kategori janji
    DetilKategoriJanjiRepo detilKategoriJanjiRepo;

    // Objek detil kategori janji yang dipilih
    DetilKategoriJanji detilKategoriJanji;

    // ID detil kategori janji yang diterima dari intent
    private long detilKategoriId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih_janji_bersama);

        detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();

        // This call must precede the lookup below because it sets detilKategoriId.
        getIncomingIntent();

        // Ambil data detil kategori janji berdasarkan ID yang diterima
        detilKategoriJanji = detilKategoriJanjiRepo.getDetilKategoriJanji(detilKategoriId);

        // Menghubungkan komponen UI dengan variabel Java
        Toolbar toolbar = findViewById(R.id.pilihJanjiBersamaToolbar);
        nomor = findViewById(R.id.pilihJanjiBersamaNomor);
        kategoriJanji = findViewById(R.id.pilihJanjiBersamaKategoriJanji);
        kepalaSekolah = findViewById(R.id.pilihJanjiBersamaTeksKepalaSekolah);
        guruKelas = findViewById(R.id.pilihJanjiBersamaTeksJanjiGuruKelas);
        guruMapel = findViewById(R.id.pilihJanjiBersamaTeksMapel);
        masyarakat = findViewById(R.id.pilihJanjiBersamaTeksMasyarakat);
        btn_pilih = findViewById(R.id.pilihJanjiBersamaBtnPilih);

        // Menampilkan data ke dalam tampilan
        nomor.setText(String.valueOf(detilKategoriJanji.getKategoriJanji().getTarget().getNomor())); // Nomor kategori
        // Both casts read the same kategoriJanji relation. It must point to a KategoriJanji, or
        // the cast or getter fails.
        kategoriJanji.setText(detilKategoriJanji.getKategoriJanji().getTarget().getNama());         // Nama kategori
        kepalaSekolah.setText(detilKategoriJanji.getKepalaSekolah());                                                  // Janji oleh kepala sekolah
        guruKelas.setText(detilKategoriJanji.getGuruKelas());                                                          // Janji oleh guru kelas
        guruMapel.setText(detilKategoriJanji.getGuruMapel());                                                          // Janji oleh guru mapel
        masyarakat.setText(detilKategoriJanji.getMasyarakat());                                                        // Janji oleh masyarakat

        // Menyetel toolbar sebagai action bar dan aktifkan tombol kembali
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This second call reads the same extra again. It does not reload detilKategoriJanji, so
        // the shown data comes from the first read.
        getIncomingIntent();
    }

    // Tombol kembali pada toolbar
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); // Menutup activity saat tombol kembali ditekan
        return true;
    }

    // Mengambil ID detil kategori dari intent sebelumnya, jika tidak ada gunakan default 1
    private void getIncomingIntent() {
        // When the extra is missing, the record with id 1 is shown instead of failing.
        detilKategoriId = getIntent().getLongExtra("detilKategoriId", 1);
        Log.wtf("id", String.valueOf(detilKategoriId));
    }
}
