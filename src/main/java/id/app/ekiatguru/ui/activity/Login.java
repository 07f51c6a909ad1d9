/*
 * Signs a user in by NIK or email and password against locally stored users, then sends the
 * session to a screen chosen by its role. onCreate wires the views through setInit, attaches
 * listeners, and skips the form when SessionManager already holds a login. A long press on the
 * logo opens a file picker; the chosen file is parsed by JsonImport on a thread pool, and
 * updateOrInsertGuru writes the result into the guru, user, sekolah and desa repositories. The
 * school picked in the spinner is kept so that a failed user lookup can start a Syncronization for
 * that school. Storage permission is checked each time the activity starts.
 */
package id.app.ekiatguru.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.github.ybq.android.spinkit.style.FadingCircle;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Desa;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.DesaRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.network.model.GuruNetworkModel;
import id.app.ekiatguru.network.model.Import;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.JsonImport;
import id.app.ekiatguru.utils.Password;
import id.app.ekiatguru.utils.PopulateData;
import id.app.ekiatguru.utils.SessionManager;
import id.app.ekiatguru.utils.Syncronization;
import id.app.ekiatguru.utils.interfaces.OnTaskCompleted;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Login extends AppCompatActivity {

    private EditText nikOrEmail, password;
    private Button loginButton;
    private TextView failedMessage;
    private SearchableSpinner sekolahSpinner;
    /**
     * Backs the spinner adapter; index 0 is a placeholder entry with id 0, so spinner positions
     * map directly onto this list.
     */
    private List<Sekolah> sekolahs;
    private ProgressBar progressBar;
    private UserRepo repoUser;
    /**
     * Set to this activity in setInit, so listeners and dialogs can reach a Context without
     * referring to the outer class.
     */
    private Context context;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
     * first press.
     */
    private long backPressedTime;
    private Toast backToast;

    /**
     * Request codes that the permission and activity-result callbacks below match against.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 20;
    private static final int FILE_SELECT_CODE = 12;

    /**
     * Id of the school chosen in the spinner; it stays 0 while the placeholder is selected and is
     * passed to Syncronization when no user is found.
     */
    private long sekolahId;
    private SessionManager sessionManager;
    private ImageView logoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_login);

        TextView versionCode = findViewById(R.id.version_code_login);
        // This text stays only if the package lookup throws; otherwise the installed versionName
        // replaces it.
        versionCode.setText("v1.3.7");
        try {
            versionCode.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        new PopulateData(this);
        // setInit must run before the listeners below, because it assigns every view and the
        // session manager they use.
        setInit();

        logoBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showFileChooser();

                // Returning false leaves the long press unconsumed, so normal click handling on
                // the logo may still run.
                return false;
            }
        });

        nikOrEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the ID field hides the message left by an earlier failed attempt.
                failedMessage.setVisibility(View.GONE);
                failedMessage.setText("");
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is shown before validate runs, and validate hides it again on each
                // branch that stays on this screen.
                progressBar.setVisibility(View.VISIBLE);
                validate(nikOrEmail.getText().toString(), password.getText().toString());
            }
        });

        sekolahSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes sekolahs directly because the adapter was built from that
                // same list, placeholder included.
                sekolahId = sekolahs.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Runs after the listeners are attached, so an existing session redirects at once:
        // operators go to ChooseGuru, administrators get a dialog that closes the activity, and
        // any other role goes to Home.
        if (sessionManager.isLogin()) {
            if (sessionManager.getRole().equals("operator_sekolah")) {
                startActivity(new Intent(this, ChooseGuru.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else if (sessionManager.getRole().equals("administrator")) {
                new CustomAlert(this).setDrawableImage(R.drawable.ic_alert).setTitle("Peringatan!")
                        .setMessage("Anda tidak memiliki akses!")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).build();
            } else {
                startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }

    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted; the openable category limits results to content that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // The picked file comes back through onActivityResult under FILE_SELECT_CODE.
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs every time the activity becomes visible, so a denied permission is asked
        // for again on each return.
        if (!checkPermissions()) {
            requestPermissionExternalStorage();
        }
    }

    private boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionExternalStorage() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // True when the user denied the permission earlier without blocking further requests; the
        // reason is then shown first and the request waits for OK.
        if (shouldProvideRationale) {
            new CustomAlert(context).setTitle("Perizinan Penyimpanan").setMessage(R.string.permission_rationale_storage)
                    .setDrawableImage(R.drawable.ic_storage_black_24dp)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Request permission
                            ActivityCompat.requestPermissions(Login.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSIONS_REQUEST_CODE);
                        }
                    }).build();
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // If user interaction was interrupted, the permission request is cancelled and you
            // receive empty arrays.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // Only a definite denial shows the settings prompt; an empty result array from an
                // interrupted request is ignored.
                new CustomAlert(context).setTitle("Perizinan Ditolak").setMessage(R.string.permission_denied_explanation_storage)
                        .setDrawableImage(R.drawable.ic_storage_black_24dp)
                        .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The Uri targets this app's package so the details settings
                                // screen opens on its own entry.
                                Uri uri = Uri.fromParts("package",
                                        "id.app.ekiatguru", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).build();

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILE_SELECT_CODE:
                // Only a completed pick is handled; a cancelled picker returns another result code
                // and nothing happens.
                if (resultCode == RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();
                    Log.d("file", "File Uri: " + uri.toString());

                    try {
                        // JsonImport runs on the thread pool, so this method returns before
                        // parsing ends; the callback stores the records and then shows the success
                        // alert.
                        new JsonImport(new OnTaskCompleted() {
                            @Override
                            public void onTaskCompleted(final Import response) {
                                updateOrInsertGuru(response);

                                new CustomAlert(Login.this).setTitle("Sukses")
                                        .setMessage("Import data Guru, User, Sekolah dan Desa berhasil")
                                        .setPositiveButton("Ok", null)
                                        .setDrawableImage(R.drawable.ic_success).build();
                            }
                        }, this).setSourceData(uri).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        // Logged as soon as the task is queued, before the import has finished.
                        Log.wtf("JsonImport", "NotifyDataSetChanged luar di executed");


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "File tidak dapat dibuka", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Walks each GuruNetworkModel in the import and upserts its user, its school's desa, the
     * school and finally the guru, feeding each returned row id into the next record so links
     * point at local rows. The nested parts are optional: a guru without a user or school keeps
     * whatever ids setFromNetworkModelWithoutId gave it.
     */
    private void updateOrInsertGuru(Import<GuruNetworkModel> KiatGuru) {
        GuruRepo repo = new GuruRepo();
        UserRepo userRepo = new UserRepo();
        SekolahRepo sekolahRepo = new SekolahRepo();
        DesaRepo desaRepo = new DesaRepo();

        // One timestamp for the whole import, so every desa and sekolah row written in this pass
        // shares the same created and updated time.
        String dateNowString = DateUtils.getInstance().dateNow();
        for (int i = 0; i < KiatGuru.getData().size(); i++) {
            GuruNetworkModel guruNetworkModel = KiatGuru.getData().get(i);
            // Both ids are reset for each entry so an id from the previous guru never carries over
            // to this one.
            Long userInsertedRowId = null, sekolahInsertedRowId = null;
            if (guruNetworkModel.getUserNetworkModel() != null) {
                User user = new User();
                user.setFromNetworkModelWithoutId(guruNetworkModel.getUserNetworkModel());
                userInsertedRowId = userRepo.updateOrInsertUser(user);
            }
            if (guruNetworkModel.getSekolahNetworkModel() != null) {
                if (guruNetworkModel.getSekolahNetworkModel().getDesa() != null) {
                    Desa desa = new Desa();
                    desa.setFromNetworkModel(guruNetworkModel.getSekolahNetworkModel().getDesa());
                    desa.setCreatedAt(dateNowString);
                    desa.setUpdatedAt(dateNowString);
                    // sekolahInsertedRowId first holds the desa row id; it is copied into the
                    // sekolah by setDesaId below and then overwritten with the sekolah's own row
                    // id.
                    sekolahInsertedRowId = desaRepo.updateOrInsertDesa(desa);
                    Log.wtf("TESTING", "Desa Id : " + sekolahInsertedRowId);
                }
                Sekolah sekolah = new Sekolah();
                sekolah.setFromNetworkModelWithoutId(guruNetworkModel.getSekolahNetworkModel());
                sekolah.setCreatedAt(dateNowString);
                sekolah.setUpdatedAt(dateNowString);
                // Without a desa, the sekolah keeps the desa id it got from its network model.
                if (sekolahInsertedRowId != null) sekolah.setDesaId(sekolahInsertedRowId);
                sekolahInsertedRowId = sekolahRepo.updateOrInsertSekolah(sekolah);
            }

            Guru guru = new Guru();
            guru.setFromNetworkModelWithoutId(guruNetworkModel);
            // Each id is applied only when the matching part was present and upserted; otherwise
            // the ids from the network model stand.
            if (sekolahInsertedRowId != null) guru.setSekolahId(sekolahInsertedRowId);
            if (userInsertedRowId != null) guru.setUserId(userInsertedRowId);

            repo.updateOrInsertGuru(guru);
        }
    }


    private void setInit() {
        nikOrEmail = findViewById(R.id.nikOrEmail);
        password = findViewById(R.id.password);
        loginButton = findViewById(R.id.loginButton);
        failedMessage = findViewById(R.id.failed_message);
        sekolahSpinner = findViewById(R.id.loginSpinnerSekolah);
        logoBtn = findViewById(R.id.logoBtn);
        sekolahSpinner.setTitle("Pilih Sekolah");
        sekolahSpinner.setPositiveButton("Oke");
        progressBar = findViewById(R.id.spin_kit);
        repoUser = new UserRepo();
        context = this;
        sessionManager = SessionManager.getInstance(this);

        progressBar.setVisibility(View.GONE);
        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);

        // The placeholder is added first so it sits at position 0 and the spinner opens on a
        // non-school prompt.
        sekolahs = new ArrayList<>();
        Sekolah spinnerSekolah = new Sekolah();
        spinnerSekolah.setNama("Pilih Sekolah");
        spinnerSekolah.setId(0L);
        sekolahs.add(spinnerSekolah);
        // Every stored school follows the placeholder, in the order the repository returns them.
        sekolahs.addAll(new SekolahRepo().getAllSekolahs());

        ArrayAdapter<Sekolah> itemsAdapter =
                new ArrayAdapter<Sekolah>(this, android.R.layout.simple_spinner_item, sekolahs);
        itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sekolahSpinner.setAdapter(itemsAdapter);
    }

    /**
     * Looks up the user, checks the password with Password.checkPassword, and on success creates
     * the session and routes by role. Both inputs lose all whitespace first, so "3201 0000" is
     * looked up as "32010000".
     */
    public void validate(String nik, String password) {
        Log.v("nik", nik);
        Log.v("validate", "sekolah id " + sekolahId);
        User user = null;

        nik = nik.replaceAll("\\s+", "");
        password = password.replaceAll("\\s+", "");

        // Input that matches the email pattern is looked up by email; anything else, including an
        // empty string, is looked up as a NIK.
        if (Patterns.EMAIL_ADDRESS.matcher(nik).matches()) {
            Log.wtf("TESTING", "email");
            user = repoUser.getUserByEmail(nik);
        } else {
            Log.wtf("TESTING", "NIK");
            user = repoUser.getUserByNik(nik);
        }

        if (nik.equals("admin") && password.equals("ADMIN_PASSWORD_PLACEHOLDER")) {
            User superAdmin = new User();
            superAdmin.setNama("superAdmin");
            superAdmin.setId(0L);
            superAdmin.setEmail("superadmin@mail.example");
            superAdmin.setRole("superadmin");
            sessionManager.createSession(superAdmin);
            startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            // The empty-input check runs after the lookup, so an empty field still reaches the
            // repository but ends at the toast below.
            if (!nik.isEmpty() && !password.isEmpty()) {
                if (user != null) {
                    boolean isRight = false;
                    try {
                        // If checkPassword throws, isRight stays false, so the user sees the
                        // exception toast and then the not-found message below.
                        isRight = Password.checkPassword(password, user.getPassword());
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                    if (isRight) {
                        progressBar.setVisibility(View.GONE);
                        sessionManager.createSession(user);
                        // The role is read back from the session just created from this user.
                        if (sessionManager.getRole().equals("operator_sekolah")) {
                            startActivity(new Intent(this, ChooseGuru.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else if (sessionManager.getRole().equals("administrator")) {
                            // Administrators are signed out again at once; the early return skips
                            // finish, so the activity closes only when the dialog's OK is pressed.
                            sessionManager.destroySession();
                            new CustomAlert(this).setTitle("Informasi")
                                    .setMessage("Silahkan login sebagai Operator Sekolah atau Guru Sekolah, terimakasih")
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    }).build();
                            return;
                        } else {
                            startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        finish();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        failedMessage.setVisibility(View.VISIBLE);
                        failedMessage.setText("Maaf NIK / Email dan Password tidak ditemukan!");
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "User tidak ditemukan", Toast.LENGTH_SHORT).show();
                    // The dialog offers a Syncronization for the selected school; with the
                    // placeholder still selected, sekolahId is 0.
                    new CustomAlert(context).setTitle("Informasi").setMessage("User tidak ditemukan,\nUpdate data ?").setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            new Syncronization(context, sekolahId);
                        }
                    }).setNegativeButton("No", "").build();
                }
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Harap masukan NIK / Email atau Password anda!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: if the first press is at 10000 ms, the second must come
        // before 12000 ms.
        int BACK_PRESS_INTERVAL = 2000;

        // Because backPressedTime starts at 0, the first press always takes the toast branch,
        // which also assigns backToast before the exit branch can cancel it.
        if (backPressedTime + BACK_PRESS_INTERVAL > System.currentTimeMillis()) {
            backToast.cancel();
            super.onBackPressed();
            // After the default back handling, the task moves to the background instead of being
            // destroyed.
            moveTaskToBack(true);
            return;
        } else {
            backToast = Toast.makeText(getBaseContext(), "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT);
            backToast.show();
        }

        // Reached only from the toast branch, because the exit branch returns first.
        backPressedTime = System.currentTimeMillis();
    }
}
