/*
 * Feeds a RecyclerView one card per RkSekolahDetil record that belongs to the given id. The
 * records are loaded once, in the constructor, from a new RkSekolahDetilRepo. getItemCount and
 * onBindViewHolder both read that same list. Each ViewHolder keeps the card's text views, so
 * binding only copies a record's name and numeric values into them.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.RkSekolahDetil;
import id.app.ekiatguru.data.repository.RkSekolahDetilRepo;
import id.app.ekiatguru.utils.DateUtils;

import java.util.List;

public class AdapterRekapKehadiranSekolahDetil extends RecyclerView.Adapter<AdapterRekapKehadiranSekolahDetil.ViewHolder> {

    private Context ctx;
    private RkSekolahDetilRepo db;

    DateUtils dateUtils;

    List<RkSekolahDetil> rkSekolahDetils;


    /**
     * The id picks which records are shown, and the repository query runs right here, on the
     * thread that constructs the adapter.
     */
    public AdapterRekapKehadiranSekolahDetil(Context ctx, RkSekolahDetilRepo db, long id){
        this.rkSekolahDetils = new RkSekolahDetilRepo().getAllRekapKehadiranSekolahDetilByRkSekolahId(id);
        this.ctx = ctx;
        this.db = db;

        this.dateUtils = DateUtils.getInstance();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_rekap_sekolah_detil_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The name is read through the target of the record's getGuru() relation, so that relation
        // must be set for every record in the list.
        holder.namaGuru.setText(rkSekolahDetils.get(position).getGuru().getTarget().getNama());
        // Each number goes through String.valueOf so it shows as digits instead of reaching
        // setText(int), which treats an int as a string resource id.
        holder.hariKerja.setText(String.valueOf(rkSekolahDetils.get(position).getHariKerjaGuru()));
        holder.hadir.setText(String.valueOf(rkSekolahDetils.get(position).getHadir()));
        holder.tidakHadir.setText(String.valueOf(rkSekolahDetils.get(position).getTidakHadir()));
        holder.nilaiKehadiran.setText(String.valueOf(rkSekolahDetils.get(position).getNilaiKehadiran()));
    }

    @Override
    public int getItemCount() {
        return rkSekolahDetils.size();
    }

    /**
     * The views are looked up once per inflated card, so rebinding a recycled card while scrolling
     * needs no further findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView namaGuru;
        public TextView hariKerja;
        public TextView hadir;
        public TextView tidakHadir;
        public TextView nilaiKehadiran;
        public CardView cv_main;

        ViewHolder(View view) {
            super(view);

            namaGuru = view.findViewById(R.id.namaGuru);
            hariKerja = view.findViewById(R.id.hariKerja);
            hadir = view.findViewById(R.id.hadir);
            tidakHadir = view.findViewById(R.id.tidakHadir);
            nilaiKehadiran = view.findViewById(R.id.nilaiKehadiran);

            cv_main = view.findViewById(R.id.recyclerViewRekapSekolahDetil);
        }

    }
}
