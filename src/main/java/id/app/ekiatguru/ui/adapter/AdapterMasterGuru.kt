/*
 * Shows a mutable list of teachers in a RecyclerView, one card per teacher with a Base64-decoded
 * photo, name, type, NUPTK and status. Tapping a card opens a dialog whose spinner picks edit,
 * move school or deactivate, and the OK button starts the matching activity with the teacher's id.
 * Long-pressing asks for confirmation, then runs a cascading delete through several repositories.
 * The card is removed from the list only when that delete reports success. The field
 * selectedMetode links the spinner listener to the dialog's OK button.
 */
package id.app.ekiatguru.ui.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.app.ekiatguru.R
import id.app.ekiatguru.data.model.Guru
import id.app.ekiatguru.data.model.HistoryGuru
import id.app.ekiatguru.data.repository.GuruRepo
import id.app.ekiatguru.data.repository.HistoryGuruRepo
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo
import id.app.ekiatguru.data.repository.KehadiranRepo
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo
import id.app.ekiatguru.data.repository.RekapKehadiranRepo
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo
import id.app.ekiatguru.data.repository.UserRepo
import id.app.ekiatguru.ui.activity.FormMasterDataGuru
import id.app.ekiatguru.ui.activity.UpdateHistoryGuru
import id.app.ekiatguru.utils.CustomAlert
import id.app.ekiatguru.utils.DateUtils

/**
 * The adapter changes guruList in place, so the caller's list sees the appends from addGuru and
 * the removals from onDeleteMasterGuru.
 */
class AdapterMasterGuru(
    val context: Context,
    private val guruList: MutableList<Guru>
) : RecyclerView.Adapter<AdapterMasterGuru.ViewHolder>() {

    /**
     * GURU_ID and METODE are Intent extra keys. The three modes equal the spinner positions of
     * their labels in showDialog, so "Edit" at index 1 matches EDIT_MODE.
     */
    companion object {
        const val GURU_ID = "guruId"
        const val METODE = "metode"
        const val EDIT_MODE = 1
        const val PINDAH_SEKOLAH_MODE = 2
        const val NON_AKTIF = 3
    }

    /**
     * Holds the id of the last spinner selection. It is one adapter-wide field, not one per
     * dialog, and the OK handler reads it when the dialog closes.
     */
    private var selectedMetode: Long = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AdapterMasterGuru.ViewHolder {
        val itemRowFormBinding = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.activity_master_data_guru_item, viewGroup, false)
        return ViewHolder(itemRowFormBinding)
    }

    override fun onBindViewHolder(viewHolder: AdapterMasterGuru.ViewHolder, position: Int) {
        // A null or empty foto becomes "" so Base64.decode always gets a non-null string.
        Glide
            .with(context)
            .load(
                Base64.decode(
                    if (guruList[position].foto.isNullOrEmpty()) ""
                    else guruList[position].foto, Base64.DEFAULT
                )
            )
            .centerInside()
            .into(viewHolder.fotoGuru)
        viewHolder.namaGuru.text = guruList[position].nama
        var jenisFlg = ""
        var statusGuru = ""
        // If either relation has no target, the access throws. The catch then leaves the text
        // empty instead of crashing the bind.
        try {
            jenisFlg = guruList[position].jenisFlgGuru.target.nama
            statusGuru = guruList[position].statusGuru.target.nama
        } catch (e : Exception) {
            // suppress..
        }
        viewHolder.jenisFlg.text = jenisFlg
        viewHolder.nuptk.text = guruList[position].nuptk
        viewHolder.status.text = statusGuru
        // Both listeners capture the bind-time position. That is why onDeleteMasterGuru rebinds
        // the rows that follow a removal.
        viewHolder.cardView.setOnClickListener {
            showDialog(position)
        }
        viewHolder.cardView.setOnLongClickListener {
            // Nothing is deleted until the user presses the positive button. "Batal" only closes
            // the alert.
            CustomAlert(context)
                .setTitle("Perhatian!")
                .setDrawableImage(R.drawable.ic_alert)
                .setMessage("Apakah Anda yakin untuk menghapus data guru?\n\nMenghapus data guru akan menghapus semua data yang terkait. Data yang terhapus meliputi Daftar Hadir Guru, Rekap Kehadiran Guru, dan Rekap Kehadiran Sekolah. \n\nPastikan seluruh data tersebut sudah diupload ke web webportal.example. Lakukan backup data softcopy dan hardcopy data guru untuk mencegah kehilangan data.")
                .setPositiveButton(R.string.ok) { _, _ ->
                    onDeleteMasterGuru(position)
                }
                .setNegativeButton("Batal", "")
                .build()
            // Returning true consumes the long press, so the click listener does not also open the
            // edit dialog.
            return@setOnLongClickListener true
        }
    }

    private fun showDialog(position: Int) {
        val data: MutableList<String> = ArrayList()
        data.add("-- Pilih metode ubah data --")
        data.add("Edit")
        data.add("Pindah Sekolah")
        data.add("Non Aktif")
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_filter_edit_guru, null)
        val spinner: Spinner = dialogView.findViewById(R.id.search_metode) as Spinner
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item,
            data
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        // ArrayAdapter uses an item's position as its id, so id here runs from 0 to 3 and 0 is the
        // placeholder.
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                selectedMetode = id
                Log.wtf("TESTING", "id Selected $id")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        builder.setView(dialogView)
        // Branches on the stored spinner id. Example: choosing "Non Aktif" stores 3, which matches
        // NON_AKTIF and opens UpdateHistoryGuru with METODE = 3. The placeholder's 0 falls through
        // to the toast.
        builder.setPositiveButton("OK") { _, _ ->
            when(selectedMetode.toInt()) {
                EDIT_MODE -> {
                    val intent = Intent(context, FormMasterDataGuru::class.java)
                    intent.putExtra(GURU_ID, guruList[position].id)
                    intent.putExtra("flag", 1)
                    context.startActivity(intent)
                }
                PINDAH_SEKOLAH_MODE -> run {
                    val intent = Intent(context, UpdateHistoryGuru::class.java)
                    intent.putExtra(GURU_ID, guruList[position].id)
                    intent.putExtra(METODE, PINDAH_SEKOLAH_MODE)
                    context.startActivity(intent)
                }
                NON_AKTIF -> {
                    val intent = Intent(context, UpdateHistoryGuru::class.java)
                    intent.putExtra(GURU_ID, guruList[position].id)
                    intent.putExtra(METODE, NON_AKTIF)
                    context.startActivity(intent)
                }
                else -> {
                    Toast.makeText(context, "Anda belum memilih metode..", Toast.LENGTH_SHORT).show()
                }
            }
        }
        builder.show()
    }

    /**
     * Rows change only when the cascade returns true. notifyItemRangeChanged rebinds the later
     * rows so their captured positions move down by one after the removal.
     */
    internal fun onDeleteMasterGuru(position: Int) {
        if (deteleGuruCascade(position)) {
            guruList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, guruList.size)
        }
    }

    /**
     * Returns true when every delete step finished and false when the teacher is an operator or
     * any step threw; the caller uses this to decide whether to drop the row. The order matters
     * because recap detail rows are found through recap ids, and those ids must be read before the
     * recaps are removed.
     */
    private fun deteleGuruCascade(position: Int) : Boolean {
        val guruDao = GuruRepo()
        val userDao = UserRepo()
        val historyGuruDao = HistoryGuruRepo()
        val kehadiranDao = KehadiranRepo()
        val jadwalKehadiranDao = JadwalKehadiranRepo()
        val rekapKehadiranDao = RekapKehadiranRepo()
        val rekapKehadiranDetilDao = RekapKehadiranDetilRepo()
        val rekapSekolahDetilDao = RkSekolahDetilRepo()
        // Reloads the teacher from the repository by the list item's id, so the role check and the
        // deletes use stored data, not the possibly stale list object.
        val guru: Guru = guruDao.getGuru((guruList[position].id))
        // A school operator account is never deleted. The refusal toast shows here, and returning
        // false makes the caller keep the row.
        if (guru.user.target.role == "operator_sekolah") {
            Toast.makeText(context, "Operator tidak dapat dihapus!", Toast.LENGTH_SHORT).show()
            return false
        } else {
            val historyGuru = HistoryGuru()
            val currentDate =
                DateUtils.getInstance().dateNow()
            try {
                // Writes a "hapus" history entry before anything is removed. Email and NIK fall
                // back to "" when the user or its values are null.
                historyGuru.apply {
                    idGuru = guru.id
                    guru.user.target?.let { user ->
                        email = user.email ?: ""
                        nik = user.nik ?: ""
                    }
                    status = "hapus"
                    createdAt = currentDate
                }
                historyGuruDao.insert(historyGuru)
                kehadiranDao.removeAllKehadiranByGuruId(guru.id)
                jadwalKehadiranDao.removeJadwalKehadiranByGuruId(guru.id)
                // A null result makes !! throw, and the catch below turns that into an error toast
                // and a false return.
                val listRekapKehadiran = rekapKehadiranDao.getAllRekapKehadiranByGuruId(guru.id)!!
                if (listRekapKehadiran.size != 0) {
                    listRekapKehadiran.forEach {
                        // Clears each recap's detail rows by its id before
                        // removeRekapKehadiranByGuruId deletes the recaps themselves.
                        rekapKehadiranDetilDao.removeRekapKehadiranDetilByRekapKehadiranId(it.id)
                    }
                }
                rekapKehadiranDao.removeRekapKehadiranByGuruId(guru.id)
                rekapSekolahDetilDao.removeRekapSekolahDetilByGuruId(guru.id)
                // The linked user is removed before the teacher record, while guru.user.target can
                // still be read.
                userDao.removeUser(guru.user.target)
                guruDao.removeGuruById(guru.id)
            } catch (e: Exception) {
                Toast.makeText(context, "Terjadi Kendala saat menghapus, error : ${e.message}", Toast.LENGTH_SHORT).show()
                return false
            }
            Toast.makeText(context, "Guru ${guru.nama} berhasil dihapus", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    override fun getItemCount(): Int {
        return guruList.size
    }

    /**
     * Appends without calling any notify method, so the caller must refresh the RecyclerView
     * itself.
     */
    fun addGuru(guruList: List<Guru>) {
        this.guruList.addAll(guruList)
    }

    /**
     * Each view is found by id only on first use, then cached for the life of this holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val fotoGuru: ImageView by lazy {
            itemView.findViewById(R.id.foto_master_data_guru_item)
        }
        val namaGuru: TextView by lazy {
            itemView.findViewById(R.id.nama_master_data_guru_item)
        }
        val jenisFlg: TextView by lazy {
            itemView.findViewById(R.id.jenis_flg_master_data_guru_item)
        }
        val nuptk: TextView by lazy {
            itemView.findViewById(R.id.nuptk_master_data_guru_item)
        }
        val status: TextView by lazy {
            itemView.findViewById(R.id.status_master_data_guru_item)
        }
        val cardView: CardView by lazy {
            itemView.findViewById(R.id.cardview_master_data_guru_item)
        }
    }
}
