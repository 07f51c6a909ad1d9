/*
 * Shows the teachers of the logged-in user's school as a list, and exports them together with all
 * teacher history records to JSON. The adapter is built lazily from loadData, which finds the
 * session user's teacher record and then every teacher with the same school id. The export button
 * starts an AsyncTask whose background step only sleeps while a non-cancelable progress dialog
 * shows. The actual gathering and mapping run in onPostExecute on the main thread. That callback
 * hands the payload to JsonExport on the thread pool and replaces the dialog with a success or
 * error alert.
 */
package id.app.ekiatguru.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.HistoryGuruRepo
import id.app.ekiatguru.network.model.Export
import id.app.ekiatguru.network.model.GuruNetworkModel
import id.app.ekiatguru.network.model.HistoryGuruNetworkModel
import id.app.ekiatguru.ui.adapter.AdapterMasterGuru
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.JsonExport
import id.app.ekiatguru.utils.SessionManager
import java.util.Locale

class ListMasterDataGuru : AppCompatActivity() {

    private val context by lazy { this }
    /**
     * The teacher list is read once, on first access from initiateAdapter, so this screen does not
     * reload it later.
     */
    private val adapter by lazy { AdapterMasterGuru(this, loadData()) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val rvView by lazy { findViewById<RecyclerView>(R.id.masterDataGuruRvMain) }
    private val ekspor by lazy { findViewById<Button>(R.id.masterDataGuruEksporBtn) }
    private val guruRepo by lazy { GuruRepo() }
    private val createNew by lazy { findViewById<FloatingActionButton>(R.id.masterDataGuruCreateNew) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_list_master_data_guru)
        init()

        createNew.setOnClickListener { startActivity(Intent(context, FormTambahUser::class.java)) }
        ekspor.setOnClickListener {
            eksporJson()
        }
    }

    fun eksporJson() {
        Log.wtf("TESTING", "ekspor trigger")
        val loading = ProgressDialog(context)

        val bgProcess = object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    Log.v("TESTING", "thread tidur 1 detik di initiate")
                    // The sleep is the only background work, so the dialog stays up for about a
                    // second before the export work in onPostExecute starts.
                    Thread.sleep(1000)
                    Log.v("TESTING", "thread bangun")
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return null
            }

            override fun onPreExecute() {
                super.onPreExecute()
                loading.setMessage("Mengekspor data...")
                loading.setCancelable(false)
                loading.setCanceledOnTouchOutside(false)
                loading.show()
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                // Any exception from here on is caught below and shown with its message. This
                // includes the NullPointerException that the !! on a null history list would
                // throw.
                try {
                    // mendapatkan guru berdasarkan user id dari session
                    val guru = guruRepo.getGuruByUserId(SessionManager.getInstance(context).id)

                    // mengambil seluruh data master guru dari guruRepo berdasarkan sekolah id
                    val masterDataGuru = guruRepo.getGuruBySekolahId(guru.sekolahId)

                    // lapping local model ke network model
                    val networkData = arrayListOf<GuruNetworkModel>()
                    // Only teachers of the session teacher's school are added here. Teachers of
                    // other schools can only join through the history loop below.
                    masterDataGuru.forEach {
                        val model = GuruNetworkModel()
                        model.setFromLocalModel(it)
                        networkData.add(model)
                    }

                    // getAll HistoryGuru
                    val historyGuru = HistoryGuruRepo().getAllHistory()
                    Log.wtf("TESTING", "Total history guru : ${historyGuru!!.size}")
                    val networkDataHistoryGuru = arrayListOf<HistoryGuruNetworkModel>()
                    // Holds the ids of other-school teachers already appended. Set.add returns
                    // false on a repeat, which keeps each such teacher in the export only once.
                    val addedGuruIds = mutableSetOf<Long>()
                    historyGuru.forEach {
                        // mengisi networkData HistoryGuru
                        val networkModelHistoryGuru = HistoryGuruNetworkModel()
                        networkModelHistoryGuru.setFromLocalModel(it)
                        networkDataHistoryGuru.add(networkModelHistoryGuru)

                        // mengisi objek guru, dari IdGuru di HistoryGuru, jika status bukan masuk

                        if (it.status != "masuk") {
                            val g = guruRepo.getGuru(it.idGuru)
                            // lapping objek guru ke network model, lalu add ke networkData
                            if (g != null && g.sekolahId != guru.sekolahId && addedGuruIds.add(it.idGuru)) {
                                val nm = GuruNetworkModel()
                                nm.setFromLocalModel(g)
                                networkData.add(nm)
                            }
                        }
                    }

                    // membuat wadah untuk data yang akan di export
                    val eksporGuru = Export<GuruNetworkModel>()
                    eksporGuru.name = "Guru"
                    eksporGuru.setData(networkData)

                    val eksporHistoryGuru = Export<HistoryGuruNetworkModel>()
                    eksporHistoryGuru.name = "HistoryGuru"
                    eksporHistoryGuru.setData(networkDataHistoryGuru)

                    val nameTag = "data-guru-sekolah"

                    // The payload is an outer Export holding two named Exports, "Guru" first and
                    // then "HistoryGuru".
                    val data = arrayListOf<Any>()
                    data.add(eksporGuru)
                    data.add(eksporHistoryGuru)

                    // membuat wadah data export
                    val eksporData = Export<Any>()
                    eksporData.name = nameTag
                    // JsonExport then gets the session teacher's school name in lowercase, today's
                    // date and the folder "Guru". The cast to Sekolah throws if the relation
                    // target is not a Sekolah, which sends the flow to the error alert.
                    eksporData.setData(data)

                    // proses export
                    JsonExport(context, true)
                        .setNamaSekolahOrGuru((guru.sekolah.target as Sekolah).nama.lowercase(Locale.getDefault()))
                        .setDate(DateUtils.getInstance().dateNow())
                        .setNamaFolder("Guru")
                        .setDataToExport(eksporData)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

                    // selsai export
                    if (loading.isShowing) {
                        // This alert is shown once the export task has been queued, not once the
                        // file is written.
                        loading.dismiss()
                        CustomAlert(context)
                            .setTitle("Berhasil")
                            .setDrawableImage(R.drawable.ic_success)
                            .setMessage("Lokasi file : e-KIAT Guru/Guru")
                            .setPositiveButton("OK", null)
                            .build()
                    }
                } catch (e: Exception) {
                    // menampilkan pesan error jika export gagal
                    if (loading.isShowing) {
                        // The error alert only appears if the dialog is still showing.
                        loading.dismiss()

                        CustomAlert(context)
                            .setTitle("Error!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Ekspor guru gagal, terjadi kesalahan : ${e.message}")
                            .setPositiveButton("OK", null)
                            .build()
                    }
                }
            }
        }
        // A new task and dialog are created on each tap of the export button.
        bgProcess.execute()
    }

    private fun init() {
        val toolbar = findViewById<Toolbar>(R.id.masterDataGuruToolbar)
        setSupportActionBar(toolbar)
        val others = supportActionBar
        if (others != null) {
            //display back button in toolbar
            others.setDisplayHomeAsUpEnabled(true)
            others.setDisplayShowHomeEnabled(true)
        }

        initiateAdapter()
    }

    /**
     * Needs a session user with a teacher record; its school id selects every teacher shown.
     */
    private fun loadData(): MutableList<Guru> {
        val sekolahId: Long = guruRepo.getGuruByUserId(SessionManager.getInstance(this).id).sekolahId
        return guruRepo.getGuruBySekolahId(sekolahId)
    }

    private fun initiateAdapter() {
        this.rvView.apply {
            // The adapter and layout manager come from the lazy fields, so the first access here
            // triggers loadData.
            setHasFixedSize(true)
            layoutManager = this@ListMasterDataGuru.layoutManager
            adapter = this@ListMasterDataGuru.adapter
        }
    }

    /**
     * Finishes through the back handling, then returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
