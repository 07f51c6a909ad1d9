/*
 * Records a meeting evaluation: which officials attended, how many people of each group came, and
 * how the meeting was funded. onCreate first reads the agenda id, school id and date from the
 * Intent, then sets up the toolbar, then wires the listeners and fills the form in setInit. On
 * save, the form values are written to a KegiatanRapat and a RincianRapat. Both are stored and
 * their returned ids are linked into an AgendaRapat, whose id is then passed on to
 * PesertaRapatActivity. An agendaRapatId of zero means a new agenda; any other value makes the
 * form load and overwrite that agenda's records.
 */
package id.app.ekiatguru.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.AgendaRapat
import id.app.ekiatguru.data.model.KegiatanRapat
import id.app.ekiatguru.data.model.RincianRapat
import id.app.ekiatguru.data.repository.AgendaRapatRepo
import id.app.ekiatguru.data.repository.KegiatanRapatRepo
import id.app.ekiatguru.data.repository.RincianRapatRepo
import id.app.ekiatguru.data.repository.SekolahRepo
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.NumberTextWatcherForThousand

class FormEvaluasiRapat : AppCompatActivity() {
    /**
     * Zero means nothing has been saved yet. It is replaced by the saved agenda's id after each
     * save, so a later click updates that record instead of inserting another.
     */
    private var agendaRapatId = 0.toLong()
    /**
     * Filled from the school record in setInit and passed on to the next activity; it stays zero
     * if no school is found.
     */
    private var kelompokId = 0.toLong()
    private var sekolahId = 0.toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_formulir_evaluasi)

        // Must come before setInit, which reads agendaRapatId and sekolahId to decide whether to
        // prefill the form and which school groups apply.
        getIncomingIntent()
        init()
        setInit()
    }

    private fun init() {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
    }


    /**
     * The views are lazy, so each findViewById runs on first access; every use comes after
     * setContentView in onCreate.
     */
    private val isKades: CheckBox by lazy { findViewById<CheckBox>(R.id.is_kades) }
    private val isKepsek: CheckBox by lazy { findViewById<CheckBox>(R.id.is_kepsek) }
    private val isKomite: CheckBox by lazy { findViewById<CheckBox>(R.id.is_komite) }
    private val isKpl: CheckBox by lazy { findViewById<CheckBox>(R.id.is_kpl) }
    private val jumlahKomite: EditText by lazy { findViewById<EditText>(R.id.jumlah_komite) }
    private val jumlahKpl: EditText by lazy { findViewById<EditText>(R.id.jumlah_kpl) }
    private val jumlahKader: EditText by lazy { findViewById<EditText>(R.id.jumlah_kader) }
    private val jumlahOrtu: EditText by lazy { findViewById<EditText>(R.id.jumlah_ortu) }
    private val jumlahGuru: EditText by lazy { findViewById<EditText>(R.id.jumlah_guru) }
    private val jumlahLaki: EditText by lazy { findViewById<EditText>(R.id.jumlah_laki) }
    private val jumlahPerempuan: EditText by lazy { findViewById<EditText>(R.id.jumlah_perempuan) }
    private val jumlahPembiayaan: EditText by lazy { findViewById<EditText>(R.id.jumlah_pembiayaan) }
    private val isPemdes: RadioButton by lazy { findViewById<RadioButton>(R.id.is_pemdes) }
    private val groupPemdes: RadioGroup by lazy { findViewById<RadioGroup>(R.id.group_pemdes_evaluasi) }
    private val biayaPemdes: EditText by lazy { findViewById<EditText>(R.id.biaya_pemdes) }
    private val isSumberLain: RadioButton by lazy { findViewById<RadioButton>(R.id.is_sumber_lain) }
    private val groupLain: RadioGroup by lazy { findViewById<RadioGroup>(R.id.group_lain_evaluasi) }
    private val sumberLain: EditText by lazy { findViewById<EditText>(R.id.sumber_lain) }
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar_formulir_evaluasi) }
    private val simpanBtn: Button by lazy { findViewById<Button>(R.id.simpan_fomulir_evaluasi) }

    /**
     * The date arrives as a string in the Intent and is converted by DateUtils only when the form
     * is saved.
     */
    private var tanggalKegiatan = ""

    private fun setInit() {
        // The state of the radio group controls whether the village-fund amount can be typed in.
        // TYPE_NULL together with isEnabled = false blocks the keyboard when the option is not
        // chosen.
        groupPemdes.setOnCheckedChangeListener { _, _ ->
            if (isPemdes.isChecked) {
                biayaPemdes.isEnabled = true
                biayaPemdes.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                biayaPemdes.isEnabled = false
                biayaPemdes.inputType = InputType.TYPE_NULL
            }
        }

        groupLain.setOnCheckedChangeListener { _, _ ->
            if (isSumberLain.isChecked) {
                sumberLain.isEnabled = true
                sumberLain.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                sumberLain.isEnabled = false
                sumberLain.inputType = InputType.TYPE_NULL
            }
        }

        // Keeps a reference to the Activity, because inside the click lambda `this` would not
        // refer to it.
        val activity = this
        // Only the two money fields get the thousands watcher. Both are run through
        // trimCommaOfString before toLong on save, while the headcount fields are parsed directly.
        jumlahPembiayaan.addTextChangedListener(NumberTextWatcherForThousand(jumlahPembiayaan))
        biayaPemdes.addTextChangedListener(NumberTextWatcherForThousand(biayaPemdes))

        simpanBtn.setOnClickListener {
            // Saving is blocked when the male and female totals are smaller than the sum of the
            // group counts. See checkTotal.
            if (checkTotal()) {
                var kegiatanRapat = KegiatanRapat()
                var rincianRapat = RincianRapat()
                var agendaRapat = AgendaRapat()


                // For an existing agenda, the linked records are loaded through its relations and
                // their fields are overwritten in place. Otherwise the three fresh objects are
                // filled in.
                if (agendaRapatId != 0.toLong()) {
                    agendaRapat = AgendaRapatRepo().getAgendaRapat(agendaRapatId)
                    kegiatanRapat = agendaRapat.kegiatanRapat.target
                    rincianRapat = agendaRapat.rincianRapat.target
                }

                val dateUtils = DateUtils.getInstance()
                // A fixed activity type is written on every save, whether the record is new or
                // loaded.
                kegiatanRapat.kegiatanId = 4
                // An empty field is stored as 0. Anything else has its separators removed first
                // and is then parsed.
                kegiatanRapat.jmlBiaya =
                    if (jumlahPembiayaan.text.toString().isEmpty()) 0.toLong() else NumberTextWatcherForThousand.trimCommaOfString(
                        jumlahPembiayaan.text.toString()
                    ).toLong()
                // The radio and checkbox states are stored as 1 or 0, and the prefill block reads
                // them back by comparing with 1.
                kegiatanRapat.isBiayaDesa = if (isPemdes.isChecked) 1 else 0
                kegiatanRapat.isBiayaLain = if (isSumberLain.isChecked) 1 else 0
                kegiatanRapat.jmlBiayaDesa =
                    if (biayaPemdes.text.toString().isEmpty()) 0.toLong() else NumberTextWatcherForThousand.trimCommaOfString(
                        biayaPemdes.text.toString()
                    ).toLong()
                kegiatanRapat.biayaLain = sumberLain.text.toString()
                // tanggalKegiatan holds the date from the Intent. It is not shown on this form and
                // is written unchanged on every save.
                kegiatanRapat.tanggal = dateUtils.formatToInternational(tanggalKegiatan)

                rincianRapat.attendKepalaDesa = if (isKades.isChecked) 1 else 0
                rincianRapat.attendKepalaSekolah = if (isKepsek.isChecked) 1 else 0
                rincianRapat.attendKomite = if (isKomite.isChecked) 1 else 0
                rincianRapat.attendKpl = if (isKpl.isChecked) 1 else 0
                rincianRapat.jmlGuru =
                    if (jumlahGuru.text.toString().isEmpty()) 0.toLong() else jumlahGuru.text.toString().toLong()
                rincianRapat.jmlKader =
                    if (jumlahKader.text.toString().isEmpty()) 0.toLong() else jumlahKader.text.toString().toLong()
                rincianRapat.jmlKomite =
                    if (jumlahKomite.text.toString().isEmpty()) 0.toLong() else jumlahKomite.text.toString().toLong()
                rincianRapat.jmlKpl =
                    if (jumlahKpl.text.toString().isEmpty()) 0.toLong() else jumlahKpl.text.toString().toLong()
                rincianRapat.jmlOrtu =
                    if (jumlahOrtu.text.toString().isEmpty()) 0.toLong() else jumlahOrtu.text.toString().toLong()
                rincianRapat.jmlLaki =
                    if (jumlahLaki.text.toString().isEmpty()) 0.toLong() else jumlahLaki.text.toString().toLong()
                rincianRapat.jmlPerempuan =
                    if (jumlahPerempuan.text.toString().isEmpty()) 0.toLong() else jumlahPerempuan.text.toString()
                        .toLong()


                // Both child records are stored first, because the agenda needs the ids they
                // return before it can be saved itself.
                val insertOrUpdateKegiatanRapat =
                    KegiatanRapatRepo().insertOrUpdateKegiatanRapat(kegiatanRapat)
                val insertOrUpdateRincianRapat =
                    RincianRapatRepo().insertOrUpdateRincianRapat(rincianRapat)
                agendaRapat.sekolahId = sekolahId
                agendaRapat.rincianRapatId = insertOrUpdateRincianRapat
                agendaRapat.kegiatanRapatId = insertOrUpdateKegiatanRapat
                // A fixed level value is written on every save.
                agendaRapat.levelKegiatanId = 1.toLong()
                val insertOrUpdateAgendaRapat =
                    AgendaRapatRepo().insertOrUpdateAgendaRapat(agendaRapat)
                // After this, a second click on save goes through the load branch and updates the
                // same agenda.
                agendaRapatId = insertOrUpdateAgendaRapat
                val intent = Intent(activity, PesertaRapatActivity::class.java)
                intent.putExtra("agenda_rapat_id", insertOrUpdateAgendaRapat)
                intent.putExtra("kelompok_id", kelompokId)
                startActivity(intent)
            } else {
                // The form stays open with its entries intact, so the user can correct the counts
                // and try again.
                CustomAlert(activity)
                    .setTitle("Peringatan!")
                    .setMessage("Jumlah Laki-laki/Perempuan kurang dari total jumlah lain!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setPositiveButton("OK", null)
                    .build()
            }
        }

        // This runs after the listeners are registered. Checking isPemdes or isSumberLain here
        // therefore fires the group listeners, which enable the related input fields. The money
        // fields also pass through their watchers when setText is called.
        if (agendaRapatId != 0.toLong()) {
            val agendaRapat = AgendaRapatRepo().getAgendaRapat(agendaRapatId)
            val kegiatanRapat = agendaRapat.kegiatanRapat.target
            val rincianRapat = agendaRapat.rincianRapat.target

            jumlahPembiayaan.setText(kegiatanRapat.jmlBiaya.toString())
            isPemdes.isChecked = kegiatanRapat.isBiayaDesa == 1.toLong()
            biayaPemdes.setText(kegiatanRapat.jmlBiayaDesa.toString())
            isSumberLain.isChecked = kegiatanRapat.isBiayaLain == 1.toLong()
            sumberLain.setText(kegiatanRapat.biayaLain)

            isKades.isChecked = rincianRapat.attendKepalaDesa == 1.toLong()
            isKepsek.isChecked = rincianRapat.attendKepalaSekolah == 1.toLong()
            isKomite.isChecked = rincianRapat.attendKomite == 1.toLong()
            isKpl.isChecked = rincianRapat.attendKpl == 1.toLong()
            jumlahGuru.setText(rincianRapat.jmlGuru.toString())
            jumlahKader.setText(rincianRapat.jmlKader.toString())
            jumlahKomite.setText(rincianRapat.jmlKomite.toString())
            jumlahKpl.setText(rincianRapat.jmlKpl.toString())
            jumlahOrtu.setText(rincianRapat.jmlOrtu.toString())
            jumlahLaki.setText(rincianRapat.jmlLaki.toString())
            jumlahPerempuan.setText(rincianRapat.jmlPerempuan.toString())
        }

        // The school is looked up by the id from the Intent. If no school is found, kelompokId
        // keeps its previous value and every field stays visible.
        val getSekolahById = SekolahRepo().getSekolahById(sekolahId)
        if (getSekolahById != null) {
            kelompokId = getSekolahById.kelompokId
            // For this group the KPL and kader inputs are hidden. Hiding does not clear them, so
            // any loaded values still count in checkTotal and are saved again.
            if (kelompokId == 3.toLong()) {
                findViewById<CheckBox>(R.id.is_kpl).visibility = View.GONE
                findViewById<TextView>(R.id.jumlah_kpl_text).visibility = View.GONE
                findViewById<EditText>(R.id.jumlah_kpl).visibility = View.GONE
                findViewById<TextView>(R.id.jumlah_kader_text).visibility = View.GONE
                findViewById<EditText>(R.id.jumlah_kader).visibility = View.GONE
            }
        }

    }

    /**
     * Parses each count, treating an empty field as 0, and compares the people counted by gender
     * with the people counted by group. For example, 5 men and 6 women give 11. With guru 3, kader
     * 2, komite 2, kpl 1 and ortu 4, the groups add up to 12. Since 11 is less than 12, the check
     * fails and the warning is shown. Equal totals pass.
     */
    private fun checkTotal(): Boolean {
        val guruInt =
            if (jumlahGuru.text.toString().isEmpty()) 0.toLong() else jumlahGuru.text.toString()
                .toLong()
        val kaderInt =
            if (jumlahKader.text.toString().isEmpty()) 0.toLong() else jumlahKader.text.toString()
                .toLong()
        val komiteInt =
            if (jumlahKomite.text.toString().isEmpty()) 0.toLong() else jumlahKomite.text.toString()
                .toLong()
        val kplInt =
            if (jumlahKpl.text.toString().isEmpty()) 0.toLong() else jumlahKpl.text.toString()
                .toLong()
        val ortuInt =
            if (jumlahOrtu.text.toString().isEmpty()) 0.toLong() else jumlahOrtu.text.toString()
                .toLong()

        val lakiInt =
            if (jumlahLaki.text.toString().isEmpty()) 0.toLong() else jumlahLaki.text.toString()
                .toLong()
        val perempuanInt =
            if (jumlahPerempuan.text.toString().isEmpty()) 0.toLong() else jumlahPerempuan.text.toString()
                .toLong()

        return lakiInt + perempuanInt >= guruInt + kaderInt + komiteInt + kplInt + ortuInt
    }

    private fun getIncomingIntent() {
        // If the extra is missing, the id defaults to 0 and the form opens as a new agenda.
        agendaRapatId =
            intent.getLongExtra("agenda_rapat_id", 0.toLong())
        tanggalKegiatan = intent.getStringExtra("tanggal_kegiatan")
        sekolahId = intent.getLongExtra("sekolah_id", 0.toLong())
    }

    /**
     * The toolbar's up arrow acts the same as the back button and closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
