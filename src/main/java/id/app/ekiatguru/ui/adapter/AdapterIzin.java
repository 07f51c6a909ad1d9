package id.app.ekiatguru.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.ui.activity.DetailIzin;
import id.app.ekiatguru.utils.DateUtils;

import java.util.List;

/**
 * @see DetailIzin
 * */
public class AdapterIzin extends RecyclerView.Adapter<AdapterIzin.ViewHolder>{
    private List<Kehadiran> daftarKehadirans;
    private Context ctx;
    private KehadiranRepo db;

    /**
     * The empty view reflects only the list size at construction. Later adds and deletions do not
     * change it.
     */
    public AdapterIzin(KehadiranRepo db, Context context, List<Kehadiran> daftarKehadiran, TextView emptyView) {
        emptyView.setVisibility(View.GONE);
        if(daftarKehadiran.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }
        this.daftarKehadirans = daftarKehadiran;
        this.ctx = context;
        this.db = db;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterIzin.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_izin_item, parent, false));
    }

    /**
     * @desc override method onBindViewHolder pada adapter
     * */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Log.v("index masuk ", String.valueOf(position));
        daftarKehadirans.get(position).getLampiran();
        String masuk = daftarKehadirans.get(position).getMasuk();
        String keluar = daftarKehadirans.get(position).getKeluar();
        // mengecek apakah kehadiran memiliki kategori cuti, jika ada maka diambil namanya, jika tidak maka diberi nilai ""
        String kategori = (daftarKehadirans.get(position).getKategoriCuti().getTarget() == null) ? "" : daftarKehadirans.get(position).getKategoriCuti().getTarget().getNama();
        String guru = daftarKehadirans.get(position).getGuru().getTarget().getNama();
        // untuk format ke readable berupa Hari, Tanggal, Bulan, Tahun (tanpa waktu) jika data Masuk tidak null, selain itu maka dijadikan ""
        String mulai = (masuk == null) ? "" : DateUtils.getInstance().formatToReadableWithoutTime(masuk);
        // untuk format ke readable berupa Hari, Tanggal, Bulan, Tahun (tanpa waktu) jika data Keluar tidak null, selain itu maka dijadikan ""
        String selesai = (keluar == null) ? "" : DateUtils.getInstance().formatToReadableWithoutTime(keluar);
        // A duration is computed when at least one date is present, so either masuk or keluar may
        // still be null when passed.
        String durasi = (masuk != null || keluar != null) ? DateUtils.getInstance().dayDiffExcludeSunday(masuk, keluar) : ""; // memasukkan start date dan end date ke dayDiff
        holder.cv_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) { // memberi fitur delete untuk setiap item yang terdapat pada adapter list view izin
                final Dialog dialog = new Dialog(ctx);
                dialog.setContentView(R.layout.view_dialog);
                dialog.setTitle("Anda yakin ingin menghapus?");
                dialog.show();
                Button btn_delete = dialog.findViewById(R.id.btn_delete);
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { // set click listener button delete dari dialog
                        dialog.dismiss();
                        // position is the value captured when this row was last bound.
                        onDeleteKehadiran(position); // onDelete
                    }
                });
                return true;
            }
        });
        holder.cv_main.setOnClickListener(new View.OnClickListener() { // set click listener cardview untuk membuka fitur detail izin
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, DetailIzin.class); // berikut intent menuju detail izin
                // The detail screen receives only the record id under "kehadiranId".
                intent.putExtra("kehadiranId", daftarKehadirans.get(position).getId()); // memberi data id kehadiran yang akan ditampilkan detilnya
                view.getContext().startActivity(intent);
            }
        });

        holder.kategoriCuti.setText(kategori);
        holder.mulai.setText(mulai);
        holder.selesai.setText(selesai);
        holder.durasi.setText(durasi);
        holder.namaUser.setText(guru);
    }

    /**
     * Deletes from the store first, then removes from the list and notifies in that order, so the
     * adapter count matches the removal it announces.
     */
    private void onDeleteKehadiran(int position) {
        // delete kehadiran sesuai dengan index adapter
        db.deleteKehadiran(daftarKehadirans.get(position));
        Toast.makeText(ctx, "Data berhasil dihapus", Toast.LENGTH_SHORT).show();
        daftarKehadirans.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward are rebound so their listeners take the shifted
        // index. Without this, a later row would delete by its old position.
        notifyItemRangeChanged(position, daftarKehadirans.size());
    }

    @Override
    public int getItemCount() {
        return daftarKehadirans.size();
    }

    /**
     * Appends to the existing list and refreshes every row.
     */
    public void addKehadiran(List<Kehadiran> kehadirans){
        daftarKehadirans.addAll(kehadirans); // addAll data kehadiran kedalam daftarkehadirans
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mulai, selesai, durasi, namaUser, kategoriCuti;
        public ImageView lampiran;
        public CardView cv_main;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            lampiran = itemView.findViewById(R.id.izinItemLampiran);
            mulai = itemView.findViewById(R.id.izinItemMulai);
            selesai = itemView.findViewById(R.id.izinItemSelesai);
            durasi = itemView.findViewById(R.id.izinItemDurasi);
            namaUser = itemView.findViewById(R.id.izinItemNamaUser);
            cv_main = itemView.findViewById(R.id.izinItemCardView);
            kategoriCuti = itemView.findViewById(R.id.izinItemKategori);
        }
    }
}
