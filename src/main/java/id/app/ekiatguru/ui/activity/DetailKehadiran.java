/*
 * Shows one attendance record, loaded by the id passed in the "kehadiranId" extra, and lets a
 * super admin change its date and its check-in and check-out times before storing it again.
 * onCreate loads the record and the role before init() and setInit(), because init() reads the
 * role to show the save button and setInit() needs the record and the DateUtils instance set in
 * init(). DateTimePicker writes picked values into the TextViews, and simpanData() reads them back
 * from there, converts them and saves the record through KehadiranRepo. A picked attachment file
 * is read as text and kept Base64-encoded in map.
 */
package id.app.ekiatguru.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateTimePicker;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.ImageConverter;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;
import id.app.ekiatguru.utils.Syncronization;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class DetailKehadiran extends AppCompatActivity {

    /**
     * Record being shown. simpanData() changes this same object and then hands it to the
     * repository.
     */
    private Kehadiran kehadiran;
    private EditText namaGuru, sekolah, lokasiMasuk, lokasiKeluar, durasi;
    private TextView jamMasuk, jamKeluar, lampiran, tanggal;
    private ImageView fotoMasuk, fotoKeluar;
    private Button btnSimpan;
    private DateUtils dateUtils;
    /**
     * Attachment values from onActivityResult: "data" holds the Base64 text and "nama" the file
     * name. This is a raw Map, created in init().
     */
    private Map map;
    /**
     * Plain text of the last picked attachment, before encoding.
     */
    private String attach;
    /**
     * Set once in onCreate from the session. It decides whether the save button and the date
     * pickers are active.
     */
    private boolean superAdmin;
    private SpinKitView progressBar;
    private CustomAlert customAlert;
    private KehadiranRepo kehadiranRepo;

    /**
     * Request code that onActivityResult matches before it accepts a picked attachment.
     */
    private final static int GET_LAMPIRAN = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_kehadiran);
        setSupportActionBar(findViewById(R.id.toolbarDetailKehadiranGuru));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The extras must hold a long under "kehadiranId". The record is loaded before any view is
        // filled, since setInit() reads it directly.
        long idKehadiran = getIntent().getExtras().getLong("kehadiranId");
        kehadiranRepo = new KehadiranRepo();
        kehadiran = kehadiranRepo.getKehadiran(idKehadiran);
        // Must run before init(), which reads superAdmin to decide whether to show the save
        // button.
        superAdmin = RoleManager.isSuperAdmin(SessionManager.getInstance(this));

        init();
        setInit();
        // Without the role no listener is set, so only a super admin can save.
        if (superAdmin) {
            btnSimpan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpanData();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for GET_LAMPIRAN is handled. A cancelled pick leaves map and
        // the label unchanged.
        if (requestCode == GET_LAMPIRAN && resultCode == RESULT_OK){
            String FilePath = data.getData().getPath();
            Uri myUri = data.getData();

            // The File is built from the Uri path only to take its last segment as a display name.
            // The content itself is read through the ContentResolver.
            File myFile = new File(FilePath);
            try {
                attach = readTextFromUri(myUri);
                // String.getBytes() uses the platform default charset, and Base64.DEFAULT wraps
                // the encoded output into lines.
                String encodedAttach = Base64.encodeToString(attach.getBytes(), Base64.DEFAULT);
                map.put("data", encodedAttach);
                lampiran.setText(myFile.getName());
                map.put("nama", myFile.getName());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Method untuk membaca isi file yang dipilih.
    private String readTextFromUri(Uri uri) throws IOException {
        // Try-with-resources closes both reader and stream. readLine() drops line terminators and
        // none are added back, so content "ab\ncd" is returned as "abcd".
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(
                inputStream))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        }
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
        durasi = findViewById(R.id.detailKehadiranDurasi);
        tanggal = findViewById(R.id.detail_kehadiran_tanggal);
        btnSimpan = findViewById(R.id.detail_kehadiran_simpan);
        map = new HashMap<>();
        progressBar = findViewById(R.id.detailKehadiranProgressBar);
        // Hidden until simpanData() starts.
        progressBar.setVisibility(View.GONE);
        customAlert = new CustomAlert(this);
        // Visibility otherwise comes from the layout. Only a super admin makes the button visible
        // here.
        if (superAdmin) btnSimpan.setVisibility(View.VISIBLE);
        dateUtils = DateUtils.getInstance();
    }

    private void setInit(){
        // The guru and sekolah relations must resolve to objects through getTarget() for these
        // names to be read.
        namaGuru.setText(kehadiran.getGuru().getTarget().getNama());
        sekolah.setText(kehadiran.getSekolah().getTarget().getNama());
        fotoMasuk.setImageBitmap(ImageConverter.base64ToBitmap(kehadiran.getFoto(), 50, 50));
        jamMasuk.setText(dateUtils.formatToReadable(kehadiran.getMasuk()));
        lokasiMasuk.setText(kehadiran.getLokasiMasuk());
        fotoKeluar.setImageBitmap(ImageConverter.base64ToBitmap(kehadiran.getFotoKeluar(), 50, 50));
        jamKeluar.setText(dateUtils.formatToReadable(kehadiran.getKeluar()));
        lokasiKeluar.setText(kehadiran.getLokasiKeluar());
        // The duration is computed once from the stored times. Picking new times later does not
        // refresh it.
        durasi.setText(dateUtils.dateDiff(kehadiran.getMasuk(), kehadiran.getKeluar()));
        tanggal.setText(dateUtils.formatToReadableOnlyDate(kehadiran.getTanggal()));

        if (superAdmin){
            tanggal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is cleared before the picker opens. If it is still empty at save
                    // time, simpanData() stores null for that value.
                    tanggal.setText("");
                    new DateTimePicker(DetailKehadiran.this).setTextView(tanggal).showDateDialog();
                }
            });

            jamMasuk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jamMasuk.setText("");
                    new DateTimePicker(DetailKehadiran.this).setTextView(jamMasuk).dateWithTime(true).showDateDialog();
                }
            });

            jamKeluar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jamKeluar.setText("");
                    new DateTimePicker(DetailKehadiran.this).setTextView(jamKeluar).dateWithTime(true).showDateDialog();
                }
            });
        }
    }

    private void simpanData(){
        progressBar.setVisibility(View.VISIBLE);
        // Each display string is turned back into the storage format by formatToInternational. An
        // empty field becomes null, so a cleared time is removed from the record.
        kehadiran.setMasuk(jamMasuk.getText().toString().isEmpty() ? null : dateUtils.formatToInternational(jamMasuk.getText().toString()));
        kehadiran.setKeluar(jamKeluar.getText().toString().isEmpty() ? null : dateUtils.formatToInternational(jamKeluar.getText().toString()));
        kehadiran.setTanggal(tanggal.getText().toString().isEmpty() ? null : dateUtils.formatToInternational(tanggal.getText().toString()));
        // Every save marks the record with Syncronization.BELUM_SYNC and platform "mobile",
        // whatever the previous values were.
        kehadiran.setFlag(Syncronization.BELUM_SYNC);
        kehadiran.setPlatform("mobile");
        // A non-null return from the repository counts as success. The progress bar is hidden on
        // both paths before the alert is built.
        if (kehadiranRepo.insertOrUpdateKehadiran(kehadiran) != null){
            Log.wtf("finish berhasil", String.valueOf(isFinishing()));
            progressBar.setVisibility(View.GONE);
            customAlert
                    .setDrawableImage(R.drawable.ic_success)
                    .setTitle("Berhasil")
                    .setMessage("Data berhasil tersimpan")
                    .setPositiveButton("Ok", null)
                    .build();
        } else {
            Log.wtf("finish gagal", String.valueOf(isFinishing()));
            progressBar.setVisibility(View.GONE);
            customAlert
                    .setDrawableImage(R.drawable.ic_error)
                    .setTitle("Gagal")
                    .setMessage("Data gagal tersimpan")
                    .setPositiveButton("Ok", "Silahkan ulangi kembali")
                    .build();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation acts like the back button.
        onBackPressed();
        return true;
    }
}
