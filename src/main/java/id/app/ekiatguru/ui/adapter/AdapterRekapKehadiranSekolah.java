/*
 * Lists the school recap entries for the logged-in user's school and a given month. A tap opens
 * their detail screen, and a long press deletes one after confirmation. The constructor looks up
 * the Guru by the session's user id, loads the entries for that school and month, and shows
 * tvMessage only when none come back. Deletion removes the entry from the repository and from the
 * adapter's list, then notifies the RecyclerView.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.RkSekolah;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.RkSekolahRepo;
import id.app.ekiatguru.ui.activity.RekapKehadiranSekolahDetil;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.SessionManager;

import java.util.List;

public class AdapterRekapKehadiranSekolah extends RecyclerView.Adapter<AdapterRekapKehadiranSekolah.ViewHolder> {
    List<RkSekolah> rkSekolahs;
    private Context ctx;
    private RkSekolahRepo db;
    DateUtils dateUtils;

    /**
     * bulan is passed unchanged to the repository query. tvMessage is hidden first and made
     * visible only for an empty result.
     */
    public AdapterRekapKehadiranSekolah(Context ctx, String bulan, TextView tvMessage) {

        Guru guru = new GuruRepo().getGuruByUserId(SessionManager.getInstance(ctx).getId());
        this.db = new RkSekolahRepo();
        // A separate repository instance loads the list, while db is kept for deletions.
        this.rkSekolahs = new RkSekolahRepo().getAllRekapKehadiranSekolahBySekolahId(guru.getSekolahId(), bulan);

        tvMessage.setVisibility(View.GONE);
        if (this.rkSekolahs.size() == 0){
            tvMessage.setVisibility(View.VISIBLE);
        }
        this.ctx = ctx;
        dateUtils = DateUtils.getInstance();
    }

    @NonNull
    @Override
    public AdapterRekapKehadiranSekolah.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_rekap_sekolah_item, parent, false);

        AdapterRekapKehadiranSekolah.ViewHolder viewHolder = new AdapterRekapKehadiranSekolah.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRekapKehadiranSekolah.ViewHolder holder, int position) {
        // Month and year come from periodeMulai and are shown as "month/year" with no padding. For
        // example, 3 and 2024 give "3/2024".
        long bulan = dateUtils.getMonthNumeric(this.rkSekolahs.get(position).getPeriodeMulai());
        long tahun = dateUtils.getYearNumeric(this.rkSekolahs.get(position).getPeriodeMulai());

        holder.judul.setText(this.rkSekolahs.get(position).getJudul());
        holder.namaSekolah.setText(this.rkSekolahs.get(position).getSekolah().getTarget().getNama());
        holder.bulanPenilaian.setText(bulan + "/" + tahun);
        
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx,RekapKehadiranSekolahDetil.class);
                // The detail activity receives the entry's id under the key
                // "idRekapKehadiranSekolah".
                intent.putExtra("idRekapKehadiranSekolah",rkSekolahs.get(position).getId());
               v.getContext().startActivity(intent);
            }
        });

        holder.cv_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion runs only from the positive button, and the negative button just closes
                // the dialog. The position deleted is the one captured at the last bind.
                new CustomAlert(ctx).setTitle("Peringatan!").setDrawableImage(R.drawable.ic_alert).setMessage("Anda yakin untuk menghapus data ini?").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDeleteRekapKehadiranSekolah(position);
                    }
                }).setNegativeButton("Tidak", "").build();

                // Returning true consumes the long press, so the click listener does not
                // run on release.
                return true;
            }
        });
    }
    @Override
    public int getItemCount() {
        return rkSekolahs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cv_main;

        public TextView judul, namaSekolah, bulanPenilaian;

        ViewHolder(View itemView) {
            super(itemView);

            this.judul = itemView.findViewById(R.id.judul);
            this.namaSekolah = itemView.findViewById(R.id.namaSekolah);
            this.bulanPenilaian = itemView.findViewById(R.id.bulanPenilaianRekapSekolahItem);


            this.cv_main = itemView.findViewById(R.id.rekapSekolahItemCardView);
        }
    }

    /**
     * Deletes at a given list index, which must match the entry's current place in rkSekolahs.
     */
    private void onDeleteRekapKehadiranSekolah(int position) {
        final RkSekolah deletedRekapKehadiranSekolah = rkSekolahs.get(position);

        // The repository delete comes first, then the list removal. For example, deleting index 2
        // of 5 leaves 4 entries, and the range change that follows rebinds from index 2 onward.
        db.deleteRekapKehadiranSekolah(deletedRekapKehadiranSekolah);
        rkSekolahs.remove(position);

        notifyItemRemoved(position);
        // rebind the following items so their click positions stay current
        notifyItemRangeChanged(position, rkSekolahs.size());
    }
}
