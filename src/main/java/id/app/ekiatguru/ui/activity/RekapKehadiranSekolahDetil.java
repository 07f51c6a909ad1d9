package id.app.ekiatguru.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.RkSekolahDetil;
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranSekolahDetil;

import java.util.List;

/**
 * Lists the per-teacher rows (working days, present, absent, score) of one school recap, chosen by
 * the "idRekapKehadiranSekolah" extra.
 */
public class RekapKehadiranSekolahDetil extends AppCompatActivity {

    private long idRekapKehadiranSekolah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekap_kehadiran_sekolah_detil);

        Toolbar toolbar = findViewById(R.id.rekapSekolahDetilToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        idRekapKehadiranSekolah = getIntent().getLongExtra("idRekapKehadiranSekolah", 0);

        // The title comes from the recap the rows belong to; a recap without rows shows none.
        List<RkSekolahDetil> rkSekolahDetils = new RkSekolahDetilRepo().getAllRekapKehadiranSekolahDetilByRkSekolahId(idRekapKehadiranSekolah);
        if (rkSekolahDetils != null && !rkSekolahDetils.isEmpty() && rkSekolahDetils.get(0).getRkSekolah().getTarget() != null) {
            TextView judul = findViewById(R.id.rekapSekolahDetilJudul);
            judul.setText(rkSekolahDetils.get(0).getRkSekolah().getTarget().getJudul());
        }

        RecyclerView rvView = findViewById(R.id.rekapSekolahDetilRecyclerView);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(new AdapterRekapKehadiranSekolahDetil(this, new RkSekolahDetilRepo(), idRekapKehadiranSekolah));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
