/*
 * Lets the user pick a Guru from the signed-in user's school and set arrival and departure times
 * for senin-kamis, jum'at and sabtu, then store them as six weekly JadwalKehadiran rows for the
 * janjiBersamaId passed in the intent. onCreate reads that id first, then init fills default times
 * and loads the spinner, and then the time fields and save button get their listeners. The spinner
 * listener keeps guruId in step with the selection. simpanData checks that all six fields are
 * filled, checks each day's pair with DateUtils.compareTime, expands the three pairs into one row
 * per day, and inserts them only when no rows exist yet for that janjiBersamaId and guruId.
 */
package id.app.ekiatguru.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.JadwalKehadiran
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo
import id.app.ekiatguru.data.repository.SekolahRepo
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateTimePicker
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.SessionManager
import java.text.SimpleDateFormat
import java.util.Date

class JadwalKehadiranCreate : AppCompatActivity() {

    private val simpan: Button by lazy { findViewById<Button>(R.id.jadwalKehadiranCreateSimpan) }
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.jadwalKehadiranCreateToolbar) }
    private val spinner: Spinner by lazy { findViewById<Spinner>(R.id.jadwalKehadiranCreateNamaGuru) }
    private val guruRepo: GuruRepo by lazy { GuruRepo() }
    private val jamDatangJumat: TextView by lazy { findViewById<TextView>(R.id.jadwalKehadiranCreateJamDatangJumat) }
    private val jamPulangJumat: TextView by lazy { findViewById<TextView>(R.id.jadwalKehadiranCreateJamPulangJumat) }
    private val jamDatangSabtu: TextView by lazy { findViewById<TextView>(R.id.jadwalKehadiranCreateJamDatangSabtu) }
    private val jamPulangSabtu: TextView by lazy { findViewById<TextView>(R.id.jadwalKehadiranCreateJamPulangSabtu) }
    private val jamDatangSeninKamis: TextView by lazy { findViewById<TextView>(R.id.jadwalKehadiranCreateJamDatangSeninKamis) }
    private val jamPulangSeninKamis: TextView by lazy { findViewById<TextView>(R.id.jadwalKehadiranCreateJamPulangSeninKamis) }
    /**
     * Set in init from the session user; sekolah is then looked up from its sekolahId.
     */
    private lateinit var guru: Guru
    private lateinit var sekolah: Sekolah
    /**
     * The same list object backs the spinner adapter, so a spinner position is also an index into
     * this list.
     */
    private var gurus: List<Guru>? = null
    /**
     * Stays 0 when the intent carries no janjiBersamaId extra, and that 0 is then stored on every
     * row and used in the duplicate check.
     */
    private var janjiBersamaId: Long = 0
    /**
     * Holds 0 until the spinner listener runs, and is only changed by that listener.
     */
    private var guruId: Long = 0
    private val jadwalKehadiranRepo: JadwalKehadiranRepo by lazy { JadwalKehadiranRepo() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jadwal_kehadiran_create)
        // Runs before init and before any save, so janjiBersamaId is already set when rows are
        // built.
        getIncomingIntent()
        init()
        clickJam(
            jamDatangSeninKamis,
            jamPulangSeninKamis,
            jamDatangJumat,
            jamPulangJumat,
            jamDatangSabtu,
            jamPulangSabtu
        )
        simpan.setOnClickListener {
            simpanData()
        }
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position indexes gurus directly because the adapter was built from that same
                // list, so the id follows the visible selection.
                guruId = gurus!![position].id
            }

        }
    }

    /**
     * Returns true only when at least one view is given and every one has non-empty text. An empty
     * argument list returns false. A field cleared by clickJam and not refilled makes the whole
     * check fail.
     */
    private fun isJamSettable(vararg tv: TextView): Boolean {
        return if (tv.isNotEmpty()) {
            tv.all { it.text.toString() != "" }
        } else {
            false
        }
    }

    private fun simpanData() {
        if (!isJamSettable(jamDatangSeninKamis,
                jamPulangSeninKamis,
                jamDatangJumat,
                jamPulangJumat,
                jamDatangSabtu,
                jamPulangSabtu)) {
            Toast.makeText(this, "Jadwal kehadiran belum terisi semua", Toast.LENGTH_LONG).show()
        } else {
            // compareTime: 1 = jam datang setelah jam pulang, 3 = jam datang sama dengan jam pulang
            val compareSeninKamis = DateUtils.getInstance()
                .compareTime(jamDatangSeninKamis.text.toString(), jamPulangSeninKamis.text.toString()).toInt()
            // Per the comment above, 1 means arrival is after departure and 3 means the two are
            // equal. Any other value passes. Each rejecting branch shows an alert and returns, so
            // later days are not checked and nothing is saved.
            if (compareSeninKamis == 1) {
                Log.wtf("Jadwal kehadiran gagal", isFinishing.toString())
                CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_janji)
                    .setTitle("Gagal")
                    .setMessage("Jam datang hari senin-kamis tidak boleh lebih kecil dari jam pulang")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi jadwal hari senin-kamis")
                    .build()
                return
            } else if (compareSeninKamis == 3) {
                Log.wtf("Jadwal kehadiran gagal", isFinishing.toString())
                CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_janji)
                    .setTitle("Gagal")
                    .setMessage("Jam datang hari senin-kamis tidak boleh sama dengan jam pulang")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi jadwal hari senin-kamis")
                    .build()
                return
            }

            // Same two rejections as senin-kamis, applied to the jum'at pair. It is reached only
            // when the senin-kamis pair passed.
            val compareJumat = DateUtils.getInstance()
                .compareTime(jamDatangJumat.text.toString(), jamPulangJumat.text.toString()).toInt()
            if (compareJumat == 1) {
                Log.wtf("Jadwal kehadiran gagal", isFinishing.toString())
                CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_janji)
                    .setTitle("Gagal")
                    .setMessage("Jam datang hari jum'at tidak boleh lebih kecil dari jam pulang")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi jadwal hari jum'at")
                    .build()
                return
            } else if (compareJumat == 3) {
                Log.wtf("Jadwal kehadiran gagal", isFinishing.toString())
                CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_janji)
                    .setTitle("Gagal")
                    .setMessage("Jam datang hari jum'at tidak boleh sama dengan jam pulang")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi jadwal hari jum'at")
                    .build()
                return
            }
            // Same two rejections for the sabtu pair, reached only after both earlier pairs
            // passed.
            val compareSabtu = DateUtils.getInstance()
                .compareTime(jamDatangSabtu.text.toString(), jamPulangSabtu.text.toString()).toInt()
            if (compareSabtu == 1) {
                Log.wtf("Jadwal kehadiran gagal", isFinishing.toString())
                CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_janji)
                    .setTitle("Gagal")
                    .setMessage("Jam datang hari sabtu tidak boleh lebih kecil dari jam pulang")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi jadwal hari sabtu")
                    .build()
                return
            } else if (compareSabtu == 3) {
                Log.wtf("Jadwal kehadiran gagal", isFinishing.toString())
                CustomAlert(this)
                    .setDrawableImage(R.drawable.ic_janji)
                    .setTitle("Gagal")
                    .setMessage("Jam datang hari sabtu tidak boleh sama dengan jam pulang")
                    .setPositiveButton("Ok", "Silahkan ulangi mengisi jadwal hari sabtu")
                    .build()
                return
            }
            // index 1..6 = senin..sabtu, [0] = masuk, [1] = keluar
            val jadwal = Array(7) { arrayOfNulls<String>(2) }
            // Rows 1 to 4 all get the single senin-kamis pair. For example, with the defaults,
            // days 1, 2, 3 and 4 each get masuk 07:00:00 and keluar 18:00:00. Row 0 is never
            // written and stays null.
            jadwal[1][0] = jamDatangSeninKamis.text.toString()
            jadwal[1][1] = jamPulangSeninKamis.text.toString()
            jadwal[2][0] = jamDatangSeninKamis.text.toString()
            jadwal[2][1] = jamPulangSeninKamis.text.toString()
            jadwal[3][0] = jamDatangSeninKamis.text.toString()
            jadwal[3][1] = jamPulangSeninKamis.text.toString()
            jadwal[4][0] = jamDatangSeninKamis.text.toString()
            jadwal[4][1] = jamPulangSeninKamis.text.toString()
            jadwal[5][0] = jamDatangJumat.text.toString()
            jadwal[5][1] = jamPulangJumat.text.toString()
            jadwal[6][0] = jamDatangSabtu.text.toString()
            jadwal[6][1] = jamPulangSabtu.text.toString()
            // A single Date is captured before the loop and formatted for each row, so all six
            // rows carry the same createdAt string.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date()
            val kehadiranList: MutableList<JadwalKehadiran> = mutableListOf()
            // Starts at 1 so the unused row 0 is skipped. Each row's hari equals its array index,
            // giving six rows with hari 1 through 6.
            for (i in 1..6) {
                val kehadiran = JadwalKehadiran()
                kehadiran.janjiBersamaId = janjiBersamaId
                kehadiran.guruId = guruId
                kehadiran.masuk = jadwal[i][0]
                kehadiran.keluar = jadwal[i][1]
                kehadiran.hari = i.toLong()
                kehadiran.createdAt = dateFormat.format(date)
                kehadiranList.add(kehadiran)
            }
            // The check is per janjiBersamaId and guruId pair. When rows already exist, nothing is
            // inserted and only the failure alert is shown, so saving twice for the same Guru does
            // not create duplicate rows.
            if (!jadwalKehadiranRepo.isExist(janjiBersamaId, guruId)) {
                jadwalKehadiranRepo.insertAllJadwalKehadiran(kehadiranList)
                // Shown only after the insert call. Its OK button calls onBackPressed, which
                // leaves the screen.
                CustomAlert(this)
                    .setTitle("Sukses")
                    .setMessage("Jadwal guru berhasil ditambahkan")
                    .setDrawableImage(R.drawable.ic_janji)
                    .setPositiveButton(R.string.ok, { _, _ -> onBackPressed() })
                    .build()
            } else {
                CustomAlert(this)
                    .setTitle("Gagal")
                    .setMessage("Guru sudah ditambahkan sebelumnya")
                    .setDrawableImage(R.drawable.ic_janji)
                    .setPositiveButton("Ok", null)
                    .build()
            }
        }
    }

    /**
     * Makes the toolbar's up arrow, enabled in init, act exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Gives every passed TextView the same behaviour. The picker is bound to the tapped view, so
     * the chosen time is written back into that field.
     */
    private fun clickJam(vararg tv: TextView) {
        for (view in tv) {
            view.setOnClickListener {
                // The old value is cleared before the picker opens. If no time is then set, the
                // field stays empty and isJamSettable blocks saving until it is filled again.
                view.text = ""
                DateTimePicker(this).setTextView(view).showTimePicker()
            }
        }
    }

    private fun init() {
        // These defaults let the form be saved unchanged. In each pair arrival is earlier than
        // departure, so neither rejection code 1 nor 3 applies.
        jamDatangSeninKamis.text = "07:00:00"
        jamPulangSeninKamis.text = "18:00:00"
        jamDatangJumat.text = "07:00:00"
        jamPulangJumat.text = "18:00:00"
        jamDatangSabtu.text = "07:00:00"
        jamPulangSabtu.text = "18:00:00"
        // The action bar must be set before supportActionBar is read below. Otherwise the safe
        // call finds no bar and the up arrow is not enabled.
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        // Builds a lookup chain: session user id to Guru, that Guru's sekolahId to Sekolah, and
        // that Sekolah's id to the list of its Guru entries. Only Guru entries from the signed-in
        // user's own school can therefore be chosen.
        guru = guruRepo.getGuruByUserId(SessionManager.getInstance(this).id)
        sekolah = SekolahRepo().getSekolahById(guru.sekolahId)
        gurus = GuruRepo().getGuruBySekolahId(sekolah.id)
        // The adapter displays each Guru through its toString and keeps gurus' order. This keeps
        // spinner positions aligned with the indexes used in onItemSelected.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, gurus as MutableList<Guru>)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    private fun getIncomingIntent() {
        // Falls back to 0 when the extra is missing, and that 0 is then used on every saved row
        // and in the duplicate check.
        janjiBersamaId = intent.getLongExtra("janjiBersamaId", 0)
    }
}
