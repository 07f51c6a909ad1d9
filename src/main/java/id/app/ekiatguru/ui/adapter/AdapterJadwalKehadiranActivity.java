/*
 * Builds a per-teacher attendance schedule list for one janji bersama, shows it in a RecyclerView,
 * and lets a long press delete a teacher's row. The constructor loads every schedule for the given
 * id from JadwalKehadiranRepo and collects the distinct guru ids in first-seen order. It then
 * folds each teacher's entries into one JadwalKehadiranTemporary row that holds the name and three
 * time ranges. Binding and deletion work only on jadwalKehadiranTemporaries, and loading happens
 * once, at construction, so later repo changes are not picked up.
 */
package id.app.ekiatguru.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class AdapterJadwalKehadiranActivity extends RecyclerView.Adapter<AdapterJadwalKehadiranActivity.ViewHolder> {

    /**
     * Display rows, one per distinct guru id, in the order the ids first appear in
     * jadwalKehadirans; indexes here are adapter positions.
     */
    private List<JadwalKehadiranTemporary> jadwalKehadiranTemporaries = new ArrayList<>();
    /**
     * Raw schedule entries, read only in the constructor.
     */
    private List<JadwalKehadiran> jadwalKehadirans;
    private List<Long> idGuruDistinct;
    private JadwalKehadiranRepo jadwalKehadiranRepo;
    private Context context;
    /**
     * Kept for the repo delete call, which needs both this id and the row's guru id.
     */
    private long janjiBersamaId;

    public AdapterJadwalKehadiranActivity(long janjiBersamaId, Context context) {
        this.context = context;
        this.janjiBersamaId = janjiBersamaId;
        jadwalKehadiranRepo = new JadwalKehadiranRepo();
        jadwalKehadirans = jadwalKehadiranRepo.getAllJadwalKehadiransByJanjiBersamaId(janjiBersamaId);

        ArrayList<Long> hasil = new ArrayList<>();
        for (JadwalKehadiran jk : jadwalKehadirans) {
            hasil.add(jk.getGuruId());
        }

        // Stream distinct needs API 24 (N); older devices fall back to removeDuplicates, which
        // keeps the same first-seen order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            idGuruDistinct = hasil.stream().distinct().collect(Collectors.toList());
        } else {
            idGuruDistinct = removeDuplicates(hasil);

        }

        // Group schedules per teacher: one row per guru with the hours of each day group
        for (int i=0; i<idGuruDistinct.size(); i++) {
            JadwalKehadiranTemporary jadwalKehadiranTemporary = new JadwalKehadiranTemporary();

            // Scans every entry for each id, so the work is ids times entries; a later entry for
            // the same day group calls the setter again after an earlier one.
            for(int j=0; j<jadwalKehadirans.size(); j++){
                if(idGuruDistinct.get(i) == jadwalKehadirans.get(j).getGuruId()){
                    jadwalKehadiranTemporary.setIdGuru(jadwalKehadirans.get(j).getGuruId());
                    Log.v("jadwalkehadiran", "id jadwalkehadiran " + jadwalKehadirans.get(j).getId());
                    jadwalKehadiranTemporary.setNamaGuru(jadwalKehadirans.get(j).getGuru().getTarget().getNama());
                    String tempMasuk = jadwalKehadirans.get(j).getMasuk();
                    String tempKeluar= jadwalKehadirans.get(j).getKeluar();
                    // Drops the last three characters of each time, e.g. "07:30:00" and "12:00:00"
                    // give "07:30 - 12:00"; a value shorter than three characters makes substring
                    // throw.
                    String jadwal = tempMasuk.substring(0, tempMasuk.length()-3) +" - "+ tempKeluar.substring(0, tempKeluar.length()-3);
                    // Only hari values 1, 5 and 6 fill a time column; an entry with any other
                    // value sets id and name but no time.
                    if(jadwalKehadirans.get(j).getHari() == 1){
                        jadwalKehadiranTemporary.setJamSeninKamis(jadwal);
                    }else if(jadwalKehadirans.get(j).getHari() == 5){
                        jadwalKehadiranTemporary.setJamJumat(jadwal);
                    }else if(jadwalKehadirans.get(j).getHari() == 6){
                        jadwalKehadiranTemporary.setJamSabtu(jadwal);
                    }
                }
            }
            jadwalKehadiranTemporaries.add(jadwalKehadiranTemporary);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_jadwal_kehadiran_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nama.setText(jadwalKehadiranTemporaries.get(position).getNamaGuru());
        Log.wtf("JAM", "Senin - Kamis : " + jadwalKehadiranTemporaries.get(position).getJamSeninKamis());
        Log.wtf("JAM", "Jumat : " + jadwalKehadiranTemporaries.get(position).getJamJumat());
        Log.wtf("JAM", "Sabtu : " + jadwalKehadiranTemporaries.get(position).getJamSabtu());
        holder.waktuSeninKamis.setText(jadwalKehadiranTemporaries.get(position).getJamSeninKamis());
        holder.waktuJumat.setText(jadwalKehadiranTemporaries.get(position).getJamJumat());
        holder.waktuSabtu.setText(jadwalKehadiranTemporaries.get(position).getJamSabtu());
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Built with the context given to the constructor; a Dialog needs one that can
                // show windows, such as an Activity.
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.view_dialog);
                dialog.setTitle("Anda yakin ingin menghapus?");
                dialog.show();
                // Only the btn_delete button of view_dialog deletes; closing the dialog any other
                // way leaves the data as it is.
                Button delete = dialog.findViewById(R.id.btn_delete);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteJadwalKehadiran(position);
                    }
                });

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
    }

    /**
     * Deletes in the repo first, then drops the row; the range notify rebinds the rows after it so
     * their listeners capture their new positions.
     */
    private void deleteJadwalKehadiran(int position) {
        jadwalKehadiranRepo.deleteJadwalKehadiran(janjiBersamaId, jadwalKehadiranTemporaries.get(position).getIdGuru());
        Toast.makeText(context, "Data berhasil dihapus", Toast.LENGTH_SHORT).show();
        jadwalKehadiranTemporaries.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, jadwalKehadiranTemporaries.size());
    }

    @Override
    public int getItemCount() {
        return jadwalKehadiranTemporaries.size();
    }

    /**
     * Clears and refills the given list itself, so the argument and the returned list are the same
     * object; e.g. [3, 1, 3, 2] becomes [3, 1, 2].
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list)
    {

        // Create a new LinkedHashSet
        // Set allows only distinct values
        // Preserve insertion order
        // LinkedHashSet maintains linked list of entry in set
        Set<T> set = new LinkedHashSet<T>();

        // Add elements to set
        // this will remove duplicate
        set.addAll(list);

        // clear the list
        list.clear();

        // add the elements of set
        // with no duplicates to the list
        list.addAll(set);

        // return the list
        return list;
    }

    /**
     * Caches the five views of activity_jadwal_kehadiran_item so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView nama;
        private TextView waktuSeninKamis;
        private TextView waktuJumat;
        private TextView waktuSabtu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.jadwalKehadiranItemCardView);
            nama = itemView.findViewById(R.id.jadwalKehadiranItemNama);
            waktuSeninKamis = itemView.findViewById(R.id.jadwalKehadiranItemSeninKamis);
            waktuJumat = itemView.findViewById(R.id.jadwalKehadiranItemJumat);
            waktuSabtu = itemView.findViewById(R.id.jadwalKehadiranItemSabtu);
        }
    }
}
