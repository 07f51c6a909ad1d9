/*
 * Lists meeting agendas in a RecyclerView, one card per AgendaRapat showing its school name,
 * activity name and readable date. Tapping a card opens FormAgendaRapat with the agenda's id. A
 * long press asks for confirmation, then deletes the linked KegiatanRapat and RincianRapat records
 * and the agenda through their repositories before removing the row. The empty-list placeholder is
 * set only once, at construction, from the list's size at that moment.
 */
package id.app.ekiatguru.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.AgendaRapat
import id.app.ekiatguru.data.repository.AgendaRapatRepo
import id.app.ekiatguru.data.repository.KegiatanRapatRepo
import id.app.ekiatguru.data.repository.RincianRapatRepo
import id.app.ekiatguru.ui.activity.FormAgendaRapat
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils

class AdapterAgendaRapat(context: Context, agendaRapatList: MutableList<AgendaRapat>, placeholder: TextView) :
    RecyclerView.Adapter<AdapterAgendaRapat.ViewHolder>() {
    private val context: Context = context
    private val agendaRapatList: MutableList<AgendaRapat> = agendaRapatList
    private val placeholder: TextView = placeholder

    /**
     * Hide the placeholder first, then show it only if the list starts empty, so the placeholder
     * and the rows are never shown together at creation.
     */
    init {
        placeholder.visibility = View.GONE
        if (agendaRapatList.size == 0){
            this.placeholder.visibility = View.VISIBLE
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.activity_agenda_rapat_item,parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return agendaRapatList.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up with findViewById on first access and then cached for the
         * lifetime of this holder.
         */
        val namaSekolah: TextView by lazy {
            itemView.findViewById<TextView>(
                R.id.nama_sekolah_agenda_rapat_item
            )
        }
        val kegiatan: TextView by lazy { itemView.findViewById<TextView>(R.id.kegiatan_agenda_rapat_item) }
        val tanggalKegiatan: TextView by lazy { itemView.findViewById<TextView>(R.id.tanggal_agenda_rapat_item) }
        val cardView: CardView by lazy { itemView.findViewById<CardView>(R.id.cardview_master_data_guru_item) }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model: AgendaRapat = agendaRapatList[position]
        viewHolder.apply {
            // Reads through linked records, so each link's target must be present for the row to
            // bind.
            namaSekolah.text = model.sekolah.target.nama
            kegiatan.text = model.kegiatanRapat.target.kegiatan.target.nama
            val utils = DateUtils()
            tanggalKegiatan.text = utils.formatToReadableWithoutTime(model.kegiatanRapat.target.tanggal)

            cardView.setOnClickListener {
                val intent = Intent(context, FormAgendaRapat::class.java)
                // The form receives the agenda's id under the key "agenda_rapat_id".
                intent.putExtra("agenda_rapat_id", model.id)
                context.startActivity(intent)
            }

            // Long press asks for confirmation, then deletes the agenda with its related records
            cardView.setOnLongClickListener {
                val alert = CustomAlert(context)
                alert.setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Anda yakin akan menghapus data agenda ini?")
                    .setCancelable(true)
                    .setPositiveButton(R.string.ya) { _, _ ->
                        val kegiatanRapat = agendaRapatList[position].kegiatanRapat.target
                        val rincianRapat = agendaRapatList[position].rincianRapat.target
                        KegiatanRapatRepo().deleteKegiatanRapat(kegiatanRapat)
                        RincianRapatRepo().deleteRincianRapat(rincianRapat)
                        AgendaRapatRepo().deleteAgendaRapat(agendaRapatList[position])
                        Toast.makeText(context, "Data berhasil dihapus", Toast.LENGTH_SHORT).show()
                        agendaRapatList.removeAt(position)
                        notifyItemRemoved(position)
                        // Rebinds every row from the removed index onward so their listeners
                        // capture their new positions; for example, deleting index 1 from four
                        // items leaves three, and rows 1 and 2 rebind.
                        notifyItemRangeChanged(position, agendaRapatList.size)
                    }
                    .build()
                // Returning true marks the long press as consumed, so the click listener does not
                // also fire.
                return@setOnLongClickListener true
            }
        }
    }
}
