/*
 * Serves as the main menu screen after login. It fills the side drawer with the session user's
 * details, shows today's date in Indonesian and the installed version name, and wires each menu
 * card and drawer button to another screen. Most cards check the session's role through
 * RoleManager, then either open their screen or show an informational CustomAlert. As the last
 * step of setup, checkVersion compares the installed version code with the record kept by
 * VersionRepo and decides whether local data must be populated or refreshed. Two back presses
 * within two seconds send the task to the background instead of closing the screen on the first
 * press.
 */
package id.app.ekiatguru.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Version;
import id.app.ekiatguru.data.repository.VersionRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.PopulateData;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    Button drawerBtn, signOut, pengaturan, drawerGantiGuru;
    CardView kamera, janjiBersama, nilaiSekolah, masterDataGuru,adminRapat;
    /**
     * Time of the last back press in milliseconds. It starts at zero, so the first press always
     * falls into the toast branch of onBackPressed.
     */
    private long backPressedTime;
    private Toast backToast;
    private TextView tanggal, userName, userEmail;
    private ImageView userFoto;
    SessionManager sessionManager;
    private VersionRepo versionRepo;
    /**
     * Filled in onCreate by the package lookup, then read by saveLatestVersion, updateVersion and
     * checkVersion for the installed version name and code.
     */
    private PackageInfo pInfo;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.container_home).setPadding(0, 0, 0, 0);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the normal screen bounds. Together
        // with the zero padding above, the home container can reach the screen edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        NavigationView navigationView = findViewById(R.id.nav_view1);
        View headerView = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        TextView versionCodeTV = findViewById(R.id.version_code_home);
        // This text stays only if the package lookup below throws. Otherwise it is overwritten
        // with "v" plus the installed versionName.
        versionCodeTV.setText("v1.3.7");
        drawerBtn = findViewById(R.id.drawer_btn);
        drawerGantiGuru = findViewById(R.id.drawer_ganti_guru);
        drawer = findViewById(R.id.drawer_layout);
        kamera = findViewById(R.id.kamera);
        janjiBersama = findViewById(R.id.janji);
        nilaiSekolah = findViewById(R.id.sekolah);
        adminRapat = findViewById(R.id.admin_rapat);
        signOut = findViewById(R.id.logout);
        pengaturan = findViewById(R.id.pengaturan);
        tanggal = findViewById(R.id.tanggal);
        masterDataGuru = findViewById(R.id.masterDataGuru);
        userName = headerView.findViewById(R.id.user_name_drawer);
        userEmail = headerView.findViewById(R.id.user_email_drawer);
        userFoto = headerView.findViewById(R.id.user_profile_pic_drawer);
        sessionManager = SessionManager.getInstance(this);
        versionRepo = new VersionRepo();
        try {
            pInfo = getApplicationContext().getPackageManager().
                    getPackageInfo(getPackageName(), 0);
            versionCodeTV.setText("v" + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Puts the session user's name, email and photo into the drawer header views found above.
        RoleManager.setInfoSidebar(sessionManager, userName, userEmail, userFoto);
        // The pattern gives the full Indonesian day name, a two-digit day, the full month name and
        // a four-digit year, using the current device time.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, dd MMMM yyyy", new Locale("in", "ID"));
        Date date = new Date();
        String getSystemDate = formatter.format(date);
        tanggal.setText(getSystemDate);
        pengaturan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, ProfileMenu.class));
                // Home is finished after opening the profile screen, so pressing back there does
                // not return to this instance.
                finish();
            }
        });
        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is destroyed before Login starts, and finish drops Home, so back
                // from Login cannot reopen the menu of the signed-out user.
                SessionManager.getInstance(Home.this).destroySession();
                startActivity(new Intent(Home.this, Login.class));
                finish();
            }
        });

        drawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single button toggles the start-side drawer, opening it when closed and
                // closing it when open.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }

        });
        kamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, MenuKamera.class));

            }
        });
        janjiBersama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operators and super admins may open this menu. Everyone else gets an
                // informational dialog instead.
                if (RoleManager.isOperator(sessionManager) || RoleManager.isSuperAdmin(sessionManager)) {
                    startActivity(new Intent(Home.this, MenuJanjiBersama.class));
                } else {
                    new CustomAlert(Home.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_janji)
                            .setPositiveButton("Ok", null)
                            .build();
                }
            }
        });
        nilaiSekolah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only operators pass this check. Unlike the janji bersama card, super admins are
                // shown the dialog here.
                if (!RoleManager.isOperator(sessionManager)) {
                    new CustomAlert(Home.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_switch_user_menu)
                            .setPositiveButton("Ok", null)
                            .build();
                } else {
                    startActivity(new Intent(Home.this, MenuNilaiSekolah.class));

                }
            }
        });
        adminRapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RoleManager.isOperator(sessionManager)) {
                    new CustomAlert(Home.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_switch_user_menu)
                            .setPositiveButton("Ok", null)
                            .build();
                } else {
                    startActivity(new Intent(Home.this, AgendaRapatActivity.class));

                }
            }
        });
        drawerGantiGuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with NEW_TASK plus finish leaves ChooseGuru as the screen to return
                // to. Home is rebuilt later with the newly chosen teacher's session data.
                if (RoleManager.isOperator(sessionManager) || RoleManager.isOperatorChooseOtherGuru(sessionManager)) {
                    startActivity(new Intent(Home.this, ChooseGuru.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    new CustomAlert(Home.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_switch_user_menu)
                            .setPositiveButton("Ok", null)
                            .build();
                }
            }
        });
        masterDataGuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RoleManager.isOperator(sessionManager)) {
                    new CustomAlert(Home.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_switch_user_menu)
                            .setPositiveButton("Ok", null)
                            .build();
                } else {
                    Intent intent = new Intent(Home.this, ListMasterDataGuru.class);
                    startActivity(intent);
                }

            }
        });
        checkVersion();
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores that time. A second press at 11500 ms exits because
        // 12000 > 11500. A press at 12500 ms shows the toast again and restarts the window.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // backToast was created by the earlier press that stored backPressedTime, so it can be
            // cancelled before leaving.
            backToast.cancel();
            super.onBackPressed();
            // After the default back handling, the whole task is moved to the background rather
            // than only this activity.
            moveTaskToBack(true);
        } else {
            backToast = Toast.makeText(getBaseContext(), "Tekan sekali lagi untuk keluar",
                    Toast.LENGTH_SHORT);
            backToast.show();
            backPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each branch falls through to the drawer close below, and returning true marks the tapped
        // item as handled.
        if (id == R.id.nav_home) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_tentang) {
            startActivity(new Intent(this, TentangKami.class));
        } else if (id == R.id.nav_panduan) {
            // ACTION_VIEW hands the guide page to whatever app handles web links on the device.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://kiatguru.kemdikbud.go.id/kiatguru/panduan")));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds a fresh Version from the installed package info, with creation and update times both
     * set to now. Any exception is printed and swallowed. If nothing is saved, the next
     * checkVersion call again sees no record and repeats the first-run path.
     */
    public void saveLatestVersion() {
        try {
            Version version = new Version();
            version.setVersionName(pInfo.versionName);
            version.setVersionCode(pInfo.versionCode);
            version.setCreatedAt(DateUtils.getInstance().dateNow());
            version.setUpdatedAt(DateUtils.getInstance().dateNow());
            versionRepo.saveNewVersion(version);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the latest stored record rather than creating a new one. It overwrites all four
     * fields, including createdAt, before saving it through the same saveNewVersion call.
     */
    public void updateVersion() {
        try {
            Version version = versionRepo.getLatestVersionCode();
            version.setUpdatedAt(DateUtils.getInstance().dateNow());
            version.setCreatedAt(DateUtils.getInstance().dateNow());
            version.setVersionName(pInfo.versionName);
            version.setVersionCode(pInfo.versionCode);
            versionRepo.saveNewVersion(version);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides between the first-run and post-update paths by comparing the stored version record
     * with pInfo. It runs at the end of onCreate, after pInfo and versionRepo are assigned.
     */
    public void checkVersion() {
        // No stored record means first run: every data set is populated with CHECK_ALL, then the
        // current version is recorded.
        if (versionRepo.getLatestVersionCode() == null) {
            new PopulateData(this, PopulateData.CHECK_ALL);
            saveLatestVersion();

        } else {
            // Any mismatch triggers the alert, for example stored 12 and installed 13, and a lower
            // installed code does too. The master data refresh and record update run only in the
            // positive button handler. Until that button is tapped, the stored code stays
            // different and the alert appears again on the next onCreate.
            if (versionRepo.getLatestVersionCode().getVersionCode() != pInfo.versionCode) {
                new CustomAlert(Home.this)
                        .setTitle("Pemberitahuan")
                        .setDrawableImage(R.drawable.ic_success)
                        .setMessage("Aplikasi telah berhasil terupdate ke versi " + pInfo.versionName)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Master data is refreshed before the stored version is updated to
                                // the installed one.
                                new PopulateData(Home.this, PopulateData.UPDATE_MASTER_DATA);
                                updateVersion();
                            }
                        }).build();
            }
        }
        // Logs the installed version code at assert level under the TESTING tag on every call,
        // whichever path was taken.
        Log.wtf("TESTING", String.valueOf(pInfo.versionCode));
    }

}
