package id.app.ekiatguru.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru;

/**
 * One teacher's monthly attendance recap: the summary totals and one row per recorded day. The
 * summary views are public statics because AdapterRekapKehadiranGuru reads and fills them while it
 * is built. The FPKG Manual button opens manual entry for the days without data.
 */
public class RekapKehadiranGuru extends AppCompatActivity {

    public static TextView tepatWaktu, terlambat, absenDenganSurat, absenTanpaSurat,
            potongTunjangan, tunjanganTerima, hariKerja;

    private RecyclerView rvView;
    private long rekapId;
    private RekapKehadiran rekapKehadiran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekap_kehadiran_guru);

        Toolbar toolbar = findViewById(R.id.rekapKehadiranGuruToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rekapId = getIntent().getLongExtra("id", 0);
        rekapKehadiran = new RekapKehadiranRepo().getRekapKehadiran(rekapId);

        // The adapter copies these statics in its field initialisers, so they are assigned here,
        // before any adapter is built.
        tepatWaktu = findViewById(R.id.tepatWaktu);
        terlambat = findViewById(R.id.terlambat);
        absenDenganSurat = findViewById(R.id.absenDenganSurat);
        absenTanpaSurat = findViewById(R.id.absenTanpaSurat);
        potongTunjangan = findViewById(R.id.potongTunjangan);
        tunjanganTerima = findViewById(R.id.tunjanganTerima);
        hariKerja = findViewById(R.id.hariKerja);

        rvView = findViewById(R.id.rekapKehadiranGuruRecyclerView);

        Button fpkgManual = findViewById(R.id.rekapKehadiranGuruFpkgManual);
        fpkgManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FpkgManualActivity lists AdapterRekapKehadiranGuru.tanggalKosong, which the
                // adapter built for this recap has filled.
                Intent intent = new Intent(RekapKehadiranGuru.this, FpkgManualActivity.class);
                intent.putExtra("idGuru", rekapKehadiran.getGuruId());
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter loads the rows, totals and empty days only when it is built, so it is rebuilt on
     * every resume to show what the day screens and the manual entry changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initiateAdapter();
    }

    private void initiateAdapter() {
        AdapterRekapKehadiranGuru adapter = new AdapterRekapKehadiranGuru(this, new RekapKehadiranRepo(), rekapId);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
