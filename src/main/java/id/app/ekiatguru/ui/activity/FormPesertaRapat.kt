/*
 * Shows a form for adding or editing one meeting participant, filling its spinners from the role,
 * position and certificate repositories and saving through PesertaRapatRepo. onCreate calls init
 * first, which reads the agenda, participant and group ids from the intent, and then setInit,
 * which builds the spinners, wires the listeners and, when a participant id was given, fills the
 * form from the stored record. The spinner lists are local to setInit and are captured by the role
 * listener and the save handler. Each of these indexes its list by the spinner's selected item id.
 * Pressing save checks the required choices, writes every field into a new or reloaded record and
 * closes the screen.
 */
package id.app.ekiatguru.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Ijazah
import id.app.ekiatguru.data.model.Jabatan
import id.app.ekiatguru.data.model.Peran
import id.app.ekiatguru.data.model.PesertaRapat
import id.app.ekiatguru.data.repository.IjazahRepo
import id.app.ekiatguru.data.repository.JabatanRepo
import id.app.ekiatguru.data.repository.PeranRepo
import id.app.ekiatguru.data.repository.PesertaRapatRepo
import id.app.ekiatguru.utils.CustomAlert

class FormPesertaRapat : AppCompatActivity() {

    /**
     * Views resolve on first access, so none may be touched before setContentView in onCreate.
     */
    private val toolbar: Toolbar by lazy { findViewById(R.id.peserta_rapat_form_toolbar) }
    private val nik: EditText by lazy { findViewById(R.id.peserta_rapat_form_nik) }
    private val nama: EditText by lazy { findViewById(R.id.peserta_rapat_form_nama) }
    private val peran: Spinner by lazy { findViewById(R.id.peserta_rapat_form_peran) }
    private val jabatan: Spinner by lazy { findViewById(R.id.peserta_rapat_form_jabatan) }
    private val jenisKelamin: Spinner by lazy { findViewById(R.id.peserta_rapat_form_jk) }
    private val ijazah: Spinner by lazy { findViewById(R.id.peserta_rapat_form_ijazah) }
    private val jenjangPendidikan: EditText by lazy { findViewById(R.id.peserta_rapat_form_jenjang_pendidikan) }
    private val organisasi: EditText by lazy { findViewById(R.id.peserta_rapat_form_organisasi) }
    private val pekerjaan: EditText by lazy { findViewById(R.id.peserta_rapat_form_pekerjaan) }
    private val simpanBtn: Button by lazy { findViewById(R.id.peserta_rapat_form_simpan) }

    /**
     * These hold 0 when the intent lacks the extra; a participant id of 0 means a new participant
     * is being created.
     */
    private var agendaRapatId: Long = 0
    private var kelompokId: Long = 0
    private var pesertaRapatId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peserta_rapat_create)
        // init must run first, because setInit reads kelompokId and pesertaRapatId when choosing
        // the roles and deciding whether to prefill.
        init()
        setInit()
    }

    private fun setInit() {
        val allPeran = PeranRepo().getAllPeran()
        // Outside group 3 only roles 1 and 2 are offered, so the spinner shows a placeholder
        // followed by those two roles.
        val listPeran = allPeran
            .filter { it.id == 1L || it.id == 2L }
            .toMutableList()
        // In group 3 the list is replaced by role 3 alone, giving the list [placeholder, role 3].
        if (kelompokId == 3L) {
            val listBest = allPeran
                .filter { it.id == 3L }
                .toMutableList()
            listPeran.apply {
                clear()
                addAll(listBest)
            }
        }
        // The placeholder has id 0 and sits at position 0, so a selected item id of 0 means
        // nothing has been chosen yet.
        listPeran.add(0, Peran().apply {
            id = 0
            nama = "Pilih peran.."
        })
        // Spinner
        peran.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listPeran
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        val listJabatan = JabatanRepo().getAllJabatan().toMutableList()
        listJabatan.add(0, Jabatan().apply {
            id = 0
            nama = "Pilih jabatan.."
        })
        jabatan.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listJabatan
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        // Gender has no placeholder: position 0 is Laki-laki and position 1 is Perempuan.
        val listJk = ArrayList<String>()
        listJk.add("Laki-laki")
        listJk.add("Perempuan")
        jenisKelamin.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listJk
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        val listIjazah = IjazahRepo().getAllIjazah().toMutableList()
        listIjazah.add(0, Ijazah().apply {
            id = 0
            nama = "Pilih ijazah.."
        })
        ijazah.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listIjazah
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

        peran.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                parent?.let {
                    // For an ArrayAdapter the item id equals the position, so selectedItemId can
                    // index listPeran directly.
                    val data = listPeran[it.selectedItemId.toInt()]
                    // Role 1 needs no position, so the position spinner is locked on its
                    // placeholder, and a save then stores a jabatanId of 0.
                    if (data.id == 1L) {
                        jabatan.isEnabled = false
                        jabatan.setSelection(0)
                    } else {
                        jabatan.isEnabled = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        simpanBtn.setOnClickListener {
            // Checks run in order: role, then position only for roles 2 and 3, then certificate.
            // The first failure shows an alert and stops the save. NIK and name are not checked.
            if (peran.selectedItemId == 0L) {
                CustomAlert(this)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Peran wajib dipilih")
                    .setPositiveButton("OK", null)
                    .build()
                return@setOnClickListener
            }
            val data = listPeran[peran.selectedItemId.toInt()]
            if (data.id == 2L || data.id == 3L) {
                if (jabatan.selectedItemId == 0L) {
                    CustomAlert(this)
                        .setTitle("Peringatan!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setMessage("Jabatan wajib dipilih ")
                        .setPositiveButton("OK", null)
                        .build()
                    return@setOnClickListener
                }
            }
            if (ijazah.selectedItemId == 0L) {
                CustomAlert(this)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Ijazah wajib dipilih ")
                    .setPositiveButton("OK", null)
                    .build()
                return@setOnClickListener
            }

            // When editing, the stored record is reloaded and overwritten, so any fields the form
            // does not show keep their stored values.
            val pesertaRapat = if (pesertaRapatId != 0L) {
                PesertaRapatRepo().getPesertaRapat(pesertaRapatId)
            } else PesertaRapat()
            pesertaRapat.agendaRapatId = agendaRapatId
            pesertaRapat.nik = nik.text.toString()
            pesertaRapat.nama = nama.text.toString()
            pesertaRapat.peranId = listPeran[peran.selectedItemId.toInt()].id
            pesertaRapat.jabatanId = listJabatan[jabatan.selectedItemId.toInt()].id
            // The position is shifted by one, so Laki-laki is stored as 1 and Perempuan as 2.
            pesertaRapat.jenisKelamin = jenisKelamin.selectedItemId + 1
            pesertaRapat.ijazahId = listIjazah[ijazah.selectedItemId.toInt()].id
            pesertaRapat.jenjangPendidikan = jenjangPendidikan.text.toString()
            pesertaRapat.organisasi = organisasi.text.toString()
            pesertaRapat.pekerjaan = pekerjaan.text.toString()
            // The screen closes only after the record has been written.
            PesertaRapatRepo().insertOrUpdatePesertaRapat(pesertaRapat)
            finish()
        }

        // The form is prefilled only when editing. Each spinner selection here is a position, not
        // a repository id.
        if (pesertaRapatId != 0L) {
            val pesertaRapat = PesertaRapatRepo().getPesertaRapat(pesertaRapatId)
            nik.setText(pesertaRapat.nik)
            nama.setText(pesertaRapat.nama)
            if (kelompokId == 3L) {
                if (pesertaRapat.peranId == 3L) {
                    peran.setSelection(1)
                } else {
                    // Roles 1 and 2 are not offered in group 3, so the placeholder stays selected
                    // and a role must be chosen again.
                    peran.setSelection(0)
                }
            } else {
                // Selects the position equal to the stored role id, for example id 2 selects
                // position 2 in [placeholder, role 1, role 2].
                peran.setSelection(pesertaRapat.peranId.toInt())
            }
            // The stored position and certificate ids are likewise used directly as spinner
            // positions.
            jabatan.setSelection(pesertaRapat.jabatanId.toInt())
            // Reverses the save encoding: a stored 2 selects Perempuan at position 1, and any
            // other value selects Laki-laki.
            jenisKelamin.setSelection(if (pesertaRapat.jenisKelamin == 2L) 1 else 0)
            ijazah.setSelection(pesertaRapat.ijazahId.toInt())
            jenjangPendidikan.setText(pesertaRapat.jenjangPendidikan)
            organisasi.setText(pesertaRapat.organisasi)
            pekerjaan.setText(pesertaRapat.pekerjaan)
        }
    }

    private fun init() {
        setSupportActionBar(toolbar)
        // Shows the toolbar's up arrow, which onSupportNavigateUp handles as back.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        agendaRapatId = intent.getLongExtra("agenda_rapat_id", 0)
        pesertaRapatId = intent.getLongExtra("peserta_rapat_id", 0)
        kelompokId = intent.getLongExtra("kelompok_id", 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like the back button, closing the form without saving.
        onBackPressed()
        return true
    }
}
