/*
 * Runs the attendance menu screen: a grid of cards, a navigation drawer whose header shows the
 * signed-in user, and a line with today's date in Indonesian. onCreate wires every button once.
 * The attendance cards let only the teacher role through, and the switch-teacher actions let only
 * operator roles through; any other role gets an information dialog instead of the next screen.
 * The lifecycle methods share one GPSManager. onStart creates it and asks for fine location
 * permission if it is missing, onResume asks it to check GPS and time settings, and onStop closes
 * it, so those three calls depend on the normal start, resume, stop order.
 */
package id.app.ekiatguru.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.GPSManager;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MenuKamera extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Context context;
    CardView presensiMasuk, presensiKeluar, daftarHadir, gantiGuru, izin, beranda;
    Button pengaturan, drawerBtn, signOut, drawerGantiGuru;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * that carry any other code are ignored there.
     */
    private static final Integer REQUEST_PERMISSIONS_REQUEST_CODE = 20;
    /**
     * Stays null until onStart runs, then is replaced on every start; onResume and onStop use it
     * without a null check.
     */
    private GPSManager gpsManager = null;
    private long backPressedTime;
    private Toast backToast;
    private Guru guru;
    private TextView userName;
    private TextView userEmail;
    private ImageView userFoto;
    DrawerLayout drawer;
    private SessionManager sessionManager;
    CardView sync;
    private TextView editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerview = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);

        userName = headerview.findViewById(R.id.user_name_drawer);
        userEmail = headerview.findViewById(R.id.user_email_drawer);
        userFoto = headerview.findViewById(R.id.user_profile_pic_drawer);
        sessionManager = SessionManager.getInstance(this);

        // Fills the drawer header views found just above from the stored session, so it must run
        // after those findViewById calls.
        RoleManager.setInfoSidebar(sessionManager, userName, userEmail, userFoto);
        // Looks up the teacher record for the session's user id.
        guru = new GuruRepo().getGuruByUserId(sessionManager.getId());


        drawerBtn = findViewById(R.id.drawer_btn);
        drawerGantiGuru = findViewById(R.id.drawer_ganti_guru);
        signOut = findViewById(R.id.logout);
        pengaturan = findViewById(R.id.pengaturan);
        // Kept so the dialogs and toasts built inside the permission callbacks have a Context.
        context = this;


        presensiMasuk = findViewById(R.id.presensiMasuk);
        presensiKeluar = findViewById(R.id.presensiKeluar);
        daftarHadir = findViewById(R.id.daftarHadir);
        gantiGuru = findViewById(R.id.gantiGuru);
        izin = findViewById(R.id.izin);
        beranda = findViewById(R.id.beranda);
        editText = findViewById(R.id.editText);


        // The pattern spells out the weekday and month names and pads the day to two digits; the
        // "in"/"ID" locale makes those names Indonesian.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy", new Locale("in", "ID"));
        String currentDateAndTime = sdf.format(new Date());

        editText.setText(currentDateAndTime);

        drawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button toggles the drawer: it closes it if it is open on the start
                // edge, otherwise it opens it.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);

                }

            }
        });

        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is cleared before Login starts, and finish() drops this screen so
                // Back does not return to a signed-out menu.
                SessionManager.getInstance(MenuKamera.this).destroySession();
                startActivity(new Intent(MenuKamera.this, Login.class));
                finish();
            }
        });

        presensiMasuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a teacher role may open check-in; any other role sees the dialog, and the
                // early return skips starting the activity.
                if(!RoleManager.isGuru(sessionManager)){
                    new CustomAlert(MenuKamera.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Guru Sekolah")
                            .setDrawableImage(R.drawable.icon_presensi_masuk)
                            .setPositiveButton("Ok", null)
                            .build();
                    return;
                }
                startActivity( new Intent(MenuKamera.this, PresensiMasuk.class) );
            }
        });

        presensiKeluar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same role gate as check-in, with the check-out icon on the dialog.
                if(!RoleManager.isGuru(sessionManager)){
                    new CustomAlert(MenuKamera.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Guru Sekolah")
                            .setDrawableImage(R.drawable.icon_presensi_keluar)
                            .setPositiveButton("Ok", null)
                            .build();
                    return;
                }
                startActivity( new Intent(MenuKamera.this, PresensiKeluar.class) );
            }
        });

        izin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuKamera.this, ListIzin.class) );
            }
        });

        daftarHadir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuKamera.this, ListKehadiran.class) );
            }
        });

        beranda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuKamera.this, Home.class) );
            }
        });

        pengaturan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuKamera.this, ProfileMenu.class) );
                // This screen is finished after Profile opens, so it is not left on the back
                // stack.
                finish();
            }
        });

        gantiGuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entry is allowed if either operator check passes; only when both are false is
                // the dialog shown.
                if(!RoleManager.isOperator(sessionManager) && !RoleManager.isOperatorChooseOtherGuru(sessionManager)){
                    new CustomAlert(MenuKamera.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_switch_user_menu)
                            .setPositiveButton("Ok", null)
                            .build();
                    return;
                }
                // CLEAR_TOP with NEW_TASK starts ChooseGuru on top of a cleared stack, and
                // finish() also removes this screen.
                startActivity(new Intent(MenuKamera.this, ChooseGuru.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });

        drawerGantiGuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the role check of the switch-teacher card for the drawer button; the two
                // handlers must be kept in step.
                if(!RoleManager.isOperator(sessionManager) && !RoleManager.isOperatorChooseOtherGuru(sessionManager)){
                    new CustomAlert(MenuKamera.this)
                            .setTitle("Informasi")
                            .setMessage("Menu ini hanya bisa diakses sebagai Operator Sekolah")
                            .setDrawableImage(R.drawable.ic_switch_user_menu)
                            .setPositiveButton("Ok", null)
                            .build();
                    return;
                }
                startActivity(new Intent(MenuKamera.this, ChooseGuru.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new manager is built on each start because onStop closes the previous one.
        gpsManager = new GPSManager(this);
        // A permission request is made only when fine location is not yet granted.
        if (!checkPermissions()) {
            requestPermissionGPS();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the permission prompt or the system
        // settings page.
        gpsManager.checkGpsAndTimeEnable();
    }

    private boolean checkPermissions() {
        // Only ACCESS_FINE_LOCATION is checked; coarse location alone counts as not granted.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionGPS() {
        // The rationale check is true after an earlier denial without "don't ask again". In that
        // case the explanation dialog comes first, and the request is only made when the user taps
        // OK.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new CustomAlert(context)
                    .setTitle("Perizinan Lokasi")
                    .setMessage(R.string.permission_rationale_location)
                    .setDrawableImage(R.drawable.ic_my_location_black_24dp)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(MenuKamera.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
                }
            })
                    .build();
        }else{
            // Used on the first request, and also after a permanent denial, when the system
            // answers denied without showing a prompt.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted, so nothing is shown.
            if (grantResults.length > 0) {
                // Only one permission was requested, so index 0 holds its result.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, R.string.permission_granted_lokasi, Toast.LENGTH_LONG).show();
                } else {
                    new CustomAlert(context)
                            .setTitle("Perizinan Ditolak")
                            .setMessage(R.string.permission_denied_explanation_location)
                            .setDrawableImage(R.drawable.ic_location_disabled_black_24dp)
                            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Opens this app's details page in system settings, the one
                                    // place a permanently denied permission can still be granted.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", "id.app.ekiatguru", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .build();
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the Back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each known drawer item opens its screen. Any other id only closes the drawer.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_home) {
            startActivity(new Intent(this, Home.class));
        } else if (itemId == R.id.nav_hadir) {
            startActivity(new Intent(this, ListKehadiran.class));
        } else if (itemId == R.id.nav_izin) {
            startActivity(new Intent(this, ListIzin.class));
        } else if (itemId == R.id.nav_tentang) {
            startActivity(new Intent(this, TentangKami.class));
        } else if (itemId == R.id.nav_panduan) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://kiatguru.kemdikbud.go.id/kiatguru/panduan")));
        }
        // The drawer is closed after every selection, and returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onStop() {
        // Location updates are released before the superclass stop, pairing with the manager made
        // in onStart.
        gpsManager.close();
        super.onStop();
    }
}
