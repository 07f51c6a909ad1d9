/*
 * Syncs attendance records and school master data with the server through Retrofit while a
 * horizontal progress dialog is shown. The constructor shows the dialog and then either refuses to
 * sync or calls sync(). sync() starts two asynchronous branches: the attendance branch posts
 * pending records and then pulls the user's records, and the master branch pulls schools and
 * stores their villages, users and gurus. Each finished step adds to the shared progress counter
 * and appends a status to the flag list. When the counter reaches exactly 100, updateProgress
 * closes the dialog and shows an alert that reports failure if any step failed.
 */
package id.app.ekiatguru.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import id.app.ekiatguru.data.model.Desa;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.DesaRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.network.RetrofitInstance;
import id.app.ekiatguru.network.model.GuruNetworkModel;
import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel;
import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.network.model.Result;
import id.app.ekiatguru.network.model.SekolahNetworkModel;
import id.app.ekiatguru.network.model.UserNetworkModel;
import id.app.ekiatguru.network.service.GuruService;
import id.app.ekiatguru.network.service.KehadiranService;
import id.app.ekiatguru.network.service.SekolahService;
import id.app.ekiatguru.network.service.UserService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Syncronization {
    /**
     * These status codes are saved on attendance records through updateOrInsertKehadiran and are
     * also collected in the flag list to decide the final alert.
     */
    public static final Integer BELUM_SYNC = 1;
    public static final Integer SUDAH_SYNC = 2;
    public static final Integer GAGAL_SYNC = 3;

    private Context context;
    /**
     * Running total, in steps of 25 or 50, of work finished across both branches. It is never
     * reset, so each instance runs one sync.
     */
    private int progress = 0;
    private ProgressDialog loading;
    private long sekolahId;
    /**
     * Statuses appended by callbacks in completion order; updateProgress only checks which values
     * are present.
     */
    private List<Integer> flag;

    private SekolahRepo sekolahRepo;
    private UserRepo userRepo;
    private GuruRepo guruRepo;
    private KehadiranRepo kehadiranRepository;

    /**
     * Pending records read by postAndGetKehadiran. The failure callbacks of
     * getKehadiranFromApiAndSyncLocally also mark this list as failed, so it must be filled before
     * that fetch starts.
     */
    private List<Kehadiran> kehadirans;

    /**
     * use case :
     * - new Syncronization(getContext(), 0) -> get all data master
     * - new Syncronization(getContext(), sekolahId) -> get spesific data master by school ID
     */
    public Syncronization(Context context, long sekolahId) {
        this.context = context;
        this.sekolahId = sekolahId;

        //init loading
        loading = new ProgressDialog(context);
        loading.setMessage("Sinkronisasi data...");
        loading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loading.setIndeterminate(false);
        loading.setMax(100);
        loading.setProgress(0);
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);
        // The dialog is shown before the attendance check, so the refusal branch below has to
        // dismiss it itself.
        loading.show();

        //update progress
        flag = new ArrayList<>();

        sekolahRepo = new SekolahRepo();
        userRepo = new UserRepo();
        guruRepo = new GuruRepo();
        kehadiranRepository = new KehadiranRepo();

        Kehadiran kehadiranAktifUser = null;
        // Only a logged-in user's own attendance record is examined; a logged-out session goes
        // straight to sync.
        if (SessionManager.getInstance(context).isLogin())
            kehadiranAktifUser = kehadiranRepository.getKehadiranByGuruId(guruRepo.getGuruByUserId(SessionManager.getInstance(context).getId()).getId());

        if (kehadiranAktifUser != null) {
            // A record with an exit time means attendance is finished, so syncing may go ahead. A
            // record without one blocks the sync so that an open attendance is not overwritten.
            if (kehadiranAktifUser.getKeluar() != null) {
                sync();
            } else {
                new CustomAlert(context).setTitle("Perhatian").setMessage("Sinkronisasi tidak dapat dilakukan, mohon untuk selesaikan presensi kehadiran sebelum melakukan sinkronisasi.").setPositiveButton("Yes", null).build();

                if (loading.isShowing())
                    loading.dismiss();
            }
        } else {
            // No record for the user means nothing is open, so sync runs.
            sync();
        }
    }

    /**
     * Both branches feed this counter, so the dialog closes only after every branch has reported
     * its share.
     */
    private void setProgress(int value) {
        progress += value;
        loading.setProgress(progress);

        updateProgress();
    }

    private void updateProgress() {
        // The check uses equality, so the dialog closes only when the sum lands on exactly 100.
        // Each extra call of a standalone fetch or insert method below adds another 25.
        if (progress == 100 && loading.isShowing()) {
            loading.dismiss();

            CustomAlert alert = new CustomAlert(context);
            Log.wtf("syncToString-akhir", flag.toString());
            // Failure wins over success. For example, flags [2, 3] show the failure alert, and an
            // empty list also shows it.
            if (flag.contains(Syncronization.GAGAL_SYNC))
                alert.setTitle("Sinkronisasi Gagal").setMessage("Silahkan dicoba kembali dan pastikan koneksi stabil").setPositiveButton("Yes", null).build();
            else if (flag.contains(Syncronization.SUDAH_SYNC))
                alert.setTitle("Sinkronisasi Berhasil").setMessage("Sinkronisasi berhasil").setPositiveButton("Yes", null).build();
            else
                alert.setTitle("Sinkronisasi Gagal").setMessage("Silahkan dicoba kembali dan pastikan koneksi stabil").setPositiveButton("Yes", null).build();
        }
    }

    /**
     * A logged-out session skips the attendance branch and adds its 25 right away. Either way the
     * totals are 25 for attendance plus 75 for master data.
     */
    public void sync() {
        //AND PRESENSI
        if (SessionManager.getInstance(context).isLogin()) this.postAndGetKehadiran();
        else setProgress(25);

        //MASTER DATA
        updateMasterData();
    }

    /**
     * Turns every record that needs syncing into a network model and posts them in one bulk call.
     * The attendance branch always ends in exactly one updateFlagSync call, which adds 25.
     */
    public void postAndGetKehadiran() {
        long start = System.nanoTime();

        kehadirans = kehadiranRepository.getOnlyNeedSync();
        List<KehadiranNetworkModel> kehadiranNetworkModels = new ArrayList<>();
        for (int i = 0; i < kehadirans.size(); i++) {
            Kehadiran kehadiranLocal = kehadirans.get(i);

            KehadiranNetworkModel kehadiranNetwork = new KehadiranNetworkModel();
            kehadiranNetwork.setFromLocalModel(kehadiranLocal);

            kehadiranNetworkModels.add(kehadiranNetwork);
        }

        // With nothing to post, the code skips the post and only pulls the server's records.
        if (kehadiranNetworkModels.size() != 0) {
            try {
                RetrofitInstance.getRetrofitInstance().create(KehadiranService.class).postKehadiranBulk(kehadiranNetworkModels).enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        long end = System.nanoTime();

                        // An HTTP 2xx response is not enough; the body status must also be
                        // "success" before the pull starts.
                        if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                            getKehadiranFromApiAndSyncLocally();

                            // Integer division by 10^9 logs whole seconds, so 1.8 s of work is
                            // logged as 1.
                            Log.v(Syncronization.this.getClass().getSimpleName(), "sukses sync data post, durasi " + (end - start) / 1000000000 + " seconds");
                        } else {
                            updateFlagSync(kehadirans, GAGAL_SYNC);

                            Log.v(Syncronization.this.getClass().getSimpleName(), "gagal sync data post, durasi " + (end - start) / 1000000000 + " seconds, message : " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        long end = System.nanoTime();

                        //(PRESENSI) - Update Flag Sync Kehadiran
                        updateFlagSync(kehadirans, GAGAL_SYNC);

                        Log.v(Syncronization.this.getClass().getSimpleName(), "sync gagal, durasi " + (end - start) / 1000000000 + " seconds, message : " + t.getMessage());
                    }
                });
            } catch (Exception e) {
                // This catch only covers errors thrown while the call is built or queued. Network
                // failures arrive in onFailure instead.
                long end = System.nanoTime();

                updateFlagSync(kehadirans, GAGAL_SYNC);

                e.printStackTrace();
                Log.v(this.getClass().getSimpleName(), "error catch " + e.getMessage() + " durasi " + ((end - start) / 1000000000) + " seconds");
            }
        } else {
            long end = System.nanoTime();
            getKehadiranFromApiAndSyncLocally();

            Log.v(this.getClass().getSimpleName(), "data kehadiran kosong tanpa post ke server, durasi " + ((end - start) / 1000000000) + " seconds");
        }
    }

    /**
     * Pulls all attendance records for the session user id and upserts them locally with status
     * SUDAH_SYNC. Any failure marks the pending list from postAndGetKehadiran as GAGAL_SYNC.
     */
    private void getKehadiranFromApiAndSyncLocally() {
        long start = System.nanoTime();

        RetrofitInstance.getRetrofitInstance().create(KehadiranService.class).getAllKehadiranByUserId(SessionManager.getInstance(context).getId()).enqueue(new Callback<Result<KehadiranNetworkModel>>() {
            @Override
            public void onResponse(Call<Result<KehadiranNetworkModel>> call, Response<Result<KehadiranNetworkModel>> response) {
                // Only the HTTP status is checked here, unlike the post step, which also checks
                // the body status.
                if (response.isSuccessful()) {
                    List<Kehadiran> kehadiranLokalBaru = new ArrayList<>();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        KehadiranNetworkModel kehadiranNetwork = response.body().getData().get(i);

                        Kehadiran kehadiranLokal = new Kehadiran();
                        kehadiranLokal.setFromNetworkModel(kehadiranNetwork);

                        kehadiranLokalBaru.add(kehadiranLokal);
                    }

                    long end = System.nanoTime();
                    Log.v(Syncronization.this.getClass().getSimpleName(), "sukses get data from api, durasi " + (end - start) / 1000000000 + " seconds");

                    //(PRESENSI) - Lakukan pembaruan data secara lokal di local object box dengan flag SUDAH_SYNC
                    updateFlagSync(kehadiranLokalBaru, SUDAH_SYNC);
                } else {
                    long end = System.nanoTime();

                    //(PRESENSI) - Update Flag Sync Kehadiran
                    updateFlagSync(kehadirans, GAGAL_SYNC);

                    Log.v(Syncronization.this.getClass().getSimpleName(), "gagal get data from api, durasi " + (end - start) / 1000000000 + " seconds");
                }
            }

            @Override
            public void onFailure(Call<Result<KehadiranNetworkModel>> call, Throwable t) {
                long end = System.nanoTime();

                //(PRESENSI) - Update Flag Sync Kehadiran
                updateFlagSync(kehadirans, GAGAL_SYNC);

                Log.v(Syncronization.this.getClass().getSimpleName(), "gagal get data kendala " + t.getMessage() + ", durasi " + (end - start) / 1000000000 + " seconds");
            }
        });
    }

    /**
     * Each call stores the list with the given status, records that status in flag and adds 25. It
     * is the only place where the attendance branch adds progress.
     */
    private void updateFlagSync(List<Kehadiran> list, Integer status) {
        Log.v("hasilkehadiran", String.valueOf(list.size()));
        kehadiranRepository.updateOrInsertKehadiran(list, status);
        flag.add(status);
        setProgress(25);
    }

    /**
     * Adds 25 straight away; the school fetch adds the other 50, either in two 25 steps on success
     * or in one 50 step on failure.
     */
    private void updateMasterData() {
        Log.v("Syncronization", "master data executed");

        setProgress(25);
        getDataFromApiSekolahs();
    }

    /**
     * Uses the same school filter as the other fetches: a non-zero sekolahId asks only for that
     * school's users. On success, insertAllUser adds the 25; on failure, this method adds it
     * itself.
     */
    private void getDataFromApiUser() {
        Log.v("Syncronization", "get data from api user executed");

        long start = System.nanoTime();

        //apiInterface of user
        UserService apiService =
                RetrofitInstance.getRetrofitInstance().create(UserService.class);

        Call<Result<UserNetworkModel>> callApi;
        if (sekolahId != 0L) {
            callApi = apiService.getResultUserBySekolahId(sekolahId);
        } else {
            callApi = apiService.getResultUser();
        }

        callApi.enqueue(new Callback<Result<UserNetworkModel>>() {
            @Override
            public void onResponse(Call<Result<UserNetworkModel>> call, Response<Result<UserNetworkModel>> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    insertAllUser(response.body());
                    long end = System.nanoTime();

                    Log.v("hasillamaproses", "Took user time : " + (end - start) / 1000000000 + " seconds");
                } else {
                    setProgress(25);
                    flag.add(GAGAL_SYNC);

                    Log.wtf("Syncronization", "get data from api user gagal");
                }
            }

            @Override
            public void onFailure(Call<Result<UserNetworkModel>> call, Throwable t) {
                setProgress(25);
                flag.add(GAGAL_SYNC);
            }
        });
    }

    /**
     * Fetches gurus for the chosen school, or all gurus when sekolahId is 0. Success leaves the 25
     * step to insertAllGuru, and failure adds it here.
     */
    public void getDataFromApiGuru() {
        Log.v("Syncronization", "get data from api guru executed");

        long start = System.nanoTime();

        //apiInterface of guru
        GuruService apiService =
                RetrofitInstance.getRetrofitInstance().create(GuruService.class);

        Log.v("syncronization", "id sekolah yang di get : " + sekolahId);
        Call<Result<GuruNetworkModel>> callApi;
        if (sekolahId != 0L) {
            callApi = apiService.getResultGuruBySekolahId(sekolahId);
        } else {
            callApi = apiService.getResultGuru();
        }

        callApi.enqueue(new Callback<Result<GuruNetworkModel>>() {
            @Override
            public void onResponse(Call<Result<GuruNetworkModel>> call, Response<Result<GuruNetworkModel>> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    insertAllGuru(response.body());
                    long end = System.nanoTime();

                    Log.v("hasillamaproses", "Took guru time : " + (end - start) / 1000000000 + " seconds");
                } else {
                    setProgress(25);
                    flag.add(GAGAL_SYNC);

                    Log.wtf("Syncronization", "get data from api guru gagal");
                }
            }

            @Override
            public void onFailure(Call<Result<GuruNetworkModel>> call, Throwable t) {
                Log.v("hasilresponse", "gagal " + t.getMessage());
                setProgress(25);
                flag.add(GAGAL_SYNC);
            }
        });
    }

    /**
     * The school fetch of the sync path. On success, insertAllSekolahs adds 25 and this callback
     * adds 25 more. On failure it adds 50 at once, so the master branch still totals 75.
     */
    private void getDataFromApiSekolahs() {
        Log.wtf("syncSekolah", "trigger");

        long start = System.nanoTime();

        SekolahService sekolahService = RetrofitInstance.getRetrofitInstance().create(SekolahService.class);
        sekolahService.getResultSekolah();

        Call<Result<SekolahNetworkModel>> callApi;
        // A non-zero sekolahId fetches that single school; 0 fetches all schools.
        if (sekolahId != 0L) {
            callApi = sekolahService.getResultSekolahById(sekolahId);
        } else {
            callApi = sekolahService.getResultSekolah();
        }

        callApi.enqueue(new Callback<Result<SekolahNetworkModel>>() {
            @Override
            public void onResponse(Call<Result<SekolahNetworkModel>> call, Response<Result<SekolahNetworkModel>> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    insertAllSekolahs(response.body());
                    long end = System.nanoTime();

                    Log.v("hasillamaproses", "Took sekolah time : " + (end - start) / 1000000000 + " seconds");

                    // The success flag is added only after insertAllSekolahs returns, so an
                    // exception in the insert skips both this flag and this 25.
                    flag.add(SUDAH_SYNC);
                    setProgress(25);
                } else {
                    flag.add(GAGAL_SYNC);

                    setProgress(50);
                    Log.wtf("Syncronization", "get data from api sekolah gagal");
                }
            }

            @Override
            public void onFailure(Call<Result<SekolahNetworkModel>> call, Throwable t) {
                Log.v("hasilresponse", "gagal " + t.getMessage());
                flag.add(GAGAL_SYNC);

                setProgress(50);
            }
        });
    }

    /**
     * Always fetches all schools, whatever sekolahId is, and stores them through insertAllSekolah
     * without their villages or gurus.
     */
    public void getDataFromApiSekolah(){
        Log.v("Syncronization", "get data from api sekolah executed");

        long start = System.nanoTime();

        //apiInterface of sekolah
        SekolahService apiService = RetrofitInstance.getRetrofitInstance().create(SekolahService.class);
        Call<Result<SekolahNetworkModel>> callApi = apiService.getResultSekolah();

        callApi.enqueue(new Callback<Result<SekolahNetworkModel>>() {
            @Override
            public void onResponse(Call<Result<SekolahNetworkModel>> call, Response<Result<SekolahNetworkModel>> response) {
                if(response.isSuccessful() && response.body().getStatus().equals("success")) {
                    insertAllSekolah(response.body());
                    long end = System.nanoTime();

                    Log.v("hasillamaproses", "Took sekolah time : "+(end - start) / 1000000000 + " seconds");
                } else {
                    setProgress(25);
                    flag.add(GAGAL_SYNC);

                    Log.wtf("Syncronization", "get data from api sekolah gagal");
                }
            }
            @Override
            public void onFailure(Call<Result<SekolahNetworkModel>> call, Throwable t) {
                Log.v("hasilresponse", "gagal " + t.getMessage());
                setProgress(25);
                flag.add(GAGAL_SYNC);
            }
        });
    }

    /**
     * Converts every network guru and upserts them in one batch. SUDAH_SYNC is added only when the
     * list is non-empty and the write succeeds, while the 25 step is always added. The return
     * value is always null.
     */
    public Long[] insertAllGuru(Result<GuruNetworkModel> result) {
        Log.v("hasilfetchapi", String.valueOf(result.getData().size()));
        List<Guru> guruBaru = new ArrayList<Guru>();

        for(int i=0;i<result.getData().size();i++){
            GuruNetworkModel guruModel = result.getData().get(i);

            Guru guru = new Guru();
            guru.setFromNetworkModel(guruModel);

            guruBaru.add(guru);
        }

        if (guruBaru.size() != 0) {
            try {
                guruRepo.updateOrInsertGurus(guruBaru);
                flag.add(SUDAH_SYNC);

                Log.v("hasilloopguru ", "insert db object box berhasil");
            } catch (Exception e) {
                Log.v("hasilloopguru ", e.getMessage());
            }
        }

        setProgress(25);

        return null;
    }

    /**
     * Works like insertAllGuru but for schools. An empty response still adds 25 and no flag.
     */
    public Long[] insertAllSekolah(Result<SekolahNetworkModel> result){
        Log.v("hasilfetchapi", String.valueOf(result.getData().size()));

        List<Sekolah> sekolahBaru = new ArrayList<Sekolah>();

        for(int i=0;i<result.getData().size();i++) {
            SekolahNetworkModel sekolahModel = result.getData().get(i);

            //Sekolah String to Sekolah Object box
            Sekolah sekolah = new Sekolah();
            sekolah.setFromNetworkModel(sekolahModel);

            sekolahBaru.add(sekolah);
        }

        if (sekolahBaru.size() != 0) {
            try{
                sekolahRepo.updateOrInsertSekolahs(sekolahBaru);
                flag.add(SUDAH_SYNC);

                Log.v("hasilloopsekolah ","insert db object box berhasil");
            }catch (Exception e){
                Log.v("hasilloopsekolah ",e.getMessage());
            }
        }

        setProgress(25);

        return null;
    }

    /**
     * The local sekolahId inside the loop is the id returned by the repository and hides the
     * constructor's school filter field. Progress moves by 25 once after the loop, whatever the
     * number of schools, including zero.
     */
    private void insertAllSekolahs(Result<SekolahNetworkModel> result) {
        // Every school in the response is stored with its village and gurus.
        for (SekolahNetworkModel sekolahModel : result.getData()) {

        Sekolah sekolah = new Sekolah();

        // Stays null when the response has no village, so the school keeps whatever desa id
        // setFromNetworkModel gave it.
        Long desaId = null;
        if (sekolahModel.getDesa() != null) {
            Desa desaBaru = new Desa();
            desaBaru.setFromNetworkModel(sekolahModel.getDesa());
            desaBaru.setCreatedAt(DateUtils.getInstance().dateNow());
            desaBaru.setUpdatedAt(DateUtils.getInstance().dateNow());

            // The village is stored first so that its returned local id can be linked to the
            // school below.
            desaId = new DesaRepo().updateOrInsertDesa(desaBaru);
        }

        sekolah.setFromNetworkModel(sekolahModel);
        if (desaId != null) {
            sekolah.setDesaId(desaId);
        }

        // The returned local id becomes the sekolahId of every guru of this school.
        long sekolahId = sekolahRepo.updateOrInsertSekolah(sekolah);

        // The nested guru list is copied into a new ArrayList before the loop.
        List<GuruNetworkModel> guruNetworkModels = new ArrayList<>(sekolahModel.getGuruNetworkModel());

        for (GuruNetworkModel guruNetworkModel: guruNetworkModels) {
            User user = new User();
            Long userId = null;

            // A guru without a nested user keeps the user id set by setFromNetworkModelWithoutId.
            if (guruNetworkModel.getUserNetworkModel() != null) {
                user.setFromNetworkModelWithoutId(guruNetworkModel.getUserNetworkModel());
                userId = userRepo.updateOrInsertUser(user);
            }

            Guru guru = new Guru();
            // The WithoutId variant leaves the local key to the repository, and the school and
            // user links are then set from the ids it returned.
            guru.setFromNetworkModelWithoutId(guruNetworkModel);
            guru.setSekolahId(sekolahId);
            if (userId != null) {
                guru.setUserId(userId);
            }

            guruRepo.updateOrInsertGuru(guru);
        }
        }

        setProgress(25);
    }

    /**
     * Converts and batch-upserts users. It follows the same flag and progress rules as
     * insertAllGuru and also always returns null.
     */
    public Long[] insertAllUser(Result<UserNetworkModel> result){
        Log.v("hasilfetchapi", String.valueOf(result.getData().size()));

        List<User> userBaru = new ArrayList<User>();

        for(int i=0;i<result.getData().size();i++) {
            UserNetworkModel userModel = result.getData().get(i);

            User user = new User();
            user.setFromNetworkModel(userModel);
            userBaru.add(user);
        }

        if (userBaru.size() != 0) {
            try{
                userRepo.updateOrInsertUsers(userBaru);
                flag.add(SUDAH_SYNC);

                Log.v("hasilloopuser","sodara berhasil");
            }catch (Exception e){
                Log.v("hasilloopuser","gagal" + e.getMessage());
            }
        }

        setProgress(25);

        return null;
    }

    /**
     * Converts each JanjiBersama network model and logs the first converted item. It writes
     * nothing to a repository in the shown code, adds 25 to progress and returns null.
     */
    public Long[] insertAllJanji(Result<JanjiBersamaNetworkModel> result){
        Log.v("hasilfetchapi", String.valueOf(result.getData().size()));

        List<JanjiBersama> janjiBaru = new ArrayList<JanjiBersama>();

        for(int i=0;i<result.getData().size();i++) {
            JanjiBersamaNetworkModel janjiModel = result.getData().get(i);

            JanjiBersama janjiBersama = new JanjiBersama();
            janjiBersama.setFromNetworkModel(janjiModel);
            janjiBaru.add(janjiBersama);
        }

        Log.v("hasilloojanji", janjiBaru.get(0).toString());

        setProgress(25);


        return null;
    }
}
