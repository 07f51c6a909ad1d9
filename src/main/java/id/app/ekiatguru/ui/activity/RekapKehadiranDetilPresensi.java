/*
 * Shows one teacher's attendance record next to its recap entry, lets the user fill in missing
 * entry or exit times, and saves both. onCreate loads the attendance and recap entries by the ids
 * passed in the intent. init then binds the views, setInit fills the fixed fields and checkLengkap
 * sets up the two time fields; init must run first because the other two write to the views it
 * binds. Saving writes the attendance back flagged as not yet synced. It then derives the recap
 * status from the times, the verifikasi box and the schedule found by idJadwalKehadiran, and
 * writes the recap too.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.ybq.android.spinkit.SpinKitView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateTimePicker;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.ImageConverter;
import id.app.ekiatguru.utils.Syncronization;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RekapKehadiranDetilPresensi extends AppCompatActivity {
    private EditText namaGuru;
    private EditText sekolah;
    private ImageView fotoMasuk;
    private TextView jamMasuk;
    private EditText lokasiMasuk;
    private ImageView fotoKeluar;
    private TextView jamKeluar;
    private EditText lokasiKeluar;
    private Button btnSimpan;
    private CheckBox verifikasi;
    private CheckBox berfungsi;
    private EditText keterangan;
    private CustomAlert customAlert;

    private Map map;
    private String attach;
    /**
     * kehadiran and rekapKehadiranDetil are loaded once in onCreate and changed in place;
     * simpanData writes these same instances back through kehadiranRepo and a new
     * RekapKehadiranDetilRepo.
     */
    private Kehadiran kehadiran;
    private RekapKehadiranDetil rekapKehadiranDetil;
    private SpinKitView progressBar;
    private KehadiranRepo kehadiranRepo;
    private static final int GET_LAMPIRAN = 123;
    /**
     * Id of the schedule whose expected entry and exit times grade a verified record; it is read
     * from the intent and used only when saving.
     */
    private long idJadwalKehadiran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekap_kehadiran_detil_presensi);

        Toolbar toolbar = findViewById(R.id.toolbarDetailKehadiranGuru);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The intent must carry extras or getExtras() fails here; getLong returns 0 for a missing
        // key, and that 0 is passed to the repositories as is.
        long idKehadiran = getIntent().getExtras().getLong("kehadiranId");
        long idRekap = getIntent().getExtras().getLong("idRekapDetil");
        idJadwalKehadiran = getIntent().getExtras().getLong("idJadwalKehadiran");
        Log.wtf("idJadwalKehadiran", String.valueOf(idJadwalKehadiran));
        rekapKehadiranDetil = new RekapKehadiranDetilRepo().getRekapKehadiranDetil(idRekap);
        kehadiranRepo = new KehadiranRepo();
        kehadiran = kehadiranRepo.getKehadiran(idKehadiran);
        // Order matters: setInit and checkLengkap write to the views that init binds.
        init();
        setInit();
        checkLengkap();

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpanData();
            }
        });

        Log.wtf("berfungsi", "trigger");
        berfungsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.wtf("berfungsi", String.valueOf(isChecked));
                if (isChecked){
                    // Times are locked while the record is marked as berfungsi
                    jamMasuk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    jamKeluar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Every save path sets the status again before it writes the recap, so this TK
                    // on its own is never stored by this activity.
                    rekapKehadiranDetil.setStatus("TK");
                    // A stored time is shown formatted and a missing one is left blank instead of
                    // showing the placeholder, so no picker can be opened while the box is
                    // checked.
                    if (kehadiran.getMasuk() != null && !kehadiran.getMasuk().equals("")){
                        jamMasuk.setText(DateUtils.getInstance().formatToReadable(kehadiran.getMasuk()));
                    }
                    else {
                        jamMasuk.setText("");
                    }

                    if (kehadiran.getKeluar() != null && !kehadiran.getKeluar().equals("")){
                        jamKeluar.setText(DateUtils.getInstance().formatToReadable(kehadiran.getKeluar()));
                    }
                    else {
                        jamKeluar.setText("");
                    }
                }
                else {
                    // Unchecking puts back the placeholders and time pickers for any time still
                    // missing in the stored record.
                    checkLengkap();
                }
            }
        });
        // Each performClick toggles the box and fires the listener, so the two calls run both
        // branches and leave the box as it started; if it starts unchecked, the last pass runs
        // checkLengkap again.
        berfungsi.performClick();
        berfungsi.performClick();
    }

    private void init(){
        namaGuru = findViewById(R.id.detailKehadiranNama);
        sekolah = findViewById(R.id.detailKehadiranSekolah);
        fotoMasuk = findViewById(R.id.detailKehadiranFoto);
        jamMasuk = findViewById(R.id.detailKehadiranJamMasuk);
        lokasiMasuk = findViewById(R.id.detailKehadiranLokasiMasuk);
        fotoKeluar = findViewById(R.id.detailKehadiranFotoKeluar);
        jamKeluar = findViewById(R.id.detailKehadiranJamKeluar);
        lokasiKeluar = findViewById(R.id.detailKehadiranLokasiKeluar);
        btnSimpan = findViewById(R.id.detailKehadiranSimpan);
        verifikasi = findViewById(R.id.verifikasi);
        berfungsi = findViewById(R.id.berfungsi);
        map = new HashMap();
        progressBar = findViewById(R.id.detailKehadiranProgressBar);
        progressBar.setVisibility(View.GONE);
        customAlert = new CustomAlert(this);
    }

    private void setInit(){
        namaGuru.setText(kehadiran.getGuru().getTarget().getNama());
        sekolah.setText(kehadiran.getSekolah().getTarget().getNama());
        // Photos are stored as base64 text and decoded to 50 by 50 bitmaps; the exit time is not
        // set here because checkLengkap sets both times.
        fotoMasuk.setImageBitmap(ImageConverter.base64ToBitmap(kehadiran.getFoto(), 50, 50));
        jamMasuk.setText(DateUtils.getInstance().formatToReadable(kehadiran.getMasuk()));
        lokasiMasuk.setText(kehadiran.getLokasiMasuk());
        fotoKeluar.setImageBitmap(ImageConverter.base64ToBitmap(kehadiran.getFotoKeluar(), 50, 50));
        lokasiKeluar.setText(kehadiran.getLokasiKeluar());
    }

    /**
     * Decides for each time whether it can be edited: a null or empty stored time gets a
     * placeholder and a click handler that opens a time picker, while a stored time is shown
     * formatted and gets no new handler.
     */
    private void checkLengkap(){
        Log.wtf("kehadirannya", "nani-" + kehadiran.getMasuk());
        if (kehadiran.getMasuk() == null || kehadiran.getMasuk().equals("")){
            jamMasuk.setText("Jam masuk");
            jamMasuk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is first set to the record's date without a time, and the picker
                    // is then given this TextView to write the chosen time into.
                    jamMasuk.setText("");
                    jamMasuk.setText(""+DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getTanggal()));
                    DateTimePicker dateTimePicker = new DateTimePicker(RekapKehadiranDetilPresensi.this);
                    dateTimePicker.setTextView(jamMasuk).showTimePicker();
                }
            });
        }
        else {
            jamMasuk.setText(DateUtils.getInstance().formatToReadable(kehadiran.getMasuk()));
        }

        if (kehadiran.getKeluar() == null || kehadiran.getKeluar().equals("")){
            jamKeluar.setText("Jam Keluar");
            jamKeluar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jamKeluar.setText("");
                    jamKeluar.setText(DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getTanggal()));
                    DateTimePicker dateTimePicker = new DateTimePicker(RekapKehadiranDetilPresensi.this);
                    dateTimePicker.setTextView(jamKeluar).showTimePicker();
                }
            });
        }
        else {
            jamKeluar.setText(DateUtils.getInstance().formatToReadable(kehadiran.getKeluar()));
        }
    }

    /**
     * Validates the time fields and saves, checking four cases in order: both boxes checked closes
     * without saving, an entry time with no space warns, a checked berfungsi box or a filled exit
     * time saves, and anything else warns that the exit time is missing.
     */
    private void simpanData(){
        if (verifikasi.isChecked() && berfungsi.isChecked()){
            // With both boxes checked nothing is written, not even edited times.
            finish();
        }
        else if (!jamMasuk.getText().toString().contains(" ")){
            // Only the date is written when the entry time picker was cancelled.
            peringatan("Jam masuk harus diisi");
        }
        else if (berfungsi.isChecked() || (jamKeluar.getText().toString().contains(" ") && !jamKeluar.getText().toString().equals("Jam Keluar"))){
            // The exit placeholder is excluded by its exact text because it contains a space; with
            // berfungsi checked the save goes ahead even when no exit time was picked.
            progressBar.setVisibility(View.VISIBLE);
            try {
                // An exit text without a space is stored as an empty exit. The exit is converted
                // before the entry, so if its conversion throws, the entry keeps its old value;
                // failures are only printed and saving goes on.
                if (jamKeluar.getText().toString().contains(" ")){
                    kehadiran.setKeluar(DateUtils.getInstance().formatToInternational(jamKeluar.getText().toString()));
                }
                else {
                    kehadiran.setKeluar("");
                }
                kehadiran.setMasuk(DateUtils.getInstance().formatToInternational(jamMasuk.getText().toString()));
            } catch (Exception e){
                e.printStackTrace();
            }


            kehadiran.setFlag(Syncronization.BELUM_SYNC);
            kehadiran.setPlatform("mobile");
            Long value = kehadiranRepo.insertOrUpdateKehadiran(kehadiran);
            // A null result from insertOrUpdateKehadiran counts as failure: the spinner hides, an
            // error alert shows and the activity stays open for another try.
            if (value != null){
                Log.wtf("finish berhasil", String.valueOf(isFinishing()));
                progressBar.setVisibility(View.GONE);

                // && binds tighter than ||. This reads as (both null) || (no entry time), which is
                // TK as in RekapCreate.
                if (kehadiran.getMasuk() == null && kehadiran.getKeluar() == null || "".equals(kehadiran.getMasuk())){
                    rekapKehadiranDetil.setStatus("TK");
                    new RekapKehadiranDetilRepo().insertRekapKehadiran(rekapKehadiranDetil);
                }
                else {
                    // A record that has times still gets TK when verifikasi is unchecked.
                    if (!verifikasi.isChecked()){
                        rekapKehadiranDetil.setStatus("TK");
                        new RekapKehadiranDetilRepo().insertRekapKehadiran(rekapKehadiranDetil);
                    }
                    else {
                        // Times are formatted to HH:mm:ss and parsed back, so only the time of day
                        // is compared; the schedule strings must parse in this same pattern.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                        JadwalKehadiran jadwalKehadiran = new JadwalKehadiranRepo().getJadwalKehadiran(idJadwalKehadiran);
                        Date masuk = DateUtils.getInstance().formatToDate(kehadiran.getMasuk());
                        Date keluar = DateUtils.getInstance().formatToDate(kehadiran.getKeluar());

                        Log.wtf("masuknya", String.valueOf(masuk));
                        Log.wtf("masukHarus", jadwalKehadiran.getMasuk());

                        try {

                            Date timeMasuk = simpleDateFormat.parse(simpleDateFormat.format(masuk));
                            Date timeMasukHarus = simpleDateFormat.parse(jadwalKehadiran.getMasuk());
                            // Late arrival or leaving no later than the scheduled time
                            if (timeMasuk.after(timeMasukHarus) || !simpleDateFormat.parse(simpleDateFormat.format(keluar)).after(simpleDateFormat.parse(jadwalKehadiran.getKeluar()))){
                                Log.wtf("hasil", "terlambat");
                                // dateDiffMinute gets the scheduled entry before the actual entry,
                                // but the actual exit before the scheduled exit, matching the
                                // direction of the lateness checks above.
                                long diffMasuk = DateUtils.getInstance().dateDiffMinute(jadwalKehadiran.getMasuk(), simpleDateFormat.format(masuk));
                                long diffKeluar = DateUtils.getInstance().dateDiffMinute(simpleDateFormat.format(keluar), jadwalKehadiran.getKeluar());
                                Log.wtf("diff", diffMasuk+" - "+diffKeluar);
                                // When both diffs are at most 60, any diff in (30, 60] gives B2.
                                // Anything else, including both exactly 30, gives B1. For
                                // example, 45 and 10 give B2, 20 and 10 give B1, and a negative
                                // diff counts as on the low side. If either diff is over 60, the
                                // status is B3, e.g. 75 and 0.
                                if (diffMasuk <= 60 && diffKeluar <= 60){
                                    if ((diffMasuk > 30d && diffMasuk <= 60) || (diffKeluar > 30d && diffKeluar <= 60)){
                                        rekapKehadiranDetil.setStatus("B2");
                                    }
                                    else if (diffMasuk > 30d && diffKeluar > 30d){
                                        rekapKehadiranDetil.setStatus("B3");
                                    }
                                    else {
                                        rekapKehadiranDetil.setStatus("B1");
                                    }
                                }
                                else {
                                    rekapKehadiranDetil.setStatus("B3");
                                }
                                new RekapKehadiranDetilRepo().insertRekapKehadiran(rekapKehadiranDetil);
                            }
                            else {
                                Log.wtf("hasil", "tepat");
                                // On time means arriving no later than the scheduled entry and
                                // leaving strictly after the scheduled exit.
                                rekapKehadiranDetil.setStatus("A");
                                new RekapKehadiranDetilRepo().insertRekapKehadiran(rekapKehadiranDetil);
                            }

                        } catch (ParseException e) {
                            // If a time fails to parse, no recap is written, yet the success alert
                            // below still appears.
                            e.printStackTrace();
                        }
                    }
                }

                // Pressing OK on the success alert closes the activity.
                new CustomAlert(this)
                        .setTitle("Berhasil!")
                        .setDrawableImage(R.drawable.ic_success)
                        .setMessage("Berhasil mengubah data")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .build();
            }
            else {
                Log.wtf("finish gagal", String.valueOf(isFinishing()));
                progressBar.setVisibility(View.GONE);
                // Reuses the alert built in init rather than a new one.
                customAlert.setDrawableImage(R.drawable.ic_error)
                        .setTitle("Gagal")
                        .setMessage("Data gagal tersimpan")
                        .setPositiveButton("Ok",
                                "Silahkan ulangi kembali")
                        .build();
            }
        }
        else {
            peringatan("Jam keluar harus diisi");
        }
    }

    /** A dismissable warning that a time still has to be entered. */
    private void peringatan(String pesan) {
        new CustomAlert(this)
                .setDrawableImage(R.drawable.ic_alert)
                .setTitle("Peringatan!")
                .setMessage(pesan)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null)
                .build();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back; returning true marks the event handled.
        onBackPressed();
        return true;
    }
}
