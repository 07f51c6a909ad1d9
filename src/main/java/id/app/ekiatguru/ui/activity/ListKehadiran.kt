/*
 * Shows one guru's attendance records for a chosen month in a paged list, and moves those records
 * in and out as JSON files. The signed-in role, read from SessionManager, decides at start which
 * guru list is loaded and later which guru id the repository queries use. The year, month and guru
 * filters feed loadDataPresensi; both a filter change and a finished import reset the paging
 * counters before iniateAdapter rebuilds the list, while scrolling down near the end appends
 * further pages through performPagination. Imports read one file or up to MAX_UPLOAD picked files,
 * match each record to a guru and store the whole batch; exports write one file per record plus a
 * master file of gurus and history. Database and file work runs in Anko doAsync blocks, and
 * results reach the screen through uiThread.
 */
package id.app.ekiatguru.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.Kehadiran
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.HistoryGuruRepo
import id.app.ekiatguru.data.repository.KehadiranRepo
import id.app.ekiatguru.data.repository.UserRepo
import id.app.ekiatguru.network.model.Export
import id.app.ekiatguru.network.model.GuruNetworkModel
import id.app.ekiatguru.network.model.HistoryGuruNetworkModel
import id.app.ekiatguru.network.model.Import
import id.app.ekiatguru.network.model.KehadiranNetworkModel
import id.app.ekiatguru.ui.adapter.AdapterKehadiran
import id.app.ekiatguru.ui.linearlayout.PreCachingLayoutManager
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.FilterList
import id.app.ekiatguru.utils.JsonExportNew
import id.app.ekiatguru.utils.JsonImportMultiple
import id.app.ekiatguru.utils.RoleManager
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.Syncronization
import id.app.ekiatguru.utils.interfaces.FilterEvent

import java.io.InputStream

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Receives row clicks and long clicks from AdapterKehadiran through OnKehadiranListener; both
 * handlers look up the record by its adapter position.
 */
class ListKehadiran : AppCompatActivity(), AdapterKehadiran.OnKehadiranListener {

    /**
     * Replaced by a new instance on every iniateAdapter call; performPagination, the click
     * handlers and the delete dialog all use whichever instance is current, so they depend on the
     * first load having assigned it.
     */
    internal lateinit var adapter : AdapterKehadiran
    /**
     * Set only in init for roles other than super admin; reading it for a super admin would throw,
     * which is why the super admin branches below and namaSekolah avoid touching it.
     */
    internal lateinit var guru : Guru
    /**
     * Guru id passed to the attendance queries; it stays 0 for a super admin until a guru is
     * picked in the filter dialog.
     */
    private var guruFilter : Long = 0
    /**
     * Passed to the repository as the paging position: it starts at 0 and grows by 10 per extra
     * page, so successive loads ask for 0, 10, 20 and so on, with itemCount as the page size.
     */
    internal var pageNumber: Int = 0
    private var pastVisibleItems: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    /**
     * Receives the screen height as extraLayoutSpace; being lazy, it is built the first time
     * rvView is created.
     */
    private val layoutManager: PreCachingLayoutManager by lazy {
        PreCachingLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
            extraLayoutSpace = getScreenHeight()
        }
    }
    /**
     * The first access attaches the layout manager and sets a fixed size and a view cache of 10
     * rows once for the lifetime of the screen.
     */
    private val rvView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_main_list_kehadiran).apply {
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            layoutManager = this@ListKehadiran.layoutManager
        }
    }

    private val filterBtn: Button by lazy {
        findViewById<Button>(R.id.filter_btn_list_kehadiran)
    }

    private val importBtn: Button by lazy {
        findViewById<Button>(R.id.import_btn_list_kehadiran)
    }
    private val eksporBtn: Button by lazy {
        findViewById<Button>(R.id.ekspor_btn_list_kehadiran)
    }
    private val dateUtils: DateUtils by lazy {
        DateUtils.getInstance()
    }

    private val progressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.progessBarActivityList)
    }

    private val placeHolder: TextView by lazy {
        findViewById<TextView>(R.id.placeholder_daftar_hadir_guru)
    }

    private val sessionManager: SessionManager by lazy {
        SessionManager.getInstance(this)
    }

    /**
     * Page size for every load; the scroll listener advances pageNumber by a literal 10, which
     * matches this value.
     */
    internal val itemCount: Int = 10
    private val viewThreshold: Int = 10

    /**
     * True while a page is pending; the scroll listener clears it only once the item count grows
     * past previousTotal, so the same page is not requested twice.
     */
    internal var isLoading: Boolean = true
    internal var previousTotal: Int = 0

    /**
     * The first four values are the status codes that updateOrInsertKehadiran returns and
     * showMessage turns into feedback; the last two tag the permission request and the file picker
     * result.
     */
    companion object {
        private const val MAX_UPLOAD = 5
        private const val DATA_TIDAK_LENGKAP = 0
        private const val GURU_TIDAK_DITEMUKAN = 1
        private const val SUCCESS_IMPORT = 2
        private const val ERROR_IMPORT = 3
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 101
        private const val FILE_SELECT_CODE = 99
    }

    /**
     * Alias for this activity, used wherever a Context is needed inside lambdas and listeners.
     */
    private val context: Context by lazy {
        this
    }

    private var guruList : List<Guru> = listOf()
    private var tanggalPenilaian: String = DateUtils.getLastDayOfMonth()

    /**
     * Both filters start at the current year and month; the month number is later padded to two
     * digits when query dates are built.
     */
    internal var yearFilter: String = dateUtils.getYearNumeric(DateUtils().dateNow()).toString()
    private var bulanFilter: Long = dateUtils.getMonthNumeric(DateUtils.getInstance().dateNow()).toLong()


    /**
     * The long click counts as consumed only when showDeleteDialog opens a dialog, that is, for a
     * super admin.
     */
    override fun onLongClickKehadiran(position: Int): Boolean {
        return showDeleteDialog(position)
    }

    private val guruRepo: GuruRepo by lazy {
        GuruRepo()
    }

    private val kehadiranRepo: KehadiranRepo by lazy {
        KehadiranRepo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        // init has to run before the listeners are wired: it fills guruList and, for roles other
        // than super admin, guru, which the filter and load paths read.
        init()
        eksporBtn.setOnClickListener {
            doExport()
        }

        importBtn.setOnClickListener {
            showFileChooser()
        }

        filterBtn.setOnClickListener {
            // A confirmed filter restarts paging from the top: the counters go back to their start
            // values and the adapter is rebuilt rather than appended to.
            filterThanDo {
                isLoading = true
                pageNumber = 0
                previousTotal = 0
                iniateAdapter()
            } }

        rvView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Only downward scrolls are handled. Example: after the first page of 10, the
                // first scroll sees totalItemCount 10 > previousTotal 0, so isLoading clears and
                // previousTotal becomes 10; with 6 rows visible and the first visible at 0, 10 - 6
                // = 4 <= 0 + 10, so the next page is requested at once.
                if (dy > 0) {
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false
                            previousTotal = totalItemCount
                        }
                    }
                    if (!isLoading && (totalItemCount - visibleItemCount)
                            <= (pastVisibleItems + viewThreshold)
                    ) {
                        // isLoading is set right after the request, so later scroll events wait
                        // until the appended rows raise totalItemCount above previousTotal; if a
                        // page comes back empty the count never grows and no further pages are
                        // requested.
                        pageNumber += 10
                        performPagination()
                        isLoading = true
                    }
                }
            }
        })
    }

    /**
     * Resets the month and year to the current ones, then opens FilterList; action runs only from
     * onClickFilter, after the user confirms a choice.
     */
    internal fun filterThanDo(action: () -> Unit) {
        resetSelectedMonthandYear()
        val filterList = FilterList(this, object : FilterEvent<Guru> {
            // Chooses the row the dialog preselects: a super admin gets row 0; others get the
            // index of their own guru, or 0 when the list is empty or does not contain that id.
            override fun setSelectedFilter(listItem: List<Guru>): Int {
                return if (RoleManager.isSuperAdmin(sessionManager)) {
                    0
                } else {
                    if (listItem.isNotEmpty()) {
                        for (item in listItem.indices) {
                            if (listItem[item].id == guru.id) {
                                return item
                            }
                        }
                    }
                    0
                }
            }

            override fun onClickFilter(selectedFilter: ArrayList<Any>) {
                // The month value from the dialog is shifted by one before use, so 0 becomes 1 and
                // 11 becomes 12, the form that loadDataPresensi and export pad to two digits.
                yearFilter = selectedFilter[FilterList.YEAR].toString()
                guruFilter = (selectedFilter[FilterList.LIST] as Guru).id
                    bulanFilter = selectedFilter[FilterList.BULAN].toString().toLong() + 1

                action()

            }
        })
        filterList.setVisible(R.id.guru_filter).setList(guruList as ArrayList<Guru>).build()
    }

    /**
     * The month comes from getMonthNumeric on today's date and the year from getYearFromDate.
     */
    private fun resetSelectedMonthandYear() {
        bulanFilter = dateUtils.getMonthNumeric(DateUtils.getInstance().dateNow()).toLong()
        yearFilter = DateUtils.getYearFromDate().toString()
    }

    private fun init() {
        // A super admin sees every guru; any other role is tied to the guru row of the signed-in
        // user id, the list is narrowed to gurus of that guru's school, and guruFilter is preset
        // to that guru.
        if (RoleManager.isSuperAdmin(sessionManager)) {
            guruList = guruRepo.getAllGurus()
        } else {
            guru = guruRepo.getGuruByUserId(sessionManager.id)
            guruFilter = guru.id
            guruList = guruRepo.getGuruBySekolahId(guru.sekolahId)
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        iniateAdapter()
    }


    /**
     * Rebuilds the list from the current pageNumber, which callers reset to 0 first. The query
     * runs off the main thread and waits a further second before its rows reach the screen; the
     * placeholder shows only when this first page is empty.
     */
    internal fun iniateAdapter() {
        placeHolder.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        doAsync {
            val data = loadDataPresensi(pageNumber, itemCount)
            Thread.sleep(1000)
            uiThread {
                if (data.isEmpty()) {
                    placeHolder.visibility = View.VISIBLE
                }
                adapter = AdapterKehadiran(this@ListKehadiran, data)
                rvView.adapter = adapter
                progressBar.visibility = View.GONE
            }
        }
    }


    /**
     * Appends the next page to the existing adapter instead of replacing it, and hides the
     * progress bar once the rows arrive.
     */
    private fun performPagination() {
        progressBar.visibility = View.VISIBLE
        doAsync {
            val newData = loadDataPresensi(pageNumber, itemCount)
            Thread.sleep(1000)
            uiThread {
                adapter.addKehadiran(newData)
                progressBar.visibility = View.GONE
            }
        }
    }

    internal fun loadDataPresensi(pageNumber: Int, itemCount: Int): List<Kehadiran> {
        val newData: List<Kehadiran>
        // Builds a date window around the selected month: month 3 becomes "03" and month 11 stays
        // "11", giving a first-of-month string in year-03-01 form. The window starts at the day
        // before that and ends at the day after the month's last day, and substring(0, 10) keeps
        // only the first ten characters of each bound.
        val bulanDefault = if (bulanFilter < 10) "0$bulanFilter" else "$bulanFilter"
        val tanggalAwalBulan = "$yearFilter-$bulanDefault-01"
        val tanggalAwal = dateUtils.dateYesterday("$yearFilter-$bulanDefault-01").substring(0, 10)
        val tanggalAkhir = dateUtils.dateTomorrow(
            dateUtils.getLastDayOfMonthFromInternationalWithoutTime(
                tanggalAwalBulan
            )
        ).substring(0, 10)
        // The role decides the query: a super admin uses the Super variant with guruFilter; "guru"
        // always queries its own id; "operator_sekolah" uses guruIdDipilih from the session when
        // it is non-zero; every other case falls back to guruFilter.
        newData = if (sessionManager.role == "superadmin") {
            kehadiranRepo.getAllKehadiranPresensiByGuruIdSuper(
                guruFilter,
                pageNumber,
                itemCount,
                tanggalAwal,
                tanggalAkhir
            )
        } else {
            val guruId = if (sessionManager.role == "guru") {
                guru.id
            } else if (sessionManager.role == "operator_sekolah" && sessionManager.guruIdDipilih != 0L) {
                sessionManager.guruIdDipilih
            } else {
                guruFilter
            }
            kehadiranRepo.getAllKehadiranPresensiByGuruId(
                guruId,
                pageNumber,
                itemCount,
                tanggalAwal,
                tanggalAkhir
            )
        }
        return newData
    }
    /**
     * Opens a picker for any file type with multiple selection always allowed; allowMultiple only
     * decides which hint toast appears first. The pick comes back in onActivityResult under
     * FILE_SELECT_CODE.
     */
    private fun showFileChooser(allowMultiple: Boolean = true) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            if (allowMultiple){
                val pilihMultipleMsg = "Tekan dan tahan untuk multiple import max(${MAX_UPLOAD} file)"
                Toast.makeText(
                    this@ListKehadiran, pilihMultipleMsg, Toast.LENGTH_LONG
                ).show()
            }else{
                val singleImport = "Max untuk sekali import ${MAX_UPLOAD} file .json"
                Toast.makeText(
                    this@ListKehadiran, singleImport, Toast.LENGTH_LONG
                ).show()
            }
            startActivityForResult(
                Intent.createChooser(intent, "Select a File to Upload"),
                FILE_SELECT_CODE
            )
        } catch (ex: ActivityNotFoundException) {
            // Shown when no installed app can handle the picker intent.
            Toast.makeText(
                this,
                "Please install a File Manager.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick that carries data is handled; any other result is ignored.
        if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // Will perform action on result of selected file
            val applicationDirectory = context.cacheDir.toString()
            val progressDialog = ProgressDialog(context)
            // 4 matches no status constant, so if the import callback never runs, showMessage
            // falls to its else branch and shows a generic error toast.
            var statusImport = 4
            var errorMessage = ""
            progressDialog.setMessage("Mengimpor data...")
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
            // A multi-file pick arrives as clipData and a single file as data.data. apply returns
            // its non-null receiver even after return@apply, so the elvis branch below runs only
            // when clipData is null.
            val cilpData = data.clipData
            cilpData?.apply {
                val jumlahFile = this.itemCount
                // More than MAX_UPLOAD files cancels this import and reopens the picker with the
                // single-import hint; none of the picked files are read.
                if (jumlahFile > MAX_UPLOAD) {
                    showFileChooser(false)
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    return@apply
                } else {
                    val inputStreams = ArrayList<InputStream>()
                    try {
                        // All streams are opened before any work starts; a failure on any one
                        // closes those already open and reports ERROR_IMPORT without importing
                        // anything.
                        for (i in 0 until this.itemCount) {
                            val item = this.getItemAt(i)
                            val uri = item.uri
                            val inputStream = context.contentResolver.openInputStream(uri)!!
                            inputStreams.add(inputStream)
                        }
                    } catch (e: Exception) {
                        inputStreams.forEach { runCatching { it.close() } }
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        showMessage(ERROR_IMPORT, e.message.toString())
                        return@apply
                    }

                    // statusImport and errorMessage are written on the background thread and read
                    // inside uiThread after execute returns; the result callback sets them, and an
                    // exception from parsing or execute overwrites them with ERROR_IMPORT.
                    this@ListKehadiran.doAsync {
                        try {
                            // The second lambda turns each JSON text into an Import of
                            // KehadiranNetworkModel; TypeToken.getParameterized supplies the full
                            // generic type, which Gson cannot get from the raw class alone.
                            JsonImportMultiple(applicationDirectory, inputStreams,
                                { result: List<Import<KehadiranNetworkModel>> ->
                                    try {
                                        statusImport = updateOrInsertKehadiran(result)
                                    } catch (e: Exception) {
                                        statusImport = ERROR_IMPORT
                                        errorMessage = e.message.toString()
                                    }
                                }, { json: String ->
                                    Gson().fromJson<Import<KehadiranNetworkModel>>(
                                        json,
                                        TypeToken.getParameterized(
                                            Import::class.java,
                                            KehadiranNetworkModel::class.java
                                        ).type
                                    )
                                }).execute()
                        } catch (e: Exception) {
                            statusImport = ERROR_IMPORT
                            errorMessage = e.message.toString()
                        }
                        uiThread {
                            showMessage(statusImport, errorMessage)
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                            // Whatever the outcome, paging restarts and the list reloads so the
                            // imported rows show up.
                            isLoading = true
                            pageNumber = 0
                            previousTotal = 0
                            iniateAdapter()
                        }
                    }
                }

            } ?: doAsync {
                // Single-file path: a null uri or a null stream throws inside the try and ends as
                // ERROR_IMPORT.
                val uri = data.data
                try {
                    val inputStream =
                        context.contentResolver.openInputStream(uri!!)!!
                    JsonImportMultiple(applicationDirectory, inputStream,
                        { result: List<Import<KehadiranNetworkModel>> ->
                            try {
                                statusImport = updateOrInsertKehadiran(result)
                            } catch (e: Exception) {
                                statusImport = ERROR_IMPORT
                                errorMessage = e.message.toString()
                            }
                        }, { json: String ->
                            Gson().fromJson<Import<KehadiranNetworkModel>>(
                                json,
                                TypeToken.getParameterized(
                                    Import::class.java,
                                    KehadiranNetworkModel::class.java
                                ).type
                            )
                        }).execute()
                } catch (e: Exception) {
                    statusImport = ERROR_IMPORT
                    errorMessage = e.message.toString()
                }
                uiThread {
                    showMessage(statusImport, errorMessage)
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    isLoading = true
                    pageNumber = 0
                    previousTotal = 0
                    iniateAdapter()
                }

            }

        }
    }

    /**
     * Turns a status code into feedback: success is a toast, the three error codes open a
     * CustomAlert, and any other value, such as the starting 4, shows a toast with errorMessage.
     */
    internal fun showMessage(statusImport: Int, errorMessage: String) {
        val alert = CustomAlert(this)
        when (statusImport) {
            SUCCESS_IMPORT -> {
                val message = "Import Data Kehadiran berhasil"
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
            DATA_TIDAK_LENGKAP -> {
                alert.setTitle("Error!")
                    .setDrawableImage(R.drawable.ic_error)
                    .setMessage("Data Rekap tidak lengkap")
                    .setPositiveButton(R.string.ok, null).build()
            }
            GURU_TIDAK_DITEMUKAN -> {
                val messageError = "Guru dengan kehadiran yang diimpor tidak ditemukan. Silahkan " +
                        "impor guru terlebih dahulu"
                alert.setTitle("Error!")
                    .setDrawableImage(R.drawable.ic_error)
                    .setMessage(messageError)
                    .setPositiveButton("Ok", null).build()
            }
            ERROR_IMPORT -> {
                val message = "Impor gagal, terjadi kesalahan : $errorMessage"
                alert.setTitle("Error!")
                    .setDrawableImage(R.drawable.ic_error)
                    .setMessage(message)
                    .setPositiveButton("Ok", null)
                    .build()
            }
            else -> Toast.makeText(context, "Error $errorMessage", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Converts every record of every imported file, then stores them all in one call marked
     * SUDAH_SYNC. It returns at the first record lacking both email and NIK, or for which no guru
     * is found, and in that case nothing from the batch is stored.
     */
    internal fun updateOrInsertKehadiran(successImport: List<Import<KehadiranNetworkModel>>): Int {
        val kehadiranList = ArrayList<Kehadiran>()
        successImport.forEach { import ->
            import.data.forEach { kehadiranNetwork ->
                val kehadiranLocalModel = Kehadiran()
                val email = kehadiranNetwork.emailUser
                val nik = kehadiranNetwork.nik
                if (email.isNullOrEmpty() && nik.isNullOrEmpty()) {
                    return DATA_TIDAK_LENGKAP
                }
                // Users are matched by email first, and by NIK only when the email finds nobody.
                // If both fail, the import reports GURU_TIDAK_DITEMUKAN.
                var user = UserRepo().getUserByEmail(email)
                if (user==null){
                    user = UserRepo().getUserByNik(nik)
                }
                val guruModel =
                    user?.let { GuruRepo().getGuruByUserId(it.id) } ?: return GURU_TIDAK_DITEMUKAN
                kehadiranLocalModel.setFromNetworkModel(kehadiranNetwork)
                // The school id comes from the matched guru, set after the network fields are
                // copied, so the guru's school is what gets stored.
                kehadiranLocalModel.setSekolahId(guruModel.sekolahId)
                guruModel.id.let {
                    kehadiranLocalModel.setGuruId(it)
                    kehadiranList.add(kehadiranLocalModel)
                }
            }
        }

        kehadiranRepo.updateOrInsertKehadiran(kehadiranList, Syncronization.SUDAH_SYNC)
        return SUCCESS_IMPORT
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so the request repeats each time the screen comes back while
        // write access is still missing.
        if (!checkPermissions()) {
            requestPermissionExternalStorage()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /*
    *  Permission
    */

    private fun checkPermissions(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked; a grant of that permission counts as success.
        val permissionState =
            ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionExternalStorage() {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            CustomAlert(context).setTitle("Perizinan Penyimpanan")
                .setMessage(R.string.permission_rationale_storage)
                .setDrawableImage(R.drawable.ic_storage_black_24dp)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener
                { _, _ ->
                    // Request permission
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_PERMISSIONS_REQUEST_CODE)
                }).build()
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request previously
            // with the "Don't ask again" checkbox checked.
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray
    ) {
        when (requestCode) {
            // Only grantResults[0] is read, matching the single permission requested; a denial
            // opens an alert whose button leads to this app's settings screen.
            REQUEST_PERMISSIONS_REQUEST_CODE -> when {
                grantResults.isEmpty() -> {
                    // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                }
                grantResults[0] == PackageManager.PERMISSION_GRANTED ->                         // Permission granted.
                    Toast.makeText(context, R.string.permission_granted_lokasi,
                        Toast.LENGTH_LONG).show()
                // Permission denied.
                else -> // Builds the dialog
                    CustomAlert(context).setTitle("Perizinan Ditolak")
                        .setMessage(R.string.permission_denied_explanation_storage)
                        .setDrawableImage(R.drawable.ic_storage_black_24dp)
                        .setPositiveButton(R.string.settings, DialogInterface.OnClickListener
                        { _, _ ->
                            // Build intent that displays the App settings screen.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The settings screen is chosen by a package: uri;
                            // FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
                            val uri = Uri.fromParts("package", "id.app.ekiatguru", null)
                            intent.data = uri
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }).build()
            }
        }
    }

    /**
     * Reads the pixel height of the default display, which becomes the list layout manager's
     * extraLayoutSpace.
     */
    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Runs export in the background behind a progress dialog the user cannot cancel; any exception
     * becomes an error alert, otherwise the alert lists where the per-record files and the master
     * file were written. Either alert appears only if the progress dialog was still showing.
     */
    private fun doExport() {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Mengekspor data...")
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        doAsync {
            var suksesEkspor = true
            var errorMessage = ""
            try {
                export()
            } catch (e: Exception) {
                suksesEkspor = false
                errorMessage = e.message.toString()
            }
            uiThread {
                if (suksesEkspor) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                        // The path in the message pads the month with "%02d", the same two-digit
                        // form export builds, so getFullMonth names the same month folder the
                        // files went to.
                        CustomAlert(context).setTitle("Berhasil")
                            .setDrawableImage(R.drawable.ic_success)
                            .setMessage(
                                "Lokasi file : e-KIAT Guru/Kamera/$yearFilter/${DateUtils.getFullMonth(
                                    "$yearFilter-${"%02d".format(bulanFilter)}-01"
                                )} " +
                                        "dan Lokasi Master Data : e-KIAT Guru/Guru/data-guru-sekolah_${DateUtils.getInstance()
                                            .dateNow()}${namaSekolah()?.let { "_$it" } ?: ""}.json"
                            )
                            .setPositiveButton("OK", null).build()
                    }
                } else {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                        CustomAlert(context).setTitle("Error!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Ekspor gagal, terjadi kesalahan : $errorMessage")
                            .setPositiveButton(
                                "OK",
                                "Silahkan coba kembali.."
                            ).build()
                    }
                }
            }
        }
    }

    /**
     * Writes one JSON file per attendance record of each listed guru in the selected month, then a
     * single master file holding those gurus and every history entry.
     */
    internal fun export() {
        // Despite its name this list holds guru models; it becomes the "guru" section of the
        // master file.
        val kehadiranNetworkList = ArrayList<GuruNetworkModel>()
        val dateUtils = DateUtils.getInstance()
        val bulan = if (bulanFilter < 10) "0$bulanFilter" else "$bulanFilter"
        val tanggalAwalBulan = "$yearFilter-$bulan-01"
        val tanggalAwal = dateUtils.dateYesterday("$yearFilter-$bulan-01").substring(0,10)
        val tanggalAkhir = dateUtils.dateTomorrow(
            dateUtils.getLastDayOfMonthFromInternationalWithoutTime(
                tanggalAwalBulan
            )
        ).substring(0, 10)
        // Each guru in guruList joins the master list, and its records are fetched with the same
        // day-before to day-after window that loadDataPresensi uses.
        guruList.forEach { guru ->
            val guruNetwork = GuruNetworkModel()
            guruNetwork.setFromLocalModel(guru)
            kehadiranNetworkList.add(
                guruNetwork)

            val kehadiranList = kehadiranRepo.getKehadiranGuruInMonth(
                guru.id, tanggalAwal, tanggalAkhir)
            kehadiranList.forEachIndexed { index, _ ->
                val kehadiranNetwork = KehadiranNetworkModel()
                // The email and NIK of the record's user go into every exported record;
                // updateOrInsertKehadiran uses them to find the guru again on import.
                val email = kehadiranList[index].guru.target.user.target.email
                val nik = kehadiranList[index].guru.target.user.target.nik
                kehadiranNetwork.setFromLocalModel(kehadiranList[index])
                kehadiranNetwork.setEmailUser(email)
                kehadiranNetwork.setNik(nik)
                val data :MutableList<KehadiranNetworkModel> = mutableListOf(kehadiranNetwork)
                val export: Export<KehadiranNetworkModel> = Export()
                export.setName("data-rekap-kamera")
                export.setData(data)
                // Each record becomes its own file under Kamera, then year, month name and guru
                // name, keyed by the record's lowercased tanggal, so a guru with 20 records in the
                // month yields 20 files.
                JsonExportNew(context).setNamaSekolahOrGuru(guru.nama).setDate(kehadiranList[index].tanggal.toLowerCase())
                    .setNamaFolder("Kamera" + "/" + yearFilter + "/" + DateUtils.getFullMonth(tanggalAwalBulan) + "/" + guru.nama)
                    .setDataToExport(export).export()
            }
        }

        val allHistoryGuru = HistoryGuruRepo().getAllHistory()
        val historyNetworkList = ArrayList<HistoryGuruNetworkModel>()
        // Seeded with every id already in guruList, so the history loop below adds each further
        // guru at most once.
        val addedGuruIds = guruList.map { guru -> guru.id }.toMutableSet()
        allHistoryGuru.forEach {
            val localModel = HistoryGuruNetworkModel()
            localModel.setFromLocalModel(it)
            historyNetworkList.add(localModel)
            // For history entries whose status is not "masuk", the referenced guru is added to the
            // master list unless it is there already. Entries whose guru no longer exists are
            // skipped.
            if (it.status != "masuk" && addedGuruIds.add(it.idGuru)) {
                guruRepo.getGuru(it.idGuru)?.let { guruModel ->
                    val guruLocalModel = GuruNetworkModel()
                    guruLocalModel.setFromLocalModel(guruModel)
                    kehadiranNetworkList.add(guruLocalModel)
                }

            }
        }
        val exportMaster: Export<GuruNetworkModel> = Export()
        val exportHistory: Export<HistoryGuruNetworkModel> = Export()
        exportMaster.setName("guru")
        exportMaster.setData(kehadiranNetworkList)
        exportHistory.setName("HistoryGuru")
        exportHistory.setData(historyNetworkList)
        val listExport = ArrayList<Export<out Any>>()
        listExport.add(exportMaster)
        listExport.add(exportHistory)
        // The master file nests "guru" then "HistoryGuru" under "data-guru-sekolah". It is named
        // after the school of guru, if any, and dated today.
        val exportAll: Export<Export<out Any>> = Export()
        exportAll.setName("data-guru-sekolah")
        exportAll.setData(listExport)
        // apply keeps the builder chain intact whether or not setNamaSekolahOrGuru runs.
        JsonExportNew(context).apply { namaSekolah()?.let { setNamaSekolahOrGuru(it) } }
            .setDate(DateUtils.getInstance().dateNow())
            .setNamaFolder("Guru")
            .setDataToExport(exportAll).export()
    }

    /** The school that names the master file; a super admin has no guru and exports every school. */
    private fun namaSekolah() = if (::guru.isInitialized) guru.sekolah.target.nama.toLowerCase() else null

    /**
     * Opens DetailKehadiran for the tapped row, passing only its id under "kehadiranId".
     */
    override fun onClickKehadiran(position: Int) {
        val intent = Intent(this, DetailKehadiran::class.java)
        val kehadiran = adapter.daftarKehadirans[position]
        intent.putExtra("kehadiranId", kehadiran.id)
        startActivity(intent)
    }

    /**
     * Returns true when the dialog opens, so the long click is reported as consumed.
     */
    fun showDeleteDialog(position: Int): Boolean {
        // Only super admins may delete attendance records
        if (!RoleManager.isSuperAdmin(sessionManager)) {
            // User doesn't have the required role, don't show the dialog
            return false
        }

        // Confirmation dialog for deletion
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.view_dialog)
        dialog.setTitle("Anda yakin ingin menghapus?")
        dialog.show()
        val deleteButton = dialog.findViewById<Button>(R.id.btn_delete)

        // The record is deleted from the repository first, then from the adapter's list;
        // notifyItemRangeChanged rebinds the rows that moved up. Example: in a list of 5, deleting
        // position 1 leaves 4 rows and rebinds positions 1 to 3, a count of 3.
        deleteButton.setOnClickListener {
            dialog.dismiss()
                kehadiranRepo.deleteKehadiran(adapter.daftarKehadirans[position])
                Toast.makeText(
                    this,
                    "Data berhasil dihapus",
                    Toast.LENGTH_SHORT
                ).show()
                adapter.daftarKehadirans.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(
                    position,
                    adapter.daftarKehadirans.size - position
                )
            }

        return true
    }

}
