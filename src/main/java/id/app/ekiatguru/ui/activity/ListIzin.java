/*
 * Shows a paged list of leave (izin) attendance records for a chosen month, year and teacher, and
 * lets the user open IzinCreate to add one. init finds the views, sets default filters from the
 * session and today's date, and triggers the first load; onResume and the filter dialog's OK
 * button reset the paging state and rebuild the adapter through iniateAdapter. The scroll listener
 * calls performPagination, which appends the next batch to the existing adapter. Both paths fetch
 * rows through loadDataPresensi, which picks the teacher id by session role. onStart asks for
 * storage and camera permissions, and onRequestPermissionsResult reacts to the answers.
 */
package id.app.ekiatguru.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.ui.adapter.AdapterIzin;
import id.app.ekiatguru.ui.linearlayout.PreCachingLayoutManager;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ListIzin extends AppCompatActivity {

    /**
     * Created in iniateAdapter's onPostExecute; performPagination appends to it, so a first load
     * must have finished before pagination runs.
     */
    AdapterIzin adapter;
    RecyclerView rvView;
    private Context context;
    private KehadiranRepo kehadiranRepo;
    private UserRepo userRepo;
    private ProgressBar progressBar;
    private FloatingActionButton buatIzin;
    private Button filterBtn;
    private List<Guru> guruList;
    /**
     * bulanFilter holds a month from 1 to 12 and yearFilter a four-digit year; guruFilter is the
     * teacher id used when the role branch in loadDataPresensi falls through to the filter.
     */
    private long guruFilter, bulanFilter, yearFilter;
    private GuruRepo guruRepo;
    private DateUtils dateUtils;
    private SekolahRepo sekolahRepo;
    /**
     * Refreshed from the layout manager on every scroll event and read only by the pagination
     * check.
     */
    private int totalItemCount, pastVisibleItems, visibleItemCount;
    /**
     * pageNumber goes up by 10 per extra load, matching itemCount, and is passed as the page
     * argument to the repository; it returns to 0 whenever the list is rebuilt.
     */
    private int pageNumber = 0, itemCount = 10;
    /**
     * True while a load is pending; it starts true so the first scroll event can record the
     * initial item count before any extra page is requested.
     */
    private boolean isLoading = true;
    private int previousTotal = 0;
    /**
     * Number of items left below the visible window at which the next batch is requested.
     */
    private int viewThreshold = 10;
    private TextView placeholder;

    PreCachingLayoutManager layoutManager;

    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 101;
    private static final int REQUEST_PERMISSIONS_CAMERA_CODE = 102;
    private static final int FILE_SELECT_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_izin);
        // Must run before the listeners below, because it assigns buatIzin, filterBtn, rvView and
        // layoutManager that they use.
        init();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dateUtils = DateUtils.getInstance();
        buatIzin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ListIzin.this, IzinCreate.class));
            }
        });

        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Positive dy means the list moved down; zero or negative dy, including purely
                // horizontal scrolls, takes the else branch and shows the button.
                if (dy > 0) {
                    // check for scroll down
                    //Kalo total jumlah pada halaman lebih besar dari sebelumnya
                    if (isLoading) {
                        // The item count grows once a requested batch has been appended, which
                        // ends the pending load; e.g. previousTotal 0 and totalItemCount 10 clears
                        // isLoading and stores 10.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // With 10 items, 6 on screen and the first visible at 0, 10 - 6 = 4 is at most
                    // 0 + 10, so pageNumber becomes 10 and another batch is requested; isLoading
                    // then blocks further requests until the count passes 10.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + viewThreshold)) {
                        pageNumber = pageNumber + 10;
                        performPagination();
                        isLoading = true;
                    }
                    buatIzin.hide();
                } else {
                    buatIzin.show();
                }
            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> bulanList = new ArrayList<>();
                bulanList.add("Januari");
                bulanList.add("Februari");
                bulanList.add("Maret");
                bulanList.add("April");
                bulanList.add("Mei");
                bulanList.add("Juni");
                bulanList.add("Juli");
                bulanList.add("Agustus");
                bulanList.add("September");
                bulanList.add("Oktober");
                bulanList.add("November");
                bulanList.add("Desember");

                // The year spinner offers only the previous and the current year, taken from
                // today's date.
                int currentYear = Integer.parseInt(DateUtils.getYear(dateUtils.dateNow()));
                ArrayList<String> yearList = new ArrayList<>();
                yearList.add(String.valueOf(currentYear - 1));
                yearList.add(String.valueOf(currentYear));

                AlertDialog.Builder myDialog = new AlertDialog.Builder(ListIzin.this);
                View mView = getLayoutInflater().inflate(R.layout.dialog_filter_month, null);

                myDialog.setTitle("Filter");

                final Spinner spinnerBulan = mView.findViewById(R.id.filter_spinner_month);
                final Spinner spinnerTahun = mView.findViewById(R.id.filter_spinner_year);
                ArrayAdapter arrayAdapterBulan = new ArrayAdapter(ListIzin.this, android.R.layout.simple_spinner_dropdown_item, bulanList);
                arrayAdapterBulan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerBulan.setAdapter(arrayAdapterBulan);

                ArrayAdapter arrayAdapterTahun = new ArrayAdapter(ListIzin.this, android.R.layout.simple_spinner_dropdown_item, yearList);
                arrayAdapterTahun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerTahun.setAdapter(arrayAdapterTahun);

                final Spinner spinnerGuru = mView.findViewById(R.id.search_guru);
                ArrayAdapter arrayAdapterGuru = new ArrayAdapter(ListIzin.this, android.R.layout.simple_spinner_dropdown_item, guruList);
                arrayAdapterGuru.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerGuru.setAdapter(arrayAdapterGuru);

                SessionManager sessionManager = SessionManager.getInstance(context);
                // The teacher picker is shown for a school operator who has not chosen a teacher
                // in the session, and for a superadmin; for other roles its visibility is left as
                // the layout sets it.
                if (sessionManager.getRole().equals("operator_sekolah") && sessionManager.getGuruIdDipilih() == 0) {
                    mView.findViewById(R.id.guru_filter).setVisibility(View.VISIBLE);
                } else if (sessionManager.getRole().equals("superadmin")) {
                    mView.findViewById(R.id.guru_filter).setVisibility(View.VISIBLE);
                }

                // Spinner positions 0 to 11 hold months 1 to 12, so month 3 selects position 2.
                spinnerBulan.setSelection((int) (bulanFilter - 1));
                spinnerGuru.setSelection(getSelectedSpinnerGuru());
                // Position 0 is the previous year; any other yearFilter selects the current year
                // at position 1.
                spinnerTahun.setSelection(yearFilter == currentYear - 1 ? 0 : 1);

                myDialog.setView(mView);

                myDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Converts back from position to month number, the reverse of the
                        // selection above.
                        bulanFilter = spinnerBulan.getSelectedItemPosition() + 1;
                        Guru guru = guruList.get(spinnerGuru.getSelectedItemPosition());
                        guruFilter = guru.getId();
                        yearFilter = Long.parseLong(spinnerTahun.getSelectedItem().toString());
                        // Paging state is reset to the first page so the scroll check starts over
                        // against the newly built list.
                        isLoading = true;
                        pageNumber = 0;
                        previousTotal = 0;
                        iniateAdapter();
                    }
                });

                myDialog.show();
            }
        });
    }

    /**
     * Adds the batch at the current pageNumber to the adapter. doInBackground only sleeps for one
     * second; the repository query in loadDataPresensi runs in onPostExecute, on the main thread,
     * while the progress bar is visible.
     */
    private void performPagination() {
        Log.wtf("TESTING", "performPagination");
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                Log.v("TESTING", "Do inbackground");

                try {
                    Log.v("TESTING", "thread tidur 1 detik");
                    Thread.sleep(1000);
                    Log.v("TESTING", "thread bangun");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                adapter.addKehadiran(loadDataPresensi(pageNumber, itemCount));
                progressBar.setVisibility(View.GONE);
            }
        }.execute();

    }

    /**
     * Builds a date range around the filtered month and asks the repository for one page of leave
     * records for the teacher chosen by role.
     */
    private List<Kehadiran> loadDataPresensi(int page, int itemCount) {
        Log.wtf("TESTING", "Load data presensi executed");

        // Looked up on every call from the logged-in user id; its id is used only in the "guru"
        // branch.
        Guru guru = new GuruRepo().getGuruByUserId(SessionManager.getInstance(context).getId()); // Guru aktif.
        SessionManager sessionManager = SessionManager.getInstance(context); //session
        // Pads the month to two digits, so 3 becomes "03" and 11 stays "11".
        String bulan = bulanFilter < 10 ? "0" + String.valueOf(bulanFilter) : String.valueOf(bulanFilter);
        DateUtils dateUtils = DateUtils.getInstance(); //Date Utils
        String tanggalMulai = yearFilter + "-" + bulan + "-01";
        String tanggalAkhir = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(tanggalMulai);
        // Moves the start one day before the first of the month and the end one day after its last
        // day; the first ten characters keep the year-month-day part in the same form as the
        // string built above.
        tanggalMulai = dateUtils.dateYesterday(tanggalMulai);
        tanggalMulai = tanggalMulai.substring(0, 10);
        tanggalAkhir = dateUtils.dateTomorrow(tanggalAkhir);
        tanggalAkhir = tanggalAkhir.substring(0, 10);
        String dateFilter = yearFilter + "-" + bulan;
        String dateTo = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(yearFilter + "-" + bulan + "-01");
        dateTo = dateUtils.dateTomorrow(dateTo);
        dateTo = dateTo.substring(0, 7);
        Log.wtf("TESTING", dateFilter);
        Log.wtf("TESTING", dateTo);

        List<Kehadiran> kehadirans;
        // A "guru" user always sees their own records; a school operator with a teacher chosen in
        // the session sees that teacher; every other case, superadmin included, uses guruFilter
        // from the dialog or init.
        if (sessionManager.getRole().equals("guru")) {
            Log.wtf("TESTINGIZIN", "ROle guru");
            kehadirans = kehadiranRepo.getAllIzinKehadiranByGuruId(guru.getId(), page, itemCount, tanggalMulai, tanggalAkhir);
        } else if (sessionManager.getRole().equals("operator_sekolah") && sessionManager.getGuruIdDipilih() != 0) {
            Log.wtf("TESTINGIZIN", "ROle operator sekolah memilih Guru " + sessionManager.getGuruIdDipilih());
            kehadirans = kehadiranRepo.getAllIzinKehadiranByGuruId(sessionManager.getGuruIdDipilih(), page, itemCount, tanggalMulai, tanggalAkhir);
        } else {
            Log.wtf("TESTINGIZIN", "ROle operator sekolah saja");
            kehadirans = kehadiranRepo.getAllIzinKehadiranByGuruId(guruFilter, page, itemCount, tanggalMulai, tanggalAkhir);
        }
        return kehadirans;
    }

    /**
     * Linear search for guruFilter in guruList; returns 0 when no id matches, e.g. a superadmin
     * whose guruFilter is still 0, so the first teacher is preselected.
     */
    private int getSelectedSpinnerGuru() {
        for (int i = 0; i < guruList.size(); i++) {
            Guru guru = guruList.get(i);
            if (guruFilter == guru.getId()) return i;
        }
        return 0;
    }

    /**
     * Replaces the adapter with a new one holding the first page for the current filters. As in
     * performPagination, doInBackground only waits one second and the data load happens in
     * onPostExecute. The placeholder view is hidden first and handed to AdapterIzin along with the
     * rows.
     */
    public void iniateAdapter() {
        Log.wtf("TESTING", "iniate adapter executed");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                placeholder.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                Log.v("TESTING", "Do inbackground");

                try {
                    Log.v("TESTING", "thread tidur 1 detik di initiate");
                    Thread.sleep(1000);
                    Log.v("TESTING", "thread bangun");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                adapter = new AdapterIzin(kehadiranRepo, ListIzin.this, loadDataPresensi(pageNumber, itemCount), placeholder);
                rvView.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);
            }
        }.execute();
    }

    private void init() {
        rvView = findViewById(R.id.rv_main);
        // Each item view is kept in a cache of 20 to reduce rebinds while scrolling.
        rvView.setHasFixedSize(true);

        // Perbanyak nilai cache render/pre render sehingga image pada item yang mau render dari cache pre render.
        rvView.setItemViewCacheSize(20);
        rvView.setDrawingCacheEnabled(true);
        rvView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        layoutManager = new PreCachingLayoutManager(this);
        rvView.setLayoutManager(layoutManager);

        progressBar = findViewById(R.id.progessBarActivityListIzin);
        placeholder = findViewById(R.id.placeholder_list_izin);
        kehadiranRepo = new KehadiranRepo();
        userRepo = new UserRepo();
        guruRepo = new GuruRepo();
        sekolahRepo = new SekolahRepo();
        // Must be set before the SessionManager calls below, which receive this field.
        context = this;
        buatIzin = findViewById(R.id.buatIzin);
        filterBtn = findViewById(R.id.filterBtn);

        Guru guru = guruRepo.getGuruByUserId(SessionManager.getInstance(context).getId()); // Guru aktif.
        // Default filters are the current month and year.
        bulanFilter = DateUtils.getInstance().getMonthNumeric(DateUtils.getInstance().dateNow());
        yearFilter = DateUtils.getInstance().getYearNumeric(DateUtils.getInstance().dateNow());

        // A superadmin gets every teacher and guruFilter stays unset until chosen; any other role
        // starts filtered to its own teacher record and can pick only teachers from the same
        // school.
        if (RoleManager.isSuperAdmin(SessionManager.getInstance(context))) {
            guruList = guruRepo.getAllGurus();
        } else {
            guruFilter = guru.getId();
            guruList = guruRepo.getGuruBySekolahId(guru.getSekolahId());
        }

        // Starts the first load; onResume, which follows onCreate, starts another one, so on first
        // launch the list is built twice.
        iniateAdapter();
    }

    @Override
    protected void onStart() {
        // Checked on every start, so a permission denied earlier is requested again when the
        // screen returns.
        super.onStart();
        //Permission
        if (!checkStoragePermissions()) {
            requestPermissionExternalStorage();
        }
        if (!checkCameraPermissions()) {
            requestPermissionCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back, e.g. after returning from
        // IzinCreate.
        isLoading = true;
        pageNumber = 0;
        previousTotal = 0;
        iniateAdapter();
    }

    private boolean checkStoragePermissions() {
        // Checks WRITE_EXTERNAL_STORAGE despite the variable name.
        int coarseLocationPermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return coarseLocationPermissionState == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkCameraPermissions() {
        int cameraPermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return cameraPermissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionExternalStorage() {
        // True when the user has already denied once, in which case a CustomAlert explains the
        // reason and only its OK button issues the system request.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (shouldProvideRationale) {
            new CustomAlert(context).setTitle("Perizinan Penyimpanan")
                    .setMessage(R.string.permission_rationale_storage)
                    .setDrawableImage(R.drawable.ic_storage_black_24dp)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ListIzin.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_REQUEST_CODE);
                        }
                    }).build();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    private void requestPermissionCamera() {
        // Same rationale flow as for storage, using the camera request code so the result handler
        // can tell the two apart.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
        if (shouldProvideRationale) {
            new CustomAlert(context).setTitle("Perizinan Kamera")
                    .setMessage(R.string.permission_rationale_camera)
                    .setDrawableImage(R.drawable.ic_camera)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ListIzin.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS_CAMERA_CODE);
                        }
                    }).build();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS_CAMERA_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code separates the storage and camera answers; an empty grantResults, which
        // Android can deliver when the request is interrupted, is ignored.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // 0 is the value of PackageManager.PERMISSION_GRANTED; any other value shows an
                // alert whose button opens this app's system settings page.
                if (grantResults[0] == 0) {
                    Toast.makeText(context, R.string.permission_granted_Storage, Toast.LENGTH_LONG).show();
                } else {
                    // Permission denied.
                    new CustomAlert(context).setTitle("Perizinan Ditolak")
                            .setMessage(R.string.permission_denied_explanation_storage)
                            .setDrawableImage(R.drawable.ic_storage_black_24dp)
                            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Build intent that displays the App settings screen.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package name is written out rather than read from the
                                    // context.
                                    Uri uri = Uri.fromParts("package", "id.app.ekiatguru", null);
                                    intent.setData(uri);
                                    // NEW_TASK starts the settings screen in its own task instead
                                    // of this activity's.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).build();
                }
            }
        } else if (requestCode == REQUEST_PERMISSIONS_CAMERA_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == 0) {
                    Toast.makeText(context, R.string.permission_granted_kamera, Toast.LENGTH_LONG).show();
                } else {
                    // Permission denied.
                    new CustomAlert(context).setTitle("Perizinan Ditolak")
                            .setMessage(R.string.permission_denied_explanation_camera)
                            .setDrawableImage(R.drawable.ic_camera)
                            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Build intent that displays the App settings screen.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", "id.app.ekiatguru", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).build();
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
