/*
 * Menu screen with cards that open JanjiBersamaActivity or Home, and a sync card that runs a
 * push-then-pull sync of JanjiBersama records. A sync click resets progress, opens a horizontal
 * progress dialog and starts a fresh flag list. postJanjiBersama then sends the school's local
 * records as nested network models; after a successful or skipped post, getJanjiFromAPI fetches
 * the server copy, and insertAllJanji writes that tree into the local repositories. Each step
 * reports through updateProgress, which adds its share to progress and records a flag; at exactly
 * 100 the dialog closes and one alert shows the result.
 */
package id.app.ekiatguru.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.JenisJanjiRepo;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.network.RetrofitInstance;
import id.app.ekiatguru.network.model.DetilKategoriJanjiNetworkModel;
import id.app.ekiatguru.network.model.JadwalKehadiranNetworkModel;
import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel;
import id.app.ekiatguru.network.model.JenisJanjiNetworkModel;
import id.app.ekiatguru.network.model.KategoriJanjiNetworkModel;
import id.app.ekiatguru.network.model.Result;
import id.app.ekiatguru.network.service.JanjiBersamaService;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.SessionManager;
import id.app.ekiatguru.utils.Syncronization;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MenuJanjiBersama extends AppCompatActivity {

    private CardView janjiBersama, beranda;
    private final String TAG = this.getClass().getSimpleName();

    private JanjiBersamaRepo janjiBersamaRepo;
    private JenisJanjiRepo jenisJanjiRepo;
    private JadwalKehadiranRepo jadwalKehadiranRepo;
    private KategoriJanjiRepo kategoriJanjiRepo;
    private DetilKategoriJanjiRepo detilKategoriJanjiRepo;

    /**
     * Running total of step shares for the current sync, reset to 0 on each sync click and again
     * when a run completes.
     */
    private int progress = 0;
    private ProgressDialog loading;
    private CardView sync;

    /**
     * One SUDAH_SYNC or GAGAL_SYNC entry per reported step, plus extra GAGAL_SYNC entries from
     * failed local writes; a new list is created on each sync click, so earlier runs never affect
     * the result.
     */
    private List<Integer> flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_janji_bersama);
        Toolbar toolbar = findViewById(R.id.janjiBersamaToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // One repository of each kind is kept for the activity's lifetime and reused by
        // insertAllJanji on every sync.
        janjiBersamaRepo = new JanjiBersamaRepo();
        jadwalKehadiranRepo = new JadwalKehadiranRepo();
        jenisJanjiRepo = new JenisJanjiRepo();
        kategoriJanjiRepo = new KategoriJanjiRepo();
        detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();

        janjiBersama = findViewById(R.id.janjiBersama);
        beranda = findViewById(R.id.beranda);

        janjiBersama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toJanjiBersamaActivity = new Intent(MenuJanjiBersama.this, JanjiBersamaActivity.class);
                startActivity(toJanjiBersamaActivity);
            }
        });

        beranda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toHome = new Intent(MenuJanjiBersama.this, Home.class);
                startActivity(toHome);
            }
        });

        sync = findViewById(R.id.sync);
        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter and flag list must be reset before postJanjiBersama runs, because
                // every later step adds to them and the run ends only when the sum is exactly 100.
                progress = 0;
                loading = new ProgressDialog(MenuJanjiBersama.this);
                loading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                loading.show();
                flag = new ArrayList<>();
                postJanjiBersama();
            }
        });
    }

    // ini buat icon "back" di appbar / toolbar (kiri atas layar)
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the progress dialog from outliving the activity's window if the
        // screen closes mid-sync.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------- ini untuk sync ----------------------------------------------------------

    private void updateProgress
            (int nilai_progress_bar, Integer flagSync, String from) {

        // Shares per path add up to 100: post ok or skipped 50, GET ok 25, insert done 25; post ok
        // 50 plus GET failed 50; or a failed post alone at 100.
        progress = progress + nilai_progress_bar;
        Log.wtf(TAG, "Progress : " + progress + ", dari " + from);
        // Relies on loading and flag having been set by the sync click, so this method is only
        // reached during a sync run.
        loading.setProgress(progress);
        flag.add(flagSync);

        // If the user has already closed the dialog, no alert appears and progress stays at 100
        // until the next sync click resets it.
        if (progress == 100 && loading.isShowing()){
            progress = 0;
            loading.setProgress(0);
            loading.dismiss();

            CustomAlert alert = new CustomAlert(this);

            // A single GAGAL_SYNC anywhere in the run, including one added directly by
            // insertAllJanji, turns the whole result into the failure alert.
            if (flag.contains(Syncronization.GAGAL_SYNC)) {
                alert.setTitle("Sinkronisasi Gagal")
                        .setMessage("Silahkan dicoba kembali dan pastikan koneksi stabil")
                        .setPositiveButton("Yes", null)
                        .build();
            }else{
                alert.setTitle("Sinkronisasi Berhasil")
                        .setMessage("Sinkronisasi berhasil")
                        .setPositiveButton("Yes", null)
                        .build();
            }

        }
    }

    public void getJanjiFromAPI() {

        Log.wtf(TAG, "Calling GET API");

        Retrofit retrofitInstance = RetrofitInstance.getRetrofitInstance();
        JanjiBersamaService janjiBersamaService = retrofitInstance.create(JanjiBersamaService.class);

        // Fetches the full set of JanjiBersama records from the server as a Result whose data list
        // holds the nested network models.
        Call<Result<JanjiBersamaNetworkModel>> resultJanjiBersamaCall = janjiBersamaService.getResultJanjiBersama();

        resultJanjiBersamaCall.enqueue(new Callback<Result<JanjiBersamaNetworkModel>>() {
            @Override
            public void onResponse(Call<Result<JanjiBersamaNetworkModel>> call, Response<Result<JanjiBersamaNetworkModel>> response) {
                // Reached only after the post step has reported 50, so progress stands at 50 here.
                if (response.isSuccessful() && response.body().getStatus().equals("success")){

                    // 50 + 25 = 75; the last 25 comes from the end of insertAllJanji, so the alert
                    // appears only after the local write finishes.
                    updateProgress(25, Syncronization.SUDAH_SYNC, "Get data from api success");
                    insertAllJanji(response.body());

                }else {
                    Log.wtf(TAG, "GET DATA FAIL");
                    // body kosong kalau respons HTTP gagal
                    if (response.body() != null) {
                        Log.wtf(TAG, response.body().getMessage());
                    }
                    // A failed fetch adds the remaining 50 (50 + 50 = 100), ending the run without
                    // writing anything locally.
                    updateProgress(50, Syncronization.GAGAL_SYNC, "get data from api gagal");
                }
            }

            @Override
            public void onFailure(Call<Result<JanjiBersamaNetworkModel>> call, Throwable t) {

                // A network failure is handled like a rejected response: 50 more closes the run as
                // failed.
                updateProgress(50, Syncronization.GAGAL_SYNC, "get data from api failure : " +t.getMessage());

            }
        });

    }

    public void postJanjiBersama() {

        Log.v(TAG, "POST API JanjiBersama executed");

        SessionManager sm = SessionManager.getInstance(this);
        GuruRepo guruRepo = new GuruRepo();

        // The logged-in user's Guru record supplies the school id, so only that school's local
        // records are uploaded.
        Guru guru = guruRepo.getGuruByUserId(sm.getId());

        JanjiBersamaRepo mJanjiRepository = new JanjiBersamaRepo();
        List<JanjiBersama> listJanji = mJanjiRepository.getJanjiBersamaBySekolah(guru.getSekolahId());

        List<JanjiBersamaNetworkModel> mListJanjiBersamaNetworkModel = new ArrayList<>();

        // Each local record becomes one network model carrying two child lists: its
        // JadwalKehadiran rows, and its JenisJanji rows with their nested KategoriJanji and
        // DetilKategoriJanji lists.
        for (JanjiBersama aJanji : listJanji) {
            JanjiBersamaNetworkModel mJanjiNetworkModel = new JanjiBersamaNetworkModel();
            mJanjiNetworkModel.setFromLocalModel(aJanji);
            List<JadwalKehadiranNetworkModel> mListJadwalKehadiranNetworkModel = new ArrayList<>();
            for (JadwalKehadiran mJadwalKehadiran: aJanji.getJadwalKehadirans()
            ) {
                JadwalKehadiranNetworkModel mJadwalKehadiranNetworkModel = new JadwalKehadiranNetworkModel();
                mJadwalKehadiranNetworkModel.setFromLocalModel(mJadwalKehadiran);
                mListJadwalKehadiranNetworkModel.add(mJadwalKehadiranNetworkModel);
            }
            List<JenisJanjiNetworkModel> mListJenisJanjiNetworkModel = new ArrayList<>();
            for (JenisJanji mJenisJanji: aJanji.getJenisJanjis()
            ) {
                JenisJanjiNetworkModel mJenisJanjiNetworkModel = new JenisJanjiNetworkModel();
                mJenisJanjiNetworkModel.setFromLocalModel(mJenisJanji);
                List<KategoriJanjiNetworkModel> mListKategoriJanjiNetworkModel = new ArrayList<>();
                for (KategoriJanji mKategoriJanji: mJenisJanji.getKategoriJanjis()
                ) {
                    KategoriJanjiNetworkModel mKategoriJanjiNetworkModel = new KategoriJanjiNetworkModel();
                    mKategoriJanjiNetworkModel.setFromLocalModel(mKategoriJanji);
                    List<DetilKategoriJanjiNetworkModel> mListDetilKategoriJanjiNetworkModel = new ArrayList<>();
                    for (DetilKategoriJanji mDetilKategoriJanji: mKategoriJanji.getDetilKategoriJanjis()
                    ) {
                        DetilKategoriJanjiNetworkModel mDetilKategoriJanjiNetworkModel = new DetilKategoriJanjiNetworkModel();
                        mDetilKategoriJanjiNetworkModel.setFromLocalModel(mDetilKategoriJanji);
                        mListDetilKategoriJanjiNetworkModel.add(mDetilKategoriJanjiNetworkModel);
                    }
                    // Child lists are attached only after being filled, so each KategoriJanji
                    // model carries all of its details and each JenisJanji carries all of its
                    // categories.
                    mKategoriJanjiNetworkModel.setDetilKategoriJanji(mListDetilKategoriJanjiNetworkModel);
                    mListKategoriJanjiNetworkModel.add(mKategoriJanjiNetworkModel);
                }
                mJenisJanjiNetworkModel.setKategoriJanji(mListKategoriJanjiNetworkModel);
                mListJenisJanjiNetworkModel.add(mJenisJanjiNetworkModel);
            }
            mJanjiNetworkModel.setJadwalKehadiran(mListJadwalKehadiranNetworkModel);
            mJanjiNetworkModel.setJenisJanji(mListJenisJanjiNetworkModel);
            mListJanjiBersamaNetworkModel.add(mJanjiNetworkModel);
        }

        Log.v(TAG, "Calling the API services");

        // The request is sent only when there is something to upload; an empty list skips the
        // POST.
        if (mListJanjiBersamaNetworkModel.size() != 0) {

            Retrofit retrofitInstance = RetrofitInstance.getRetrofitInstance();
            JanjiBersamaService janjiBersamaService = retrofitInstance.create(JanjiBersamaService.class);

            // All of the school's records go to the server in a single request.
            Call<Result> resultCall = janjiBersamaService.postJanjiBersama(mListJanjiBersamaNetworkModel);

            resultCall.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    if (response.isSuccessful() && response.body().getStatus().equals("success")) {

                        updateProgress(50, Syncronization.SUDAH_SYNC, "post data from api success");
                        // The download starts only after the server has accepted the upload, so
                        // local changes are sent before server data overwrites them.
                        getJanjiFromAPI();

                    } else {
                        // A rejected post gives the whole 100 at once, so the run ends here with a
                        // failure alert and no download happens.
                        updateProgress(100, Syncronization.GAGAL_SYNC, "post data from api gagal");
                        Log.wtf(TAG, "not succesfull raw : " + response.raw());
                        Log.v(TAG, "not succesfull message : " + response.message());
                        Log.v(TAG, "not succesfull to String : " + response.toString());
                        Log.v(TAG, "not succesfull Code : " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    // Like a rejected post, a failed one ends the run at once with the whole 100.
                    updateProgress(100, Syncronization.GAGAL_SYNC, "post data from api gagal : " +t.getMessage());
                    t.printStackTrace();
                }
            });
        }else {
            Log.wtf(TAG, "Janji Bersama Kosong = " + mListJanjiBersamaNetworkModel.size());
            // An empty upload still counts as a successful 50 and continues to the download, so a
            // device with no local records can still receive server data.
            updateProgress(50, Syncronization.SUDAH_SYNC, "Data Janji Bersama kosong skip proses post");
            getJanjiFromAPI();
        }
    }

    /**
     * Walks the server tree top-down, inserting or updating each parent first so its returned id
     * can be set as the foreign key on its children.
     */
    public Long[] insertAllJanji(Result<JanjiBersamaNetworkModel> resultJanjiBersama) {

        List<JadwalKehadiran> mListJadwalKehadiran = new ArrayList<>();
        List<DetilKategoriJanji> mListDetilKategoriJanji = new ArrayList<>();

        // Each item in the result's data list is one JanjiBersama with its JenisJanji and
        // JadwalKehadiran children.
        for (int i = 0; i < resultJanjiBersama.getData().size(); i++) {

            JanjiBersamaNetworkModel janjiResult = resultJanjiBersama.getData().get(i);

            JanjiBersama janji = new JanjiBersama();
            janji.setFromNetworkModel(janjiResult);

            // If the upsert throws, the run is marked failed and the JenisJanji and
            // JadwalKehadiran rows below are skipped for this agreement.
            long id = 0;

            try {
                // The returned id becomes the janjiBersamaId of every JenisJanji and
                // JadwalKehadiran created below for this record.
                id = janjiBersamaRepo.updateOrInsertJanjiBersama(janji);
            } catch (Exception e) {
                flag.add(Syncronization.GAGAL_SYNC);
                continue;
            }


            for (int m = 0; m < janjiResult.getJenisJanji().size(); m++) {
                JenisJanjiNetworkModel jenisJanjiResult = janjiResult.getJenisJanji().get(m);
                JenisJanji mJenisJanji = new JenisJanji();
                mJenisJanji.setFromNetworkModel(jenisJanjiResult);
                // Links the type to the local id just returned, not to any id that came from the
                // server.
                mJenisJanji.setJanjiBersamaId(id);

                // If the upsert throws, the run is marked failed and its KategoriJanji rows are
                // skipped.
                long idJenisJanji = 1;
                try {
                    // The returned id is set as the jenisJanjiId of each KategoriJanji under this
                    // type.
                    idJenisJanji = jenisJanjiRepo.updateOrInsertJenisJanji(mJenisJanji);
                } catch (Exception e) {
                    flag.add(Syncronization.GAGAL_SYNC);
                    continue;
                }

                for (int n = 0; n < jenisJanjiResult.getKategoriJanji().size(); n++) {
                    KategoriJanjiNetworkModel kategoriJanjiResult = jenisJanjiResult.getKategoriJanji().get(n);
                    KategoriJanji mKategoriJanji = new KategoriJanji();
                    mKategoriJanji.setFromNetworkModel(kategoriJanjiResult);
                    mKategoriJanji.setJenisJanjiId(idJenisJanji);

                    long idKategoriJanji = 1;
                    try {
                        // On failure the run is marked failed and this category's
                        // DetilKategoriJanji rows are skipped, since they would have no parent id.
                        idKategoriJanji = kategoriJanjiRepo.updateOrInsertKategoriJanji(mKategoriJanji);
                    } catch (Exception e) {
                        flag.add(Syncronization.GAGAL_SYNC);
                        continue;
                    }

                    for (int o = 0; o < kategoriJanjiResult.getDetilKategoriJanji().size(); o++) {
                        DetilKategoriJanjiNetworkModel detilJanjiResult = kategoriJanjiResult.getDetilKategoriJanji().get(o);
                        DetilKategoriJanji mDetilKategoriJanji = new DetilKategoriJanji();
                        mDetilKategoriJanji.setFromNetworkModel(detilJanjiResult);
                        // Details are not written one by one; they are gathered across all records
                        // and written in one batch after the loop.
                        mDetilKategoriJanji.setKategoriJanjiId(idKategoriJanji);
                        mListDetilKategoriJanji.add(mDetilKategoriJanji);
                    }

                }

            }

            // Schedule rows are likewise collected with their parent's local id and saved in one
            // batch after all records are processed.
            for (int p = 0; p < janjiResult.getJadwalKehadiran().size(); p++) {
                JadwalKehadiranNetworkModel jadwalResult = janjiResult.getJadwalKehadiran().get(p);
                JadwalKehadiran mJadwalKehadiran = new JadwalKehadiran();
                mJadwalKehadiran.setFromNetworkModel(jadwalResult);
                mJadwalKehadiran.setJanjiBersamaId(id);
                mListJadwalKehadiran.add(mJadwalKehadiran);

            }

        }

        // An empty batch is skipped; a failed batch write adds GAGAL_SYNC but the final 25 below
        // is still reported, so the run still reaches 100 and shows the failure alert.
        if (mListJadwalKehadiran.size() != 0) {
            try {
                jadwalKehadiranRepo.updateOrInsertJadwalKehadiran(mListJadwalKehadiran);
            } catch (Exception e) {
                flag.add(Syncronization.GAGAL_SYNC);
            }
        }

        if (mListDetilKategoriJanji.size() != 0) {
            try {
                detilKategoriJanjiRepo.updateOrInsertDetilKategoriJanji(mListDetilKategoriJanji);
            } catch (Exception e) {
                flag.add(Syncronization.GAGAL_SYNC);
            }
        }

        // Errors from the repository calls above are added to flag as GAGAL_SYNC; this reports the
        // last 25 and brings the run to 100.
        updateProgress(25, Syncronization.SUDAH_SYNC, "proses insert ke lokal selesai");

        // The result is always null; the caller in getJanjiFromAPI ignores it.
        return null;
    }
}
