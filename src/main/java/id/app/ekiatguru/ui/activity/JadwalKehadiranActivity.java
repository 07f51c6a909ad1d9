/*
 * Shows the schedule entries of one JanjiBersama, whose id arrives in the "janjiBersamaId" extra,
 * and lets the user add entries or save. onCreate reads the id before it builds the adapter and
 * loads the record. It narrows the list margins when the record's status is 0 or 2, and looks up
 * the logged-in teacher's school. onResume rebuilds the adapter and reruns simpanData, so coming
 * back from JadwalKehadiranCreate refreshes the list and decides again whether the save button is
 * set up.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.ui.adapter.AdapterJadwalKehadiranActivity;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DuplicateJanjiBersama;
import id.app.ekiatguru.utils.SessionManager;

public class JadwalKehadiranActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Set from the intent extra, and 0 when the extra is absent. It is shared by the adapter, the
     * repository lookups and the create screen.
     */
    private long janjiBersamaId;
    private FloatingActionButton floatingActionButton;
    private long statusJanjiBersama;
    private Button btnSimpan;
    private JanjiBersamaRepo janjiBersamaRepo;
    private Sekolah sekolah;
    private JanjiBersama janjiBersama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal_kehadiran);
        recyclerView = findViewById(R.id.jadwalKehadiranItemRecyclerView);
        // Must run before initiateAdapter and getJanjiBersama, because both read janjiBersamaId.
        getIncomingIntent();
        initiateAdapter();

        janjiBersamaRepo = new JanjiBersamaRepo();
        janjiBersama = janjiBersamaRepo.getJanjiBersama(janjiBersamaId);

        statusJanjiBersama = janjiBersama.getIsActive();
        Toolbar toolbar = findViewById(R.id.jadwalKehadiranItemToolbar);
        btnSimpan = findViewById(R.id.jadwalKehadiranItemSimpan);
        floatingActionButton = findViewById(R.id.jadwalKehadiranItemFab);

        // For status 0 or 2 the list gets margins of 10, 20, 10 and 0 pixels (left, top, right,
        // bottom).
        if (statusJanjiBersama == 2 || statusJanjiBersama == 0) {
            Log.v("StatusJanjiBersama", "Status : " + statusJanjiBersama);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            marginLayoutParams.setMargins(10, 20, 10, 0);
            recyclerView.setLayoutParams(marginLayoutParams);

        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Guru guru;
        GuruRepo guruRepo;
        SessionManager sessionManager;
        guruRepo = new GuruRepo();
        sessionManager = SessionManager.getInstance(this);
        guru = guruRepo.getGuruByUserId(sessionManager.getId());
        // Kept for the save handler, which passes this school's id when it updates the records.
        sekolah = guru.getSekolah().getTarget();

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JadwalKehadiranActivity.this, JadwalKehadiranCreate.class);
                intent.putExtra("janjiBersamaId", janjiBersamaId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initiateAdapter();
        // onResume also runs right after onCreate, so at startup the adapter is built twice and
        // the save check runs once.
        simpanData();
    }

    /**
     * Sets up the save button only when JadwalKehadiranRepo reports schedules for this id.
     * Otherwise it shows an info dialog and leaves the button's current listener as it is.
     */
    private void simpanData() {
        JadwalKehadiranRepo jadwalKehadiranRepo = new JadwalKehadiranRepo();
        boolean isAdded = jadwalKehadiranRepo.isAdded(janjiBersamaId);
        if (isAdded) {
            btnSimpan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is set to status 2. The helper then runs for the school's id
                    // before this record is written back, so the record's own update comes last.
                    janjiBersama.setIsActive(2);
                    DuplicateJanjiBersama.getInstance().updateAllChildStatusJanjiBersamaToNonAktif(sekolah.getId());
                    janjiBersamaRepo.updateOrInsertJanjiBersama(janjiBersama);
                    new CustomAlert(JadwalKehadiranActivity.this).setTitle("Sukses").setMessage("Janji Bersama berhasil disimpan").setDrawableImage(R.drawable.ic_janji).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(JadwalKehadiranActivity.this, JanjiBersamaActivity.class);
                            // CLEAR_TOP returns to an existing JanjiBersamaActivity in the task
                            // and closes the screens above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }).build();
                }
            });
        } else {
            new CustomAlert(this).setTitle("Info").setMessage("Silahkan tambahkan Jadwal Kehadiran Guru terlebih dahulu sebelum menyimpan").setDrawableImage(R.drawable.ic_janji).setPositiveButton("Ok", null).build();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initiateAdapter() {
        // A new adapter is built on each call with the current id, so the list shows data read at
        // that moment.
        AdapterJadwalKehadiranActivity adapterJadwalKehadiranActivity = new AdapterJadwalKehadiranActivity(janjiBersamaId, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapterJadwalKehadiranActivity);
    }

    private void getIncomingIntent() {
        janjiBersamaId = getIntent().getLongExtra("janjiBersamaId", 0);
    }
}
