/*
 * Lists the agenda meetings of the logged-in teacher's school and exports one chosen month of them
 * to a JSON file. onCreate finds the school through GuruRepo and the session user id, sets up the
 * toolbar and recycler, wires the two buttons and fills the list, and onResume refills it on every
 * return to the screen. Export runs in a fixed order: showDialogEkspor stores the chosen month and
 * year in bulanFilter and yearFilter, then eksporJson filters the repository's agendas by date. It
 * then runs an AsyncTask that converts them, writes them with JsonExportNew and shows a success or
 * error alert.
 */
package id.app.ekiatguru.ui.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.AgendaRapatRepo
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.network.model.AgendaRapatNetworkModel
import id.app.ekiatguru.network.model.Export
import id.app.ekiatguru.ui.adapter.AdapterAgendaRapat
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.JsonExportNew
import id.app.ekiatguru.utils.SessionManager
import java.util.Locale

class AgendaRapatActivity : AppCompatActivity() {

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: AdapterAgendaRapat? = null
    private var context: Context? = null
    private val rvView by lazy {findViewById<RecyclerView>(R.id.recyler_view_agenda_rapat)}
    private val tambahBtn by lazy {findViewById<FloatingActionButton>(R.id.tambah_agenda_rapat)}
    private val eksporBtn by lazy {findViewById<Button>(R.id.ekspor_btn_agenda_rapat)}
    private val toolbar by lazy {findViewById<Toolbar>(R.id.toolbar_agenda_rapat)}
    private val placeholder by lazy {findViewById<TextView>(R.id.placeholder_agenda_rapat)}
    /**
     * Set in init and again in each initateAdapter call; eksporJson reads its name and id, so init
     * must have run first.
     */
    private lateinit var sekolah: Sekolah
    private val dateUtils = DateUtils()
    /**
     * One-based month (1 to 12) chosen in the export dialog; yearFilter holds the chosen year as a
     * number, and both stay 0 until the dialog's OK is pressed.
     */
    private var bulanFilter: Long = 0
    private var yearFilter: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agenda_rapat)

        init()
        setInit()
        initateAdapter()

    }

    override fun onResume() {
        super.onResume()
        // Rebuilding the adapter here shows records added in FormAgendaRapat when the user comes
        // back to this screen.
        initateAdapter()
    }

    private fun showDialogEkspor() {
        val listMonth = arrayListOf(
            "Januari",
            "Februari",
            "Maret",
            "April",
            "Mei",
            "Juni",
            "Juli",
            "Agustus",
            "September",
            "Oktober",
            "November",
            "Desember",
        )

        val dateNow = dateUtils.dateNow()
        val yearNow = DateUtils.getYear(dateNow).toInt()
        // Only the previous and the current year are offered, so a current year Y gives the
        // choices "Y-1" and "Y".
        val listYear = arrayListOf("${yearNow - 1}", "$yearNow")
        // Presets the month to the current one, which the month spinner then selects by default.
        bulanFilter = dateUtils.getMonthNumeric(dateNow)
        val mView = layoutInflater.inflate(R.layout.dialog_filter_month, null)
        val mBulan = mView.findViewById<SearchableSpinner>(R.id.search_month)
        val mTahun = mView.findViewById<SearchableSpinner>(R.id.search_year)

        /**
         * Spinner untuk bulan
         */
        val adapterSpinner = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listMonth)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBulan.adapter = adapterSpinner
        // Spinner positions start at 0, so month 3 selects position 2, "Maret".
        mBulan.setSelection((bulanFilter - 1).toInt())

        /**
         * Spinner untuk tahun
         */
        val adapterSpinnerTahun = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listYear)
        adapterSpinnerTahun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mTahun.adapter = adapterSpinnerTahun
        // Position 1 is the current year, the last entry of listYear.
        mTahun.setSelection(1)

        val alert = AlertDialog.Builder(this)
        alert.setTitle("Filter")
        alert.setView(mView)
        alert.setPositiveButton("OK") { dialog, _ ->
            bulanFilter = (mBulan.selectedItemPosition + 1).toLong()
            // The year spinner's entries are plain digit strings, so the selected text parses
            // directly to a number.
            yearFilter = mTahun.selectedItem.toString().toLong()
            eksporJson()
        }
        alert.show()

    }

    private fun eksporJson() {
        val activity = this
        val pathName = sekolah.nama.lowercase(Locale.getDefault())
        val year = yearFilter.toString()
        val month = bulanFilter.toString()
        // Builds the first day of the chosen month as year-MM-01, padding one-digit months, so
        // month 3 gives "year-03-01".
        val dateNow = "$year-${if (bulanFilter < 10) "0$bulanFilter" else month}-01"
        val fullMonth = DateUtils.getFullMonth(dateNow)

        /**
         * Get all agenda rapat within the selected month
         */
        val dateLastDayOfMonth = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(dateNow)
        // The range starts the day before the 1st and ends the day after the month's last day,
        // each cut to its first 10 characters, the date part.
        val dateStart = dateUtils.dateYesterday(dateNow).substring(0, 10)
        val dateEnd = dateUtils.dateTomorrow(dateLastDayOfMonth).substring(0, 10)
        val agendaRapatRepo = AgendaRapatRepo()
        // Filtering runs on the UI thread before the task starts; the task only reads the
        // resulting list.
        val listData = agendaRapatRepo.getAllAgendaRapatWhereSekolah(sekolah.id).filter {
            dateUtils.betweenDateInternational(it.kegiatanRapat.target.tanggal, dateStart, dateEnd)
        }
        val progressDialog = ProgressDialog(this)
        // Marks the empty-month case so onPostExecute can show a warning instead of the generic
        // error alert.
        var isErrorValidation = false
        val task = object : AsyncTask<Void, Int, Boolean>() {
            // Written on the background thread and read afterwards in onPostExecute to fill the
            // alert text.
            var errorMessage: String = ""

            override fun onPreExecute() {
                super.onPreExecute()
                progressDialog.setMessage("Mengekspor data...")
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.show()
            }

            override fun doInBackground(vararg voids: Void?): Boolean {
                try {
                    // An empty month stops here without writing a file and is reported as a
                    // validation warning.
                    if (listData.isEmpty()) {
                        errorMessage = "Data agenda rapat tidak ditemukan!"
                        isErrorValidation = true
                        return false
                    }
                    /**
                     * With network model
                     */
                    val listExportData =  arrayListOf<id.app.ekiatguru.network.model.AgendaRapatNetworkModel>()
                    for (data in listData) {
                        // Each record gets its own network model, filled from the local record by
                        // setFromLocalModel.
                        val mData by lazy { AgendaRapatNetworkModel() }
                        mData.setFromLocalModel(data)
                        listExportData.add(mData)
                    }
                    // The export name "data-agenda-rapat" is the same prefix shown in the success
                    // message's file path.
                    val dataToExport = Export<id.app.ekiatguru.network.model.AgendaRapatNetworkModel>().apply {
                        name = "data-agenda-rapat"
                        data = listExportData
                    }
                    val jsonExport = JsonExportNew(activity)
                    jsonExport
                        .setNamaSekolahOrGuru(pathName)
                        .setDate("${fullMonth.uppercase(Locale.getDefault())}-${year.substring(2, 4)}")
                        .setNamaFolder("Agenda Rapat")
                        .setDataToExport(dataToExport)
                        .export()
                    isErrorValidation = false
                } catch (e: Exception) {

                    // Any exception from conversion or writing ends here with isErrorValidation
                    // left false, so the user sees the generic error alert with the exception
                    // message.
                    errorMessage = e.message.toString()
                    e.printStackTrace()
                    return false
                }
                return true
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
                // doInBackground returns true or false on every path, so the non-null assertion
                // holds.
                if (result!!) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    CustomAlert(activity).setTitle("Berhasil")
                        .setDrawableImage(R.drawable.ic_success)
                        .setMessage("Lokasi file : e-KIAT Guru/Agenda Rapat/data-agenda-rapat_${fullMonth.uppercase(Locale.getDefault())}-${year.substring(2, 4)}_$pathName.json")
                        .setPositiveButton("OK", "")
                        .build()
                } else {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    val alertEkspor = CustomAlert(activity).setTitle("Error!")
                        .setDrawableImage(R.drawable.ic_error)
                        .setMessage("Terjadi kendala, $errorMessage")
                        .setPositiveButton(R.string.ok) { _, _ ->
                            Toast.makeText(activity, "Silahkan dicoba kembali..", Toast.LENGTH_SHORT).show()
                        }
                    // For the empty-month case the title, message (without the "Terjadi kendala"
                    // prefix) and icon are replaced before build shows the alert.
                    if (isErrorValidation) {
                        alertEkspor.setTitle("Perhatian!")
                        alertEkspor.setMessage(errorMessage)
                        alertEkspor.setDrawableImage(R.drawable.ic_alert)
                    }
                    alertEkspor.build()
                }
            }
        }
        // onPreExecute runs first on the UI thread and shows the non-cancelable progress dialog;
        // both result branches dismiss it.
        task.execute()
    }

    private fun initateAdapter() {
        val guruRepo = GuruRepo()
        // Looks up the teacher for the session's user id and takes their linked school, then loads
        // every agenda of that school.
        val guru = guruRepo.getGuruByUserId(SessionManager.getInstance(this).id)
        sekolah = guru.sekolah.target
        val agendaRapatRepo = AgendaRapatRepo()
        val listAgendaRapat = agendaRapatRepo.getAllAgendaRapatWhereSekolah(sekolah.id)
        // The placeholder TextView is handed to the adapter together with the full, unfiltered
        // list.
        adapter = AdapterAgendaRapat(this, listAgendaRapat, placeholder)
        rvView.adapter = adapter
    }

    private fun init() {
        /**
         * Get sekolah
         */
        val guruRepo = GuruRepo()
        // Same lookup as in initateAdapter; it runs first so sekolah is set before any button can
        // start an export.
        val guru = guruRepo.getGuruByUserId(SessionManager.getInstance(this).id)
        sekolah = guru.sekolah.target

        /**
         * Setting up toolbar action
         */
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        /**
         * Setup recycler
         */
        rvView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        rvView.layoutManager = layoutManager
    }

    private fun setInit() {
        tambahBtn.setOnClickListener {
            // Returning from the form triggers onResume, which reloads the list.
            startActivity(Intent(this, FormAgendaRapat::class.java))
        }

        eksporBtn.setOnClickListener {
            showDialogEkspor()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed()
        return true
    }
}
