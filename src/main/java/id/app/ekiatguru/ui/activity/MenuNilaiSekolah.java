/*
 * Runs the school assessment menu: cards that open the attendance recap, school recap and
 * commitment-assessment screens, and a sync card. Sync reads every locally stored attendance
 * recap, converts each one to its network model and posts the whole list in one asynchronous
 * Retrofit call. A success or failure dialog follows, depending on the response status.
 * insertAllJanjiRekap works in the other direction: it takes fetched recap data and upserts each
 * recap, its detail rows and each detail's attendance record into the local repositories, linking
 * the rows by the ids the upserts return.
 */
package id.app.ekiatguru.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.network.RetrofitInstance;
import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.network.model.RekapKehadiranDetilNetworkModel;
import id.app.ekiatguru.network.model.RekapKehadiranNetworkModel;
import id.app.ekiatguru.network.model.Result;
import id.app.ekiatguru.network.service.RekapKehadiranService;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuNilaiSekolah extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Context context;
    CardView beranda, rekapKehadiran, penilaianJanji, rekapSekolah, sync;
    Button pengaturan, drawerBtn, signOut;
    DrawerLayout drawer;
    RecyclerView rvView;
    private KehadiranRepo kehadiranRepo;
    private TextView userName;
    private TextView userEmail;
    private ImageView userFoto;
    private RekapKehadiranRepo rekapKehadiranRepo;
    private RekapKehadiranDetilRepo rekapKehadiranDetilRepo;
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_nilai_sekolah);
        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerview = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        sessionManager = SessionManager.getInstance(this);

        // Repositories created once here for insertAllJanjiRekap to reuse across all records.
        rekapKehadiranRepo = new RekapKehadiranRepo();
        rekapKehadiranDetilRepo = new RekapKehadiranDetilRepo();
        kehadiranRepo = new KehadiranRepo();

        drawerBtn = findViewById(R.id.drawer_btn);
        drawer = findViewById(R.id.drawer_layout);
        userName = headerview.findViewById(R.id.user_name_drawer);
        userEmail = headerview.findViewById(R.id.user_email_drawer);
        userFoto = headerview.findViewById(R.id.user_profile_pic_drawer);
        pengaturan = findViewById(R.id.pengaturan);
        signOut = findViewById(R.id.logout);
        rekapKehadiran = findViewById(R.id.rekapKehadiran);
        rekapSekolah = findViewById(R.id.rekapSekolah);
        penilaianJanji = findViewById(R.id.penilaianJanji);
        sync = findViewById(R.id.sync);
        beranda = findViewById(R.id.beranda);

        // Fills the drawer header from the session; the header views must already be looked up.
        RoleManager.setInfoSidebar(sessionManager, userName, userEmail, userFoto);

        pengaturan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuNilaiSekolah.this, ProfileMenu.class) );
                // Finishes after opening Profile so this menu is not left underneath it.
                finish();
            }
        });

        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the session before Login starts; finish() keeps Back from reaching this
                // menu.
                SessionManager.getInstance(MenuNilaiSekolah.this).destroySession();
                startActivity(new Intent(MenuNilaiSekolah.this, Login.class));
                finish();
            }
        });

        drawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);

                }

            }
        });

        beranda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuNilaiSekolah.this, Home.class) );
            }
        });

        rekapKehadiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuNilaiSekolah.this, RekapKehadiranActivity.class) );
            }
        });

        rekapSekolah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuNilaiSekolah.this, RekapKehadiranSekolahActivity.class) );
            }
        });

        penilaianJanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(MenuNilaiSekolah.this, PenilaianJanjiActivity.class) );
            }
        });

        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sync runs on tap only, with no confirmation; the result arrives later in a
                // dialog.
                postAllRekapKehadiran();
            }
        });
    }
    /**
     * Builds one network model per local recap, in repository order, and sends them all in a
     * single request. An empty store still posts an empty list.
     */
    private void postAllRekapKehadiran(){
        List<RekapKehadiran> listRekap = new RekapKehadiranRepo().getAllRekapKehadirans();
        RekapKehadiranService rekapKehadiranService = RetrofitInstance.getRetrofitInstance().create(RekapKehadiranService.class);

        List<RekapKehadiranNetworkModel> networkModels = new ArrayList<RekapKehadiranNetworkModel>();
        Log.wtf("sizeRekap",String.valueOf(listRekap.size()));
        for (int i = 0; i < listRekap.size(); i++) {
            RekapKehadiranNetworkModel networkModel = new RekapKehadiranNetworkModel();
            networkModel.setFromLocalModel(listRekap.get(i));
            Log.wtf(TAG,networkModel.toString());
            networkModels.add(networkModel);
        }
        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // which lets it build dialogs directly.
        rekapKehadiranService.postRekapKehadiran(networkModels).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Retrofit leaves the body null for non-2xx responses, so those also reach the
                // failure dialog. Comparing from the literal side keeps a null status from
                // throwing.
                if(response.body() != null && "success".equals(response.body().getStatus())){
                        new CustomAlert(MenuNilaiSekolah.this)
                                .setDrawableImage(R.drawable.ic_success)
                                .setPositiveButton("Ya", null)
                                .setMessage("Berhasil melakukan sinkronisasi")
                                .setTitle("Sukses!")
                                .build();
                    }else{
                        alertGagalSync();
                    }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A network failure is logged and shows the failure dialog.
                Log.wtf(TAG, "on failure : " + t);
                alertGagalSync();
            }
        });

    }

    /**
     * Shared by the non-success response path and the network-failure path, so both show the same
     * dialog.
     */
    private void alertGagalSync() {
        new CustomAlert(MenuNilaiSekolah.this)
                .setDrawableImage(R.drawable.ic_error)
                .setPositiveButton("Ya", null)
                .setMessage("Gagal melakukan sinkronisasi")
                .setTitle("Gagal!")
                .build();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_home) {
            startActivity(new Intent(this, Home.class));
        } else if (itemId == R.id.nav_rekap_sekolah) {
            // Opens a new instance of this same screen on top of the current one.
            startActivity(new Intent(this, MenuNilaiSekolah.class));
        } else if (itemId == R.id.nav_penilaian) {
            startActivity(new Intent(this, PenilaianJanjiActivity.class));
        } else if (itemId == R.id.nav_panduan) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://kiatguru.kemdikbud.go.id/kiatguru/panduan")));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * For each fetched recap it upserts the recap, then for each of its detail rows it upserts the
     * attendance record first, so both ids exist before the detail row that links them is written.
     */
    public Long[] insertAllJanjiRekap(Result<RekapKehadiranNetworkModel> data){
        Log.v(TAG, "hasil fetch api jumlah janji bersama : " +data.getData().size());

        List<Guru> guruList = new ArrayList<>();
        List<Long> guruIdList = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            RekapKehadiranNetworkModel model = data.getData().get(i);
            RekapKehadiran rekap = new RekapKehadiran();
            rekap.setFromNetworkModel(model);
            // Stays 0 if the recap upsert throws; the error is only logged, and the details below
            // are then stored with recap id 0.
            long ID = 0;
            try{
                ID = rekapKehadiranRepo.updateOrInsertRekapKehadiran(rekap);
                Log.v(TAG, "hasil insert ke objectbox return id : " +ID);
            }catch (Exception e){
                Log.v(TAG, "gagal-"+e.getMessage());
            }
            // The attendance upsert here has no try block, so an exception from it leaves the
            // method and stops the remaining records.
            for (int j = 0; j < model.getRekapKehadiranDetil().size(); j++) {
                RekapKehadiranDetilNetworkModel modelDetil = model.getRekapKehadiranDetil().get(j);
                KehadiranNetworkModel kehadiranNetworkModel =   modelDetil.getKehadiran();
                Kehadiran kehadiran = new Kehadiran();
                Log.wtf("NetworkModel",kehadiranNetworkModel.toString());
                kehadiran.setFromNetworkModel(kehadiranNetworkModel);
                long KehadiranId = kehadiranRepo.updateOrInsertKehadiran(kehadiran);
                RekapKehadiranDetil rekapDetil = new RekapKehadiranDetil();
                rekapDetil.setFromNetworkModel(modelDetil);
                // Links the detail to its parent recap and to the attendance row saved just above,
                // using the ids the upserts returned.
                rekapDetil.setRekapKehadiranId(ID);
                rekapDetil.setKehadiranId(KehadiranId);
                // A failing detail upsert is logged, and the loop goes on with the next detail.
                try{
                    rekapKehadiranDetilRepo.updateOrInsertRekapKehadiran(rekapDetil);
                    Log.v("hasilloopjenis", "sodara berhasil");
                }catch (Exception e){
                    Log.v("hasilloopjenis", "gagal-"+e.getMessage());
                }
            }
        }
        return null;
    }
}
