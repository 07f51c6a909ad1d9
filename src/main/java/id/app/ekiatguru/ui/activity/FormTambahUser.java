/*
 * Collects a new teacher user's name, email, password and NIK plus an optional photo, checks them,
 * and hands them to FormMasterDataGuru. The photo comes either from a file picker, kept as a
 * content URI in uri, or from the camera, which writes to a file whose path is kept in
 * mCurrentPhotoPath. onActivityResult fills the preview card from whichever source returned.
 * simpan runs its checks in a fixed order and starts the next screen only when all of them pass,
 * sending the hashed password and both photo references as extras. Camera and storage permission
 * is checked each time the activity starts.
 */
package id.app.ekiatguru.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.textfield.TextInputEditText;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.ImageConverter;
import id.app.ekiatguru.utils.Password;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormTambahUser extends AppCompatActivity {
    /**
     * Keys for the extras simpan puts on the intent to FormMasterDataGuru; the receiving screen
     * has to read them under the same strings.
     */
    public static final String ROLE = "role";
    public static final String NAMA = "nama";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String NIK = "nik";
    public static final String URI = "uri";
    public static final String PATH = "path";
    /**
     * Request codes that tell onActivityResult which launched activity is returning, so
     * FILE_SELECT_CODE and REQUEST_CODES_CAMERA must differ.
     */
    private final int FILE_SELECT_CODE = 0;
    private final int REQUEST_CODES_CAMERA = 1;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODES_PERMISSION = 2;
    /**
     * Set by createImageFile, read back after the camera returns, and forwarded as PATH. It
     * stays null until a capture is started, and is set back to the earlier capture when a capture is
     * cancelled.
     */
    private String mCurrentPhotoPath = null;
    /**
     * Path of the capture made before the current one, saved by createImageFile so that a
     * cancelled capture can fall back to it.
     */
    private String fotoSebelumnya = null;
    private EditText nama, email;
    private TextInputEditText password, nik;
    private Button btnSimpan, ambilFoto;
    private CardView cardViewFotoGuru;
    private ImageView fotoGuru;
    /**
     * Content URI of a picked file; it stays null if only the camera was used, and simpan then
     * sends an empty string for URI.
     */
    private Uri uri = null;
    private boolean visible = false;
    /**
     * Role value that simpan always sends, so every user made here gets this role.
     */
    private final String ROLE_GURU = "guru";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tambah_user);
        // The notice is built on every onCreate, so it appears again if the activity is recreated.
        showDialog();

        // init must run before the listener below is attached, because it is what assigns
        // btnSimpan.
        init();

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpan();
            }
        });
    }

    /**
     * Item 0 opens a content picker and item 1 opens the camera. For the camera, createImageFile
     * runs first, so the path is recorded before the camera starts. The file's FileProvider URI
     * goes in EXTRA_OUTPUT, so the camera writes the full image into that file and
     * onActivityResult reads it from mCurrentPhotoPath rather than from the result intent. If the
     * file cannot be created, only a toast is shown and no activity is started.
     */
    private void pilihanUploadDokumen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Upload Dokumen");
        builder.setItems(new String[]{"dari File", "dari Kamera"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // The type is left wide and EXTRA_MIME_TYPES then narrows the picker to
                        // images, PDF and other application types.
                        intent.setType("*/*");
                        String[] mimetypes = {"image/*", "application/pdf", "application/*"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        startActivityForResult(intent, FILE_SELECT_CODE);
                        break;
                    case 1:
                        Intent i1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            i1.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FormTambahUser.this, "id.app.ekiatguru.provider", createImageFile()));
                            startActivityForResult(i1, REQUEST_CODES_CAMERA);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(FormTambahUser.this, "Gagal membuka kamera, silahkan ulangi", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Builds a name from the pattern JPEG_dd_MM_yyyy_HH_mm_ss_, and createTempFile adds its own
     * unique digits and the .jpg suffix, so two captures in the same second still get different
     * files. The earlier path is moved into fotoSebelumnya only after the file exists, so a failed
     * creation leaves both fields as they were.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external Pictures folder. If this returns null, createTempFile falls back
        // to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save the file path
        fotoSebelumnya = mCurrentPhotoPath;
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void showDialog() {
        new CustomAlert(this)
                .setTitle("Perhatian")
                .setDrawableImage(R.drawable.ic_switch_user_menu)
                .setMessage("Untuk menambahkan Guru, anda perlu menambahkan user terlebih dahulu pada form berikut.")
                .setPositiveButton("Ok", null)
                .build();
    }

    //    INITIALIZE XML
    private void init() {
        nama = findViewById(R.id.formUserNama);
        email = findViewById(R.id.formUserEmail);
        password = findViewById(R.id.formUserPassword);
        nik = findViewById(R.id.formUserNik);
        btnSimpan = findViewById(R.id.formUserBtnSimpan);
        // The photo button opens the source chooser.
        ambilFoto = findViewById(R.id.formUserAmbilFoto);
        ambilFoto.setOnClickListener(v -> pilihanUploadDokumen());
        fotoGuru = findViewById(R.id.foto_guru);
        cardViewFotoGuru = findViewById(R.id.fotoGuru);

        Toolbar toolbar = findViewById(R.id.formUserToolbar);
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar is the toolbar, so it is non-null here. The up
        // arrow this enables is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    //    Method untuk memeriksa apakah NIK sudah digunakan atau belum
    private Boolean checkNik(String nik) {
        //            jika user null atau tidak ditemukan, maka nilai dari nik belum digunakan
        return new UserRepo().getUserByNik(nik) != null;
    }

    //    Method untuk memeriksa apakah Email sudah digunakan atau belum
    private Boolean checkEmail(String email) {
        //            jika user null atau tidak ditemukan, maka nilai dari email belum digunakan
        return new UserRepo().getUserByEmail(email) != null;
    }

    /**
     * Checks run in this order and stop at the first failure: NIK length exactly 16 (15 or 17 both
     * fail), NIK not already in UserRepo, email not already in UserRepo, all four fields
     * non-empty, email format. Because the length test comes first, an empty NIK gets the length
     * message, and an email is looked up in the repository before its format is checked.
     */
    private void simpan() {
        if (nik.getText().length() != 16) {
            new CustomAlert(this)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("NIK kurang dari 16 digit!")
                    .setPositiveButton("Ok", "Mohon untuk dicek kembali..")
                    .build();
        } else {
            // checkNik and checkEmail return true when a user with that value already exists, and
            // each call builds a new UserRepo.
            if (checkNik(nik.getText().toString())) {
                new CustomAlert(this)
                        .setTitle("Peringatan!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setMessage("NIK sudah digunakan!")
                        .setPositiveButton("Ok", "Mohon untuk dicek kembali..")
                        .build();
            } else if (checkEmail(email.getText().toString())) {
                new CustomAlert(this)
                        .setTitle("Peringatan!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setMessage("Email sudah digunakan!")
                        .setPositiveButton("Ok", "Mohon untuk dicek kembali..")
                        .build();
            } else if (!nama.getText().toString().equals("") &&
                    !email.getText().toString().equals("") &&
                    !password.getText().toString().equals("") &&
                    !nik.getText().toString().equals("") &&

                    nama.getText().toString() != null &&
                    email.getText().toString() != null &&
                    password.getText().toString() != null &&
                    nik.getText().toString() != null &&
                    nama.getText().toString() != null
            ) {
                // matches() requires the whole text to fit the pattern, so leading or trailing
                // spaces make the email fail.
                if (!Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches()) {
                    new CustomAlert(this)
                            .setTitle("Peringatan!")
                            .setDrawableImage(R.drawable.ic_alert)
                            .setMessage("Email tidak valid!")
                            .setPositiveButton("OK", null)
                            .build();
                } else {
                    // Only this branch leaves the screen, and it does not finish this activity, so
                    // going back returns to the filled form.
                    Intent i = new Intent(this, FormMasterDataGuru.class);
                    i.putExtra(NAMA, nama.getText().toString());
                    i.putExtra(ROLE, ROLE_GURU);
                    i.putExtra(EMAIL, email.getText().toString());
                    // Only the hash from Password.hashPassword is put in the intent; the plain
                    // password does not leave this screen.
                    i.putExtra(PASSWORD, Password.hashPassword(password.getText().toString()));
                    i.putExtra(NIK, nik.getText().toString());
                    i.putExtra("flag", 0);
                    // If nothing was picked, an empty string is sent instead of null.
                    i.putExtra(URI, uri != null ? uri.toString() : "");
                    // Null if no capture succeeded; otherwise the path of the last successful
                    // capture. URI and PATH are sent separately, so both can be set if the user
                    // used both sources.
                    i.putExtra(PATH, mCurrentPhotoPath);
                    startActivity(i);
                }
            } else {
                new CustomAlert(this)
                        .setTitle("Peringatan!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setMessage("Kolom nama, email, password dan NIK wajib diisi!")
                        .setPositiveButton("OK", null)
                        .build();
            }
        }
    }

    /**
     * Gets the bitmap from ImageConverter.rotateImage using the saved capture path, and returns
     * null when no capture path is set.
     */
    private Bitmap getCurrentPhotoBitmap() {
        if (mCurrentPhotoPath != null) {
            return ImageConverter.rotateImage(mCurrentPhotoPath);
        } else {
            return null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first, then returns the superclass result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == RESULT_OK) {
                    String filePath = data.getData().getPath();
                    Uri uri = data.getData();
                    File file = new File(filePath);
                    ContentResolver contentResolver = getApplicationContext().getContentResolver();
                    // Queries the picked URI's metadata so the size can be read from
                    // OpenableColumns.SIZE.
                    Cursor returnCursor = contentResolver.query(uri, null, null, null, null);
//                read file size
                    long fileSizeFromInside = 0;
                    if (returnCursor != null) {
                        try {
                            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                            // The size column can be missing or null, and then the size stays 0.
                            if (returnCursor.moveToFirst() && sizeIndex != -1 && !returnCursor.isNull(sizeIndex)) {
                                fileSizeFromInside = returnCursor.getLong(sizeIndex);
                            }
                        } finally {
                            // Closing in finally releases the cursor even if reading the size
                            // throws.
                            returnCursor.close();
                        }
                    }
                    Log.e("FileByteSize", "Byte :" + fileSizeFromInside);
                    // Integer division truncates the size: 5,242,880 bytes gives 5 MB, 1,500,000
                    // gives 1, and anything under 1,048,576 gives 0. The value is only logged and
                    // never limits the pick.
                    int fileSize = (int) (fileSizeFromInside / (1024 * 1024));
                    Log.e("FileByteSize", "MB :" + fileSize);

                    cardViewFotoGuru.setVisibility(View.VISIBLE);
                    // The local uri shadows the field, so this assignment keeps the picked URI for
                    // simpan.
                    this.uri = uri;
                    fotoGuru.setImageURI(uri);
                }
                break;
            case REQUEST_CODES_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera wrote into the file created in pilihanUploadDokumen, so the
                    // preview is decoded from that path. The decode runs once for this test and
                    // again for the image. A null bitmap hides the card.
                    if (getCurrentPhotoBitmap() != null) {
                        cardViewFotoGuru.setVisibility(View.VISIBLE);
                        fotoGuru.setImageBitmap(getCurrentPhotoBitmap());
                    } else {
                        cardViewFotoGuru.setVisibility(View.GONE);
                        Toast.makeText(this, "Null", Toast.LENGTH_SHORT).show();
                    }
                    break;
                } else if (mCurrentPhotoPath != null) {
                    new File(mCurrentPhotoPath).delete();
                    mCurrentPhotoPath = fotoSebelumnya;
                }
        }
    }


    //    Method untuk Cek Izin Akses Camera and Storages pada User
    private void checkPermissions() {
//        Check Permissions now
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permissions is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The outer test adds the two results. PERMISSION_GRANTED is 0 and
                // PERMISSION_DENIED is -1, so the sum is 0 only when both are granted (granted
                // plus denied gives -1). When the system says an explanation is due, the request
                // is made from this dialog's button instead of straight away.
                new CustomAlert(this)
                        .setTitle("Perizinan Ditolak")
                        .setMessage(R.string.permission_rationale_camera_and_location)
                        .setDrawableImage(R.drawable.ic_camera)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(FormTambahUser.this,
                                        new String[]{
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODES_PERMISSION);
                            }
                        })
                        .build();

            } else {
                // No explanation is due, for example on the first request, so both permissions are
                // requested directly.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODES_PERMISSION);
            }
        } else {
            // Both permissions are held, so nothing is requested.
            Log.wtf("TESTING", "Permissions already granted");
        }
    }

    //    Method untuk menyediakan jika ada izin akses yang ditolak
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODES_PERMISSION: {
                // The same sum rule applies: both entries must be 0. An empty array, as on an
                // interrupted request, falls to the settings dialog.
                if (grantResults.length > 0
                        && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.wtf("TESTING", "Persmission Granted");
                } else {
                    new CustomAlert(this)
                            .setTitle("Perizinan Ditolak")
                            .setMessage(R.string.permission_denied_explanation_camera_and_location)
                            .setDrawableImage(R.drawable.ic_camera)
                            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Opens this app's own details page in system settings, where
                                    // the user can grant the permissions by hand. NEW_TASK starts
                                    // it as a separate task.
                                    i.setData(Uri.fromParts("package", "id.app.ekiatguru", null));
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                }
                            })
                            .build();

                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so a user who denied permission is asked
        // again each time.
        checkPermissions();
    }
}
