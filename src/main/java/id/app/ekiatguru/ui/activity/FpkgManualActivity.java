/*
 * Shows the dates still missing a manual FPKG entry in a spinner and opens FpkgManualForm for the
 * chosen date, in either "hadir" or "izin" mode, passing on the teacher id received in the
 * starting intent. The dates come from the static list AdapterRekapKehadiranGuru.tanggalKosong,
 * shared with that adapter. onResume re-reads the list and rebuilds the spinner, so changes made
 * to it while another screen was in front show up on return.
 */
package id.app.ekiatguru.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru;
import id.app.ekiatguru.utils.CustomAlert;

import java.util.List;

public class FpkgManualActivity extends AppCompatActivity {

    private Button fpkgHadir, fpkgIzin;
    /**
     * A reference to the adapter's static list, not a copy, so it reflects whatever that list
     * holds.
     */
    private List<String> tanggalKosong;
    private Spinner listKosong;
    private long idGuru;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpkg_manual);

        listKosong = findViewById(R.id.kehadiranKosong);
        fpkgHadir = findViewById(R.id.fpkgHadir);
        fpkgIzin = findViewById(R.id.fpkgIzin);

        //        SETUP APP BAR
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The list must be read before the adapter below is built from it.
        tanggalKosong = AdapterRekapKehadiranGuru.tanggalKosong;

        getIncomingIntent();

        Log.wtf("tanggalKosong", tanggalKosong.toString());
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tanggalKosong);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        listKosong.setAdapter(spinnerAdapter);

//    HADIR
        fpkgHadir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list the spinner has no selection and getSelectedItem would return
                // null, so the alert is shown instead.
                if (tanggalKosong.size() == 0) {
                    new CustomAlert(FpkgManualActivity.this)
                            .setTitle("Peringatan!")
                            .setDrawableImage(R.drawable.ic_alert)
                            .setMessage("Semua data FPKG Manual sudah terisi")
                            .setPositiveButton("OK", null)
                            .build();
                } else {
                    Intent i = new Intent(FpkgManualActivity.this, FpkgManualForm.class);
                    // "id" tells the form which mode to open in; the izin button sends the same
                    // extras with "izin".
                    i.putExtra("id", "hadir");
                    i.putExtra("idGuru", idGuru);
                    // The selected date string is passed as it appears in the spinner.
                    i.putExtra("tanggal", listKosong.getSelectedItem().toString());
                    startActivity(i);
                }
            }
        });
//    IZIN
        fpkgIzin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tanggalKosong.size() == 0) {
                    new CustomAlert(FpkgManualActivity.this)
                            .setTitle("Peringatan!")
                            .setDrawableImage(R.drawable.ic_alert)
                            .setMessage("Semua data FPKG Manual sudah terisi")
                            .setPositiveButton("OK", null)
                            .build();
                } else {
                    Intent i = new Intent(FpkgManualActivity.this, FpkgManualForm.class);
                    i.putExtra("id", "izin");
                    i.putExtra("idGuru", idGuru);
                    i.putExtra("tanggal", listKosong.getSelectedItem().toString());
                    startActivity(i);

                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true marks the up navigation as handled.
        return true;
    }

    private void getIncomingIntent() {
        // Falls back to 0 when the starting intent has no "idGuru".
        idGuru = getIntent().getLongExtra("idGuru", 0L);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.wtf("FPKGMANUAL", AdapterRekapKehadiranGuru.tanggalKosong.toString());
        // onResume also runs right after onCreate, so on first start the spinner adapter is set
        // twice.
        tanggalKosong = AdapterRekapKehadiranGuru.tanggalKosong;

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tanggalKosong);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        listKosong.setAdapter(spinnerAdapter);
    }
}
