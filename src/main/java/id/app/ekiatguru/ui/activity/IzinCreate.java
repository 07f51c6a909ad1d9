/*
 * Lets a teacher file a leave request, which is saved as a local attendance record. onCreate picks
 * the teacher from the session, binds the views and fills the category spinner, then sets the
 * click handlers. The attachment picker returns through onActivityResult, which puts the file's
 * name, MIME type and Base64 data into the shared map. On save, simpanData checks the form and
 * calls cekKehadiran, which sets inSameDay against the teacher's existing records. Only when no
 * clash is found does it build a Kehadiran and insert it through KehadiranRepo.
 */
package id.app.ekiatguru.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.KategoriCuti;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KategoriCutiRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateTimePicker;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.DecodeUtils;
import id.app.ekiatguru.utils.ImageConverter;
import id.app.ekiatguru.utils.SessionManager;
import id.app.ekiatguru.utils.Syncronization;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IzinCreate extends AppCompatActivity{

    private static final int REQUEST_CODES_CAMERA =1;
    private SessionManager sessionManager;
    private Guru guru;
    private GuruRepo guruRepo;
    private TextView namaGuru,namaSekolah,mulai,selesai,attachment;
    private Spinner kategoriCuti;
    private EditText keterangan;
    private Button btn_simpan;
    /**
     * Base64 text of the last file picked through the file chooser. Rewritten on each successful
     * pick.
     */
    private String lampiran;
    /**
     * Absolute path of the camera's temp JPEG. createImageFile sets it, onSaveInstanceState saves
     * it and onCreate restores it, the camera result reads it, and simpanData deletes the file
     * once its data is in the map.
     */
    private String mCurrentPhotoPath;
    private ProgressBar progressBar;
    /**
     * Id of the selected category. It starts at 0, which equals PILIH_KATEGORI, so saving without
     * choosing a category is refused.
     */
    private long cutiId = 0;
    private KategoriCutiRepo kategoriCutiRepo;
    private List<KategoriCuti> kategoriCutis;
    private KehadiranRepo kehadiranRepo;
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;
    private String blobImage;
    private String imageFileName;
    private DecodeUtils decodeUtils;
    /**
     * Raw map holding the attachment under the keys "nama", "tipe" and "data". Each new pick
     * overwrites the same keys, so only the latest attachment is kept. An empty map means no
     * attachment was added.
     */
    private Map map;
    /**
     * Content URI handed to the camera app as its output target.
     */
    private Uri outPutUri;
    /**
     * Result of cekKehadiran. 0 means no clash, 1 means the start date matches a record, 2 means
     * the end date matches, and 3 means a record's date falls inside the range or the range
     * starts inside a record's period.
     */
    private int inSameDay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_izin_create);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        kehadiranRepo = new KehadiranRepo();
        guruRepo = new GuruRepo();
        sessionManager = SessionManager.getInstance(this);
        // The logged-in user's teacher record is the default. A non-zero selected teacher id in
        // the session replaces it on the next line.
        guru = guruRepo.getGuruByUserId(sessionManager.getId());
        if(sessionManager.getGuruIdDipilih()!=0){
            guru = guruRepo.getGuru(sessionManager.getGuruIdDipilih());
        }

        map = new HashMap();
        // The camera app can cause this activity to be recreated. The photo path must be back in
        // place before onActivityResult reads it.
        if(savedInstanceState != null){
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        decodeUtils = new DecodeUtils(this);
        // init must run before setInit, because setInit reads the views and the kategoriCutis list
        // that init fills.
        init();
        setInit();

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", new Locale("in","ID"));

        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              pilihanUploadDokumen();
            }
        });

        mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new DateTimePicker that writes the chosen date into the text
                // view. That text is what cekKehadiran compares and what simpanData converts.
                DateTimePicker dateTimePicker = new DateTimePicker(IzinCreate.this);
                dateTimePicker.setTextView(mulai)
                        .showDateDialog();
            }
        });

        selesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePicker dateTimePicker = new DateTimePicker(IzinCreate.this);
                dateTimePicker.setTextView(selesai)
                        .showDateDialog();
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
                // The adapter is built on this same list, so a spinner position indexes
                // kategoriCutis directly. Position 0 is the placeholder with id 0.
                cutiId = kategoriCutis.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Request code for the file chooser. It differs from REQUEST_CODES_CAMERA (1), so
     * onActivityResult can tell the two results apart.
     */
    private static final int FILE_SELECT_CODE = 0;

    private void pilihanUploadDokumen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Upload Dokumen");
        String[] pilihan = {"dari File","dari Kamera"};

        builder.setItems(pilihan, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent data;

                        data = new Intent(Intent.ACTION_GET_CONTENT);
                        data.setType("*/*");
                        String[] mimeTypes = {"image/*","application/pdf", "application/*"};
                        data.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

                        startActivityForResult(data, FILE_SELECT_CODE);
                        break;
                    case 1:
                        Intent image = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            // createImageFile runs first and sets mCurrentPhotoPath. FileProvider
                            // wraps that file in a content URI, and the authority string must
                            // match a provider declared with that authority. On IOException the
                            // camera is not launched and a toast is shown.
                            outPutUri = FileProvider.getUriForFile(IzinCreate.this,"id.app.ekiatguru.provider",createImageFile());
                            image.putExtra(MediaStore.EXTRA_OUTPUT,outPutUri);
                            startActivityForResult(image,REQUEST_CODES_CAMERA);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(IzinCreate.this, "Gagal membuka kamera, silahkan ulangi", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Creates an empty temp JPEG in the app's external Pictures directory and records its path in
     * mCurrentPhotoPath. File.createTempFile inserts a generated string between the timestamp
     * prefix and ".jpg", so two photos taken in the same second still get distinct files.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(new Date());
        imageFileName = "JPEG_"+timeStamp+"_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,".jpg",storageDir);

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void init(){
        namaGuru = findViewById(R.id.namaGuru);
        namaSekolah = findViewById(R.id.namaSekolah);
        mulai = findViewById(R.id.izinItemMulai);
        selesai = findViewById(R.id.izinItemSelesai);
        kategoriCuti = findViewById(R.id.daftarIzinGuruKategoriCuti);
        keterangan = findViewById(R.id.daftarIzinGuruKeterangan);
        attachment = findViewById(R.id.daftarIzinGuruLampiran);
        btn_simpan = findViewById(R.id.daftarIzinGuruBtnSimpan);
        progressBar = findViewById(R.id.daftarIzinGuruProgressBar);

        // The placeholder goes in first at index 0, with id PILIH_KATEGORI, so it is what the
        // spinner shows until a real category is picked.
        kategoriCutis = new ArrayList<>();
        kategoriCutiRepo = new KategoriCutiRepo();
        KategoriCuti kategoriCutiItem = new KategoriCuti();
        kategoriCutiItem.setNama("Pilih Kategori Cuti");
        kategoriCutiItem.setKode("--");
        kategoriCutiItem.setId(PILIH_KATEGORI);
        kategoriCutis.add(kategoriCutiItem);
        kategoriCutis.addAll(kategoriCutiRepo.getAllKategoriCuti());
        // Removes the final entry of the combined list. If the repository returns no categories,
        // that entry is the placeholder itself.
        kategoriCutis.remove(kategoriCutis.size()-1);
        Log.wtf("kategoriCutiItem", ":"+kategoriCutis);
    }

    private void setInit() {
        namaGuru.setText(guru.getNama());
        namaSekolah.setText(guru.getSekolah().getTarget().getNama());
        progressBar.setVisibility(View.GONE);
        FadingCircle style = new FadingCircle();
        progressBar.setIndeterminateDrawable(style);
        // ArrayAdapter labels each row with KategoriCuti.toString().
        ArrayAdapter<KategoriCuti> adapter = new ArrayAdapter<KategoriCuti>(this, android.R.layout.simple_spinner_item,kategoriCutis){

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropdownView;
                // The entry at position 6 is rendered as a hidden TextView of zero height, so it
                // takes no space in the dropdown.
                if (position == 6) {
                    TextView tv = new TextView(getContext());
                    tv.setHeight(0);
                    tv.setVisibility(View.GONE);
                    dropdownView = tv;
                } else {
                    // Passing null instead of convertView forces a fresh row view. This keeps the
                    // hidden view made for position 6 from being recycled into a visible row.
                    dropdownView = super.getDropDownView(position, null, parent);

                }
                parent.setVerticalScrollBarEnabled(false);
                return dropdownView;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kategoriCuti.setAdapter(adapter);
    }

    private static final int PILIH_KATEGORI = 0;

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == RESULT_OK) {
                    // The URI path is used only to get a display name for the label. The file
                    // content is read through the URI itself.
                    final String FilePath = data.getData().getPath();
                    final Uri uri = data.getData();
                    File file = new File(FilePath);
                    attachment.setText(file.getName());
                    try {
                        // The whole file is read into memory. Base64.DEFAULT wraps the output in
                        // lines of 76 characters.
                        lampiran = Base64.encodeToString(decodeUtils.fileToByte(uri), Base64.DEFAULT);
                        map.put("nama", file.getName());
                        map.put("tipe", decodeUtils.getMimeType(uri));
                        map.put("data", lampiran);
                    } catch (IOException e) {
                        // On a read error, this pick's name, type and data are not written to the
                        // map.
                        new CustomAlert(this).setTitle("Error!").setMessage("Terjadi kesalahan, " + e.getMessage()).setDrawableImage(R.drawable.ic_error).setPositiveButton("Ok", "Silahkan dicoba kembali").build();
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODES_CAMERA:
                if(resultCode == RESULT_OK){
                    // A file URI built from the saved path is used only for the MIME type lookup.
                    // The bitmap is decoded straight from the path.
                    Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
                    File file = new File(mCurrentPhotoPath);
                    attachment.setText(file.getName());
                    try {
                        Bitmap  bitmap = BitmapFactory.decodeFile(file.getPath());
                        // The value passed to bitmapToBase64String is 50 when the teacher's flgId
                        // is 1 and 10 for any other flgId.
                        if(guru.getFlgId() == 1){
                            blobImage = ImageConverter.bitmapToBase64String(bitmap,50);
                        }else{
                            blobImage = ImageConverter.bitmapToBase64String(bitmap,10);
                        }
                        map.put("nama",file.getName());
                        map.put("tipe",decodeUtils.getMimeType(uri));
                        map.put("data",blobImage);

                    } catch (Exception e) {
                        new CustomAlert(this).setTitle("Error!").setMessage("Terjadi kesalahan, "+e.getMessage()).setDrawableImage(R.drawable.ic_error).setPositiveButton("Ok", "Silahkan dicoba kembali").build();
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path across recreation while the camera app is in the foreground.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Loads every record of the teacher and formats each record's start and exit dates in the same
     * readable form as the inputs, so they can be compared as strings. The checks run in order:
     * start date, end date, record date inside the range, range start inside the record's period.
     * The first record that matches sets inSameDay and returns. A missing date becomes "".
     * Example: a record whose exit date equals the chosen start date gives 1, even if it began
     * earlier.
     */
    private void cekKehadiran(String tanggalMasuk, String tanggalKeluar){

        List<Kehadiran> kehadiranList = kehadiranRepo.getAllKehadiranByGuruId(guru.getId());



        for (int i = 0; i < kehadiranList.size(); i++) {
            Kehadiran kehadiran = kehadiranList.get(i);
            String tanggalMasukKehadiran = kehadiran.getTanggal()!=null ? DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getTanggal()):"";
            String tanggalKeluarKehadiran = kehadiran.getKeluar()!=null ? DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getKeluar()) :"";
            // Reset for each record, so a record that fails every check leaves 0 behind.
            inSameDay = 0;
            if(kehadiran!=null){
                if(tanggalMasukKehadiran.equals(tanggalMasuk) || tanggalKeluarKehadiran.equals(tanggalMasuk)){
                    inSameDay = 1;
                    Log.wtf("tanggal masuk : "+tanggalMasuk, "sama dengan kehadiran " +tanggalMasukKehadiran);
                    return;
                }else if(tanggalMasukKehadiran.equals(tanggalKeluar) || tanggalKeluarKehadiran.equals(tanggalKeluar)){
                    inSameDay = 2;
                    Log.wtf("tanggal keluar: "+tanggalKeluar, "sama dengan kehadiran " +tanggalMasukKehadiran);
                    return;
                }else if(DateUtils.getInstance().betweenDate(tanggalMasukKehadiran, tanggalMasuk, tanggalKeluar)) {
                    inSameDay = 3;
                    return;
                }else if(!tanggalMasukKehadiran.isEmpty() && !tanggalKeluarKehadiran.isEmpty() && DateUtils.getInstance().betweenDate(tanggalMasuk, tanggalMasukKehadiran, tanggalKeluarKehadiran)) {
                    inSameDay = 3;
                    return;
                }
            }
        }
    }

    /**
     * Checks, in order, the start date, end date and category, stopping at the first missing one.
     * Only then does it look for clashes, and only inSameDay 0 reaches the insert.
     */
    private void simpanData(){
        if(mulai.getText().toString().length()==0){
            Toast.makeText(this,"Tanggal mulai wajib diisi",Toast.LENGTH_LONG).show();
        }else if(selesai.getText().toString().length()==0){
            Toast.makeText(this,"Tanggal selesai wajib diisi",Toast.LENGTH_LONG).show();
        }else if(cutiId == PILIH_KATEGORI){
            Toast.makeText(this,"Kategori Izin belum dipilih",Toast.LENGTH_LONG).show();
        }else{
            cekKehadiran(mulai.getText().toString(), selesai.getText().toString());
            Log.wtf("isSameDay",":"+ inSameDay);
            if(inSameDay == 1){
                Log.wtf("finish mulai sama", String.valueOf(isFinishing()));
                new CustomAlert(this).setDrawableImage(R.drawable.ic_alert).setTitle("Peringatan!").setMessage("Data presensi pada tanggal mulai sudah tersedia").setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal").build();
            }else if(inSameDay == 2){
                Log.wtf("finish selesai sama", String.valueOf(isFinishing()));
                new CustomAlert(this).setDrawableImage(R.drawable.ic_alert).setTitle("Peringatan!").setMessage("Data presensi pada tanggal selesai sudah tersedia").setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal").build();
            }else if(inSameDay == 3){
                Log.wtf("finish beetween", String.valueOf(isFinishing()));
                new CustomAlert(this).setDrawableImage(R.drawable.ic_alert).setTitle("Peringatan!").setMessage("Data presensi pada periode tanggal input sudah tersedia").setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal").build();
            }else{
                progressBar.setVisibility(View.VISIBLE);
                Kehadiran kehadiran = new Kehadiran();
                kehadiran.setGuruId(guru.getId());
                kehadiran.setSekolahId(guru.getSekolahId());

                // A midnight time is added so formatToInternational gets a full date-time. Both
                // ends are stored at 00:00:00, and tanggal reuses the start.
                String dateStart = DateUtils.getInstance().formatToInternational(mulai.getText().toString() + " 00:00:00");
                String dateEnd = DateUtils.getInstance().formatToInternational(selesai.getText().toString() + " 00:00:00");

                kehadiran.setMasuk(dateStart);
                kehadiran.setKeluar(dateEnd);
                kehadiran.setTanggal(dateStart);
                kehadiran.setKeterangan(keterangan.getText().toString());
                kehadiran.setKategoriCutiId(cutiId);
                kehadiran.setVerifikasi(1);
                // A non-empty map means an attachment was picked, and it is stored serialized by
                // DecodeUtils.getStringFromMap. The camera temp file is deleted here, before the
                // date check and insert. Its data already sits in the map as Base64, so a retry
                // after a failure still has it.
                if(map.size()!=0){
                    kehadiran.setLampiran(DecodeUtils.getStringFromMap(map));
                    if(mCurrentPhotoPath!=null){
                        File fdelete = new File(mCurrentPhotoPath);
                        fdelete.delete();
                    }
                }

                // A compareDates result of 1 aborts before anything is inserted and hides the
                // progress bar again.
                if(DateUtils.getInstance().compareDates(dateStart, dateEnd)==1){
                    Log.wtf("Tanggal izin gagal", String.valueOf(isFinishing()));
                    progressBar.setVisibility(View.GONE);
                    new CustomAlert(this).setDrawableImage(R.drawable.ic_error).setTitle("Gagal").setMessage("Tanggal mulai tidak boleh lebih kecil dari tanggal selesai").setPositiveButton("Ok", "Silahkan ulangi mengisi tanggal").build();
                }else{
                    // The record is marked as an "izin" from "mobile" and flagged with
                    // Syncronization.BELUM_SYNC.
                    kehadiran.setTipeKehadiran("izin");
                    kehadiran.setPlatform("mobile");
                    kehadiran.setFlag(Syncronization.BELUM_SYNC);
                    Long berhasil = kehadiranRepo.insertOrUpdateKehadiran(kehadiran);
                    // A null id from the repository is treated as a failed insert.
                    if (berhasil!=null){
                        Log.wtf("finish berhasil", String.valueOf(isFinishing()));
                        progressBar.setVisibility(View.GONE);
                        new CustomAlert(this).setDrawableImage(R.drawable.ic_success).setTitle("Berhasil").setMessage("Berhasil melakukan izin").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaves the screen only after the user acknowledges success.
                                onBackPressed();
                            }
                        }).build();
                    }else {
                        Log.wtf("finish gagal", String.valueOf(isFinishing()));
                        progressBar.setVisibility(View.GONE);
                        new CustomAlert(this).setDrawableImage(R.drawable.ic_error).setTitle("Gagal").setMessage("Gagal melakukan izin").setPositiveButton("Ok", "Silahkan ulangi izin").build();
                    }
                }

            }
        }

    }

}
