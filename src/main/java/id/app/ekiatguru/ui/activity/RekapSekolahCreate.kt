/*
 * Builds a school-wide attendance recap for one month from the per-teacher attendance recaps
 * already stored for the logged-in user's school. On start it finds that school through the
 * session user's guru record, shows the school name and fills the title with the current month.
 * The month field opens a date picker that rewrites both the title and the month. Saving validates
 * the inputs, rejects an empty or already-recapped period, then writes one RkSekolah header plus
 * one RkSekolahDetil per distinct guru and opens the detail screen for the new header.
 */
package id.app.ekiatguru.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.RkSekolah
import id.app.ekiatguru.data.model.RkSekolahDetil
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo
import id.app.ekiatguru.data.repository.RekapKehadiranRepo
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo
import id.app.ekiatguru.data.repository.RkSekolahRepo
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateTimePicker
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.SessionManager
import id.app.ekiatguru.utils.interfaces.OnGetDate

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeSet

class RekapSekolahCreate : AppCompatActivity() {
    /**
     * Views are looked up lazily on first use, so none of them may be read before setContentView
     * runs in onCreate.
     */
    private val judul by lazy { findViewById<EditText>(R.id.judul_rekap_sekolah_create) }
    private val pendekatan by lazy { findViewById<EditText>(R.id.pendekatan_rekap_sekolah_create) }
    private val namaSekolah by lazy { findViewById<TextView>(R.id.nama_sekolah_rekap_sekolah_create) }
    private val bulanPenilaian by lazy { findViewById<TextView>(R.id.bulan_penilaian_rekap_sekolah_create) }
    private val rekapSekolahSimpan by lazy { findViewById<Button>(R.id.simpan_btn_rekap_sekolah_create) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar_rekap_sekolah_create) }

    /**
     * Assigned in init; kirimData reads its id and npsnId, so init must finish before any save.
     */
    private lateinit var sekolah: Sekolah
    private var date : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rekap_sekolah_create)
        // init has to follow setContentView because the lazy toolbar and namaSekolah need the
        // inflated layout.
        init()
        bulanPenilaian.setOnClickListener {
            // The callback's substring(3,10) relies on this exact ten-character dd/MM/yyyy
            // pattern, so changing the pattern breaks the month extraction.
            val dateFormatter by lazy { SimpleDateFormat("dd/MM/yyyy", Locale("in", "ID")) }
            DateTimePicker(this@RekapSekolahCreate, object : OnGetDate{
                override fun onTaskCompleted(tanggal: String) {
                    // The title receives the full picked date, while the month field below
                    // receives only its month and year.
                    judul.setText("Rekap Kehadiran Sekolah - $tanggal")
                    // Keep only the "MM/yyyy" part of the "dd/MM/yyyy" date
                    bulanPenilaian.text = tanggal.substring(3,10)
                }
            })
                .setTextView(bulanPenilaian)
                .setFormatter(dateFormatter)
                .showDateDialog()
        }

        rekapSekolahSimpan.setOnClickListener {
            kirimData()
        }
        // Runs last, so the title shows the month from DateUtils.getMonthYear until the user picks
        // a date.
        setJudul()
    }

    private fun setJudul() {
        val jdl = "Rekap Kehadiran Sekolah - ${DateUtils.getMonthYear()}"
        judul.setText(jdl)
    }

    private fun init() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Every recap made on this screen belongs to the school of the guru linked to the session
        // user id.
        sekolah = GuruRepo().getGuruByUserId(
            SessionManager.getInstance(this@RekapSekolahCreate).id
        ).sekolah.target
        namaSekolah.text = sekolah.nama
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun kirimData() {
        // The checks stop at the first empty field and show a single alert; pendekatan may stay
        // empty.
        if (judul.text.isNullOrEmpty()) {
            CustomAlert(this@RekapSekolahCreate)
                .setDrawableImage(R.drawable.ic_alert)
                .setTitle("Masih ada data kosong!")
                .setMessage("Anda perlu mengisi judul")
                .setPositiveButton("Ya", null)
                .build()
        } else if(bulanPenilaian.text.isNullOrEmpty()) {
            CustomAlert(this@RekapSekolahCreate)
                .setDrawableImage(R.drawable.ic_alert)
                .setTitle("Masih ada data kosong!")
                .setMessage("Anda perlu mengisi bulan penilaian")
                .setPositiveButton("Ya", null)
                .build()
        } else {
            val dateUtils = DateUtils.getInstance()
            // The month-year text becomes the first day of that month, and endDate is the last day
            // of the same month.
            val startDate = dateUtils.formatFromMonthYearToInternationalWithoutTime(bulanPenilaian.text.toString())
            val endDate = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(startDate)
            // Range bounds one day outside the period on each side
            val s1 = dateUtils.dateYesterday(startDate).substring(0,10)
            // substring(0,10) keeps only the first ten characters of each helper result.
            val s2 = dateUtils.dateTomorrow(endDate).substring(0,10)
            // The source recaps and the duplicate check both use the same widened s1..s2 bounds
            // for this school.
            val rekapKehadiranList = RekapKehadiranRepo().getRekapKehadiranBetweenDate(s1, s2, sekolah.id)
            val rkSekolah = RkSekolahRepo().getRekapKehadiranSekolahByPeriode(sekolah.id, s1, s2)
            // Missing source data is reported before a duplicate period, so nothing is created in
            // either case.
            if (rekapKehadiranList.isEmpty()) {
                CustomAlert(this@RekapSekolahCreate)
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Tidak ada data!")
                    .setMessage("Tidak ada data rekap kehadiran")
                    .setPositiveButton("Ya", null)
                    .build()
            } else if (rkSekolah != null) {
                CustomAlert(this@RekapSekolahCreate)
                    .setDrawableImage(R.drawable.ic_alert)
                    .setTitle("Sudah membuat data!")
                    .setMessage("Anda sudah membuat rekap diperiode yang sama")
                    .setPositiveButton("Ya", null)
                    .build()
            } else {
                // The header stores the month's own first and last days, not the widened s1 and
                // s2.
                val rekapKehadiranSekolah = RkSekolah().apply {
                    judul = this@RekapSekolahCreate.judul.text.toString()
                    periodeMulai = startDate
                    periodeSelesai = endDate
                    pendekatan = this@RekapSekolahCreate.pendekatan.text.toString()
                    sekolahId = this@RekapSekolahCreate.sekolah.id
                    npsnId = this@RekapSekolahCreate.sekolah.npsnId
                    createdAt = dateUtils.dateNow()
                }
                // The header is inserted first because each detail row needs the returned id as
                // rkSekolahIdFk.
                val idRks = RkSekolahRepo().insertRekapKehadiranSekolah(rekapKehadiranSekolah)
                val guruIdList = arrayListOf<Long>()
                val kehadirans = arrayListOf<Long>()
                val rekapKehadiranSekolahDetilList = arrayListOf<RkSekolahDetil>()
                for (rekapKehadiran in rekapKehadiranList) {
                    guruIdList.add(rekapKehadiran.guruId)
                    // kehadirans[j] is the size of the list the repo returns for recap j, used as
                    // that record's attended-day count.
                    kehadirans.add(RekapKehadiranDetilRepo().getRekapKehadiransByRekapKehadiranIdAndAttend(rekapKehadiran.id).size.toLong())
                }
                // Unique guru ids in ascending order
                val s = TreeSet(guruIdList)
                // The list is refilled with the sorted unique ids, so detail rows come out in
                // ascending guru id order.
                guruIdList.clear()
                guruIdList.addAll(s)
                // Each distinct guru scans all records, so the work grows with gurus times
                // records.
                for (i in guruIdList.indices) {
                    var totalJumlahHari = 0L
                    var totalHadir = 0L
                    var total = 0.0
                    // Indexes of kehadirans match rekapKehadiranList because both are filled in
                    // the same loop above. For a guru with several records, working days and
                    // attendance counts are summed, but total keeps only the last matching record's
                    // value.
                    for (j in kehadirans.indices) {
                        if (guruIdList[i] == rekapKehadiranList[j].guruId) {
                            totalJumlahHari += rekapKehadiranList[j].totalJumlahHari
                            total = rekapKehadiranList[j].nilaiKehadiran
                            totalHadir += kehadirans[j]
                        }
                    }
                    val rkSekolahDetil = RkSekolahDetil().apply {
                        hariKerjaGuru = totalJumlahHari
                        hadir = totalHadir
                        rkSekolahIdFk = idRks
                        guruId = guruIdList[i]
                        // Example: a guru with two records of 20 and 22 days and attended counts
                        // 18 and 21 gets hariKerjaGuru 42, hadir 39 and tidakHadir 3.
                        tidakHadir = totalJumlahHari - totalHadir
                        nilaiKehadiran = total
                    }
                    rekapKehadiranSekolahDetilList.add(rkSekolahDetil)
                }
                // All detail rows are inserted in one call once every guru has been processed.
                RkSekolahDetilRepo().insertAllRekapKehadiranSekolahDetil(rekapKehadiranSekolahDetilList)
                val intent = Intent(this@RekapSekolahCreate, RekapKehadiranSekolahDetil::class.java)
                // The new header id is passed under "idRekapKehadiranSekolah", and this create
                // screen is not finished here, so it remains behind the detail screen.
                intent.putExtra("idRekapKehadiranSekolah", idRks.toLong())
                startActivity(intent)
            }
        }
    }
}
