/*
 * Builds a monthly attendance recap for each teacher at the logged-in teacher's school and stores
 * it with per-day detail rows. init loads the school from the session. The save button runs
 * simpanData, which checks the chosen month, rejects a duplicate recap and asks for confirmation
 * mid-month. checkRekap then validates the data and prunes guruIdList. After that, rekapAsync runs
 * buatRekap on a background thread. For every remaining teacher, buatRekap inserts a header, has
 * insertDetilRekapKehadiranGuru classify each attendance record into status rows and counts, and
 * has updateRekapKehadiran turn those counts into a deduction and a score. Fields such as the
 * period bounds, guruIdList and janjiBersama are set on the main thread before buatRekap reads
 * them, and rekapKehadiran and rekapKehadiranDetils are overwritten for each teacher.
 */
package id.app.ekiatguru.ui.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.JadwalKehadiran
import id.app.ekiatguru.data.model.JanjiBersama
import id.app.ekiatguru.data.model.Kehadiran
import id.app.ekiatguru.data.model.RekapKehadiran
import id.app.ekiatguru.data.model.RekapKehadiranDetil
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo
import id.app.ekiatguru.data.repository.JanjiBersamaRepo
import id.app.ekiatguru.data.repository.KehadiranRepo
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo
import id.app.ekiatguru.data.repository.RekapKehadiranRepo
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateTimePicker
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.FilterJanjiBersama
import id.app.ekiatguru.utils.SessionManager
import java.text.SimpleDateFormat
import java.util.Locale

class RekapCreate : AppCompatActivity() {
    private lateinit var progressDialog: ProgressDialog
    /**
     * Filled from the teacher's school in init; stays 0 until then, and every repository query
     * below filters by it.
     */
    private var sekolahId: Long = 0
    /**
     * Per-teacher attendance score written by updateRekapKehadiran; it is shared across loop
     * iterations and overwritten for each teacher.
     */
    private var nilaiKehadiran = 0.0
    /**
     * One day before tanggalAwal, so the strict "after" comparisons used below still include the
     * first day of the month; periodeSelesaiS is likewise one day after the last day.
     */
    private lateinit var periodeMulaiS: String
    private lateinit var periodeSelesaiS: String
    private var potongan = 0.0
    /**
     * School teacher IDs loaded in checkRekap, minus teachers with neither attendance nor a
     * schedule; buatRekap creates one recap per entry.
     */
    private lateinit var guruIdList: LongArray

    /**
     * Displays today's date in readable form, and buatRekap parses this same text back into the
     * recap creation date.
     */
    private val hariIni: TextView by lazy { findViewById(R.id.hari_ini_rekap_create) }
    private lateinit var sekolah: Sekolah
    private val dateUtils: DateUtils by lazy { DateUtils.getInstance() }
    private val btn_simpan: Button by lazy { findViewById(R.id.simpan_btn_rekap_create) }
    private val namaSekolah: TextView by lazy { findViewById(R.id.nama_sekolah_rekap_create) }
    private val bulanAjaran: TextView by lazy { findViewById(R.id.bulan_ajaran_rekap_create) }
    /**
     * The picker writes the chosen month as MM/yyyy into bulanAjaran, and simpanData parses that
     * text back, so both sides depend on this pattern.
     */
    private val dateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("MM/yyyy", Locale("in", "ID")) }
    /**
     * Set by checkRekap; null means no agreement was found, and later code dereferences it with !!
     * after checkRekap has returned true.
     */
    private var janjiBersama: JanjiBersama? = null
    private lateinit var tanggalAwal: String
    private lateinit var tanggalAkhir: String
    private val rekapKehadiranRepo: RekapKehadiranRepo by lazy { RekapKehadiranRepo() }
    private val rekapKehadiranDetilRepo: RekapKehadiranDetilRepo by lazy { RekapKehadiranDetilRepo() }
    /**
     * Replaced at the start of each insertDetilRekapKehadiranGuru call; updateRekapKehadiran reads
     * its size, so the two must run in that order for the same teacher.
     */
    private var rekapKehadiranDetils: ArrayList<RekapKehadiranDetil> = ArrayList()
    /**
     * Header of the teacher currently being processed; buatRekap creates it and
     * updateRekapKehadiran fills in the totals.
     */
    private var rekapKehadiran: RekapKehadiran = RekapKehadiran()
    private var isInPeriode: Boolean = true
    /**
     * Set when the user agrees to reuse an agreement outside the month; checkRekap resets it on
     * success so the next attempt asks again.
     */
    private var statusConfirm: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rekap_create)
        // Must run before the listeners fire, because simpanData relies on sekolahId and sekolah
        // being set here.
        init()

        bulanAjaran.setOnClickListener {
            // Opens a date dialog whose result is written into bulanAjaran through the MM/yyyy
            // formatter.
            DateTimePicker(this)
                .setFormatter(dateFormatter)
                .setTextView(bulanAjaran)
                .showDateDialog()
        }

        btn_simpan.setOnClickListener {
            simpanData()
        }
    }

    private fun init() {
        // Resolves the session user to a Guru and takes the school from its relation, with no
        // guard if either lookup comes back empty.
        hariIni.text = dateUtils.formatToReadable(dateUtils.dateNow())
        val guru: GuruRepo = GuruRepo()
        val userId: Long = SessionManager.getInstance(this).id
        val guruData: Guru = guru.getGuruByUserId(userId)
        sekolah = guruData.sekolah.target
        namaSekolah.text = sekolah.nama
        this.sekolahId = sekolah.id
        setSupportActionBar(findViewById(R.id.toolbar_rekap_create))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Makes the toolbar's up arrow act like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Runs three checks in order: a month must be chosen, no recap may already exist for that
     * month and school, and a mid-month recap needs confirmation. Only then does it hand off to
     * checkRekap and rekapAsync.
     */
    private fun simpanData() {
        if (bulanAjaran.text.isNullOrEmpty()) {
            CustomAlert(this)
                .setDrawableImage(R.drawable.ic_alert)
                .setTitle("Peringatan!")
                .setMessage("Bulan/Tahun Ajaran wajib diisi!")
                .setPositiveButton("OK", null)
                .build()
        } else {
            // Turns the MM/yyyy text into the month's first day, and the next line derives that
            // month's last day from it.
            tanggalAwal = dateUtils.formatFromMonthYearToInternationalWithoutTime(bulanAjaran.text.toString())
            tanggalAkhir = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(tanggalAwal)
            // Uses the last day as the lookup key because buatRekap stores tanggalPenilaian as
            // tanggalAkhir; confirming the duplicate alert closes the screen.
            if (rekapKehadiranRepo.getRekapKehadiranByTanggalPenilaianAndSekolah(tanggalAkhir, sekolahId) != null) {
                CustomAlert(this)
                    .setTitle("Rekap Sama!")
                    .setMessage("Anda sudah membuat rekap dibulan yang sama")
                    .setDrawableImage(R.drawable.ic_error)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        finish()
                    }
                    .build()
            } else {
                // Keeps the first ten characters so today's date can be compared in the same
                // date-only form as tanggalAkhir.
                val dateNow = dateUtils.dateNow().substring(0, 10)
                // A result of 2 means today falls before the month's last day, so the month is not
                // over; confirming continues, and cancelling closes the screen.
                if (dateUtils.compareDates(dateNow, tanggalAkhir) == 2L) {
                    //lgi buat rekap dipertengahan bulan
                    CustomAlert(this)
                        .setTitle("Peringatan!")
                        .setMessage("Anda akan membuat rekap di pertengahan bulan. Apakah anda yakin?")
                        .setDrawableImage(R.drawable.ic_error)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            if (checkRekap()) {
                                rekapAsync()
                            }
                        }
                        .setNegativeButton("Batal") { _, _ ->
                            finish()
                        }.build()
                } else {
                    // A past or completed month skips the confirmation and goes straight to
                    // validation.
                    if (checkRekap()) {
                        rekapAsync()
                    }
                }
            }
        }

    }

    @Suppress("DEPRECATION")
    private fun rekapAsync() {
        // The dialog cannot be dismissed, so the user cannot act while buatRekap writes to the
        // database on the thread pool; the activity closes once the work finishes.
        object : AsyncTask<Void?, Void?, Void?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                progressDialog = ProgressDialog(this@RekapCreate)
                progressDialog.setMessage("Sedang membuat rekap...")
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.setCancelable(false)
                progressDialog.show()
            }

            override fun doInBackground(vararg params: Void?): Void? {
                buatRekap()
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                // Checked before dismissing, since the window may already be gone when the task
                // completes.
                if (progressDialog.isShowing) progressDialog.dismiss()
                finish()
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Returns true only when a recap may be built. Along the way it sets the period bounds,
     * guruIdList and janjiBersama for buatRekap. When the user accepts an older agreement, the
     * dialog callback calls this method again with statusConfirm set, and that call re-fetches
     * everything.
     */
    private fun checkRekap(): Boolean {
        periodeMulaiS = dateUtils.dateYesterday(tanggalAwal).substring(0, 10)
        periodeSelesaiS = dateUtils.dateTomorrow(tanggalAkhir).substring(0, 10)

        // check ada gak kehadiran & jadwal kehadiran
        guruIdList = GuruRepo().getGuruBySekolahIdOnlyId(sekolahId)
        // Any attendance across all school teachers in the window; its null check is deferred
        // until after the per-teacher loop, so a missing-schedule alert takes priority.
        val kehadiran: Kehadiran? = KehadiranRepo().checkKehadiransBetweenDateMultiGuru(
            periodeMulaiS,
            periodeSelesaiS,
            guruIdList
        )

        // The returned agreement may have a period that does not contain tanggalAkhir;
        // FilterJanjiBersama.isInPeriode decides that below.
        janjiBersama = JanjiBersamaRepo().getJanjiBersamaWhereInPeriode(
            tanggalAkhir,
            sekolahId
        )

        if (janjiBersama == null) {
            CustomAlert(this)
                .setTitle("Tidak ada data!")
                .setMessage("Janji bersama tidak ditemukan, silahkan buat terlebih dahulu.")
                .setDrawableImage(R.drawable.ic_error)
                .setPositiveButton("Ok", null)
                .build()
            return false
        }

        janjiBersama?.let {
            isInPeriode = FilterJanjiBersama.isInPeriode(tanggalAkhir, it)
            // Uses the non-short-circuit and on two booleans. Returning false here means the recap
            // can only start from the dialog's continue button.
            if (!isInPeriode and !statusConfirm) {
                CustomAlert(this)
                    .setTitle("Periode Janji Bersama tidak tersedia!")
                    .setMessage(
                        "Anda masih menggunakan Periode Janji Bersama sebelumnya yaitu pada periode ${it.judul}, " +
                                "dari ${it.periodeMulai} - ${it.periodeSelesai} ,\n " +
                                "apakah anda ingin melanjutkan menggunakan Janji Bersama tersebut?"
                    )
                    .setDrawableImage(R.drawable.ic_alert)
                    .setPositiveButton(R.string.lanjut) { _, _ ->
                        statusConfirm = true
                        if (checkRekap()) {
                            rekapAsync()
                        }
                    }
                    .setNegativeButton(
                        "Tidak",
                        "Silahkan buat Janji Bersama terlebih dahulu untuk periode saat ini.."
                    )
                    .build()
                return false
            }
        }

        // Uses a while loop because removal shrinks the array. For [10, 20, 30], dropping 20 at i
        // = 1 gives [10, 30]; i-- then i++ leaves i at 1, so 30 is checked next.
        var i = 0
        while (i < guruIdList.size) {
            val kehadiranNullCheck = KehadiranRepo().checkKehadiranByGuruId(
                guruIdList[i],
                periodeMulaiS,
                periodeSelesaiS
            )
            val jadwalKehadiran = JadwalKehadiranRepo().checkJadwalKehadiranByJanjiIdAndGuruId(
                janjiBersama!!.id,
                guruIdList[i]
            )

            // A teacher with no attendance and no schedule gets no recap. A teacher with
            // attendance but no schedule stops the whole operation. A teacher with a schedule but
            // no attendance stays in the list and later receives a full deduction.
            if (kehadiranNullCheck == null && jadwalKehadiran == null) {
                guruIdList = removeTheElement(guruIdList, i)
                i--
            } else {
                if (jadwalKehadiran == null) {
                    CustomAlert(this)
                        .setTitle("Tidak ada data!")
                        .setMessage("Data jadwal kehadiran ${GuruRepo().getGuru(guruIdList[i]).nama} tidak ditemukan")
                        .setDrawableImage(R.drawable.ic_error)
                        .setPositiveButton("Ok", null)
                        .build()
                    return false
                }
            }
            i++
        }

        // Stops when the whole school has no attendance at all in the window.
        if (kehadiran == null) {
            CustomAlert(this)
                .setTitle("Tidak ada data!")
                .setMessage("Data kehadiran tidak ditemukan")
                .setDrawableImage(R.drawable.ic_error)
                .setPositiveButton("Ok", null)
                .build()
            return false
        }

        if (janjiBersama == null) {
            CustomAlert(this)
                .setTitle("Tidak ada data!")
                .setMessage("Data janji tidak ditemukan")
                .setDrawableImage(R.drawable.ic_error)
                .setPositiveButton("Ok", null)
                .build()
            return false
        }

        // Clears the confirmation so a later save asks again about an out-of-period agreement.
        statusConfirm = false
        return true
    }

    private fun buatRekap() {
        // For each teacher, the header is inserted first so its ID can be stored on the detail
        // rows. The header is then passed to the same insert call again once updateRekapKehadiran
        // has filled in the totals.
        for (gr in guruIdList) {
            // fetch data by id
            val kehadiranByGuruId = KehadiranRepo().getKehadiransBetweenDate(
                periodeMulaiS,
                periodeSelesaiS,
                gr
            )
            rekapKehadiran = RekapKehadiran()
            rekapKehadiran.guruId = gr
            rekapKehadiran.sekolahId = sekolahId
            rekapKehadiran.kabupatenId = sekolah.kabupatenId
            rekapKehadiran.kecamatanId = sekolah.kecamatanId
            rekapKehadiran.desaId = sekolah.desaId
            rekapKehadiran.tanggalPenilaian = tanggalAkhir
            // The creation date comes from parsing the on-screen date text, not from a fresh clock
            // read.
            rekapKehadiran.tanggalPembuatanRekap =
                dateUtils.formatToInternational(hariIni.text.toString())
            // Uses the name of the teacher's jenisFlgGuru relation as the class, or an empty
            // string when that relation has no target.
            rekapKehadiran.kelas = if (GuruRepo().getGuru(gr).jenisFlgGuru.target != null) {
                GuruRepo().getGuru(gr).jenisFlgGuru.target.nama
            } else {
                ""
            }
            val idRekap = rekapKehadiranRepo.insertRekapKehadiran(rekapKehadiran)

            // idRekap!! throws if the insert returns null, which would abort the remaining
            // teachers on the background thread.
            val allStatus = insertDetilRekapKehadiranGuru(gr, kehadiranByGuruId, idRekap!!)
            updateRekapKehadiran(allStatus, kehadiranByGuruId)
        }
    }

    private fun updateRekapKehadiran(allStatus: HashMap<String, Long>, kehadiranByGuruId: List<Kehadiran>) {
        // Adds D1 through D8 into a single count; the separate DN key is not part of this sum.
        val sumDn = allStatus["D1"]!! + allStatus["D2"]!! + allStatus["D3"]!! +
                allStatus["D4"]!! + allStatus["D5"]!! + allStatus["D6"]!! +
                allStatus["D7"]!! + allStatus["D8"]!!

        // pengecekan potongan
        if(allStatus["CB2"]!! != 0L){
            // Any CB2 day forces a full deduction and a score of 0, and none of the other rules
            // are applied.
            potongan = 100.0
            nilaiKehadiran = 100-potongan
        } else {
            // Weights per day: B1 0.5, B2 1, B3 1.5, CS 2, IP 2, TK 5 and each D day 5. For
            // example, two B1, one B2 and one TK give 1 + 1 + 5 = 7.
            potongan = (allStatus["B1"]!!*0.5) + (allStatus["B2"]!!.toDouble()) +
                    (allStatus["B3"]!!*1.5) + (allStatus["CS"]!!*2) +
                    (allStatus["IP"]!!*2) + ((allStatus["TK"]!!*5) + (sumDn*5))

            //jika RJ > 10, kelebihannya dikali 2 point
            if(allStatus["RJ"]!! > 10L){
                // Only RJ days beyond ten cost points; 12 RJ days add (12 - 10) * 2 = 4.
                potongan += (allStatus["RJ"]!!-10)*2
            }

            //jika AP > 3, kelebihannya dikali 2 point
            if(allStatus["AP"]!! > 3L){
                // AP days beyond three cost 2 each; 5 AP days add 4.
                potongan += (allStatus["AP"]!!-3)*2
            }

            // Caps the deduction so the score never goes below 0.
            if(potongan >= 100){
                potongan = 100.0
            }

            // The score is fixed before the eligibility rule. With 4 TK days the deduction is 20
            // and the score is 80. Since TK exceeds 3, the deduction then becomes 100: the
            // allowance drops to 0 while the score stays 80.
            nilaiKehadiran = 100-potongan
            potongan =
                if((allStatus["TK"]!! <= 3L) && (sumDn <= 3L) && !(nilaiKehadiran < 85)){
                    potongan
                } else {
                    100.0
                }
        }

        // No attendance records at all means a full deduction, a score of 0 and a fixed 25 total
        // days.
        if(kehadiranByGuruId.isEmpty()){
            rekapKehadiran.potonganTunjangan = 100.0
            potongan = rekapKehadiran.potonganTunjangan
            nilaiKehadiran = 0.0
            rekapKehadiran.totalJumlahHari = 25L
        }
        else {
            // Otherwise the total days is the number of detail rows built for this teacher. It
            // covers absent and late days but leaves out Sunday leave days and days without a
            // schedule.
            rekapKehadiran.potonganTunjangan = potongan
            rekapKehadiran.totalJumlahHari =
                rekapKehadiranDetils.size.toLong()
        }

        // The allowance received is the complement of the final deduction.
        rekapKehadiran.tunjanganDiterima = 100 - potongan
        rekapKehadiran.nilaiKehadiran = nilaiKehadiran

        // janjiBersama was confirmed non-null by checkRekap before the background task started.
        rekapKehadiran.janjiBersamaId = janjiBersama!!.id

        // end perhitungan
        rekapKehadiranRepo.insertRekapKehadiran(rekapKehadiran)
    }

    @SuppressLint("SimpleDateFormat")
    private fun insertDetilRekapKehadiranGuru(
        guruId: Long,
        kehadiranByGuruId: List<Kehadiran>,
        idRekap: Long
    ): HashMap<String, Long> {
        // Every key starts at zero. Each status written to a row must be one of these keys,
        // because the increments read the count with !!.
        val allStatus = hashMapOf(
            "A" to 0L,
            "B1" to 0L,
            "B2" to 0L,
            "B3" to 0L,
            "CS" to 0L,
            "RI" to 0L,
            "CB1" to 0L,
            "CB2" to 0L,
            "DN" to 0L,
            "AP" to 0L,
            "IP" to 0L,
            "D1" to 0L,
            "D2" to 0L,
            "D3" to 0L,
            "D4" to 0L,
            "D5" to 0L,
            "D6" to 0L,
            "D7" to 0L,
            "D8" to 0L,
            "TK" to 0L,
            "RJ" to 0L
        )
        // Reset for each teacher so the size read later by updateRekapKehadiran counts only this
        // teacher's rows.
        rekapKehadiranDetils = ArrayList()

        var statusRekapDetil: String

        for (kehadiran in kehadiranByGuruId) {
            // Records belonging to another teacher are skipped and produce no row.
            if (guruId == kehadiran.guru.target.id) {
                //kondisi cuti at the same bulan
                if (kehadiran.tipeKehadiran == "izin") {
                    // A leave record ("izin") becomes one row per covered day. selisih is the
                    // number of extra days between its masuk and keluar values.
                    val counterTanggal1 =
                        dateUtils.compareDates(kehadiran.tanggal, periodeMulaiS)
                    val counterTanggal2 =
                        dateUtils.compareDates(kehadiran.tanggal, periodeSelesaiS)
                    val selisih =
                        dateUtils.dateDiffSize(kehadiran.masuk, kehadiran.keluar)
                    var tanggalIterasi = kehadiran.tanggal
                    // As used here, 1 means after and 2 means before, so the record's own date
                    // counts only when it falls inside the month; day number 1 is Sunday, which
                    // gets no row.
                    if (counterTanggal1 == 1L && counterTanggal2 == 2L) {                       //tanggal kehadiran di antara periode mulai dan periode selesai
                        // terkait apakah dia itu minggu atau bukan, pokok adalah jika minggu gk masuk list
                        if (dateUtils.getDayNumericalFromInternationalTime(tanggalIterasi) != 1L) {
                            val rekapDetil = RekapKehadiranDetil()
                            rekapDetil.rekapKehadiranId = idRekap
                            rekapDetil.kehadiranId = kehadiran.id
                            rekapDetil.isAttend = 0L
                            rekapDetil.isOnTime = 0L
                            rekapDetil.tanggal = kehadiran.tanggal
                            statusRekapDetil =
                                AdapterRekapKehadiranGuru.statusByCuti(kehadiran, kehadiran.guru.target)
                            rekapDetil.status = statusRekapDetil
                            rekapDetil.haveLetter = if (kehadiran.lampiran.isNullOrEmpty()) 0L else 1L
                            rekapKehadiranDetils.add(rekapDetil)
                            allStatus[rekapDetil.status] = allStatus[rekapDetil.status]!! + 1
                        }
                    }

                    //kondisi di antara bulan, cuti dari tanggal tertentu diantara bulan
                    if (selisih > 0) {
                        // Walks forward one day at a time for selisih days and keeps only
                        // non-Sunday days inside the month. A three-extra-day leave that starts on
                        // a month's second-to-last day adds that day and the last day, and drops
                        // the two days in the next month.
                        var selisih2 = 0L
                        while (selisih2 < selisih) {
                            tanggalIterasi = dateUtils.dateTomorrow(tanggalIterasi)
                            val counterTanggalI1 =
                                dateUtils.compareDates(tanggalIterasi, periodeMulaiS)
                            val counterTanggalI2 =
                                dateUtils.compareDates(tanggalIterasi, periodeSelesaiS)
                            if (dateUtils.getDayNumericalFromInternationalTime(tanggalIterasi) != 1L && counterTanggalI1 == 1L && counterTanggalI2 == 2L) {
                                val rekapDetil = RekapKehadiranDetil()
                                rekapDetil.rekapKehadiranId = idRekap
                                rekapDetil.kehadiranId = kehadiran.id
                                rekapDetil.isAttend = 0L
                                rekapDetil.isOnTime = 0L
                                rekapDetil.tanggal = tanggalIterasi
                                statusRekapDetil = AdapterRekapKehadiranGuru.statusByCuti(
                                    kehadiran,
                                    kehadiran.guru.target
                                )
                                rekapDetil.status = statusRekapDetil
                                rekapDetil.haveLetter = if (kehadiran.lampiran.isNullOrEmpty()) 0L else 1L
                                rekapKehadiranDetils.add(rekapDetil)
                                allStatus[rekapDetil.status] = allStatus[rekapDetil.status]!! + 1
                            }
                            selisih2++
                        }
                    }
                } else {
                    // Shifts the day number down by one so Sunday becomes 0; the schedule lookup
                    // is keyed by this index.
                    val hari =
                        dateUtils.getDayNumericalFromInternationalTime(kehadiran.tanggal) - 1

                    // kondisi jadwal kehadiran
                    val jadwalKehadiran: JadwalKehadiran? =
                        JadwalKehadiranRepo().getJadwalKehadiranByJanjiIdAndHari(
                            janjiBersama!!.id,
                            kehadiran.guru.target.id,
                            hari
                        )

                    // If there is no schedule for that weekday, the record is ignored entirely: no
                    // row and no count.
                    if (jadwalKehadiran != null) {
                        // No check-in time on a scheduled day is recorded as TK and counted as not
                        // attended.
                        if (kehadiran.masuk.isNullOrEmpty()) {
                            val rekapDetil = RekapKehadiranDetil()
                            rekapDetil.rekapKehadiranId = idRekap
                            rekapDetil.kehadiranId = kehadiran.id
                            rekapDetil.isAttend = 0L
                            rekapDetil.isOnTime = 0L
                            rekapDetil.status = "TK"
                            rekapDetil.tanggal = kehadiran.tanggal
                            rekapKehadiranDetils.add(rekapDetil)
                            allStatus[rekapDetil.status] = allStatus[rekapDetil.status]!! + 1

                        }

                        else {
                            // A check-in without a check-out is counted as attended but marked B3.
                            if (kehadiran.keluar.isNullOrEmpty()) {
                                val rekapDetil = RekapKehadiranDetil()
                                rekapDetil.rekapKehadiranId = idRekap
                                rekapDetil.kehadiranId = kehadiran.id
                                rekapDetil.isAttend = 1L
                                rekapDetil.isOnTime = 0L
                                rekapDetil.status = "B3"
                                rekapDetil.tanggal = kehadiran.tanggal
                                rekapKehadiranDetils.add(rekapDetil)
                                allStatus[rekapDetil.status] = allStatus[rekapDetil.status]!! + 1
                            } else {
                                // Formatting and re-parsing with HH:mm:ss strips the date, so only
                                // clock times are compared with the schedule. Kotlin == on Date
                                // calls equals, so an exact-second match counts as on time.
                                val dFormatter = SimpleDateFormat("HH:mm:ss")
                                val masuk = dateUtils.formatToDate(kehadiran.masuk)
                                val keluar = dateUtils.formatToDate(kehadiran.keluar)
                                try {
                                    // jika jam absensi aplikasi sesuai dengan jam absensi sekolah
                                    if (((dFormatter.parse(dFormatter.format(masuk)).before(dFormatter.parse(jadwalKehadiran.masuk))) || (dFormatter.parse(
                                            dFormatter.format(
                                                masuk
                                            )
                                        ) == dFormatter.parse(jadwalKehadiran.masuk))) && (dFormatter.parse(
                                            dFormatter.format(
                                                keluar
                                            )
                                        ).after(dFormatter.parse(jadwalKehadiran.keluar)) || (dFormatter.parse(
                                            dFormatter.format(keluar)
                                        ) == dFormatter.parse(jadwalKehadiran.keluar)))
                                    ) {
                                        // Arriving at or before the scheduled start and leaving at
                                        // or after the scheduled end gives status A.
                                        val rekapDetil = RekapKehadiranDetil()
                                        rekapDetil.rekapKehadiranId = idRekap
                                        rekapDetil.kehadiranId = kehadiran.id
                                        rekapDetil.isAttend = 1L
                                        rekapDetil.isOnTime = 1L
                                        rekapDetil.status = "A"
                                        rekapDetil.tanggal = kehadiran.tanggal
                                        rekapKehadiranDetils.add(rekapDetil)
                                        allStatus[rekapDetil.status] = allStatus[rekapDetil.status]!! + 1

                                    } else {
                                        // pengecekan status, hadir tapi terlambat, ataukah hadir pulang cepat
                                        val terlambat = dateUtils.dateDiffMinute(
                                            jadwalKehadiran.masuk,
                                            dFormatter.format(masuk)
                                        )
                                        // terlambat and pulangCepat measure the gap against the
                                        // schedule in minutes. A value over 60 on either gives B3,
                                        // 31 to 60 on either gives B2, and 30 or less on both
                                        // gives B1. For example, 40 and 10 give B2.
                                        val pulangCepat = dateUtils.dateDiffMinute(
                                            dFormatter.format(keluar),
                                            jadwalKehadiran.keluar
                                        )
                                        val rekapDetil = RekapKehadiranDetil()
                                        rekapDetil.rekapKehadiranId = idRekap
                                        rekapDetil.kehadiranId = kehadiran.id
                                        rekapDetil.isAttend = 1L
                                        rekapDetil.isOnTime = 0L
                                        rekapDetil.tanggal = kehadiran.tanggal
                                        if (terlambat > 60 || pulangCepat > 60) {
                                            rekapDetil.status = "B3"

                                        } else if (31 <= terlambat && terlambat <= 60 || 31 <= pulangCepat && pulangCepat <= 60) {
                                            rekapDetil.status = "B2"

                                        } else if (30 < terlambat && 30 < pulangCepat) {
                                            rekapDetil.status = "B3"

                                        } else {
                                            rekapDetil.status = "B1"

                                        }
                                        rekapKehadiranDetils.add(rekapDetil)
                                        allStatus[rekapDetil.status] = allStatus[rekapDetil.status]!! + 1

                                    }
                                } catch (ex: Exception) {
                                    // A time that fails to parse only skips this record; no row or
                                    // count is added for it.
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        // insert into rekap detil kehadiran guru
        rekapKehadiranDetilRepo.insertAllRekapKehadiran(rekapKehadiranDetils)
        // The detail rows are batch-inserted just before this return, and the counts go to
        // updateRekapKehadiran.
        return allStatus
    }

    companion object {
        /**
         * Returns a new array without the given index, or the same array for an out-of-range
         * index; [5, 6, 7] with index 1 gives [5, 7].
         */
        fun removeTheElement(arr: LongArray, index: Int): LongArray {
            // If the array is empty
            // or the index is not in array range
            // return the original array
            if (index < 0 || index >= arr.size) {
                return arr
            }

            // Create another array of size one less
            val anotherArray = LongArray(arr.size - 1)

            // Copy the elements from starting till index
            // from original array to the other array
            System.arraycopy(arr, 0, anotherArray, 0, index)

            // Copy the elements from index + 1 till end
            // from original array to the other array
            System.arraycopy(
                arr,
                index + 1,
                anotherArray,
                index,
                arr.size - index - 1
            )

            // return the resultant array
            return anotherArray
        }
    }
}
