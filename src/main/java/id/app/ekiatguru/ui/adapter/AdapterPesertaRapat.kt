/*
 * Shows PesertaRapat entries as cards and lets the user open or delete each one. onBindViewHolder
 * fills each card's three text fields and attaches both listeners. A tap opens FormPesertaRapat
 * with the entry's id plus the agendaRapatId and kelompokId given to the constructor. A confirmed
 * long press deletes through PesertaRapatRepo, then removes the entry from pesertaRapatList, which
 * is the caller's list object, so the caller sees the removal too.
 */
package id.app.ekiatguru.ui.adapter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.PesertaRapat
import id.app.ekiatguru.data.repository.PesertaRapatRepo
import id.app.ekiatguru.ui.activity.FormPesertaRapat
import id.app.ekiatguru.utils.CustomAlert

/**
 * agendaRapatId and kelompokId never appear on the card; they are only forwarded as extras on each
 * tap.
 */
class AdapterPesertaRapat(
        internal val context: Context,
        internal val pesertaRapatList: MutableList<PesertaRapat>,
        private val agendaRapatId: Long, private val kelompokId:Long
) : RecyclerView.Adapter<AdapterPesertaRapat.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AdapterPesertaRapat.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing viewGroup
        // still gives the row its layout params.
        val v: View = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.activity_peserta_rapat_item,
                viewGroup, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return pesertaRapatList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val pr = pesertaRapatList[i]

        viewHolder.namaPeserta.text = pr.nama
        viewHolder.pekerjaan.text = pr.pekerjaan
        viewHolder.peran.text = pr.peran.target.nama

        viewHolder.cardView.setOnClickListener {
            val intent = Intent(context, FormPesertaRapat::class.java)
            // The id is read from the list when the card is clicked, not from pr captured at bind
            // time.
            intent.putExtra("peserta_rapat_id", pesertaRapatList[i].id)
            intent.putExtra("agenda_rapat_id",agendaRapatId)
            intent.putExtra("kelompok_id",kelompokId)
            context.startActivity(intent)
        }

        // Long click asks for confirmation before deleting the participant
        viewHolder.cardView.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {

                CustomAlert(context)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Anda yakin akan menghapus data peserta ini?")
                    .setCancelable(true)
                    .setPositiveButton(R.string.ya, object: DialogInterface.OnClickListener{
                        override fun onClick(p0: DialogInterface?, p1: Int) {
                            PesertaRapatRepo().deletePesertaRapat(pesertaRapatList[i])
                            Toast.makeText(context, "Data berhasil dihapus", Toast.LENGTH_SHORT).show()
                            pesertaRapatList.removeAt(i)
                            // notifyItemRemoved animates the row away, and the range change
                            // rebinds the rows after it so their listeners capture their shifted
                            // positions; for example, removing index 1 of 4 rebinds the rows that
                            // were at 2 and 3 as 1 and 2.
                            notifyItemRemoved(i)
                            notifyItemRangeChanged(i, pesertaRapatList.size)
                        }
                    })
                    .build()
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true
            }
        })
    }

    /**
     * Each view is looked up on first access, and the result is kept for the holder's lifetime.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val namaPeserta: TextView by lazy { itemView.findViewById<TextView>(R.id.peserta_rapat_nama) }
        val peran: TextView by lazy { itemView.findViewById<TextView>(R.id.peserta_rapat_peran) }
        val pekerjaan: TextView by lazy { itemView.findViewById<TextView>(R.id.peserta_rapat_pekerjaan) }
        val cardView: CardView by lazy { itemView.findViewById<CardView>(R.id.peserta_rapat_item) }
    }
}
