/*
 * Recomputes the monthly attendance recaps of one school whose period matches the given end.
 * update() walks each recap and sets the shared fields: the current recap, its id and the
 * exclusive period bounds. It then rebuilds that teacher's per-day details from the attendance
 * records and turns the status counts into a deduction and an attendance score. State flows
 * through fields, so insertDetilRekapKehadiranGuru must run after those fields are set and before
 * updateRekapKehadiran reads the detail list. The completion callback fires once, after every
 * recap has been handled.
 */
package id.app.ekiatguru.utils

import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.Kehadiran
import id.app.ekiatguru.data.model.RekapKehadiran
import id.app.ekiatguru.data.model.RekapKehadiranDetil
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo
import id.app.ekiatguru.data.repository.KehadiranRepo
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo
import id.app.ekiatguru.data.repository.RekapKehadiranRepo
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru
import java.text.SimpleDateFormat

class UpdateRekapKehadiranDetils(
    sekolahId: Long,
    periodeSelesai: String,
    callbackCompleted: () -> Unit
) {
    /**
     * Reassigned on every updateRekapKehadiran call, so a value never carries over meaningfully
     * between recaps.
     */
    private var potongan: Double = 0.toDouble()
    private var nilaiKehadiran: Double = 0.toDouble()
    /**
     * Id of the recap being processed; insertDetilRekapKehadiranGuru stamps it on every new
     * detail.
     */
    private var rekapId: Long = 0
    private val dateUtils: DateUtils by lazy {
        DateUtils.getInstance()
    }
    /**
     * The query runs once, on first access inside update(); calling update() again reuses the same
     * list.
     */
    private val rekapKehadirans: List<RekapKehadiran> by lazy {
        RekapKehadiranRepo().getAllRekapKehadiransWhereSekolahId(
            sekolahId,
            periodeSelesai
        )
    }
    /**
     * Replaced with a fresh list for each recap. It is filled by insertDetilRekapKehadiranGuru,
     * and its size is read afterwards by updateRekapKehadiran.
     */
    private var rekapKehadiranDetils: MutableList<RekapKehadiranDetil> = ArrayList()
    private var rekapKehadiranDetilsOld: MutableList<RekapKehadiranDetil> = ArrayList()

    /**
     * These three are set in update() before any private method reads them; reading them earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var rekapKehadiran: RekapKehadiran
    private lateinit var periodeMulaiS: String
    private lateinit var periodeSelesaiS: String

    private val callbackCompleted: () -> Unit by lazy {
        callbackCompleted
    }

    fun update() {
        if (rekapKehadirans.isNotEmpty()) {
            repeat(rekapKehadirans.size) { i ->
                rekapKehadiran = rekapKehadirans[i]
                rekapId = rekapKehadiran.id
                rekapKehadiranDetils = ArrayList()
                rekapKehadiranDetilsOld = ArrayList()

                // Keeps the first seven characters, the year-month part, and appends "-01" to get
                // the first day of the recap's month.
                val tanggalAwal: String =
                    (rekapKehadiran.tanggalPenilaian.substring(0, 7) + "-01")
                val tanggalAkhir: String = dateUtils.getLastDayOfMonthFromInternationalWithoutTime(
                    tanggalAwal
                )

                // Period bounds are exclusive: one day before the first and one day after the last day of the month
                periodeMulaiS =
                    dateUtils.dateYesterday(
                        tanggalAwal
                    ).substring(0, 10)

                periodeSelesaiS =
                    dateUtils.dateTomorrow(
                        tanggalAkhir
                    ).substring(0, 10)

                // Attendance records are fetched for the recap's teacher, bounded by the shifted
                // period dates.
                val kehadirans = KehadiranRepo().getKehadiransBetweenDate(
                    periodeMulaiS,
                    periodeSelesaiS,
                    rekapKehadiran.guruId
                )

                // The recap of an inactive or moved teacher is left as it is; the others go on.
                if (isGuruNonActive(rekapKehadiran.guru.target))
                    return@repeat
                if (isGuruPindah(rekapKehadiran.guru.target))
                    return@repeat

                // Existing details are loaded before the new ones are built, so their ids can be
                // reused when saving.
                rekapKehadiranDetilsOld =
                    RekapKehadiranDetilRepo().getRekapKehadiransDetilByRekapKehadiranId(rekapId)

                // Kotlin evaluates the argument first, so the details are built and saved before
                // the recap totals are computed from them.
                updateRekapKehadiran(
                    insertDetilRekapKehadiranGuru(rekapKehadiran.guruId, kehadirans),
                    kehadirans
                )

            }
        }
        // Runs exactly once per update() call, including when the school has no recaps.
        callbackCompleted()
    }

    private fun isGuruNonActive(guru: Guru): Boolean {
        return if (guru.isActive == 0) {
            true
        } else {
            false
        }
    }

    /**
     * Compares against the recap currently being processed, so rekapKehadiran must already be
     * assigned.
     */
    private fun isGuruPindah(guru: Guru): Boolean {
        return if (guru.sekolahId != rekapKehadiran.sekolahId) {
            true
        } else {
            false
        }
    }

    private fun updateRekapKehadiran(
        allStatus: HashMap<String, Long>,
        kehadirans: List<Kehadiran>
    ) {
        // Sums the counts D1 through D8; each key must exist or the !! throws, which the seeding
        // in insertDetilRekapKehadiranGuru ensures.
        var totalD = 0L
        repeat(8) {
            totalD += allStatus["D" + (it + 1)]!!
        }

        // Any CB2 count forces a full deduction of 100 and a score of 0, skipping the weighted
        // sum.
        if (allStatus["CB2"]!! != 0L) {
            potongan = 100.0
            nilaiKehadiran = 100 - potongan
        } else {
            // Weighted deduction per status, capped at 100
            potongan = allStatus["B1"]!! * 0.5
            potongan += allStatus["B2"]!! * 1
            potongan += allStatus["B3"]!! * 1.5
            potongan += allStatus["CS"]!! * 2
            potongan += allStatus["IP"]!! * 2
            potongan += allStatus["TK"]!! * 5
            potongan += totalD * 5

            // RJ is only penalised above 10 occurrences and AP above 3, at 2 per extra occurrence.
            if (allStatus["RJ"]!! > 10) {
                potongan += (allStatus["RJ"]!! - 10) * 2
            }

            if (allStatus["AP"]!! > 3) {
                potongan += (allStatus["AP"]!! - 3) * 2
            }

            if (potongan >= 100) {
                potongan = 100.0
            }
            nilaiKehadiran = 100 - potongan

            // The score is fixed before this step, so a recap can end with potongan 100 while
            // keeping its score. For example, a score of 84 stays 84 even though the deduction
            // becomes 100.
            potongan = if (allStatus["TK"]!! > 3 || totalD > 3 || nilaiKehadiran < 85) {
                100.0
            } else {
                potongan
            }
        }

        // With no attendance records at all, the computed values are overridden: full deduction,
        // score 0 and a fixed day total of 25.
        if (kehadirans.isEmpty()) {
            rekapKehadiran.potonganTunjangan = 100.0
            potongan = 100.0
            nilaiKehadiran = 0.0
            rekapKehadiran.totalJumlahHari = 25L
        } else {
            rekapKehadiran.potonganTunjangan = potongan
            // Counts every detail built for this recap, including individual leave days.
            rekapKehadiran.totalJumlahHari = rekapKehadiranDetils.size.toLong()
        }
        // The allowance received is always the complement of the final deduction.
        rekapKehadiran.tunjanganDiterima = 100 - potongan
        rekapKehadiran.nilaiKehadiran = nilaiKehadiran
        // The mutated recap object, still carrying its own id, is passed back to the repository.
        RekapKehadiranRepo().insertRekapKehadiran(rekapKehadiran)
    }

    private fun insertDetilRekapKehadiranGuru(
        guruId: Long,
        kehadirans: List<Kehadiran>
    ): HashMap<String, Long> {
        // Every key is seeded with zero so the !! lookups in updateRekapKehadiran find a value
        // even when no detail used that status.
        val status: HashMap<String, Long> = HashMap()
        status["A"] = 0
        status["B1"] = 0
        status["B2"] = 0
        status["B3"] = 0
        status["CS"] = 0
        status["RI"] = 0
        status["CB1"] = 0
        status["CB2"] = 0
        status["DN"] = 0
        status["AP"] = 0
        status["IP"] = 0
        status["D1"] = 0
        status["D2"] = 0
        status["D3"] = 0
        status["D4"] = 0
        status["D5"] = 0
        status["D6"] = 0
        status["D7"] = 0
        status["D8"] = 0
        status["TK"] = 0
        status["RJ"] = 0


        repeat(kehadirans.size) { i ->
            val kehadiran = kehadirans[i]
            val guru = kehadiran.guru.target
            // Only records belonging to the requested teacher produce details; all others are
            // ignored.
            if (guruId == guru.id) {
                // Records typed "izin" are expanded across the days they cover. Every other record
                // is graded against the teacher's schedule for that weekday.
                if (kehadiran.tipeKehadiran == "izin") {

                    val periodeStart = dateUtils.compareDates(
                        kehadiran.tanggal,
                        periodeMulaiS
                    )
                    val periodeEnd = dateUtils.compareDates(
                        kehadiran.tanggal,
                        periodeSelesaiS
                    )
                    // The difference between masuk and keluar sets how many extra days after
                    // tanggal receive their own detail.
                    val izinSize = dateUtils.dateDiffSize(
                        kehadiran.masuk,
                        kehadiran.keluar
                    )

                    var date = kehadiran.tanggal
                    // A day is recorded only when compareDates returns 1 against the start bound
                    // and 2 against the end bound, and its day number is not 1.
                    if (periodeStart == 1L && periodeEnd == 2L) {
                        if (dateUtils.getDayNumericalFromInternationalTime(date) != 1L) {
                            val rkd = RekapKehadiranDetil()
                            rkd.rekapKehadiranId = rekapId
                            rkd.kehadiranId = kehadiran.id
                            rkd.isAttend = 0
                            rkd.isOnTime = 0
                            rkd.tanggal = kehadiran.tanggal
                            // Every day of one leave record gets the same status, taken from
                            // statusByCuti, and the matching count is increased.
                            rkd.status = AdapterRekapKehadiranGuru.statusByCuti(kehadiran, guru)
                            // haveLetter is 1 only when the record has a non-empty attachment.
                            rkd.haveLetter = if (kehadiran.lampiran.isNullOrEmpty()) 0 else 1
                            rekapKehadiranDetils.add(rkd)
                            status[rkd.status] = status[rkd.status]!! + 1
                        }
                    }

                    // A leave spanning several days gets one detail per following day inside the period
                    if (izinSize > 0) {
                        // Example: with izinSize 3, the loop visits the three days after tanggal.
                        // Each is checked with the same bound and day-number rules as the first
                        // day.
                        for (j in 0L until izinSize) {
                            date = dateUtils.dateTomorrow(date)
                            val periodeStart = dateUtils.compareDates(
                                date,
                                periodeMulaiS
                            )
                            val periodeEnd = dateUtils.compareDates(
                                date,
                                periodeSelesaiS
                            )

                            if (dateUtils.getDayNumericalFromInternationalTime(date) != 1L) {
                                if (periodeStart == 1L && periodeEnd == 2L) {
                                    val rkd = RekapKehadiranDetil()
                                    rkd.rekapKehadiranId = rekapId
                                    rkd.kehadiranId = kehadiran.id
                                    rkd.isAttend = 0
                                    rkd.isOnTime = 0
                                    rkd.tanggal = date
                                    rkd.status = AdapterRekapKehadiranGuru.statusByCuti(kehadiran, guru)
                                    rkd.haveLetter = if (kehadiran.lampiran.isNullOrEmpty()) 0 else 1
                                    rekapKehadiranDetils.add(rkd)
                                    status[rkd.status] = status[rkd.status]!! + 1
                                }
                            }
                        }
                    }
                } else {
                    // The day number is reduced by one before it is used as the schedule's day
                    // key.
                    val dayNumerical = dateUtils.getDayNumericalFromInternationalTime(
                        kehadiran.tanggal
                    ) - 1
                    val jadwalKehadiran = JadwalKehadiranRepo().getJadwalKehadiranByJanjiIdAndHari(
                        rekapKehadiran.janjiBersamaId,
                        guru.id,
                        dayNumerical
                    )
                    // When no schedule exists for that day, the record produces no detail and no
                    // count.
                    if (jadwalKehadiran != null) {

                        if (kehadiran.masuk.isNullOrEmpty().not() && kehadiran.keluar.isNullOrEmpty().not()) {
                            // Both times are formatted to HH:mm:ss and parsed back, so only the
                            // time of day is compared against the schedule strings.
                            val sdf = SimpleDateFormat("HH:mm:ss")
                            val masuk = dateUtils.formatToDate(kehadiran.masuk)
                            val keluar = dateUtils.formatToDate(kehadiran.keluar)
                            try {
                                // Counted as on time when arrival is not after the scheduled start
                                // and departure is not before the scheduled end.
                                if ((sdf.parse(sdf.format(masuk)) <= sdf.parse(jadwalKehadiran.masuk) || sdf.parse(
                                        sdf.format(masuk)
                                    ) == sdf.parse(jadwalKehadiran.masuk))
                                    &&
                                    (sdf.parse(sdf.format(keluar)) >= sdf.parse(jadwalKehadiran.keluar) || sdf.parse(
                                        sdf.format(keluar)
                                    ) == sdf.parse(jadwalKehadiran.keluar))) {
                                    try {
                                        val rkd = RekapKehadiranDetil()
                                        rkd.rekapKehadiranId = rekapId
                                        rkd.kehadiranId = kehadiran.id
                                        rkd.isAttend = 1
                                        rkd.isOnTime = 1
                                        rkd.status = "A"
                                        rkd.tanggal = kehadiran.tanggal
                                        rekapKehadiranDetils.add(rkd)
                                        // The count is increased only when the key already exists
                                        // in the map.
                                        status[rkd.status]?.plus(1)?.let {
                                            status[rkd.status] =
                                                it
                                        }
                                        // Returning from repeat ends work on this record and moves
                                        // on to the next one.
                                        return@repeat
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@repeat
                                    }
                                } else {
                                    // startDiff is taken from the scheduled start to the actual
                                    // arrival. endDiff is taken from the actual departure to the
                                    // scheduled end.
                                    val startDiff = dateUtils.dateDiffMinute(
                                        jadwalKehadiran.masuk,
                                        sdf.format(masuk)
                                    )
                                    val endDiff = dateUtils.dateDiffMinute(
                                        sdf.format(keluar),
                                        jadwalKehadiran.keluar
                                    )

                                    val rkd = RekapKehadiranDetil()
                                    rkd.rekapKehadiranId = rekapId
                                    rkd.kehadiranId = kehadiran.id
                                    rkd.isAttend = 1
                                    rkd.isOnTime = 0
                                    rkd.tanggal = kehadiran.tanggal

                                    // Examples: startDiff 45 and endDiff 10 give B2; 20 and 10
                                    // give B1; a startDiff of 70 with any endDiff gives B3.
                                    if (startDiff <= 60 && endDiff <= 60) {
                                        if ((startDiff in 31..60) || endDiff in 31..60) {
                                            rkd.status = "B2"
                                        } else if (startDiff > 30 && endDiff > 30) {
                                            rkd.status = "B3"
                                        } else {
                                            rkd.status = "B1"
                                        }
                                    } else {
                                        rkd.status = "B3"
                                    }
                                    rekapKehadiranDetils.add(rkd)
                                    status[rkd.status]?.plus(1)?.let {
                                        status[rkd.status] =
                                            it
                                    }
                                    return@repeat
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return@repeat
                            }
                        } else {
                            // A check-in with no check-out is marked attended but graded B3.
                            if (kehadiran.masuk.isNullOrEmpty().not() && kehadiran.keluar.isNullOrEmpty()) {
                                val rkd = RekapKehadiranDetil()
                                rkd.rekapKehadiranId = rekapId
                                rkd.kehadiranId = kehadiran.id
                                rkd.isAttend = 1
                                rkd.isOnTime = 0
                                rkd.status = "B3"
                                rkd.tanggal = kehadiran.tanggal
                                rekapKehadiranDetils.add(rkd)
                                status[rkd.status]?.plus(1)?.let {
                                    status[rkd.status] =
                                        it
                                }
                                return@repeat
                            }
                        }
                        // Reached when the check-in is empty, whatever the check-out holds; the
                        // record is stored as TK with isAttend = 0.
                        val rkd = RekapKehadiranDetil()
                        rkd.rekapKehadiranId = rekapId
                        rkd.kehadiranId = kehadiran.id
                        rkd.isAttend = 0
                        rkd.isOnTime = 0
                        rkd.status = "TK"
                        rkd.tanggal = kehadiran.tanggal
                        rekapKehadiranDetils.add(rkd)
                        status[rkd.status]?.plus(1)?.let {
                            status[rkd.status] =
                                it
                        }
                    }
                }
            }
        }

        // The copy is shallow, so assigning an id through rkdsi also changes the same objects in
        // rekapKehadiranDetils.
        val rkdsi: MutableList<RekapKehadiranDetil> = rekapKehadiranDetils.toMutableList()

        // Reuse the ids of existing details on the same date so they get overwritten
        repeat(rekapKehadiranDetils.size) { i ->
            if (rekapKehadiranDetilsOld.isNotEmpty()) {
                // When several old details share a date, the last match wins. New details that
                // share a date all receive that same id.
                repeat(rekapKehadiranDetilsOld.size) { k ->
                    if (rekapKehadiranDetils[i].tanggal.substring(0, 10) == rekapKehadiranDetilsOld[k].tanggal.substring(
                            0,
                            10
                        )
                    )
                        rkdsi[i].id = rekapKehadiranDetilsOld[k].id
                }
            }
        }

        // All details of this recap are written in one call, both the reused-id ones and the new
        // ones.
        RekapKehadiranDetilRepo().insertAllRekapKehadiran(rkdsi)

        // The counts are returned to update(), which passes them straight to updateRekapKehadiran.
        return status
    }
}
