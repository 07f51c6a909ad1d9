/*
 * Records a teacher's move to another school, or the teacher's deactivation or retirement, along
 * with a history entry. onCreate calls init, which binds the views and the toolbar, reads the mode
 * and teacher id from the intent, and then calls setInit. setInit loads the teacher, fills the
 * school spinner, wires the date pickers and hides the fields that do not belong to the current
 * mode. On save, simpan checks the fields that mode requires and changes the Guru it loaded. It
 * saves the Guru first and inserts the HistoryGuru only if that save returns a result.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.HistoryGuru;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.HistoryGuruRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateTimePicker;
import id.app.ekiatguru.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateHistoryGuru extends AppCompatActivity {

    /**
     * Status written to the history entry in move mode; the other mode stores the free-text note
     * instead.
     */
    private final String PINDAH = "pindah";
    private TextView namaGuru, tglPindah, tglPensiun, labelPensiun, labelTglPindah, labelPindahKe;
    private TextView labelKeteranganNonAktif, updateNoteKeteranganNonAktif;
    private EditText keteranganNonAktif;
    private Button simpan;
    private SearchableSpinner pilihSekolahPindah;
    private List<Sekolah> sekolahList;
    /**
     * sekolahId is set only by the spinner listener, and 0 means the placeholder row is selected;
     * guruId comes from the intent.
     */
    private long sekolahId, guruId;
    private Guru guru;
    private View stroke, strokePindah, strokePensiun;
    /**
     * A value of 2 selects the move-school mode, and any other value selects deactivation.
     */
    private int metodeUbah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_history_guru);

        init();
        simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpan();
            }
        });

    }

    private void init() {
        namaGuru = findViewById(R.id.updateHistoryGuruNama);
        tglPindah = findViewById(R.id.updateHistoryGuruTanggalPindah);
        tglPensiun = findViewById(R.id.updateHistoryGuruTanggalPensiun);
        simpan = findViewById(R.id.updateHistoryGuruSimpan);
        pilihSekolahPindah = findViewById(R.id.updateHistoryGuruPilihSekolahPindah);
        labelPensiun = findViewById(R.id.updateHistoryGuruLabelPensiun);
        labelTglPindah = findViewById(R.id.updateHistoryGuruLabelTglPindah);
        labelPindahKe = findViewById(R.id.updateHistoryGuruLabelPindahKe);
        stroke = findViewById(R.id.updateHistoryGuruStroke);
        strokePindah = findViewById(R.id.updateHistoryGuruStrokeTglPindah);
        strokePensiun = findViewById(R.id.updateHistoryGuruStrokeTglPensiun);
        labelKeteranganNonAktif = findViewById(R.id.updateKeteranganGuruLabelNonAktif);
        keteranganNonAktif = findViewById(R.id.updateKeteranganGuruNonAktif);
        updateNoteKeteranganNonAktif = findViewById(R.id.updateNoteKeteranganNonAktif);
        //inisialisasi toolbar
        Toolbar toolbar = findViewById(R.id.updateHistoryGuruToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run before setInit, because setInit reads guruId to load the teacher and metodeUbah
        // to choose which fields to hide.
        getIncomingIntents();
        setInit();
    }

    private void setInit() {
        // The same Guru object is shown here, changed in simpan and then saved, so it must be
        // loaded before any save.
        guru = new GuruRepo().getGuru(guruId);

        sekolahList = new ArrayList<>();
        // The placeholder sits at index 0 with id 0, and simpan reads sekolahId 0 as "no school
        // chosen", so real school ids are assumed nonzero.
        Sekolah dummySekolah = new Sekolah();
        dummySekolah.setNama("Pilih Sekolah Pindahan");
        dummySekolah.setId(0);
        sekolahList.add(dummySekolah);
        sekolahList.addAll(new SekolahRepo().getAllSekolahs());
        // ArrayAdapter labels each Sekolah with its toString(), and it wraps the same list the
        // listener indexes.
        ArrayAdapter sekolahAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sekolahList);
        sekolahAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pilihSekolahPindah.setAdapter(sekolahAdapter);
        pilihSekolahPindah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into sekolahList, placeholder included. Picking row 0
                // sets sekolahId back to 0, which validation then rejects.
                sekolahId = sekolahList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        namaGuru.setText(guru.getNama());
        tglPensiun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap and writes the chosen date into the TextView.
                // simpan later stores that text as-is.
                DateTimePicker dateTimePicker = new DateTimePicker(UpdateHistoryGuru.this);
                dateTimePicker
                        .setTextView(tglPensiun)
                        .showDateDialog();
            }
        });
        tglPindah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePicker dateTimePicker = new DateTimePicker(UpdateHistoryGuru.this);
                dateTimePicker
                        .setTextView(tglPindah)
                        .showDateDialog();
            }
        });

        // metode 2: pindah sekolah, selain itu: non-aktif / pensiun
        if(metodeUbah == 2){
            tglPensiun.setVisibility(View.GONE);
            labelPensiun.setVisibility(View.GONE);
            strokePensiun.setVisibility(View.GONE);
            keteranganNonAktif.setVisibility(View.GONE);
            labelKeteranganNonAktif.setVisibility(View.GONE);
            updateNoteKeteranganNonAktif.setVisibility(View.GONE);
        }else{
            // Deactivation mode hides every move-related view, including the divider lines, so
            // only the retirement date and note stay visible.
            pilihSekolahPindah.setVisibility(View.GONE);
            tglPindah.setVisibility(View.GONE);
            labelPindahKe.setVisibility(View.GONE);
            labelTglPindah.setVisibility(View.GONE);
            strokePindah.setVisibility(View.GONE);
            stroke.setVisibility(View.GONE);
        }
    }

    private void simpan() {
        HistoryGuru historyGuru = new HistoryGuru();
        // The timestamp is taken before validation; if a check fails, the object is dropped
        // without being saved.
        historyGuru.setCreatedAt(DateUtils.getInstance().dateNow());
        Integer errorIcon = R.drawable.ic_error;

        if(metodeUbah == 2){
            // Both a real school and a move date are required. For example, sekolahId 0 with a
            // filled date still shows the alert and returns.
            if (sekolahId == 0 || tglPindah.getText().length() == 0) {
                new CustomAlert(this)
                        .setTitle("Perhatian")
                        .setMessage("Field Pindah Ke Sekolah dan Mulai Pindah tidak boleh kosong!")
                        .setDrawableImage(errorIcon)
                        .setPositiveButton("Ok", "Silahkan dicoba kembali..")
                        .build();
                return;
            }else {
                // Only the in-memory Guru changes here; nothing is written until
                // insertOrUpdateGuru below.
                guru.setSekolahId(sekolahId);
                guru.setUpdatedAt(DateUtils.getInstance().dateNow());

                historyGuru.setIdGuru(guruId);
                // NIK and email are copied from the user linked to the teacher, so the history
                // entry keeps them even if the user changes later.
                historyGuru.setNik(guru.getUser().getTarget().getNik());
                historyGuru.setEmail(guru.getUser().getTarget().getEmail());
                historyGuru.setStatus(PINDAH);
                historyGuru.setIdSekolahPindah(sekolahId);
                historyGuru.setTglPindah(tglPindah.getText().toString());
            }
        }else{
            // Only the retirement date is required here. An empty note is accepted and saved as an
            // empty status.
            if(tglPensiun.getText().length() == 0){
                new CustomAlert(this)
                        .setTitle("Perhatian")
                        .setMessage("Field Mulai Pensiun tidak boleh kosong!")
                        .setDrawableImage(errorIcon)
                        .setPositiveButton("Ok", "Silahkan dicoba kembali..")
                        .build();
                return;
            }else{
                // isActive 0 marks the teacher inactive, and the school id is left unchanged in
                // this mode.
                guru.setIsActive(0);
                historyGuru.setIdGuru(guruId);
                historyGuru.setNik(guru.getUser().getTarget().getNik());
                historyGuru.setEmail(guru.getUser().getTarget().getEmail());
                historyGuru.setStatus(keteranganNonAktif.getText().toString());
                historyGuru.setTglPensiun(tglPensiun.getText().toString());
            }
        }

        // The Guru is saved before the history entry, so when this returns null no history entry
        // is inserted.
        Guru guruUpdate = new GuruRepo().insertOrUpdateGuru(guru);
        if(guruUpdate != null){
            new HistoryGuruRepo().insert(historyGuru);
            // Which dialog appears depends only on whether the Guru save returned a result.
            new CustomAlert(this)
                    .setTitle("Berhasil")
                    .setDrawableImage(R.drawable.ic_success)
                    .setMessage("Data Guru " + guru.getNama() + " berhasil di perbarui.")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // CLEAR_TOP together with NEW_TASK returns to the teacher list and
                            // clears the screens above it; finish then closes this screen.
                            startActivity(new Intent(UpdateHistoryGuru.this, ListMasterDataGuru.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            );
                            finish();
                        }
                    })
                    .build();
        }else{
            new CustomAlert(this)
                    .setTitle("Gagal")
                    .setDrawableImage(errorIcon)
                    .setMessage("Data Guru " + guru.getNama() + " gagal di perbarui.")
                    .setPositiveButton("Ok", "Silahkan dicoba kembali..")
                    .build();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void getIncomingIntents(){
        // If the extras are missing, the mode defaults to 2 (move school) and guruId defaults to
        // 0.
        metodeUbah = getIntent().getIntExtra("metode", 2);
        guruId = getIntent().getLongExtra("guruId", 0);
    }
}
