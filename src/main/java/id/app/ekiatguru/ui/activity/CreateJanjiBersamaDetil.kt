/*
 * Adds one numbered detail entry to a janji category. The category id comes from the intent and is
 * used to show the category name as the title. On save, all four text fields must be non-blank. An
 * entry numbered one past the category's last number is then inserted, and a dialog reports
 * success or failure. The lazy repository lookups all read idKategoriJanji, so they depend on
 * getIncomingIntent having run first.
 */
package id.app.ekiatguru.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.DetilKategoriJanji
import id.app.ekiatguru.data.model.KategoriJanji
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo
import id.app.ekiatguru.data.repository.KategoriJanjiRepo
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils
import id.app.ekiatguru.utils.toast

class CreateJanjiBersamaDetil : AppCompatActivity() {

    /**
     * This stays 0 until getIncomingIntent runs. The lazy kategoriJanji and nomorUrut read it on
     * first access and keep whatever value it had then.
     */
    internal var idKategoriJanji = 0L
    internal val customAlert by lazy { CustomAlert(this) }
    private val kategoriJanji by lazy { KategoriJanjiRepo().getKategoriJanji(idKategoriJanji) }
    /**
     * The value is computed once, on the first save, and then cached. After a failed insert, a
     * retry reuses the same number.
     */
    internal val nomorUrut by lazy {
        DetilKategoriJanjiRepo().getLastNumericDetilByKategoriId(idKategoriJanji)
    }

    private val judul by lazy { findViewById<TextView>(R.id.text_view_judul_detil_kategori_janji) }
    private val btnSimpan by lazy { findViewById<Button>(R.id.btn_simpan_create_janji_bersama_detil) }
    internal val janjiGuruKelas by lazy { findViewById<EditText>(R.id.create_janji_bersama_detil_janji_guru_kelas) }
    internal val janjiGuruMapel by lazy { findViewById<EditText>(R.id.create_janji_bersama_detil_janji_guru_mapel) }
    internal val janjiMasyarakat by lazy { findViewById<EditText>(R.id.create_janji_bersama_detil_janji_masyarakat) }
    internal val janjiKepalaSekolah by lazy { findViewById<EditText>(R.id.create_janji_bersama_detil_janji_kepala_sekolah) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_janji_bersama_detil)
        init()
        btnSimpan.setOnClickListener {
            create()
        }
    }

    private fun getIncomingIntent() {
        // If the "kategoriId" extra is missing, the id stays 0L.
        idKategoriJanji = intent.getLongExtra("kategoriId", 0L)
    }

    private fun init() {
        // Reading the id first ensures kategoriJanji is loaded for the real category rather than
        // for 0.
        getIncomingIntent()
        judul.text = kategoriJanji.nama
    }

    /**
     * Fields are checked in array order, and the first blank one stops the check with a toast, so
     * fungsi never runs. Because isNullOrBlank is used, a field holding only spaces counts as
     * empty.
     */
    private fun validation(editText: Array<EditText>, fungsi: () -> Unit) {
        for (i in editText) {
            if (i.text.isNullOrBlank()) {
                toast("Semua Janji wajib diisi.")
                return
            }
        }
        fungsi()
    }

    private fun create() {
        validation(arrayOf(
                janjiGuruKelas,
                janjiGuruMapel,
                janjiKepalaSekolah,
                janjiMasyarakat
        )) {
            val janji = DetilKategoriJanji()
            janji.kategoriJanjiId = idKategoriJanji
            janji.createdAt = DateUtils().dateNow()
            janji.updatedAt = DateUtils().dateNow()
            // Numbers continue from the category's last one, so a last number of 3 gives this
            // entry 4.
            janji.nomor = nomorUrut + 1
            janji.guruKelas = janjiGuruKelas.text.toString()
            janji.guruMapel = janjiGuruMapel.text.toString()
            janji.masyarakat = janjiMasyarakat.text.toString()
            janji.kepalaSekolah = janjiKepalaSekolah.text.toString()
            // If the insert result is not 0, a success dialog is shown and OK closes the activity.
            // Otherwise the failure dialog's OK does nothing, so the form stays open with its
            // input for another try.
            if (!DetilKategoriJanjiRepo().insertDetilKategoriJanji(janji).equals(0)) {
                customAlert
                        .setTitle("Berhasil")
                        .setMessage("Detil Janji Bersama berhasil ditambahkan!")
                        .setDrawableImage(R.drawable.ic_success)
                        .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
                            finish()
                        })
                        .build()
            } else {
                customAlert
                        .setTitle("Gagal")
                        .setMessage("Detil Janji Bersama gagal ditambahkan, silahkan dicoba kembali..")
                        .setDrawableImage(R.drawable.ic_error)
                        .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->

                        })
                        .build()
            }
        }
    }
}
