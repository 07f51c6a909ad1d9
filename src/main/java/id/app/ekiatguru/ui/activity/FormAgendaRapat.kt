/*
 * Collects the date and meeting activity type for an agenda, then opens one of two follow-up
 * forms. onCreate reads an optional agenda id from the launching intent first. Next, init loads
 * the logged-in teacher's school, and setInit wires the listeners and decides whether to prefill.
 * For an existing agenda, the date and type come from the stored record and the type spinner is
 * locked. The date, school id and agenda id are then passed to the next screen.
 */
package id.app.ekiatguru.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Sekolah
import id.app.ekiatguru.data.repository.AgendaRapatRepo
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.KegiatanRepo
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateTimePicker
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.SessionManager

class FormAgendaRapat: AppCompatActivity() {

    private lateinit var sekolah: Sekolah
    /**
     * 0 marks a new agenda; any other value makes setInit load and prefill the stored agenda.
     */
    private var agendaRapatId: Long = 0

    private val lanjutBtn by lazy { findViewById<Button>(R.id.lanjut_fomulir_admin) }
    private val namaSekolah by lazy { findViewById<TextView>(R.id.nama_sekolah_formulir_admin) }
    private val tanggalKegiatan by lazy { findViewById<TextView>(R.id.tanggal_formulir_admin) }
    private val jenisKegiatan by lazy { findViewById<Spinner>(R.id.jenis_kegiatan_formulir_admin) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar_formulir_admin) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_formulir_admin)
        // Must run before setInit, which reads agendaRapatId to decide on prefilling.
        getIncomingIntent()
        init()
        setInit()
    }

    private fun init() {
        val guru = GuruRepo().getGuruByUserId(SessionManager.getInstance(this).id)
        // Assigns the lateinit sekolah, which the Lanjut click handler later reads for sekolah.id,
        // so init must precede any click.
        sekolah = guru.sekolah.target
        namaSekolah.text = sekolah.nama

        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setInit() {
        tanggalKegiatan.setOnClickListener {
            // Clears the old date before the picker writes a new one into this TextView.
            tanggalKegiatan.text = ""
            DateTimePicker(this).setTextView(tanggalKegiatan).showDateDialog()
        }

        // Only kegiatan 3 (PRB rapat) and 4 (evaluasi rapat) can be chosen here
        val jenisListFilter = KegiatanRepo().getAllKegiatan().filter {
            it.id == 3L || it.id == 4L
        }

        jenisKegiatan.apply {
            val adapter = ArrayAdapter(this@FormAgendaRapat, android.R.layout.simple_spinner_dropdown_item, jenisListFilter)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            this.adapter = adapter
        }

        lanjutBtn.setOnClickListener {
            // Empty, blank or the literal "Tanggal" all count as no date chosen and stop
            // navigation with an alert.
            if (tanggalKegiatan.text.isNullOrEmpty() || tanggalKegiatan.text.isBlank() || tanggalKegiatan.text.toString() == "Tanggal") {
                CustomAlert(this).setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Anda belum mengisi Tanggal Kegiatan")
                    .setPositiveButton("OK",null)
                    .build()
            } else {
                // For an ArrayAdapter the item id equals the position, so this indexes the
                // filtered list; e.g. position 1 with kegiatan 3 and 4 in that order gives id 4.
                if (jenisListFilter[jenisKegiatan.selectedItemId.toInt()].id == 3L) {
                    intent = Intent(this, FormPrbRapat::class.java)
                } else if (jenisListFilter[jenisKegiatan.selectedItemId.toInt()].id == 4L) {
                    intent = Intent(this, FormEvaluasiRapat::class.java)
                }
                // intent is the activity's own property, reassigned above, so the extras go onto
                // the chosen target intent.
                intent.apply {
                    putExtra("tanggal_kegiatan", tanggalKegiatan.text.toString())
                    putExtra("sekolah_id", sekolah.id)
                    putExtra("agenda_rapat_id", agendaRapatId)
                    startActivity(this)
                }
            }
        }
        if (agendaRapatId != 0L) {
            val repo = AgendaRapatRepo().getAgendaRapat(agendaRapatId)
            val kegiatan = repo.kegiatanRapat.target
            tanggalKegiatan.text = DateUtils().formatToReadableWithoutTime(kegiatan.tanggal)
            if (kegiatan.kegiatanId == 3L) {
                // Positions 0 and 1 assume kegiatan 3 precedes 4 in the filtered list; any
                // kegiatanId other than 3 selects position 1.
                jenisKegiatan.setSelection(0)
            } else {
                jenisKegiatan.setSelection(1)
            }
            // Locks the type so an existing agenda cannot be switched to the other form.
            jenisKegiatan.isEnabled = false
            jenisKegiatan.isClickable = false
        }
    }

    private fun getIncomingIntent() {
        agendaRapatId = intent.getLongExtra("agenda_rapat_id", 0L)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed()
        return true
    }
}
