/*
 * Shows one category of a shared promise as a header line and a RecyclerView list, using ids read
 * from the launching intent. `init` reads the extras first, then builds the list adapter from
 * them, fills the header and sets up the toolbar's up button. Each `onResume` rebuilds the adapter
 * and recalculates `isFinalise` from the repositories. The add menu item opens
 * `CreateJanjiBersamaDetil` only while `isFinalise` is true; otherwise it shows a toast.
 */
package id.app.ekiatguru.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.KategoriJanji
import id.app.ekiatguru.data.repository.JanjiBersamaRepo
import id.app.ekiatguru.data.repository.KategoriJanjiRepo
import id.app.ekiatguru.ui.adapter.AdapterIsianJanjiBersama
import org.jetbrains.anko.startActivity

class IsianJanjiBersama : AppCompatActivity() {

    private val kategoriJanjiText: TextView by lazy { findViewById<TextView>(R.id.isianJanjiBersamaKategoriJanji) }
    private val rvView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.isianJanjiBersamaRecyclerView) }
    private var kategori: String? = null
    private var kategoriJanjiId: Long = 0
    private var idJenisJanji: Long = 0
    private var nomorKategori: Long = 0
    private var janjiBersamaId: Long = 0
    /**
     * Starts false, so adding a detail is blocked until the first `onResume` has run
     * `checkableToAddDetil`.
     */
    private var isFinalise: Boolean = false
    private lateinit var kategoriJanji: KategoriJanji

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_isian_janji_bersama)
        init()
    }

    private fun init() {
        // The extras must be read before the adapter is built, or the adapter would receive the
        // fields' initial 0 ids.
        getIncomingIntent()
        initiateExpander()
        // For example, `nomorKategori` 3 and `kategori` "X" give "3. X"; a missing `kategori`
        // extra prints as "null".
        kategoriJanjiText.text = "$nomorKategori. $kategori"

        setSupportActionBar(findViewById(R.id.isianJanjiBersamaToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_detil_janji_bersama, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add_detil_janji)
            addDetilJanji()
        // The selected item still passes to `super`, so its result decides what is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun addDetilJanji() {
        if (isFinalise) {
            startActivity<CreateJanjiBersamaDetil>("kategoriId" to kategoriJanjiId)
        } else {
            val builder = Toast.makeText(
                this,
                "Detil Janji Bersama hanya bisa ditambahkan 1 kali",
                Toast.LENGTH_SHORT
            )
            builder.show()
        }
    }

    // Compares this category's detail count with the matching category of the template
    private fun checkableToAddDetil() {
        kategoriJanji = KategoriJanjiRepo().getKategoriJanji(kategoriJanjiId)

        val rootJanjiBersama = JanjiBersamaRepo().getTemplateJanjiBersama()
        var templateSize = 0
        var detilSize = 0
        rootJanjiBersama.jenisJanjis.forEach { jenisJanji ->
            jenisJanji.kategoriJanjis.forEach { templateKategori ->
                if (templateKategori.nama == kategoriJanji.nama) {
                    // The +1 allows exactly one extra detail beyond the template. With 4 template
                    // details, `templateSize` is 5: a category holding 4 details passes the check
                    // below (4 < 5), but one holding 5 does not.
                    templateSize = templateKategori.detilKategoriJanjis.size + 1
                    detilSize = kategoriJanji.detilKategoriJanjis.size
                }
            }
        }
        isFinalise = false
        // Without a name match, `templateSize` stays 0; with no details, `detilSize` stays 0;
        // either keeps `isFinalise` false. If several template categories share the name, the last
        // match wins.
        if (templateSize != 0 && detilSize != 0)
            if (detilSize < templateSize) isFinalise = true
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume so the list reloads after returning from another screen. On
        // first launch the adapter is therefore built twice: once in `init` and once here.
        initiateExpander()
        checkableToAddDetil()
    }

    private fun initiateExpander() {
        val adapter = AdapterIsianJanjiBersama(
            this,
            kategoriJanjiId,
            idJenisJanji,
            janjiBersamaId
        )

        rvView.layoutManager = LinearLayoutManager(applicationContext)
        rvView.adapter = adapter
    }

    private fun getIncomingIntent() {
        kategori = intent.getStringExtra("kategori")
        // Missing extras default to 1, not 0.
        kategoriJanjiId = intent.getLongExtra("kategoriId", 1)
        idJenisJanji = intent.getLongExtra("idJenisJanji", 1)
        nomorKategori = intent.getLongExtra("nomorKategori", 1)
        janjiBersamaId = intent.getLongExtra("janjiBersamaId", 1)
    }
}
