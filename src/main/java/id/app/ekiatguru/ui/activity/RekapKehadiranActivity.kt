/*
 * Shows the monthly attendance recap of the logged-in teacher's school, and lets the user pick a
 * month, refresh the stored recap details and export them to a JSON file. `init` resolves the
 * teacher and school from the session first, because `initiateAdapter` builds its list from
 * `sekolah.id` and `tanggalPenilaian`. The filter dialog sets `bulanFilter`, `yearFilter` and
 * `tanggalPenilaian` before it runs the follow-up action, so export and list rebuilds always see
 * the newly chosen month. Export runs in an `AsyncTask` that reads recaps in a date window,
 * requires a janji bersama and may stop for a period confirmation. The flags `statusConfirm`,
 * `alert` and `isInPeriode` carry that outcome from `doInBackground` to `onPostExecute` and into
 * the re-run.
 */
package id.app.ekiatguru.ui.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.JanjiBersama
import id.app.ekiatguru.data.model.RekapKehadiran
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.RekapKehadiranRepo
import id.app.ekiatguru.network.model.Export
import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel
import id.app.ekiatguru.network.model.RekapKehadiranNetworkModel
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiran
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.FilterJanjiBersama
import id.app.ekiatguru.utils.FilterList
import id.app.ekiatguru.utils.JsonExportNew
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.UpdateRekapKehadiranDetils
import id.app.ekiatguru.utils.interfaces.FilterEvent
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class RekapKehadiranActivity : AppCompatActivity() {

    private val rvView by lazy { findViewById<RecyclerView>(R.id.recyler_view_rekap_kehadiran) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar_rekap_kehadiran) }
    private val guruRepo: GuruRepo by lazy { GuruRepo() }
    private val dateUtils by lazy { DateUtils.getInstance() }

    /**
     * One-based month number once the filter sets it, or 0 right after
     * `resetSelectedMonthandYear`.
     */
    private var bulanFilter: Long = 0
    private var yearFilter = DateUtils.getYearFromDate().toString()

    private lateinit var guru: Guru
    private lateinit var sekolah: Sekolah

    /**
     * Item count of the most recently built adapter, read only by `enableRefreshBtn`.
     */
    private var statusList: Int = 0

    val rekapKehadiranRepo by lazy { RekapKehadiranRepo() }

    private val buatRekap by lazy { findViewById<FloatingActionButton>(R.id.rekap_btn_rekap_kehadiran) }
    private val eksporBtn by lazy { findViewById<Button>(R.id.ekspor_btn_rekap_kehadiran) }
    private val refreshBtn by lazy { findViewById<Button>(R.id.refresh_btn_rekap_kehadiran_guru) }
    private val filterBtn by lazy { findViewById<Button>(R.id.filter_btn_rekap_kehadiran_guru) }
    private val placeHolder by lazy { findViewById<TextView>(R.id.placeholder_rekap_kehadiran_guru) }

    /**
     * Starts as the last day of the current month and is replaced by the filter; the adapter and
     * the refresh action both read it.
     */
    var tanggalPenilaian = DateUtils.getLastDayOfMonth()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rekap_kehadiran)

        init()

        initiateAdapter()

        buatRekap.setOnClickListener {
            startActivity(Intent(this, RekapCreate::class.java))
        }

        // Export needs a month choice first; `eksporJson` runs only after the filter click and
        // then OK on the information dialog.
        eksporBtn.setOnClickListener {
            filterThanDo {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Informasi")
                builder.setIcon(R.drawable.ic_info)
                builder.setMessage("Jika terdapat perubahan data guru (penambahan, pensiun, mutasi, dan perubahan), maka file Master Data Guru dari Android harus diimpor pada portal.example. Setelah itu silahkan impor data Rekap Kehadiran pada portal.example")
                builder.setPositiveButton("OK") { _, _ -> eksporJson() }
                builder.show()
            }
        }

        filterBtn.setOnClickListener {
            filterThanDo { initiateAdapter() }
        }

        // Month and year for the prompt come from `tanggalPenilaian`, so the refresh targets the
        // month the list shows; the list itself is not rebuilt when the update finishes.
        refreshBtn.setOnClickListener {

            val bulan = DateUtils.getFullMonth(tanggalPenilaian)
            val tahun = DateUtils.getYear(tanggalPenilaian)

            CustomAlert(this)
                .setTitle("Refresh Data")
                .setMessage("Data rekap kehadiran pada bulan $bulan tahun $tahun akan diperbarui, pilih Ok jika setuju")
                .setDrawableImage(R.drawable.icon_rekap)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val dialog = ProgressDialog(this)
                    dialog.setMessage("Updating data...")
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    // The update runs off the main thread, and its completion callback hops back
                    // with `uiThread` to close the progress dialog.
                    doAsync {
                        println("Update Start...")
                        UpdateRekapKehadiranDetils(sekolah.id, tanggalPenilaian) {
                            uiThread {
                                // The check avoids dismissing a dialog that has already closed.
                                if (dialog.isShowing) dialog.dismiss()
                                println("Update Done...")
                            }
                        }.update()
                    }
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
        }
    }

    /**
     * Called before each filter dialog, so if the dialog closes without a click, the month stays 0
     * and `tanggalPenilaian` keeps its old value.
     */
    private fun resetSelectedMonthandYear(){
        bulanFilter = 0
        yearFilter = DateUtils.getYearFromDate().toString()
    }

    /**
     * Opens the month/year picker; `action` runs only from `onClickFilter`, after
     * `tanggalPenilaian` has been updated.
     */
    fun filterThanDo(action: () -> Unit) {
        resetSelectedMonthandYear()
        FilterList(
            this,
            object : FilterEvent<RekapKehadiran> {
                override fun setSelectedFilter(listItem: List<RekapKehadiran>): Int {
                    return 0
                }

                override fun onClickFilter(selectedItem: ArrayList<Any>) {
                    // The picked month is treated as zero-based: index 2 becomes `bulanFilter` 3,
                    // which is formatted as "03" to give "<year>-03-01".
                    bulanFilter = selectedItem[FilterList.BULAN].toString().toLong() + 1
                    yearFilter = selectedItem[FilterList.YEAR].toString()
                    val month = String.format("%02d", bulanFilter)
                    val tanggal = "$yearFilter-$month-01"
                    // Moves the assessment date to the last day of the chosen month, which the
                    // adapter and the refresh prompt then use.
                    tanggalPenilaian = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(tanggal)
                    action()
                }

            }).build()
    }

    /**
     * Must run before `initiateAdapter`, since `sekolah` is lateinit and the adapter needs
     * `sekolah.id`.
     */
    private fun init() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

        }
        bulanFilter = dateUtils.getMonthNumeric(dateUtils.dateNow())
        guru = guruRepo.getGuruByUserId(SessionManager.getInstance(this).id)
        // Throws if the teacher has no linked school, so the screen cannot open without one.
        sekolah = guru.sekolah.target!!
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Rebuilds the list whenever the screen returns to the front, so records made in `RekapCreate`
     * appear; it also runs right after `onCreate`.
     */
    override fun onResume() {
        super.onResume()
        initiateAdapter()
    }

    /**
     * Each call makes a new adapter for the current school and date, and reads its count at once
     * into `statusList`.
     */
    fun initiateAdapter() {
        val rekapKehadiranAdapter =
            AdapterRekapKehadiran(this, sekolah.id, tanggalPenilaian, placeHolder)
        statusList = rekapKehadiranAdapter.itemCount
        rvView.layoutManager = LinearLayoutManager(this.applicationContext)
        rvView.adapter = rekapKehadiranAdapter
    }

    /**
     * The refresh button stays hidden unless the last built list had at least one item.
     */
    private fun enableRefreshBtn() {

        refreshBtn.visibility = View.GONE

        if (statusList != 0)
            refreshBtn.visibility = View.VISIBLE

    }

    /**
     * Shared export state: `statusConfirm` records that the user agreed to use an out-of-period
     * janji bersama, `alert` marks a warning rather than an error, and `isInPeriode` holds the
     * last period check.
     */
    var statusConfirm = false
    var alert = false
    var isInPeriode = true

    /**
     * Exports the filtered month's recaps, plus the janji bersama of the last record, into one
     * nested JSON file, then reports the result in a dialog.
     */
    fun eksporJson() {
        val activity = this
        val namaSekolah = sekolah.nama.toLowerCase()
        val waktuSekarang = dateUtils.dateNow()

        // First day of the filtered month, built from the values the filter set.
        val tanggal = "$yearFilter-$bulanFilter-01"

        val month = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(tanggal)

        val bulan = DateUtils.getFullMonth(tanggal)

        var errorMessage = ""

        // The query window runs from the day before the month starts to the day after it ends, and
        // only the first ten characters of each bound are used.
        val dayAgo = dateUtils.dateYesterday(tanggal)
        val beforeStart = dayAgo.substring(0, 10)

        val today = dateUtils.dateTomorrow(month)
        val today1 = today.substring(0, 10)

        val dialog = ProgressDialog(activity)

        object : AsyncTask<Void, Int, Boolean>() {

            override fun onPreExecute() {
                super.onPreExecute()
                dialog.setMessage("Mengekspor data...")
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            // Any `false` return leaves `errorMessage` set for `onPostExecute`, which picks the
            // dialog style from `alert` and `isInPeriode`.
            override fun doInBackground(vararg voids: Void): Boolean? {
                isInPeriode = true
                try {
                    val listKehadiran = rekapKehadiranRepo
                        .getAllRekapKehadiranBySekolahIdAndMonth(
                            sekolah.id,
                            beforeStart,
                            today1
                        )
                    // An empty month stops the export with a warning instead of writing an empty
                    // file.
                    if (listKehadiran.isEmpty()) {
                        errorMessage = "Data Rekap Kehadiran pada bulan $bulan tidak ditemukan!"
                        alert = true
                        return false
                    }

                    val listKehadiran1 = ArrayList<RekapKehadiranNetworkModel>()

                    val listJanjiBersama = ArrayList<JanjiBersamaNetworkModel>()
                    var janjiBersama : JanjiBersama?
                    var rekapKehadiran = RekapKehadiran()
                    // Converts each record to its network model; after the loop, `rekapKehadiran`
                    // holds the last record of the list.
                    for (i in 0 until listKehadiran.size) {
                        rekapKehadiran = listKehadiran[i]
                        listKehadiran1.add(RekapKehadiranNetworkModel()
                            .apply { setFromLocalModel(rekapKehadiran) })
                    }

                    // The period check and the janji bersama both come from that last record; its
                    // date is moved one day forward before the check.
                    val tanggal = dateUtils.dateTomorrow(rekapKehadiran.tanggalPenilaian)
                    janjiBersama = rekapKehadiran.janjiBersama.target
                    // Without a janji bersama there is nothing to pair the recaps with, so the
                    // export stops and asks the user to create one.
                    if (janjiBersama == null){
                        errorMessage = "Janji bersama tidak ditemukan, silahkan buat Janji Bersama terlebih dahulu...."
                        alert = true
                        return false
                    }

                    isInPeriode = FilterJanjiBersama.isInPeriode(tanggal, janjiBersama)

                    if (isInPeriode) {
                    } else {
                        // If the record falls outside the period and the user has not confirmed
                        // yet, the export halts; `onPostExecute` then offers a Continue button.
                        if (!statusConfirm) {
                            alert = true
                            errorMessage = "Anda masih menggunakan Periode Janji Bersama sebelumnya yaitu pada periode "+janjiBersama.judul+", dari "+janjiBersama.periodeMulai+" - "+janjiBersama.periodeSelesai+" ,\n apakah anda ingin melanjutkan menggunakan Janji Bersama tersebut?"
                            return false
                        }else{
                        }

                    }

                    listJanjiBersama.add(JanjiBersamaNetworkModel().apply { setFromLocalModel(janjiBersama) })

                    // Nested structure: the top-level "data-rekap-kehadiran" holds two named
                    // sections, the recap list and a one-item janji bersama list.
                    val exportKehadiran = Export<Any>()
                    exportKehadiran.name = "rekap_kehadiran"
                    exportKehadiran.data = listKehadiran1

                    val exportJanjiBersama = Export<Any>()
                    exportJanjiBersama.name = "janji_bersama"
                    exportJanjiBersama.data = listJanjiBersama

                    val listExport = ArrayList<Export<Any>>()
                    listExport.add(exportKehadiran)
                    listExport.add(exportJanjiBersama)

                    val export = Export<Any>()
                    export.name = "data-rekap-kehadiran"
                    export.data = listExport

                    // The file label is the upper-cased month name plus the last two digits of the
                    // four-digit year, the same pieces the success message uses for the path.
                    JsonExportNew(activity)
                        .setNamaSekolahOrGuru(namaSekolah)
                        .setDate(bulan.toUpperCase() + "-" + yearFilter.substring(2, 4))
                        .setNamaFolder("Rekap Kehadiran")
                        .setDataToExport(export)
                        .export()

                    // Flags are reset after a successful export, so the next export asks
                    // again.
                    statusConfirm = false
                    isInPeriode = true
                    alert = false

                    return true

                } catch (e: Exception) {
                    // An exception leaves `alert` unchanged and clears the confirmation, so a
                    // later export asks again.
                    errorMessage = e.message.toString()
                    statusConfirm = false
                    e.printStackTrace()
                }
                return false
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
                // `doInBackground` returns only true or false, so the non-null assertion holds.
                if (result!!) {
                    // Result dialogs appear only while the progress dialog is still open; the path
                    // text repeats the name parts given to `JsonExportNew`.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        CustomAlert(activity)
                            .setTitle("Berhasil")
                            .setDrawableImage(R.drawable.ic_success)
                            .setMessage("Lokasi file : e-KIAT Guru/Rekap Kehadiran/data-rekap-kehadiran_" + bulan.toUpperCase() + "-" + yearFilter.substring(2, 4) + "_" + namaSekolah + ".json")
                            .setPositiveButton("OK", "")
                            .build()
                    }
                } else {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        // This local `alert` hides the field of the same name, which is why the
                        // next check reads it through `this@RekapKehadiranActivity`.
                        val alert = CustomAlert(activity)
                            .setTitle("Error!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Terjadi kendala, $errorMessage")
                            .setPositiveButton(R.string.ok) { _, _ -> Toast.makeText(activity, "Silahkan dicoba kembali..", Toast.LENGTH_SHORT).show() }
                        // Warnings swap the generic error title, message and icon for a plain
                        // notice showing `errorMessage` as it stands.
                        if (this@RekapKehadiranActivity.alert) {
                            alert.setTitle("Perhatian!")
                            alert.setMessage(errorMessage)
                            alert.setDrawableImage(R.drawable.ic_alert)
                            // Continue sets `statusConfirm` and runs `eksporJson` again, which
                            // re-queries the data but skips the period stop on that run.
                            if (!isInPeriode) {
                                alert.setTitle("Periode Janji Bersama tidak tersedia!")
                                alert.setPositiveButton(R.string.lanjut) { _,_ ->
                                    statusConfirm = true
                                    eksporJson()
                                }
                                    .setNegativeButton(
                                        "Tidak",
                                        "Silahkan buat Janji Bersama terlebih dahulu untuk periode saat ini.."
                                    )
                            }
                        }
                        // Exactly one dialog is shown, built from whichever error, warning or
                        // period variant was set above.
                        alert.build()
                    }
                }
            }
        }.execute()
    }
}
