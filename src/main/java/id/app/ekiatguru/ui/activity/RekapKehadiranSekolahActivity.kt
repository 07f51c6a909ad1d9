/*
 * Shows one school's attendance recaps for a chosen month and lets the user filter by month and
 * year, export that month to JSON, or open the create and prognosis screens. The fields
 * yearFilter, bulanFilter and periodeSelesai hold the selected period. The filter dialog writes
 * them and then runs a follow-up action. The adapter reads periodeSelesai, and the export reads
 * the year and month. On start the teacher is looked up from the session and their school's recaps
 * are refreshed in the background. Separate helpers store fetched recaps with their detail rows
 * locally and post local recaps to the server through Retrofit.
 */
package id.app.ekiatguru.ui.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.RkSekolah
import id.app.ekiatguru.data.model.RkSekolahDetil
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo
import id.app.ekiatguru.data.repository.RkSekolahRepo
import id.app.ekiatguru.network.RetrofitInstance
import id.app.ekiatguru.network.model.Export
import id.app.ekiatguru.network.model.Result
import id.app.ekiatguru.network.model.RkSekolahNetworkModel
import id.app.ekiatguru.network.service.RkSekolahService
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranSekolah
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.FilterList
import id.app.ekiatguru.utils.JsonExportNew
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.UpdateRekapKehadiranSekolah
import id.app.ekiatguru.utils.interfaces.FilterEvent

import org.jetbrains.anko.doAsync

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RekapKehadiranSekolahActivity : AppCompatActivity() {

    //Deklarasi componen
    private val TAG = javaClass.simpleName
    /**
     * These lazy view lookups resolve on first access, so they only work after setContentView has
     * run in onCreate.
     */
    private val rvView by lazy { findViewById<RecyclerView>(R.id.rv_main_rekap_kehadiran_sekolah) }
    private val eksporBtn by lazy { findViewById<Button>(R.id.ekspor_btn_rekap_kehadiran_sekolah) }
    private val rkSekolahRepo by lazy { RkSekolahRepo() }
    private val buatRekapSekolah by lazy { findViewById<FloatingActionButton>(R.id.fab_create_rekap_kehadiran_sekolah) }
    private val rkSekolahDetilRepo: RkSekolahDetilRepo by lazy { RkSekolahDetilRepo() }
    private val dateUtils: DateUtils by lazy { DateUtils.getInstance() }
    private val placeHolder by lazy {findViewById<TextView>(R.id.placeholder_rekap_sekolah)}
    /**
     * The period defaults to the current year, the current month number and the last day of the
     * current month. The filter dialog overwrites all three.
     */
    private var yearFilter = DateUtils.getYearFromDate().toString()
    /**
     * Reading dateUtils works here because it is declared above, and initializers run in
     * declaration order.
     */
    private var bulanFilter = dateUtils.getMonthNumeric(dateUtils.dateNow())
    private var periodeSelesai = DateUtils.getLastDayOfMonth()
    private val filterBtn by lazy { findViewById<Button>(R.id.filter_btn_rekap_kehadiran_sekolah) }
    private val prognosisBtn by lazy { findViewById<Button>(R.id.prognosis_btn_rekap_kehadiran_sekolah) }
    //Deklrasi Constant
    companion object {

        private val fileToBeOutput: String =
            Environment.getExternalStorageDirectory().toString() + "/e-KIAT Guru/ekspor-rekap-kehadiran-sekolah.json"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before init(), because init touches the lazy views and the
        // toolbar.
        setContentView(R.layout.activity_rekap_kehadiran_sekolah)
        init()
        buatRekapSekolah.setOnClickListener {
            startActivity(Intent(this, RekapSekolahCreate::class.java))
        }
        // Export always goes through the filter dialog first, so it uses whichever month the user
        // picks there.
        eksporBtn.setOnClickListener {
            filterThanDo {
                eksporJson()
            }
        }

        prognosisBtn.setOnClickListener {
            startActivity(Intent(this, CetakPrognosisActivity::class.java))
        }

        // Applying a filter rebuilds the adapter with the new periodeSelesai.
        filterBtn.setOnClickListener {
            filterThanDo {
                initiateAdapter()

            }
        }

    }
    /**
     * This runs before each dialog. periodeSelesai is not reset here, so if the dialog is closed
     * without applying, the list keeps its previous period.
     */
    private fun resetSelectedMonthandYear(){
        bulanFilter = 0
        yearFilter = DateUtils.getYearFromDate().toString()
    }
    /**
     * The action runs only from onClickFilter, after all three period fields have been updated, so
     * it always sees the new period.
     */
    fun filterThanDo(action: () -> Unit) {
        resetSelectedMonthandYear()
        FilterList(this, object : FilterEvent<RkSekolah> {

            override fun onClickFilter(selectedItem: ArrayList<Any>) {
                yearFilter = selectedItem.get(FilterList.YEAR).toString()
                // The month from the dialog has one added, so it is treated as zero-based. For
                // example, index 2 becomes bulanFilter 3 and is formatted as "03", giving
                // "<year>-03-01".
                bulanFilter = (selectedItem.get(FilterList.BULAN).toString().toLong() + 1)
                val year = yearFilter
                val month = String.format("%02d",bulanFilter)
                val date = "$year-$month-01"
                // The end of the period is the last day of the month of that first-of-month
                // string.
                periodeSelesai = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(date)
                action()
            }

            override fun setSelectedFilter(listItem: List<RkSekolah>): Int {
                // This always returns 0 here, whatever list is passed in.
                return 0
            }

        }).build()
    }

    private fun init() {

        setSupportActionBar(findViewById(R.id.toolbarRekapSekolah))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The teacher is found by the session user id, and the school comes from that teacher's
        // relation target.
        val guru: Guru = GuruRepo().getGuruByUserId(SessionManager.getInstance(this).id)
        val sekolah = guru.sekolah.target

        // The refresh runs off the main thread for the period set at start-up. initiateAdapter
        // below does not wait for it, so the list can show data from before the refresh until it
        // is rebuilt, for example in onResume.
        doAsync {
            UpdateRekapKehadiranSekolah(sekolah.id,periodeSelesai).update()
        }

        // onResume also calls initiateAdapter, so on first launch the adapter is built twice.
        initiateAdapter()
    }


    /**
     * The background step only sleeps. The query, conversion and file write all happen in
     * onPostExecute on the main thread, while the non-cancelable progress dialog is showing.
     */
    fun eksporJson() {
        val context = this
        Log.wtf("TESTING", "ekspor trigger")
        val loading = ProgressDialog(this)
        @SuppressLint("StaticFieldLeak")
        val initializer = object : AsyncTask<Void, Void, Void>() {

            override fun onPreExecute() {
                super.onPreExecute()
                loading.setMessage("Mengekspor data...")
                loading.setCancelable(false)
                loading.setCanceledOnTouchOutside(false)
                loading.show()
            }

            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    Log.v("TESTING", "thread tidur 1 detik di initiate")
                    // The one-second pause keeps the loading dialog visible before the work
                    // starts. No data is touched here.
                    Thread.sleep(1000)
                    Log.v("TESTING", "thread bangun")
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                try {
                    val tahun = yearFilter
                    val month = String.format("%02d",bulanFilter)
                    // The year and month are rebuilt into the same first-of-month string as in
                    // filterThanDo. The query then covers the whole month, from this date to its
                    // last day.
                    val date = "$tahun-$month-01"
                    val namaBulan = DateUtils.getFullMonth(date)
                    val tanggalSelesai = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(date)
                    // The teacher and school are looked up again here, rather than reusing the
                    // values from init.
                    val namaGuru = GuruRepo().getGuruByUserId(SessionManager.getInstance(context).id)
                    val namaSekolah = namaGuru.sekolah.target

                    val rekapKehadiranSekolahs: List<RkSekolah> = RkSekolahRepo().getManyRekapKehadiranSekolahByPeriode(namaSekolah.id, date,tanggalSelesai)
                    Log.v("rekapKehadiranSekolah", "total rekap kehadiran sekolah yang diekspor : " + rekapKehadiranSekolahs.size)
                    val convertedData = arrayListOf<RkSekolahNetworkModel>()
                    for (i in rekapKehadiranSekolahs.indices) {
                        val rekapKehadiranSekolah = rekapKehadiranSekolahs[i]
                        Log.wtf("rekapKehadiranSekolah", rekapKehadiranSekolah.toString())
                        // Each local recap is copied into a network model, so the file holds the
                        // same shape the server API uses.
                        val con = RkSekolahNetworkModel().apply {
                            setFromLocalModel(rekapKehadiranSekolah)
                        }
                        convertedData.add(con)
                    }
                    // The export wrapper has a fixed name, which also starts the file name shown
                    // to the user.
                    val dataRekapKehadiranSekolah = Export<RkSekolahNetworkModel>().apply {
                        name = "data-rekap-kehadiran-sekolah"
                        data = convertedData
                    }
                    JsonExportNew(context)
                        .setNamaSekolahOrGuru(namaSekolah.nama)
                        .setDate("${namaBulan.toUpperCase()}-${tahun.substring(2, 4)}")
                        .setNamaFolder("Rekap Kehadiran Sekolah")
                        .setDataToExport(dataRekapKehadiranSekolah)
                        .export()



                    // chek if progress dialog still show
                    if (loading.isShowing) {
                        loading.dismiss()
                        CustomAlert(context)
                            .setTitle("Berhasil")
                            .setDrawableImage(R.drawable.ic_success)
                            .setMessage("Lokasi file : e-KIAT Guru/Rekap Kehadiran Sekolah/${dataRekapKehadiranSekolah.name}_${namaBulan.toUpperCase()}-${tahun.substring(2, 4)}_${namaSekolah.nama}.json")
                            .setPositiveButton("OK", null)
                            .build()
                    }
                } catch (e: Exception) {
                    if (loading.isShowing) {
                        loading.dismiss()
                        CustomAlert(context)
                            .setTitle("Error!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Ekspor gagal, terjadi kendala : " + e.message)
                            .setPositiveButton("OK", "Silahkan dicoba kembali..")
                            .build()
                    }
                }

            }
        }
        // execute() starts the task on AsyncTask's default executor.
        initializer.execute()

    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves the same as the back button.
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume makes records added in RekapSekolahCreate show up when the user
        // returns.
        initiateAdapter()
    }

    //Funtion untuk inisialisasi Adapter
    fun initiateAdapter() {
        // A fresh adapter and layout manager are created on every call. The adapter gets
        // periodeSelesai and the placeholder text view.
        val adapter = AdapterRekapKehadiranSekolah(this, periodeSelesai, placeHolder) //inisialisasi adapter
        rvView.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            setAdapter(adapter)

        }
    }

    /**
     * Each fetched recap is converted, upserted, and then its detail rows are upserted with the
     * returned id as their parent key. The method returns null in every case.
     */
    fun insertAllRekapKehadiranSekolah(result: Result<RkSekolahNetworkModel>): Array<Long>? {
        val dt = result
        val size = result.data.size
        Log.v(TAG, "hasil fetch api jumlah rekap kehadiran sekolah : ${size}")
        for (i in 0 until size) {
            val kelas = dt.data[i]
            val rekapKehadiranSekolah = RkSekolah()
            with(rekapKehadiranSekolah) {
                setFromNetworkModel(kelas)
            }
            // If the parent insert throws, its detail rows are skipped.
            var rekapKehadiranId = 0L
            // rekapKehadiranId stays 0 only on failure, and that path skips to the next recap
            // through continue, so details never get key 0 from here.
            try {
                rekapKehadiranId = rkSekolahRepo.updateOrInsertRekapKehadiranSekolah(rekapKehadiranSekolah)
                Log.v(TAG, "hasil insert ke objectbox return id : ${rekapKehadiranId}")
            } catch (e: Exception) {
                Log.v(TAG, "gagal-${e.message}")
                continue
            }
            Log.v(TAG, "hasil fetch api Detil dari Rekap Sekolah Detil Id : ${rekapKehadiranId} adalah : ${kelas.rkSekolahDetilNetworkModels.size}")
            val itemSizes = kelas.rkSekolahDetilNetworkModels.size
            for (j in 0 until itemSizes) {
                val itemKehadiranDetilSekolah = kelas.rkSekolahDetilNetworkModels[j]
                val itemRekapKehadiranDetilSekolah = RkSekolahDetil()
                with(itemRekapKehadiranDetilSekolah) {
                    setFromNetworkModel(itemKehadiranDetilSekolah)
                    // The parent id from the upsert links each detail to the row just stored.
                    rkSekolahIdFk = rekapKehadiranId
                }
                // A failing detail is only logged, and the loop moves on to the next detail.
                try {
                    rkSekolahDetilRepo.updateOrInsertRekapKehadiranDetilSekolah(itemRekapKehadiranDetilSekolah)
                    Log.v("hasilloopjenis", "sodara berhasil")
                } catch (e: Exception) {

                    Log.v("hasilloopjenis", "gagal-${e.message}")
                }

            }


        }

        return null
    }


    // Sync all rekap kehadiran sekolah ke server
    private fun postAllRekapKehadiranSekolah() {
        // Only recaps of the teacher's school for the current periodeSelesai are sent. Each one
        // carries its detail rows through setFromLocalModel.
        val guru: Guru = GuruRepo().getGuruByUserId(SessionManager.getInstance(this).id)
        val allRekapKehadiranSekolah: List<RkSekolah> = RkSekolahRepo().getAllRekapKehadiranSekolahBySekolahId(guru.sekolahId, periodeSelesai)

        val client = RetrofitInstance.getRetrofitInstance().create(RkSekolahService::class.java)

        // Set All rekap kehadiran sekolah for send.
        val rkSekolahNetworkModels = arrayListOf<RkSekolahNetworkModel>()
        // With no local recaps, no request is made and no alert is shown.
        if (allRekapKehadiranSekolah.size > 0) {

            val length = allRekapKehadiranSekolah.size
            for (i in 0 until length) {
                val item = RkSekolahNetworkModel()
                with(item) {
                    setFromLocalModel(allRekapKehadiranSekolah[i])
                    Log.wtf(TAG,allRekapKehadiranSekolah[i].rkSekolahDetils.size.toString())
                }
                rkSekolahNetworkModels.add(item)
            }
            // enqueue sends the request asynchronously. On Android, Retrofit delivers these
            // callbacks on the main thread, so showing alerts from them is allowed.
            client.postRekapKehadiranSekolah(rkSekolahNetworkModels).enqueue(object : Callback<Result<*>> {
                override fun onFailure(call: Call<Result<*>>, t: Throwable) {
                    Log.wtf(TAG, "on failure : ${t}")
                    alertGagalSync()
                }

                override fun onResponse(call: Call<Result<*>>, response: Response<Result<*>>) {
                    val dt = response.body()

                    // Success needs a non-null body whose status equals "success". A null body,
                    // such as from an HTTP error response, leads to the failure alert.
                    if (dt?.status == "success") {
                        CustomAlert(this@RekapKehadiranSekolahActivity)
                            .setDrawableImage(R.drawable.ic_success)
                            .setPositiveButton("Ya", null)
                            .setMessage("Berhasil melakukan sinkronisasi")
                            .setTitle("Sukses!")
                            .build()
                    } else {
                        alertGagalSync()
                    }
                }
            })

        }
    }

    /**
     * The same failure alert is used for network errors and for responses whose status is not
     * "success".
     */
    private fun alertGagalSync() {
        CustomAlert(this@RekapKehadiranSekolahActivity)
            .setDrawableImage(R.drawable.ic_error)
            .setPositiveButton("Ya", null)
            .setMessage("Gagal melakukan sinkronisasi")
            .setTitle("Gagal!")
            .build()
    }

}
