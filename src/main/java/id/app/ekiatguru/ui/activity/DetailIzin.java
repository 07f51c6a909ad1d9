/*
 * Shows one stored attendance record of type "izin" (leave), lets the user edit its dates, leave
 * category, note and attachment, and saves it back to the local store. onCreate loads the record
 * through KehadiranRepo using the "kehadiranId" extra, then init binds the views and builds the
 * category list, and setInit fills the form from the record. Attachments picked from a file or
 * taken with the camera arrive in onActivityResult and are collected into a shared map. simpanData
 * validates the form, asks cekKehadiran whether another record of the same teacher overlaps the
 * chosen dates, writes the record, and can then update linked recap rows.
 */
package id.app.ekiatguru.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.gson.Gson;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.KategoriCuti;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KategoriCutiRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.DecodeUtils;
import id.app.ekiatguru.utils.Syncronization;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Form state lives in fields because the click listeners, the picker results and the save step all
 * read it. The record in kehadiran is edited in place and then passed to insertOrUpdateKehadiran.
 */
public class DetailIzin extends AppCompatActivity {
    /**
     * Request codes let onActivityResult tell a file-picker result from a camera result.
     */
    private static final int FILE_SELECT_CODE = 23;
    private static final int REQUEST_CODES_CAMERA = 1;
    // id of the placeholder "Pilih Kategori Cuti" entry
    private static final long PILIH_KATEGORI = 0;
    /**
     * mCurrentPhotoPath is set by createImageFile before the camera starts. It is read back when
     * the camera result arrives.
     */
    private String mCurrentPhotoPath, blobImage;
    private String imageFileName;
    private Uri outPutUri;
    private TextView attachment,namaGuru, namaSekolah, mulai, selesai, durasi;
    private Spinner kategoriCuti;
    private EditText keterangan;
    private Button btn_simpan;
    private long cutiId = 0;
    private Kehadiran kehadiran;
    private SimpleDateFormat dateFormatter;
    /**
     * Holds the picked attachment under the keys "nama", "tipe" and "data". A later pick
     * overwrites the same keys, so only the last file is kept.
     */
    private Map map;
    private DatePickerDialog datePickerDialog;
    private String lampiran;
    private CustomAlert customAlert;
    private ProgressBar progressBar;
    private DecodeUtils decodeUtils;
    private KategoriCutiRepo kategoriCutiRepo;
    private List<KategoriCuti> kategoriCutis;
    private TextView labelDurasi;
    private View garis;
    private KehadiranRepo kehadiranRepo;
    /**
     * Zero, the default when the extra is absent, means the recap rows are not touched after a
     * successful save.
     */
    private long idRekap;
    /**
     * Result code written by cekKehadiran: 1 means the start date clashes, 2 the end date, 3 an
     * overlapping period. Any other value lets the save go on.
     */
    private int inSameDay= 0;
    private MenuItem downloadAttachment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_izin_create);
        // The camera app can run long enough for this activity to be recreated. Restoring the path
        // here keeps onActivityResult able to find the captured photo.
        if(savedInstanceState != null){
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Fails if the activity is started without extras, because getExtras() is dereferenced
        // directly.
        long presensiId = getIntent().getExtras().getLong("kehadiranId");
        idRekap = getIntent().getExtras().getLong("idRekapDetil",0);
        kehadiranRepo = new KehadiranRepo();
        kehadiran = kehadiranRepo.getKehadiran(presensiId);
        map = new HashMap();
        decodeUtils = new DecodeUtils(this);
        // The opened attachment is written as "lampiran-izin-<guru>-<start date>-<today>.<type>".
        decodeUtils.setNamaFile("lampiran-izin-" + kehadiran.getGuru().getTarget().getNama() + "-"
                + DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getMasuk()));

        // init must run before setInit, because setInit fills the views and the category list that
        // init creates.
        init();
        setInit();

        customAlert = new CustomAlert(this);
        // Uses the same dd-MM-yyyy pattern as the text the date fields show. simpanData later
        // appends " 00:00:00" to that text before converting it. The formatter is built before any
        // click listener can fire.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));

        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pilihanUploadDokumen();
            }
        });

        mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(mulai);
            }
        });

        selesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(selesai);
            }
        });

        btn_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpanData();
            }
        });

        kategoriCuti.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.v("hasildipilih", "id kategori " + kategoriCutis.get(position).getId() + " nama kategori " + kategoriCutis.get(position).getNama());
                // The first selection callback, triggered by setSelection in setInit, overwrites
                // the initial cutiId of 0. Choosing the placeholder entry stores PILIH_KATEGORI
                // (0).
                cutiId = kategoriCutis.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(DetailIzin.this, "Anda belum memilih kategori cuti", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_izin,menu);
        downloadAttachment = menu.findItem(R.id.menu_unduh_lampiran);
        // The download item stays visible only when the record already has an attachment string.
        if (kehadiran.getLampiran() == null){
            downloadAttachment.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Decodes the stored attachment to a file, shares it through the FileProvider
            // authority with read permission, and opens a viewer. When getFile throws, the error
            // is shown as a toast and no viewer is started.
            case  R.id.menu_unduh_lampiran :
                //download lampiran
                String fileLampiran = kehadiran.getLampiran();
                Log.e("fileLampiran :",fileLampiran);
                //tipe : image/pdf
                File fileSuket = null;
                try {
                    fileSuket = decodeUtils.getFile(fileLampiran);
                    Log.e("file:",String.valueOf(fileSuket));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.wtf("Errorbru", e.getMessage());
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri photoURI = FileProvider.getUriForFile(this,
                        "id.app.ekiatguru.provider",
                        fileSuket);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    // getMimeType on the stored string picks the viewer type: "pdf" opens as
                    // application/pdf, and any other value opens as an image.
                    if(decodeUtils.getMimeType(fileLampiran).equals("pdf"))
                        intent.setDataAndType(photoURI, "application/pdf");
                    else
                        intent.setDataAndType(photoURI, "image/*");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The picker always opens on today's date, not on the date already in the field.
     */
    private void showDateDialog(TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar.set expects, so it is passed on unchanged. The
        // chosen day is written as text such as "05-03-2024".
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar mMonth = Calendar.getInstance();
                        mMonth.set(year, monthOfYear, dayOfMonth);
                        textView.setText(dateFormatter.format(mMonth.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera path: the photo was written to mCurrentPhotoPath through EXTRA_OUTPUT, so the
        // result intent's data is not used. The file is read from that path instead.
        if (requestCode == REQUEST_CODES_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri photoURI = Uri.fromFile(new File(mCurrentPhotoPath));
                File myFile = new File(mCurrentPhotoPath);
                attachment.setText(myFile.getName());
                try {
                    byte[] fileAsByteArray = decodeUtils.fileToByte(photoURI);
                    map.put("nama", myFile.getName());
                    map.put("tipe", decodeUtils.getMimeType(photoURI));
                    // Base64 flag 0 is DEFAULT, which inserts line breaks in long output. The
                    // encoded text is also kept in blobImage.
                    blobImage = Base64.encodeToString(fileAsByteArray, 0);
                    map.put("data", blobImage);
                } catch (IOException e) {
                    new CustomAlert(this)
                            .setTitle("Error!")
                            .setMessage("Terjadi kesalahan, " + e.getMessage())
                            .setDrawableImage(R.drawable.ic_error)
                            .setPositiveButton("Ok", "Silahkan dicoba kembali")
                            .build();
                    e.printStackTrace();
                }
            }

        } else if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == RESULT_OK) {
                // The displayed and stored name is the last segment of the URI's path. For a
                // content URI this may differ from the file's display name.
                String src = data.getData().getPath();
                Uri photoURI = data.getData();
                File myFile = new File(src);
                attachment.setText(myFile.getName());
                try {
                    byte[] fileAsByteArray = decodeUtils.fileToByte(photoURI);
                    map.put("nama", myFile.getName());
                    map.put("tipe", decodeUtils.getMimeType(photoURI));
                    // The bytes are read through the URI, not through the path built above it, so
                    // content URIs from the picker can be read.
                    lampiran = Base64.encodeToString(fileAsByteArray, 0);
                    map.put("data", lampiran);
                } catch (IOException e) {
                    new CustomAlert(this)
                            .setTitle("Error!")
                            .setMessage("Terjadi kesalahan, " + e.getMessage())
                            .setDrawableImage(R.drawable.ic_error)
                            .setPositiveButton("Ok", "Silahkan dicoba kembali")
                            .build();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending photo path so it survives recreation while the camera is open.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * Offers two sources: entry 0 opens a picker limited to images, PDFs and other application
     * types, and entry 1 opens the camera. Both report back through onActivityResult.
     */
    private void pilihanUploadDokumen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Upload Dokumen");
        String[] uploadDokumen = {"dari File", "dari Kamera"};
        builder.setItems(uploadDokumen, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    String[] mimetype = {"image/*", "application/pdf", "application/*"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetype);

                    startActivityForResult(intent, FILE_SELECT_CODE);
                } else if (which == 1) {

                    // The photo file is created first so its FileProvider URI can be handed to the
                    // camera as the output target. If the file cannot be created, a toast is shown
                    // and the camera is not launched.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        File photoURI = createImageFile();
                        outPutUri = FileProvider.getUriForFile(DetailIzin.this,
                                "id.app.ekiatguru.provider",
                                photoURI);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
                        startActivityForResult(takePictureIntent, REQUEST_CODES_CAMERA);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(DetailIzin.this, "Gagal membuka kamera, silahkan ulangi", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        builder.show();
    }

    public File createImageFile() throws IOException {
        // Example: a call at 14:05:09 yields a prefix like "JPEG_<dd_MM_yyyy>_14_05_09_".
        // createTempFile then adds a unique suffix before ".jpg", so two photos taken in the same
        // second still get different files.
        String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(new Date());
        imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // The absolute path is recorded for onActivityResult and onSaveInstanceState.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Reads the whole stream line by line and joins the lines without their line separators.
     */
    private String readTextFromUri(Uri uri) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Compares the chosen start and end text with the teacher's other records, all in the readable
     * date form. The loop stops at the first clash, so inSameDay reports that clash only.
     */
    private void cekKehadiran(String masuk, String keluar) {
        Log.wtf("kehadiranId",":"+kehadiran.getId());
        // The record being edited is excluded from the list, so its own old dates never count as a
        // clash.
        List<Kehadiran> kehadirans =  kehadiranRepo.getAllKehadiranExceptCurrent(kehadiran.getId(),kehadiran.getGuruId());
        for (int i = 0; i < kehadirans.size(); i++) {
            Kehadiran kehadiran = kehadirans.get(i);
            String tanggalKehadiran = "";
            if(kehadiran!= null){
                tanggalKehadiran = DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getTanggal());
            }
            // Reset on each pass so that a record without a clash leaves 0.
            inSameDay = 0;

            if(kehadiran!= null){
                // Codes are checked in order: equal start (1), equal end (2), existing date inside
                // the chosen range (3), then the chosen start inside an existing record's span
                // (3). The last check runs only when that record has an end time.
                if(tanggalKehadiran.equals(masuk)){
                    inSameDay =1;
                    Log.wtf("tanggal masuk : "+masuk,"sama dengan kehadiran "+tanggalKehadiran);
                    break;
                }else if(tanggalKehadiran.equals(keluar)){
                    inSameDay =2;
                    Log.wtf("tanggal keluar: "+keluar,"sama dengan kehadiran "+tanggalKehadiran);
                    break;
                }else if(DateUtils.getInstance().betweenDate(tanggalKehadiran,masuk,keluar)){
                    inSameDay = 3;
                    break;
                }else if(kehadiran.getKeluar()!=null && DateUtils.getInstance().betweenDate(masuk, tanggalKehadiran, DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getKeluar()))){
                    inSameDay = 3;
                    break;
                }
            }
        }
    }

    /**
     * Validation happens in order: empty start, empty end, placeholder category, then the clash
     * check. Each failure shows a message and returns before anything is written.
     */
    private void simpanData() {
        if (mulai.getText().toString().length() == 0) {
            Toast.makeText(this, "Tanggal mulai wajib diisi", Toast.LENGTH_LONG).show();
            return;
        }
        if (selesai.getText().toString().length() == 0) {
            Toast.makeText(this, "Tanggal selesai wajib diisi", Toast.LENGTH_LONG).show();
            return;
        }
        // cutiId equals PILIH_KATEGORI only while the placeholder row is selected.
        if (cutiId == PILIH_KATEGORI) {
            Toast.makeText(this, "Anda belum memilih kategori cuti", Toast.LENGTH_LONG).show();
            return;
        }
        // Must run before the inSameDay checks below, because it sets that field.
        cekKehadiran(mulai.getText().toString(),selesai.getText().toString());

        Log.wtf("isSameDay", ":"+inSameDay);
         if (inSameDay == 1){
             Log.wtf("finish mulai sama", String.valueOf(isFinishing()));
            new CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Data presensi pada tanggal mulai sudah tersedia")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal")
                    .build();
            return;
        }else if (inSameDay == 2){
             Log.wtf("finish selesai sama", String.valueOf(isFinishing()));
            new CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Data presensi pada tanggal selesai sudah tersedia")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal")
                    .build();
            return;
        }else if (inSameDay == 3){
             Log.wtf("finish beetween", String.valueOf(isFinishing()));
            new CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Peringatan!")
                    .setMessage("Data presensi pada periode tanggal input sudah tersedia")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal")
                    .build();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // Stored and compared in international format at midnight, as IzinCreate stores them, not
        // in the dd-MM-yyyy form shown in the fields. The start date doubles as tanggal.
        String masuk = DateUtils.getInstance().formatToInternational(mulai.getText().toString() + " 00:00:00");
        String keluar = DateUtils.getInstance().formatToInternational(selesai.getText().toString() + " 00:00:00");
        kehadiran.setMasuk(masuk);
        kehadiran.setKeluar(keluar);
        kehadiran.setTanggal(masuk);
        kehadiran.setKeterangan(keterangan.getText().toString());
        // The attachment is replaced only when a new file was picked. Otherwise the record keeps
        // its existing attachment string.
        if(map != null && map.size() != 0)
            kehadiran.setLampiran(DecodeUtils.getStringFromMap(map));
        kehadiran.setKategoriCutiId(cutiId);
        kehadiran.setTipeKehadiran("izin");
        kehadiran.setPlatform("mobile");
        kehadiran.setFlag(Syncronization.BELUM_SYNC);

        // This check runs after the record's fields are already set. A result of 1 from
        // compareDates stops the save before insertOrUpdateKehadiran, so nothing is written.
        Long compareValue = Long.valueOf(DateUtils.getInstance().compareDates(masuk, keluar));
        if (compareValue == 1) {
             Log.wtf("Tanggal izin gagal", String.valueOf(isFinishing()));
            progressBar.setVisibility(View.GONE);
            customAlert.setDrawableImage(R.drawable.ic_error)
                    .setTitle("Gagal")
                    .setMessage("Tanggal mulai tidak boleh lebih kecil dari tanggal selesai")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal")
                    .build();
            return;
        }

        // A null result is treated as a failed write. Any other value counts as success and is
        // also used as the lookup key for the recap rows below.
        Long result = kehadiranRepo.insertOrUpdateKehadiran(kehadiran);
        if (result != null) {
            Log.wtf("finish berhasil", String.valueOf(isFinishing()));
            progressBar.setVisibility(View.GONE);
            customAlert.setDrawableImage(R.drawable.ic_success)
                    .setTitle("Berhasil")
                    .setMessage("Berhasil melakukan izin")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.wtf("rekapDetils-result", String.valueOf(result));
                            // Recap rows are updated only after the user confirms the success
                            // dialog, and only when the screen was opened with an idRekap. Each
                            // fetched row is marked as having a letter, and its status is
                            // recomputed from the saved record and its teacher.
                            if(idRekap!=0){
                                List<RekapKehadiranDetil> rekapDetils = new RekapKehadiranDetilRepo().getRekapKehadiransByRekapKehadiranId(result);
                                Log.wtf("rekapDetils",String.valueOf(rekapDetils.size()));
                                for (int j = 0; j < rekapDetils.size(); j++) {
                                    RekapKehadiranDetil item = rekapDetils.get(j);
                                    Log.wtf("rekapDetils",item.toString());
                                    item.setHaveLetter(1L);
                                    item.setStatus(AdapterRekapKehadiranGuru.statusByCuti(kehadiran,new GuruRepo().getGuru(kehadiran.getGuruId())));
                                    new RekapKehadiranDetilRepo().insertRekapKehadiran(item);
                                }
                            }
                            DetailIzin.this.onBackPressed();
                        }
                    }).build();
        } else {
             Log.wtf("finish gagal", String.valueOf(isFinishing()));
            progressBar.setVisibility(View.GONE);
            customAlert.setDrawableImage(R.drawable.ic_error)
                    .setTitle("Gagal")
                    .setMessage("Gagal melakukan izin")
                    .setPositiveButton("Ok", "Silahkan ulangi izin")
                    .build();
        }
    }

    /**
     * Besides binding views, builds the spinner list with the placeholder entry first. This makes
     * spinner position 0 the placeholder.
     */
    private void init() {
        namaGuru = findViewById(R.id.namaGuru);
        namaSekolah = findViewById(R.id.namaSekolah);
        mulai = findViewById(R.id.izinItemMulai);
        selesai = findViewById(R.id.izinItemSelesai);
        durasi = findViewById(R.id.izinItemDurasi);
        kategoriCuti = findViewById(R.id.daftarIzinGuruKategoriCuti);
        keterangan = findViewById(R.id.daftarIzinGuruKeterangan);
        attachment = findViewById(R.id.daftarIzinGuruLampiran);
        btn_simpan = findViewById(R.id.daftarIzinGuruBtnSimpan);
        labelDurasi = findViewById(R.id.labelDurasi);
        garis= findViewById(R.id.garis);
        progressBar = findViewById(R.id.daftarIzinGuruProgressBar);
        //get kategori cuti
        kategoriCutis = new ArrayList<>();
        kategoriCutiRepo = new KategoriCutiRepo();
        KategoriCuti kategoriCutiItem = new KategoriCuti();
        kategoriCutiItem.setNama("Pilih Kategori Cuti");
        kategoriCutiItem.setKode("--");
        kategoriCutiItem.setId(PILIH_KATEGORI);
        kategoriCutis.add(kategoriCutiItem);
        // The repository's categories follow the placeholder in the order it returns them.
        kategoriCutis.addAll(kategoriCutiRepo.getAllKategoriCuti());
        // Drops the final element of the combined list, which is the last category returned by the
        // repository.
        kategoriCutis.remove(kategoriCutis.size()-1);
        Log.wtf("kategoriCutiItem",  ":"+kategoriCutis);
    }

    /**
     * Fills the form from the stored record. The dates shown go through
     * formatToReadableWithoutTime, the same form the date picker writes.
     */
    private void setInit() {
        namaGuru.setText(kehadiran.getGuru().getTarget().getNama());
        namaSekolah.setText(kehadiran.getSekolah().getTarget().getNama());
        mulai.setText(DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getMasuk()));
        selesai.setText(DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getKeluar()));
        keterangan.setText(kehadiran.getKeterangan());

        String durasiHari = "";
        // The duration is computed when at least one of the two dates is present. Otherwise the
        // field is left empty.
        if(kehadiran.getMasuk() != null || kehadiran.getKeluar() != null){
            durasiHari = DateUtils.getInstance().dayDiffExcludeSunday(kehadiran.getMasuk(), kehadiran.getKeluar());
        }
        durasi.setText(durasiHari);

        // Attachment strings shorter than five characters are not parsed. Longer ones are read as
        // JSON, and only the "nama" entry is shown.
        if (kehadiran.getLampiran() != null && kehadiran.getLampiran().length() >= 5){
            Gson gson = new Gson();
            Map map = gson.fromJson(kehadiran.getLampiran(), HashMap.class);
            String namaLampiran = (String) map.get("nama");
            attachment.setText(namaLampiran);
        }
        garis.setVisibility(View.VISIBLE);
        labelDurasi.setVisibility(View.VISIBLE);
        durasi.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);

        // In the drop-down, the row at position 6 is replaced by a zero-height, hidden view, so
        // that entry cannot be seen or tapped. The closed spinner still renders it through
        // getView.
        ArrayAdapter<KategoriCuti> adapter = new ArrayAdapter<KategoriCuti>(DetailIzin.this, android.R.layout.simple_spinner_item, kategoriCutis) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view;
                if (position == 6) {
                    TextView textView = new TextView(getContext());
                    view = textView;
                    textView.setHeight(0);
                    textView.setVisibility(View.GONE);
                } else {
                    view = super.getDropDownView(position, null, parent);
                }

                parent.setVerticalScrollBarEnabled(false);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kategoriCuti.setAdapter(adapter);
        // The stored category id is used directly as the list position. For example, an id of 3
        // selects the fourth entry, counting the placeholder at 0. This also fires onItemSelected,
        // which sets cutiId.
        kategoriCuti.setSelection((int) kehadiran.getKategoriCutiId());
    }
}
