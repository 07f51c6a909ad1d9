/*
 * Lists the participants of one meeting agenda, named by the "agenda_rapat_id" intent extra, and
 * lets the user add more or finish. In onCreate, init must run before setInit and initateAdapter,
 * because it reads the two ids they use. The list is rebuilt from PesertaRapatRepo in onResume
 * too, so participants added in FormPesertaRapat appear on return.
 */
package id.app.ekiatguru.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import id.app.ekiatguru.R
import id.app.ekiatguru.data.repository.PesertaRapatRepo
import id.app.ekiatguru.ui.adapter.AdapterPesertaRapat
import android.widget.Button

class PesertaRapatActivity : AppCompatActivity() {

    /**
     * Both ids stay 0 when the starting intent lacks the extra.
     */
    private var kelompokId: Long = 0
    private var agendaRapatId: Long = 0
    private var context: Context? = null

    private lateinit var adapter: AdapterPesertaRapat
    private val rvView by lazy { findViewById<RecyclerView>(R.id.peserta_rapat_rv) }
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private val toolbar by lazy { findViewById<Toolbar>(R.id.peserta_rapat_toolbar) }
    private val buatBtn by lazy { findViewById<FloatingActionButton>(R.id.peserta_rapat_floating_btn) }
    private val simpanBtn by lazy { findViewById<Button>(R.id.btn_peserta_rapat_simpan) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_peserta_rapat)
        init()
        setInit()
        initateAdapter()
    }

    override fun onResume() {
        super.onResume()
        initateAdapter()
    }

    /**
     * A fresh adapter is built on each call rather than the old one being updated. On first start
     * this runs twice, from onCreate and onResume.
     */
    private fun initateAdapter() {
        val pesertaRapat = PesertaRapatRepo()
            .getAllPesertaRapatWhereAgendaRapatId(agendaRapatId)
        adapter = AdapterPesertaRapat(this, pesertaRapat, agendaRapatId, kelompokId)
        rvView.adapter = adapter
    }

    private fun init() {
        setSupportActionBar(toolbar)
        val others = supportActionBar
        others?.setDisplayHomeAsUpEnabled(true)
        others?.setDisplayShowHomeEnabled(true)

        agendaRapatId = intent.getLongExtra("agenda_rapat_id", 0)
        kelompokId = intent.getLongExtra("kelompok_id", 0)

        rvView.apply {
            setHasFixedSize(true)
            // The same manager is kept in the field as well as set on the list.
            layoutManager = LinearLayoutManager(this@PesertaRapatActivity)
                .also { this@PesertaRapatActivity.layoutManager = it }
        }
    }

    private fun setInit() {
        buatBtn.setOnClickListener {
            // This assigns the activity's intent property. From here on, intent no longer holds
            // the extras this screen was started with.
            intent = Intent(this, FormPesertaRapat::class.java)
            intent.putExtra("agenda_rapat_id", agendaRapatId)
            intent.putExtra("kelompok_id", kelompokId)
            startActivity(intent)
        }

        simpanBtn.setOnClickListener {
            intent = Intent(this, AgendaRapatActivity::class.java)
            // With CLEAR_TOP, an AgendaRapatActivity already in the task is brought back and the
            // activities above it, this one included, are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        // kelompok 3: rapat mandiri
        if (kelompokId == 3L) {
            // Kelompok 3 is a self-run meeting and gets its own title. This check runs only once,
            // in onCreate.
            toolbar.setTitle(R.string.peserta_rapat_title_mandiri)
        }
    }

    /**
     * Returns true directly instead of the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
