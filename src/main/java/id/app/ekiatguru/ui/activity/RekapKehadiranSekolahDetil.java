/*
 * Builds a toolbar with an up arrow, reads the recap id from the intent, and hands it with a new
 * RkSekolahDetilRepo to AdapterRekapKehadiranSekolahDetil to fill the list.
 */
package id.app.ekiatguru.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranSekolahDetil;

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

        // A missing extra gives 0, which is passed on to the adapter unchanged.
        idRekapKehadiranSekolah = getIntent().getLongExtra("idRekapKehadiranSekolah", 0);

        RecyclerView rvView = findViewById(R.id.rekapSekolahDetilRecyclerView);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set only here, with no reload on resume.
        rvView.setAdapter(new AdapterRekapKehadiranSekolahDetil(this, new RkSekolahDetilRepo(), idRekapKehadiranSekolah));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as the back button, returning to the previous screen; returning true
        // marks the event handled.
        onBackPressed();
        return true;
    }
}
