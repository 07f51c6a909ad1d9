/*
 * Activity form that creates or edits one meeting agenda record, made of a KegiatanRapat and a
 * RincianRapat linked from an AgendaRapat, through the matching repositories. onCreate reads the
 * intent extras first, then sets up the toolbar, then wires the listeners and, in edit mode,
 * prefills the views from the stored record. On save, the form checks the attendance totals, the
 * month and duplicate months for the same school. It then saves the two child records, writes
 * their returned ids into the agenda, saves the agenda and returns to AgendaRapatActivity.
 */
package id.app.ekiatguru.ui.activity

import android.annotation.SuppressLint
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
import id.app.ekiatguru.utils.DateTimePicker
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.NumberTextWatcherForThousand

import java.text.SimpleDateFormat
import java.util.Locale

class FormPrbRapat: AppCompatActivity() {
    /**
     * Zero means a new record; any other value is the id of the agenda being edited. It is set
     * from the intent before setInit reads it.
     */
    private var agendaRapatId:Long = 0
    /**
     * Used for the duplicate-month query, the school lookup that hides fields, and as the owner
     * written onto the saved agenda.
     */
    private var sekolahId:Long = 0
    /**
     * The lazy delegates call findViewById on first access, which only happens after
     * setContentView in onCreate, so the views resolve against the loaded layout.
     */
    private val penilaianBulan: TextView by lazy {findViewById(R.id.penilaian_bulan_formulir_admin)}
    private val isKades: CheckBox by lazy {findViewById(R.id.is_kades)}
    private val isKepsek: CheckBox by lazy {findViewById(R.id.is_kepsek)}
    private val isKomite: CheckBox by lazy {findViewById(R.id.is_komite)}
    private val isKpl: CheckBox by lazy {findViewById(R.id.is_kpl)}

    private val jumlahKomite: EditText by lazy {findViewById(R.id.jumlah_komite)}
    private val jumlahKpl: EditText by lazy {findViewById(R.id.jumlah_kpl)}
    private val jumlahKader: EditText by lazy {findViewById(R.id.jumlah_kader)}
    private val jumlahOrtu: EditText by lazy {findViewById(R.id.jumlah_ortu)}
    private val jumlahGuru: EditText by lazy {findViewById(R.id.jumlah_guru)}
    private val jumlahLaki: EditText by lazy {findViewById(R.id.jumlah_laki)}
    private val jumlahPerempuan: EditText by lazy {findViewById(R.id.jumlah_perempuan)}
    private val jumlahPembiayaan: EditText by lazy {findViewById(R.id.jumlah_pembiayaan)}
    private val isPemdes: RadioButton by lazy {findViewById(R.id.is_pemdes)}
    private val groupPemdes: RadioGroup by lazy {findViewById(R.id.group_pemdes_evaluasi)}
    private val biayaPemdes: EditText by lazy {findViewById(R.id.biaya_pemdes)}
    private val isSumberLain: RadioButton by lazy {findViewById(R.id.is_sumber_lain)}
    private val groupLain: RadioGroup by lazy {findViewById(R.id.group_lain_evaluasi)}
    private val sumberLain: EditText by lazy {findViewById(R.id.sumber_lain)}

    private val toolbar: Toolbar by lazy {findViewById(R.id.toolbar_formulir_prb)}
    private val simpanBtn: Button by lazy {findViewById(R.id.simpan_fomulir_prb)}

    /**
     * Date passed in by the caller; on save it is converted with formatToInternational into the
     * kegiatan's tanggal.
     */
    private var tanggalKegiatan: String=""
    /**
     * getIncomingIntent must run before setInit, because setInit reads agendaRapatId and sekolahId
     * for the prefill and the school lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_formulir_prb)
        getIncomingIntent()
        init()
        setInit()
    }

    private fun init() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setInit() {
        // The field is editable only while isPemdes is the checked option; otherwise input is
        // blocked with TYPE_NULL. On save its text is still read whatever its enabled state.
        groupPemdes.setOnCheckedChangeListener { group, checkedId ->
            if (isPemdes.isChecked){
                biayaPemdes.isEnabled = true
                biayaPemdes.inputType = InputType.TYPE_CLASS_NUMBER
            }else{
                biayaPemdes.isEnabled =false
                biayaPemdes.inputType = InputType.TYPE_NULL
            }
        }

        groupLain.setOnCheckedChangeListener { group, checkedId ->
            if (isSumberLain.isChecked){
                sumberLain.isEnabled=true
                sumberLain.inputType = InputType.TYPE_CLASS_TEXT
            }else{
                sumberLain.isEnabled =false
                sumberLain.inputType = InputType.TYPE_NULL
            }
        }

        // The watcher formats these amounts while typing, so the save path strips them with
        // trimCommaOfString before toLong.
        jumlahPembiayaan.addTextChangedListener(NumberTextWatcherForThousand(jumlahPembiayaan))
        biayaPemdes.addTextChangedListener(NumberTextWatcherForThousand(biayaPemdes))

        penilaianBulan.setOnClickListener {
            // The text is cleared before the picker opens. If the dialog closes without a choice,
            // the text stays empty and the save check below rejects it.
            penilaianBulan.text =""
            // The picker writes MM/yyyy text, which is the form
            // formatFromMonthYearToInternationalWithoutTime parses on save.
            val format = SimpleDateFormat("MM/yyyy",Locale("in","ID"))
            DateTimePicker(this)
                .setTextView(penilaianBulan)
                .setFormatter(format)
                .showDateDialog()
        }

        simpanBtn.setOnClickListener {
            // The attendance totals are checked first. Each failed check shows an alert and
            // returns without saving anything.
            if (!checkTotal()){
                CustomAlert(this).setTitle("Peringatan!")
                    .setMessage("Jumlah Laki-laki/Perempuan kurang dari total jumlah lain!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setPositiveButton("OK",null)
                    .build()
                return@setOnClickListener
            }

            // Rejects both the placeholder literal and an empty text as "no month chosen".
            if (penilaianBulan.text == "Pilih tanggal.." || penilaianBulan.text.isNullOrEmpty()){
                CustomAlert(this).setTitle("Peringatan!")
                    .setMessage("Penilaian Bulan wajib diisi!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setPositiveButton("OK",null)
                    .build()
                return@setOnClickListener
            }

            val utils = DateUtils.getInstance()

            //check apa ini prb pertama kali atau bulannya diubah
            if (agendaRapatId==0L || AgendaRapatRepo().getAgendaRapat(agendaRapatId).kegiatanRapat.target.penilaianBulan != utils.formatFromMonthYearToInternationalWithoutTime(penilaianBulan.text.toString())){
                // This block only runs for a new record, or when an edit changes the month.
                // Re-saving an edited record with its stored month therefore does not match itself
                // as a duplicate.
                val depNumeric = utils.formatFromMonthYearToInternationalWithoutTime(penilaianBulan.text.toString())

                // The start and end bounds are the same date. The loop below then keeps only exact
                // matches on penilaianBulan.
                val agendaRapatWhereSekolahBetweenDate = AgendaRapatRepo().getAgendaRapatWhereSekolahBetweenDate(sekolahId,depNumeric,depNumeric)

                var cekBulan = false
                agendaRapatWhereSekolahBetweenDate.forEach {
                    if (it.kegiatanRapat.target.penilaianBulan == depNumeric) {
                        cekBulan = true
                    }
                }

                if (cekBulan){
                    CustomAlert(this).setTitle("Peringatan!")
                        .setMessage("Anda sudah membuat PRB pada bulan yang dipilih!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setPositiveButton("OK",null)
                        .build()
                    return@setOnClickListener
                }
            }

            // These fresh entities are used when creating. In edit mode they are replaced by the
            // stored ones, so the insertOrUpdate calls act on the existing records.
            var kegiatanRapat = KegiatanRapat()
            var rincianRapat = RincianRapat()
            var agnedaRapat = AgendaRapat()

            if (agendaRapatId!=0L){
                agnedaRapat = AgendaRapatRepo().getAgendaRapat(agendaRapatId)
                kegiatanRapat = agnedaRapat.kegiatanRapat.target
                rincianRapat = agnedaRapat.rincianRapat.target
            }

            kegiatanRapat.apply {
                // Fixed constant kegiatanId for every record saved by this form.
                kegiatanId = 3L
                penilaianBulan = utils.formatFromMonthYearToInternationalWithoutTime(this@FormPrbRapat.penilaianBulan.text.toString())
                // An empty amount field is stored as 0; otherwise the separators are stripped
                // before the text is converted to Long.
                jmlBiaya = if (jumlahPembiayaan.text.toString().isEmpty()) 0 else NumberTextWatcherForThousand.trimCommaOfString(jumlahPembiayaan.text.toString()).toLong()
                isBiayaDesa = if (isPemdes.isChecked) 1 else 0
                isBiayaLain= if (isSumberLain.isChecked) 1 else 0
                jmlBiayaDesa = if (biayaPemdes.text.toString().isEmpty()) 0 else NumberTextWatcherForThousand.trimCommaOfString(biayaPemdes.text.toString()).toLong()
                biayaLain = sumberLain.text.toString()
                tanggal = utils.formatToInternational(tanggalKegiatan)
            }
            rincianRapat.apply {
                attendKepalaDesa = if (isKades.isChecked) 1 else 0
                attendKepalaSekolah = if (isKepsek.isChecked) 1 else 0
                attendKomite = if (isKomite.isChecked) 1 else 0
                attendKpl = if (isKpl.isChecked) 1 else 0
                // Each empty count is stored as 0. The KPL and kader fields hidden for kelompok 3
                // are still read here.
                jmlGuru = if (jumlahGuru.text.toString().isEmpty()) 0 else jumlahGuru.text.toString().toLong()
                jmlKader = if (jumlahKader.text.toString().isEmpty()) 0 else jumlahKader.text.toString().toLong()
                jmlKomite = if (jumlahKomite.text.toString().isEmpty()) 0 else jumlahKomite.text.toString().toLong()
                jmlKpl = if (jumlahKpl.text.toString().isEmpty()) 0 else jumlahKpl.text.toString().toLong()
                jmlOrtu = if (jumlahOrtu.text.toString().isEmpty()) 0 else jumlahOrtu.text.toString().toLong()
                jmlLaki = if (jumlahLaki.text.toString().isEmpty()) 0 else jumlahLaki.text.toString().toLong()
                jmlPerempuan = if (jumlahPerempuan.text.toString().isEmpty()) 0 else jumlahPerempuan.text.toString().toLong()
            }

            // The child records are saved first, because their returned ids are written into the
            // agenda below.
            val kegiatanId = KegiatanRapatRepo().insertOrUpdateKegiatanRapat(kegiatanRapat)
            val rincianId = RincianRapatRepo().insertOrUpdateRincianRapat(rincianRapat)

            agnedaRapat.apply {
                sekolahId = this@FormPrbRapat.sekolahId
                rincianRapatId = rincianId
                kegiatanRapatId = kegiatanId
                // Fixed constant level on every agenda saved here.
                levelKegiatanId = 1L
            }

            AgendaRapatRepo().insertOrUpdateAgendaRapat(agnedaRapat)

            val intent = Intent(this,AgendaRapatActivity::class.java)
            // With CLEAR_TOP, if AgendaRapatActivity is already in the back stack, the activities
            // above it, including this form, are cleared instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        // Edit-mode prefill. It runs after the listeners are registered, so the restored radio and
        // amount values go through them.
        if (agendaRapatId!=0L){
            val agendaRapat = AgendaRapatRepo().getAgendaRapat(agendaRapatId)
            val kegiatanRapat = agendaRapat.kegiatanRapat.target
            val rincianRapat = agendaRapat.rincianRapat.target

            // The stored date is split into month and year and shown as bulan/tahun, so an
            // unchanged edit goes through the same parse path as picker text.
            val bulan = DateUtils().getMonthNumeric(kegiatanRapat.penilaianBulan).toString()
            val tahun = DateUtils().getYearNumeric(kegiatanRapat.penilaianBulan).toString()

            penilaianBulan.text = "$bulan/$tahun"
            jumlahPembiayaan.setText(kegiatanRapat.jmlBiaya.toString())
            isPemdes.isChecked = kegiatanRapat.isBiayaDesa==1L
            biayaPemdes.setText(kegiatanRapat.jmlBiayaDesa.toString())
            isSumberLain.isChecked = kegiatanRapat.isBiayaLain==1L
            sumberLain.setText(kegiatanRapat.biayaLain)

            isKades.isChecked = rincianRapat.attendKepalaDesa ==1L
            isKepsek.isChecked = rincianRapat.attendKepalaSekolah ==1L
            isKomite.isChecked = rincianRapat.attendKomite ==1L
            isKpl.isChecked = rincianRapat.attendKpl ==1L
            jumlahGuru.setText(rincianRapat.jmlGuru.toString())
            jumlahKader.setText(rincianRapat.jmlKader.toString())
            jumlahKomite.setText(rincianRapat.jmlKomite.toString())
            jumlahKpl.setText(rincianRapat.jmlKpl.toString())
            jumlahOrtu.setText(rincianRapat.jmlOrtu.toString())
            jumlahLaki.setText(rincianRapat.jmlLaki.toString())
            jumlahPerempuan.setText(rincianRapat.jmlPerempuan.toString())
        }

        // If no school is found for sekolahId, all fields stay visible.
        val sekolah = SekolahRepo().getSekolahById(sekolahId)
        if (sekolah != null) {
            // kelompok 3 has no KPL or kader fields
            if (sekolah.kelompokId==3L){
                val kpl = findViewById<CheckBox>(R.id.is_kpl)
                kpl.visibility = View.GONE
                val kplTextJumlah =  findViewById<TextView>(R.id.jumlah_kpl_text)

                kplTextJumlah.visibility = View.GONE
                val kplJumlah =  findViewById<EditText>(R.id.jumlah_kpl)
                kplJumlah.visibility = View.GONE

                val kplTextKader =  findViewById<TextView>(R.id.jumlah_kader_text)
                kplTextKader.visibility = View.GONE
                val kplKader =  findViewById<EditText>(R.id.jumlah_kader)
                kplKader.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true when laki plus perempuan is at least the sum of the role counts, with empty
     * fields counted as 0. Example: guru 5, kader 2, komite 3, kpl 0, ortu 10 gives a total of 20;
     * laki 8 plus perempuan 10 gives 18, which is less than 20, so it returns false and the save
     * shows the alert. A sum of exactly 20 passes.
     */
    private fun checkTotal(): Boolean {
        var jmlTotal = 0L
        jmlTotal += if (jumlahGuru.text.toString().isEmpty()) 0 else jumlahGuru.text.toString().toLong()
        jmlTotal += if (jumlahKader.text.toString().isEmpty()) 0 else jumlahKader.text.toString().toLong()
        jmlTotal += if (jumlahKomite.text.toString().isEmpty()) 0 else jumlahKomite.text.toString().toLong()
        jmlTotal += if (jumlahKpl.text.toString().isEmpty()) 0 else jumlahKpl.text.toString().toLong()
        jmlTotal += if (jumlahOrtu.text.toString().isEmpty()) 0 else jumlahOrtu.text.toString().toLong()

        var jmlSubTotal=0L
        jmlSubTotal += if (jumlahLaki.text.toString().isEmpty()) 0 else jumlahLaki.text.toString().toLong()
        jmlSubTotal += if (jumlahPerempuan.text.toString().isEmpty()) 0 else jumlahPerempuan.text.toString().toLong()

        return jmlSubTotal >= jmlTotal
    }

    private fun getIncomingIntent() {
        // agenda_rapat_id and sekolah_id default to 0 when absent. tanggal_kegiatan is asserted
        // non-null, so callers must always supply it.
        agendaRapatId = intent.getLongExtra("agenda_rapat_id",0)
        tanggalKegiatan = intent.getStringExtra("tanggal_kegiatan")!!
        sekolahId = intent.getLongExtra("sekolah_id",0)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves like the back button, leaving the form without saving.
        onBackPressed()
        return true
    }
}
