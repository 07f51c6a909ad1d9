/*
 * Creates a new Janji Bersama for the logged-in teacher's school by copying the stored template
 * and its child records, then opens FormJanjiBersama for the copy. onCreate loads the school and
 * the template once. The semester spinner writes a suggested title, and setJudul picks the
 * starting semester from the current month. On save, the spinner position sets the period dates
 * and copyTemplateJanjiBersama copies the template tree. The returned record gets the title,
 * school, period and guru-mapel flag, DuplicateJanjiBersama is called for the school, and the
 * record goes through insertJanjiBersama again before the form opens.
 */
package id.app.ekiatguru.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.JenisJanjiRepo;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.DuplicateJanjiBersama;
import id.app.ekiatguru.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class JanjiBersamaCreate extends AppCompatActivity {

    private JanjiBersamaRepo janjiBersamaRepo;
    private JenisJanjiRepo jenisJanjiRepo;
    private KategoriJanjiRepo kategoriJanjiRepo;
    private DetilKategoriJanjiRepo detilKategoriJanjiRepo;
    private JadwalKehadiranRepo jadwalKehadiranRepo;
    /**
     * Loaded once in onCreate. copyTemplateJanjiBersama dereferences it without a null check, so
     * this screen depends on its caller having confirmed that a template exists, as
     * JanjiBersamaActivity does.
     */
    private JanjiBersama janjiBersamaTemplate;
    /**
     * YES and NO are the long values passed to setIsGuruMapel.
     */
    private final long YES = 1;
    private final long NO = 0;
    private final String TAG = JanjiBersamaCreate.class.getSimpleName();

    /**
     * These are the semester numbers written into the title: spinner position 0 maps to 1 and
     * position 1 maps to 2.
     */
    private static final int SEMESTER_GANJIL = 1;
    private static final int SEMESTER_GENAP = 2;

    private EditText judul, sekolah;
    private RadioGroup isGuruMapelRadio;
    private Button simpanJanji;
    private RadioButton isGuruMapelRadioButton;
    private Sekolah sekolahRef;
    private Spinner spinnerRentangSemester;
    /**
     * Set only in the save handler from the spinner position. If the position matches neither
     * case, they keep their earlier values, which are null before the first save.
     */
    private String periodeMulai;
    private String periodeSelesai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_janji_bersama_create);

        Toolbar toolbar = findViewById(R.id.janjiBersamaCreateToolbar);
        judul = findViewById(R.id.janjiBersamaCreateJudul);
        sekolah = findViewById(R.id.janjiBersamaCreateSekolah);
        simpanJanji = findViewById(R.id.janjiBersamaCreateSimpan);
        isGuruMapelRadio = findViewById(R.id.janjiBersamaCreateRadioGroup);
        spinnerRentangSemester = findViewById(R.id.janjiBersamaCreateSemester);

        //get data sekolah from guru yang login.
        GuruRepo guruRepo = new GuruRepo();
        // The session's user id must have a teacher record with a linked school, because each step
        // of this chain is dereferenced directly.
        sekolahRef = guruRepo.getGuruByUserId(SessionManager.getInstance(JanjiBersamaCreate.this).getId()).getSekolah().getTarget();

        //get Janji Bersama Template
        janjiBersamaTemplate = new JanjiBersamaRepo().getTemplateJanjiBersama();

        // Kept in fields because the save handler and copyTemplateJanjiBersama use them after
        // onCreate returns.
        janjiBersamaRepo = new JanjiBersamaRepo();
        jenisJanjiRepo = new JenisJanjiRepo();
        kategoriJanjiRepo = new KategoriJanjiRepo();
        jadwalKehadiranRepo = new JadwalKehadiranRepo();
        detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();

        sekolah.setText(sekolahRef.getNama());

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        List<String> semesterList = new ArrayList<>();
        semesterList.add("Semester 1 (GANJIL)");
        semesterList.add("Semester 2 (GENAP)");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, semesterList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRentangSemester.setAdapter(dataAdapter);
        spinnerRentangSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With current year Y, position 0 gives "Semester 1 Y/Y+1" and position 1 gives
                // "Semester 2 Y-1/Y". Each selection change overwrites whatever the user typed
                // into the title.
                int year = DateUtils.getYearFromDate();
                int semesterId = 0;
                String yearAfterOrBefore = null;
                // Reads the spinner's current position instead of the position argument. Inside
                // this callback both hold the same value.
                switch (spinnerRentangSemester.getSelectedItemPosition()) {
                    case 0:
                        semesterId = SEMESTER_GANJIL;
                        yearAfterOrBefore = year + "/" + (year + 1);
                        break;

                    case 1:
                        semesterId = SEMESTER_GENAP;
                        yearAfterOrBefore = (year - 1) + "/" + (year);
                        break;
                }

                String janjiBersamaTemplate = "Semester " + semesterId + " " + yearAfterOrBefore;

                judul.setText(janjiBersamaTemplate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        simpanJanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any checked id other than the No button counts as YES, including no button
                // checked at all.
                long isGuruMapel = (isGuruMapelRadio.getCheckedRadioButtonId() == R.id.janjiBersamaCreateRadioNo) ? NO : YES;
                int year = DateUtils.getYearFromDate();
                // Both periods fall in the current calendar year Y, even though the title spans
                // two years. Position 0 gives Y-07-15 to Y-12-31 and position 1 gives Y-01-01 to
                // Y-07-14.
                switch (spinnerRentangSemester.getSelectedItemPosition()) {
                    case 0:
                        periodeMulai = year + "-07-15";
                        periodeSelesai = year + "-12-31";
                        break;

                    case 1:
                        periodeMulai = year + "-01-01";
                        periodeSelesai = year + "-07-14";
                        break;
                }

                Log.wtf("TESTING-SPINNER", periodeMulai);
                Log.wtf("TESTING-SPINNER", periodeSelesai);

                // Only an exactly empty title is rejected, so a title of spaces passes.
                if(!judul.getText().toString().equals("")) {
                    // The copy is made before any status change. If it returns null, the handler
                    // shows an alert and stops before the school-wide call and the final insert.
                    JanjiBersama janjiBersama = copyTemplateJanjiBersama();
                    if (janjiBersama == null) {
                        new CustomAlert(JanjiBersamaCreate.this).setTitle("Perhatian")
                                .setMessage("Gagal membuat Janji Bersama, silakan coba lagi!")
                                .setDrawableImage(R.drawable.ic_error)
                                .setPositiveButton("Ok", null)
                                .build();
                        return;
                    }
                    janjiBersama.setJudul(judul.getText().toString());
                    janjiBersama.setSekolahId(sekolahRef.getId());
                    janjiBersama.setPeriodeMulai(periodeMulai);
                    janjiBersama.setPeriodeSelesai(periodeSelesai);
                    janjiBersama.setIsGuruMapel(isGuruMapel);

                    // Runs only after a successful copy, with the teacher's school id, and before
                    // the updated copy is stored.
                    DuplicateJanjiBersama.getInstance().updateAllChildStatusJanjiBersamaToNonAktif(sekolahRef.getId());
                    // This is the second insertJanjiBersama call for this object; the first ran
                    // inside copyTemplateJanjiBersama before the title, school, period and flag
                    // were set.
                    janjiBersamaRepo.insertJanjiBersama(janjiBersama);

                    Intent intent = new Intent(JanjiBersamaCreate.this, FormJanjiBersama.class);
                    // The key names "janjiBersamaId" and "janjiBersama" (the title) must match
                    // what FormJanjiBersama reads. This activity is not finished, so it stays on
                    // the back stack.
                    intent.putExtra("janjiBersamaId", janjiBersama.getId());
                    intent.putExtra("janjiBersama", janjiBersama.getJudul());
                    startActivity(intent);
                } else {
                    new CustomAlert(JanjiBersamaCreate.this).setTitle("Perhatian")
                            .setMessage("Pastikan semua Judul, Semester sudah terisi dengan benar!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setPositiveButton("Ok", null)
                            .build();
                }
            }
        });

        // Called after the spinner listener is registered, so setSelection(1) in the first half of
        // the year also triggers the listener's title rewrite.
        setJudul();
    }

    /**
     * Months 0 through 5 choose semester 2 and move the spinner to position 1. Any other month
     * keeps semester 1 and the default position 0. For example, month 3 in year Y gives "Semester
     * 2 Y-1/Y".
     */
    private void setJudul() {
        int year = DateUtils.getYearFromDate();
        int month = DateUtils.getMonthFromDate();
        int semesterId = SEMESTER_GANJIL;
        String yearAfterOrBefore = year + "/" + (year + 1);

        if(month <= 5 && month >= 0) {
            semesterId = SEMESTER_GENAP;
            yearAfterOrBefore = (year - 1) + "/" + (year);
            spinnerRentangSemester.setSelection(1);
        }

        String janjiBersamaTemplate = "Semester " + semesterId + " " + yearAfterOrBefore;

        judul.setText(janjiBersamaTemplate);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Copies the template tree level by level. Each child is linked to the id its parent's insert
     * returned. If an insert throws, the error is logged and null is returned so the caller stops;
     * records stored before the failure stay.
     */
    private JanjiBersama copyTemplateJanjiBersama() {
        // Starts at 0 but is replaced by the insert result, or the method returns null first.
        long newJanjiBersamaId = 0;
        // One timestamp is shared by every record copied in this call.
        String currentDateTime = DateUtils.getInstance().dateNow();
        // Detail and schedule rows have no children of their own, so they are collected and
        // inserted in batches after the loops. Types and categories are inserted one at a time
        // because their children need the ids those inserts return.
        List<DetilKategoriJanji> detilKategoriJanjiList = new ArrayList<>();
        List<JadwalKehadiran> jadwalKehadiranList = new ArrayList<>();

        JanjiBersama newJanjiBersama = new JanjiBersama();
        // Copying without the id makes the insert create a new record, and the parent id links the
        // copy back to its template.
        newJanjiBersama.copyObjectWithoutId(janjiBersamaTemplate);
        newJanjiBersama.setParentJanjiBersamaId(janjiBersamaTemplate.getId());
        newJanjiBersama.setCreatedAt(currentDateTime);

        try {
            // This id becomes the parent key for every copied JenisJanji and JadwalKehadiran.
            newJanjiBersamaId = janjiBersamaRepo.insertJanjiBersama(newJanjiBersama);
            Log.v(TAG, "hasil insert ke objectbox return id : " + newJanjiBersamaId);
        } catch (Exception e) {
            Log.v(TAG, "gagal-" + e.getMessage());
            return null;
        }

        //copy jenisJanji dari janjiBersamaTemplate
        Log.v(TAG, "hasil copy from template Jenis Janji dari Janji Bersama Id : " + newJanjiBersamaId + " adalah : " + janjiBersamaTemplate.getJenisJanjis().size());
        for(int index = 0; index < janjiBersamaTemplate.getJenisJanjis().size(); ++index) {
            JenisJanji jenisJanjiTemplate = janjiBersamaTemplate.getJenisJanjis().get(index);
            JenisJanji newJenisJanji = new JenisJanji();
            newJenisJanji.copyObjectWithoutId(jenisJanjiTemplate);
            newJenisJanji.setJanjiBersamaId(newJanjiBersamaId);
            newJenisJanji.setCreatedAt(currentDateTime);
            // The initial 1 is never used: the insert either replaces it or the method returns
            // null.
            long jenisJanjiId = 1;
            try {
                jenisJanjiId = jenisJanjiRepo.insertJenisJanji(newJenisJanji);
                Log.v("hasilloopjenis", "sodara berhasil");
                Log.v(TAG, "hasil insert ke objectbox return id jenis janji : " + jenisJanjiId);
            } catch (Exception e) {
                Log.v("hasilloopjenis", "gagal-" + e.getMessage());
                return null;
            }

            //copy from template Kategori Janji dari JenisJanjiId
            Log.v(TAG, "hasil copy from template Kategori Janji dari Jenis Janji Id : " + jenisJanjiId + " adalah : " + jenisJanjiTemplate.getKategoriJanjis().size());
            for(int jndx = 0; jndx < jenisJanjiTemplate.getKategoriJanjis().size(); ++jndx) {
                KategoriJanji kategoriJanjiTemplate = jenisJanjiTemplate.getKategoriJanjis().get(jndx);
                KategoriJanji newKategoriJanji = new KategoriJanji();
                newKategoriJanji.copyObjectWithoutId(kategoriJanjiTemplate);
                // Links to the id just returned for the new type, not to the template type's id.
                newKategoriJanji.setJenisJanjiId(jenisJanjiId);
                newKategoriJanji.setCreatedAt(currentDateTime);
                long kategoriJanjiId = 1;
                try {
                    kategoriJanjiId = kategoriJanjiRepo.insertKategoriJanji(newKategoriJanji);
                    Log.v("hasilloopkategori", "sodara berhasil");
                    Log.v(TAG, "hasil insert ke objectbox return id Kategori Janji : " + kategoriJanjiId);
                } catch (Exception e) {
                    Log.v("hasilloopkategori", "gagal-" + e.getMessage());
                    return null;
                }

                //copy from template Detil Kategori Janji dari KategoriJanjiId
                Log.v(TAG, "hasil copy from template Detil Kategori Janji dari Kategori Janji id : " + kategoriJanjiId + " adalah : " + kategoriJanjiTemplate.getDetilKategoriJanjis().size());
                for(int kdx = 0; kdx < kategoriJanjiTemplate.getDetilKategoriJanjis().size(); ++kdx) {
                    DetilKategoriJanji detilKategoriJanjiTemplate = kategoriJanjiTemplate.getDetilKategoriJanjis().get(kdx);
                    DetilKategoriJanji newDetilKategoriJanji = new DetilKategoriJanji();
                    newDetilKategoriJanji.copyObjectWithoutId(detilKategoriJanjiTemplate);
                    newDetilKategoriJanji.setKategoriJanjiId(kategoriJanjiId);
                    newDetilKategoriJanji.setCreatedAt(currentDateTime);
                    // Not stored yet. The row already holds the new category id, so the batch
                    // insert later keeps the link.
                    detilKategoriJanjiList.add(newDetilKategoriJanji);
                }
            }
        }

        //copy from template JadwalKehadiran dari janjiBersamaTemplate
        Log.v(TAG, "hasil copy from template jumlah jadwal kehadiran dari janji bersama id : " + newJanjiBersamaId + " adalah : " + janjiBersamaTemplate.getJadwalKehadirans().size());
        // Schedules hang directly off the new Janji Bersama, not off a type or category.
        for(int index = 0; index < janjiBersamaTemplate.getJadwalKehadirans().size(); ++index) {
            JadwalKehadiran jadwalKehadiranTemplate = janjiBersamaTemplate.getJadwalKehadirans().get(index);
            JadwalKehadiran newJadwalKehadiran = new JadwalKehadiran();
            newJadwalKehadiran.copyObjectWithoutId(jadwalKehadiranTemplate);
            newJadwalKehadiran.setJanjiBersamaId(newJanjiBersamaId);
            newJadwalKehadiran.setCreatedAt(currentDateTime);
            jadwalKehadiranList.add(newJadwalKehadiran);
        }

        // Empty lists skip the batch insert. A failed batch is logged and the method returns
        // null so the caller does not go on with an incomplete copy.
        if(jadwalKehadiranList.size() != 0) {
            try {
                jadwalKehadiranRepo.insertAllJadwalKehadiran(jadwalKehadiranList);
                Log.v("hasilloopjadwal", "sodara berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjadwal", "gagal-" + e.getMessage());
                return null;
            }
        }

        // Details are inserted after schedules, so a failed schedule batch means no details are
        // stored.
        if(detilKategoriJanjiList.size() != 0) {
            try {
                detilKategoriJanjiRepo.insertAllDetilKategoriJanji(detilKategoriJanjiList);
                Log.v("hasilloopdetil", "sodara berhasil");
            } catch (Exception e) {
                Log.v("hasilloopdetil", "gagal-" + e.getMessage());
                return null;
            }
        }

        // Returns the in-memory object. The caller sets the form fields on it and stores it again.
        return newJanjiBersama;
    }
}
