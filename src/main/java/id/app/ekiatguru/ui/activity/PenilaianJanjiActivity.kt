/*
 * Shows one school's penilaian janji bersama records for a month in a RecyclerView and exports
 * that month's records to a JSON file. Picking a month in the FilterList dialog sets yearFilter,
 * bulanPilih and tanggalPenilaian. Each new list adapter is built from tanggalPenilaian, while
 * exportJson reads yearFilter and bulanPilih. The export button opens the filter first and exports
 * only after a month is picked. The export runs in an AsyncTask that shows a progress dialog,
 * queries the repo in the background and reports the result in a CustomAlert.
 */
package id.app.ekiatguru.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.DetilPenilaianJanji
import id.app.ekiatguru.data.model.PenilaianJanjiBersama
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.PenilaianJanjiBersamaRepo
import id.app.ekiatguru.data.repository.SekolahRepo
import id.app.ekiatguru.network.model.Export
import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel
import id.app.ekiatguru.network.model.PenilaianJanjiBersamaNetworkModel
import id.app.ekiatguru.ui.adapter.AdapterPenilaianJanji
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.FilterList
import id.app.ekiatguru.utils.JsonExportNew
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.interfaces.FilterEvent

import java.util.Locale

class PenilaianJanjiActivity : AppCompatActivity() {

    private val rvView by lazy { findViewById<RecyclerView>(R.id.recyclerview_penilaian_janji) }
    private val dateUtils by lazy { DateUtils.getInstance() }
    private val filterBtn by lazy { findViewById<Button>(R.id.filter_btn_penilaian_janji) }
    private val eksporBtn by lazy { findViewById<Button>(R.id.btn_ekspor_penilaian_janji_bersama) }
    private val buatPenilaian by lazy { findViewById<FloatingActionButton>(R.id.btn_create_penilaian_janji_bersama) }
    private val penilaianJanjiBersamaRepo by lazy { PenilaianJanjiBersamaRepo() }
    private val placeHolder by lazy { findViewById<TextView>(R.id.placeholder_penilaian_janji_bersama) }

    /**
     * Four-character year string. It is reset to the current year before each filter dialog and
     * read by exportJson for the period and the file name.
     */
    private var yearFilter = DateUtils.getYearFromDate().toString()
    /**
     * One-based month once a filter is picked. Zero means nothing has been picked since the last
     * reset.
     */
    private var bulanPilih: Int = 0

    /**
     * Last day of the chosen month, starting at the current month. Each new AdapterPenilaianJanji
     * receives it.
     */
    private var tanggalPenilaian = DateUtils.getLastDayOfMonth()
    private val sessionManager by lazy { SessionManager.getInstance(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_penilaian_janji)
        init()
        initiateAdapter()

        buatPenilaian.setOnClickListener {
            startActivity(Intent(this, PenilaianJanjiCreate::class.java))
        }

        eksporBtn.setOnClickListener {
            // Passing exportJson as the action means exportJson runs only after onClickFilter has
            // set the year and month.
            filterThanDo(::exportJson)
        }

        filterBtn.setOnClickListener {
            filterThanDo(::initiateAdapter)
        }
    }

    fun init() {
        // Starts from the current month so the field holds a real month before any filter is used.
        bulanPilih = dateUtils.getMonthNumeric(dateUtils.dateNow()).toInt()
        val toolbar = findViewById<Toolbar>(R.id.toolbarPenilaian)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun resetSelectedMonthandYear() {
        bulanPilih = 0
        yearFilter = DateUtils.getYearFromDate().toString()
    }

    /**
     * Opens the FilterList dialog and runs action only when the user confirms a choice. Because of
     * the reset, a dismissed dialog leaves bulanPilih at 0 and the year at the current year.
     */
    internal fun filterThanDo(action: () -> Unit) {
        resetSelectedMonthandYear()
        FilterList(this, object : FilterEvent<PenilaianJanjiBersama> {
            override fun onClickFilter(selectedItem: ArrayList<Any>) {
                yearFilter = selectedItem[FilterList.YEAR].toString()
                // The filter returns a zero-based month index, so an index of 2 becomes month 3,
                // which is padded to "03" below.
                bulanPilih = selectedItem[FilterList.BULAN].toString().toInt() + 1
                val bulan = String.format("%02d", bulanPilih)
                val tanggal = "${yearFilter}-$bulan-01"
                // The first day of the chosen month is turned into that month's last day, which
                // the next adapter receives.
                tanggalPenilaian = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(tanggal)
                action.invoke()
            }

            override fun setSelectedFilter(listItem: List<PenilaianJanjiBersama>): Int {
                // Returns 0 for every list.
                return 0
            }
        }).build()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // A new adapter is built on every resume, so the first launch builds one here and one in
        // onCreate.
        initiateAdapter()
    }

    internal fun initiateAdapter() {
        rvView.apply {
            layoutManager = LinearLayoutManager(this@PenilaianJanjiActivity)
            adapter = AdapterPenilaianJanji(this@PenilaianJanjiActivity, tanggalPenilaian, placeHolder)
        }
    }

    fun exportJson() {
        val context = this
        val dialog = ProgressDialog(this)
        val month: String
        // Adds a leading zero only for months 1 to 9. For example, 3 becomes "03" and 11 stays
        // "11".
        if (1 > bulanPilih || 9 < bulanPilih) {
            month = bulanPilih.toString()
        } else {
            month = "0$bulanPilih"
        }
        val year = yearFilter.toString()
        val startMonthPeriod = "${year}-$month-01"
        val endMonthPeriod = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(startMonthPeriod)
        // The query range runs from the day before the month starts to the day after it ends
        val yesterday = dateUtils.dateYesterday(startMonthPeriod)
        // Keeps the first ten characters, dropping any time part that dateYesterday returns.
        val dateStartReport = yesterday.substring(0, 10)
        val tomorrow = dateUtils.dateTomorrow(endMonthPeriod)
        val dateEndReport = tomorrow.substring(0, 10)
        // Full month name in upper case, used in both the export date label and the success
        // message.
        val namaBulan = DateUtils.getFullMonth("${year}-$month-01 00:00:00").uppercase(Locale.getDefault())
        // The school is looked up from the session user's guru record on the calling thread. This
        // is outside the task's try block, so a failure here does not reach the error alert.
        val sekolah = SekolahRepo().getSekolahById(GuruRepo().getGuruByUserId(sessionManager.id).sekolahId)
        val namaSekolah = sekolah.nama.lowercase(Locale.getDefault())
        object : AsyncTask<Void, Int, Boolean>() {
            // Nullable because exception messages can be null, which the error alert would then
            // print as "null".
            var errorMessage: String? = ""
            override fun onPreExecute() {
                super.onPreExecute()
                dialog.setMessage("Mengekspor data...")
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

            }

            override fun doInBackground(vararg voids: Void?): Boolean {
                try {
                    val allPenilaianJanjiBersamaByPeriode =
                        penilaianJanjiBersamaRepo.getAllPenilaianJanjiBersamaByPeriode(
                            dateStartReport,
                            dateEndReport,
                            sekolah.id
                        )
                    // A null result from the repo ends the export with a not-found message instead
                    // of an empty file.
                    if (allPenilaianJanjiBersamaByPeriode != null) {
                        val penilaian = PenilaianJanjiBersamaNetworkModel()
                        penilaian.setFromLocalModel(allPenilaianJanjiBersamaByPeriode)
                        val penilaianListNetworkModel = ArrayList<Any>()
                        penilaianListNetworkModel.add(penilaian)
                        val exportData = Export<Any>()
                        exportData.setName("data-penilaian-janji-bersama")
                        exportData.setData(penilaianListNetworkModel)

                        // Only the first detail record is used to reach the kategori, jenis and
                        // janji bersama chain. An empty list throws here, and the catch turns that
                        // into a failed export.
                        val detilPenilaian =
                            allPenilaianJanjiBersamaByPeriode.detilPenilaianJanjis[0] as DetilPenilaianJanji
                        val detilKategori = detilPenilaian.detilKategoriJanji.target
                        val kategoriJanji = detilKategori.kategoriJanji.target
                        val exportKategoriJanjiBersama = Export<Any>()
                        // If the kategori or jenis link is null, exportKategoriJanjiBersama is
                        // still added below, but without a name or data.
                        if(kategoriJanji != null){
                            val jenisJanji = kategoriJanji.jenisJanji.target
                            if(jenisJanji != null){
                                val janji = jenisJanji.janjiBersama

                                val janjiBersamaNetworkModel = JanjiBersamaNetworkModel()
                                janjiBersamaNetworkModel.setFromLocalModel(janji.target)


                                val kategoriListNetworkModel = ArrayList<Any>()
                                kategoriListNetworkModel.add(janjiBersamaNetworkModel)
                                exportKategoriJanjiBersama.setName("data-janji-bersama")
                                exportKategoriJanjiBersama.setData(kategoriListNetworkModel)
                            }
                        }

                        // Holds the assessment export first and the janji bersama export second,
                        // nested under a parent export with the same name.
                        val listDataExport = ArrayList<Any>()
                        listDataExport.add(exportData)
                        listDataExport.add(exportKategoriJanjiBersama)

                        val main = Export<Any>()
                        main.setName("data-penilaian-janji-bersama")
                        main.setData(listDataExport)

                        // The date label is the month name plus the year's last two digits, taken
                        // by substring(2, 4) of the four-character year.
                        JsonExportNew(context)
                            .setNamaSekolahOrGuru(namaSekolah)
                            .setDate("${namaBulan}-${year.substring(2, 4)}")
                            .setNamaFolder("Penilaian Janji Bersama")
                            .setDataToExport(main)
                            .export()

                    } else {
                        errorMessage = "Penilaian Janji Bersama tidak ditemukan"
                        return false
                    }
                } catch (e: Exception) {
                    // Any exception in the lookup, conversion or file writing ends the task with
                    // false and its message.
                    errorMessage = e.message
                    return false
                }
                return true
            }

            override fun onPostExecute(success: Boolean) {
                super.onPostExecute(success)
                // An alert is shown only if the progress dialog is still showing, so each finished
                // task produces at most one alert.
                if (success) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        // This file path is assembled from the same parts given to JsonExportNew;
                        // it is not read back from the exporter.
                        CustomAlert(context)
                            .setTitle("Berhasil")
                            .setDrawableImage(R.drawable.ic_success)
                            .setMessage("Lokasi file : e-KIAT Guru/Penilaian Janji Bersama/data-penilaian-janji-bersama_${namaBulan}-${year.substring(2, 4)}_$namaSekolah.json")
                            .setPositiveButton("OK", null)
                            .build()
                    }
                } else {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        CustomAlert(context)
                            .setTitle("Error!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Ekspor gagal, terjadi kesalahan : ${errorMessage}")
                            .setPositiveButton("OK", "Silahkan coba kembali..")
                            .build()
                    }
                }

            }
        }.execute()
    }
}
