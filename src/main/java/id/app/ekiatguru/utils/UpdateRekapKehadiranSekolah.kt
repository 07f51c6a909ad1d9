/*
 * Rebuilds the per-guru summary rows of one school's attendance recap for a given period end.
 * update loads the school recap, stamps and saves it, and then gathers that school's recap records
 * for the period. For each guru, it totals the working days and attended days over all of that
 * guru's records. It builds one row per guru, gives it the id of any existing row for the same
 * guru, and saves all rows together. Nothing is written when no school recap exists for the
 * period.
 */
package id.app.ekiatguru.utils

import id.app.ekiatguru.data.model.RkSekolahDetil
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo
import id.app.ekiatguru.data.repository.RekapKehadiranRepo
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo
import id.app.ekiatguru.data.repository.RkSekolahRepo
import java.util.TreeSet

class UpdateRekapKehadiranSekolah(private var sekolahId: Long, private var periodeSelesai: String) {
    /**
     * The date helper and the repositories are created on first use inside update.
     */
    private val dateUtils: DateUtils by lazy {
        DateUtils.getInstance()
    }

    private val rkSekolahRepo: RkSekolahRepo by lazy {
        RkSekolahRepo()
    }
    private val rekapKehadiranRepo: RekapKehadiranRepo by lazy {
        RekapKehadiranRepo()
    }
    private val rkSekolahDetilRepo: RkSekolahDetilRepo by lazy {
        RkSekolahDetilRepo()
    }
    fun update() {
        // A null result ends update without any write.
        val rkSekolah = rkSekolahRepo.getRekapKehadiranSekolahByPeriodeSelesai(sekolahId, periodeSelesai)
        rkSekolah?.let {

            val listRekapKehadiran = rekapKehadiranRepo.getAllRekapKehadiransWhereSekolahId(sekolahId, periodeSelesai)
            val listRkSekolahDetil = rkSekolahDetilRepo.getAllRekapKehadiranSekolahDetilByRkSekolahId(rkSekolah.id)

            rkSekolah.updatedAt = dateUtils.dateNow()

            // The returned id links every rebuilt detail row to this recap.
            val idRkSekolah = rkSekolahRepo.insertRekapKehadiranSekolah(rkSekolah);

            // These lists run in parallel: position i of each belongs to the i-th recap record, so
            // guru ids can repeat until they are deduplicated below.
            val listIdGuru = ArrayList<Long>()
            val listTotalHadirPerGuru = ArrayList<Long>()


           for(item in listRekapKehadiran) {
                listIdGuru.add(item.guruId);
                // Attended days are the count of detail records returned for this recap record, so
                // 3 matching details add 3.
                val countHadir = RekapKehadiranDetilRepo().getRekapKehadiransByRekapKehadiranIdAndAttend(item.id).size
                listTotalHadirPerGuru.add(countHadir.toLong())
            }

            // Unique guru ids, sorted
            val setTemp = TreeSet(listIdGuru);
            // listTotalHadirPerGuru keeps the per-record order, so below it is read by record
            // index, not by guru position.
            listIdGuru.clear()
            listIdGuru.addAll(setTemp);

            var filteredRkSekolahDetil =  listOf<RkSekolahDetil>()

            // guruId is a position in the deduplicated list; the actual id is listIdGuru[guruId].
            for(guruId in listIdGuru.indices){
                var hariKerjaGuru = 0.toLong()
                var nilaiKehadiran = 0.0
                var hadirGuru = 0.toLong()
                // Attendance and working days are summed over all records of the guru, but the
                // score comes from the last matching record. Two records with 3 and 4 attended days
                // out of 10 and 20 working days give hadir 7 and tidakHadir 30 - 7 = 23.
                listRekapKehadiran.forEachIndexed { index, item ->
                    if(listIdGuru[guruId] == item.guruId ) {
                        hariKerjaGuru += item.totalJumlahHari
                        nilaiKehadiran = item.nilaiKehadiran
                        hadirGuru += listTotalHadirPerGuru[index]
                    }
                }
                filteredRkSekolahDetil += RkSekolahDetil().apply {
                    this.hariKerjaGuru = hariKerjaGuru
                    this.hadir = hadirGuru
                    this.rkSekolahIdFk = idRkSekolah
                    this.guruId = listIdGuru[guruId]
                    this.tidakHadir = hariKerjaGuru - hadirGuru
                    this.nilaiKehadiran = nilaiKehadiran
                }
            }

            // Reuse ids of existing rows for the same guru
            val updatedRkSekolahDetil = filteredRkSekolahDetil.toMutableList();
            // Rows with no earlier row for their guru keep the id that RkSekolahDetil() gives
            // them. If several earlier rows share a guru, the last one's id is used.
            filteredRkSekolahDetil.forEachIndexed { index, rkSekolahDetil ->
                if(!listRkSekolahDetil.isNullOrEmpty()) {
                    listRkSekolahDetil.forEachIndexed { _, old ->
                        if (rkSekolahDetil.guruId == old.guruId) {
                            updatedRkSekolahDetil[index].id = old.id
                        }
                    }
                }
            }

            // Earlier rows whose guru has no record in this period are not passed to this call.
            RkSekolahDetilRepo().insertAllRekapKehadiranSekolahDetil(updatedRkSekolahDetil)

        }


    }



}
