/*
 * Builds a list with one row per detail item, each showing its category name above a nested list
 * that collapses and expands. Both constructors fill parallel lists indexed by adapter position:
 * the detail items, one-item groups in urutan, their categories, and a click count per row. The
 * first constructor loads a period's data for a school from the repository, and the second
 * rebuilds rows from saved assessments. onBindViewHolder gives each row's group to
 * AdapterInnerPenilaianJanjiBersama together with the create flag.
 */
package id.app.ekiatguru.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.DetilKategoriJanji
import id.app.ekiatguru.data.model.DetilPenilaianJanji
import id.app.ekiatguru.data.model.KategoriJanji
import id.app.ekiatguru.data.repository.JanjiBersamaRepo

class AdapterIsianPenilaianJanji:RecyclerView.Adapter<AdapterIsianPenilaianJanji.ViewHolder> {
    /**
     * Index x here lines up with urutan[x], kategoriJanji[x] and counter[x].
     */
    private var detilKategoriJanjis: MutableList<DetilKategoriJanji> = mutableListOf()
    private var kategoriJanji:MutableList<KategoriJanji> = mutableListOf()
    /**
     * Each entry wraps exactly one detail, so every nested list holds a single item; a category
     * appears once per detail, so it can repeat across rows.
     */
    private val urutan = arrayListOf<ArrayList<DetilKategoriJanji>>()
    /**
     * Per-row click count, starting at 0 so every row begins collapsed; its parity decides
     * visibility.
     */
    private val counter = arrayListOf<Int>()
    private lateinit var ctx: Context
    /**
     * Set true only by the repository constructor; the assessment constructor leaves it false, and
     * it is passed on to the inner adapter.
     */
    private var create:Boolean = false

    constructor(context: Context,date:String,sekolahId:Long){
        detilKategoriJanjis = arrayListOf()
        // The !! throws a NullPointerException if the repository returns null, so the adapter
        // cannot be built for that period.
        val data = JanjiBersamaRepo().getJanjiBersamaWhereInPeriode(date, sekolahId)!!
        data.also {
            for (i in 0 until it.jenisJanjis.size){
                Log.wtf("detils-i",i.toString())
                val jenisJanji = it.jenisJanjis[i]
                for (y in 0 until jenisJanji.kategoriJanjis.size){
                    Log.wtf("detils-y",y.toString())
                    val detils = jenisJanji.kategoriJanjis[y].detilKategoriJanjis
                    Log.wtf("detilJan",detils.size.toString())
                    for (z in 0 until detils.size){
                        // Only details with pilih equal to 1 become rows; for example, details
                        // with pilih 1, 0, 1 give two rows.
                        if (detils[z].pilih==1L) {
                            detilKategoriJanjis.add(detils[z])
                            Log.wtf("detils-z",z.toString())
                        }
                    }
                }
            }
        }
        kategoriJanji = arrayListOf()
        for (x in detilKategoriJanjis.indices){
            urutan.add(arrayListOf(detilKategoriJanjis[x]))
            kategoriJanji.add(detilKategoriJanjis[x].kategoriJanji.target)
        }
        ctx = context
        for (x in kategoriJanji.indices){
            counter.add(0)
        }
        create = true
    }

    constructor(context: Context,detilPenilaianJanjis: List<DetilPenilaianJanji>){
        kategoriJanji = arrayListOf()
        detilKategoriJanjis = arrayListOf()
        for (x in detilPenilaianJanjis.indices){
            // Changes the linked detail object in place, overwriting its id with the assessment's
            // id and copying the four scores onto it.
            detilPenilaianJanjis[x].detilKategoriJanji.target.apply {
                id = detilPenilaianJanjis[x].id
                nilaiKepalaSekolah = detilPenilaianJanjis[x].nilaiKepalaSekolah
                nilaiGuruKelas = detilPenilaianJanjis[x].nilaiGuruKelas
                nilaiGuruMapel = detilPenilaianJanjis[x].nilaiGuruMapel
                nilaiMasyarakat = detilPenilaianJanjis[x].nilaiMasyarakat
            }
            detilKategoriJanjis.add(
                detilPenilaianJanjis[x].detilKategoriJanji.target
            )
            urutan.add(arrayListOf(
                detilPenilaianJanjis[x].detilKategoriJanji.target
            ))
            kategoriJanji.add(
                detilPenilaianJanjis[x].detilKategoriJanji.target.kategoriJanji.target
            )
        }
        ctx = context
        for (x in kategoriJanji.indices){
            counter.add(0)
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val kategoriJanji by lazy {
            itemView.findViewById<TextView>(R.id.kategori_janji_penilaian_janji)
        }
        val cardRecyclerView by lazy {
            itemView.findViewById<RecyclerView>(R.id.recyclerview_penilaian_janji)
        }
        val cardView by lazy {
            itemView.findViewById<CardView>(R.id.cardview_penilaian_janji)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.activity_penilaian_kategori_janji_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply{
            // Qualified so it reads the adapter's category list rather than the holder's TextView
            // of the same name.
            kategoriJanji.text = this@AdapterIsianPenilaianJanji.kategoriJanji[position].nama
            val bersama = AdapterInnerPenilaianJanjiBersama(
                ctx,
                urutan[position],
                create
            )
            cardRecyclerView.layoutManager = GridLayoutManager(ctx,1)
            // Reapplies visibility from the count on every bind so a recycled view shows the right
            // state; a count of 3 is odd, so the list shows.
            cardRecyclerView.visibility = if (counter[position]%2==0) View.GONE else View.VISIBLE
            // Each click toggles the nested list: even count shows it, odd count hides it
            cardView.setOnClickListener {
                // The listener uses the position captured when this view was bound.
                if (counter[position]%2==0){
                    cardRecyclerView.visibility = View.VISIBLE
                }else{
                    cardRecyclerView.visibility = View.GONE
                }
                counter[position] = counter[position].plus(1)
            }
            cardRecyclerView.adapter = bersama
        }
    }




    override fun getItemCount(): Int {
        // Row count comes from kategoriJanji, which both constructors keep the same length as
        // urutan and counter.
        return kategoriJanji.size
    }
}
