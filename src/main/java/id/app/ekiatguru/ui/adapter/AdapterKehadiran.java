/*
 * Shows attendance records as cards with photo, entry and exit time, duration, date and teacher
 * name, and forwards taps and long presses to an OnKehadiranListener by adapter position. The
 * adapter works directly on the list it is given: addKehadiran appends to it and rebinds
 * everything, and getDaftarKehadirans returns that same list. Binding turns each Kehadiran into
 * display strings, decodes its Base64 photo for Glide, and hands the strings to ViewHolder.bind.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.utils.DateUtils;

import java.util.List;

public class AdapterKehadiran extends RecyclerView.Adapter<AdapterKehadiran.ViewHolder> {
    private OnKehadiranListener listener;
    private List<Kehadiran> daftarKehadirans;

    /**
     * Keeps the caller's list reference, so outside changes to that list show after a notify.
     */
    public AdapterKehadiran(OnKehadiranListener listener, List<Kehadiran> daftarKehadirans) {
        this.daftarKehadirans = daftarKehadirans;
        this.listener = listener;
    }

    public List<Kehadiran> getDaftarKehadirans() {
        return daftarKehadirans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_kehadiran_item, parent, false);
        return new ViewHolder(view, listener, parent.getContext());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Kehadiran daftarKehadiran = daftarKehadirans.get(position);

        String foto = daftarKehadiran.getFoto();
        String jamMasuk = daftarKehadiran.getMasuk();
        String jamKeluar = daftarKehadiran.getKeluar();
        String tanggal = DateUtils.getInstance().formatToReadableOnlyDate(daftarKehadiran.getTanggal());
        String namaUser = daftarKehadiran.getGuru().getTarget().getNama();
        String durasi = "";
        String jamMasuknya = "";
        String jamKeluarnya = "";

        // Duration is requested when at least one time is present, so dateDiffKehadiran can
        // receive one null argument.
        if(jamMasuk != null || jamKeluar != null){
            durasi = DateUtils.getInstance().dateDiffKehadiran(jamMasuk,jamKeluar);
        }

        // Keep only the time part after the date; values without a space are left empty
        if(jamMasuk != null){
            try {
                if (!jamMasuk.equals("")) jamMasuknya = jamMasuk.substring(jamMasuk.indexOf(" "));
            }catch (Exception e){

            }
        }

        // indexOf gives -1 when there is no space, and substring(-1) throws, which the catch
        // swallows; with a space the result keeps it, e.g. "X 08:15" gives " 08:15".
        try {
            if (jamKeluar != null && !jamKeluar.equals(""))
                jamKeluarnya = jamKeluar.substring(jamKeluar.indexOf(" "));
        }catch (Exception e){}

        // Clearing any pending Glide request and the old drawable stops a recycled view from
        // showing the previous row's photo.
        Glide.with(holder.mContext).clear(holder.foto);
        holder.foto.setImageDrawable(null);
        if(foto != null){
            try {
                // Base64.decode throws IllegalArgumentException on malformed input; the catch then
                // leaves the image empty.
                byte[] imageDecode = Base64.decode(foto, Base64.DEFAULT);
                Glide.with(holder.mContext).load(imageDecode).centerInside().into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.bind(jamMasuknya, jamKeluarnya, durasi, tanggal, namaUser);
    }

    @Override
    public int getItemCount() {
        return daftarKehadirans.size();
    }

    public void addKehadiran(List<Kehadiran> kehadirans) {
        daftarKehadirans.addAll(kehadirans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        public Context mContext;
        private ImageView foto;
        private TextView jamMasuk, jamKeluar, durasi, tanggal, namaUser;
        private OnKehadiranListener onKehadiranListener;
        private CardView cv_main;
        ViewHolder(View itemView, OnKehadiranListener onKehadiranListener, Context context) {
            super(itemView);
            foto = itemView.findViewById(R.id.kehadiranItemFoto);
            jamMasuk = itemView.findViewById(R.id.kehadiranItemJamMasuk);
            jamKeluar = itemView.findViewById(R.id.kehadiranItemJamKeluar);
            durasi = itemView.findViewById(R.id.kehadiranItemDurasi);
            tanggal = itemView.findViewById(R.id.kehadiranItemTanggal);
            namaUser = itemView.findViewById(R.id.kehadiranItemNamaUser);
            cv_main = itemView.findViewById(R.id.kehadiranItemCardView);

            mContext = context;

            // The whole item view, not just cv_main, receives the click and long-click events.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.onKehadiranListener = onKehadiranListener;
        }

        public void bind(String jamMasuk, String jamKeluar, String durasi, String tanggal, String namaUser) {
            this.jamMasuk.setText(jamMasuk);
            this.jamKeluar.setText(jamKeluar);
            this.durasi.setText(durasi);
            this.tanggal.setText(tanggal);
            this.namaUser.setText(namaUser);
        }

        @Override
        public boolean onLongClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and the listener gets that value as is; the listener's result decides
            // whether the long press is consumed.
            return onKehadiranListener.onLongClickKehadiran(getAdapterPosition());
        }

        @Override
        public void onClick(View v) {
            onKehadiranListener.onClickKehadiran(getAdapterPosition());
        }
    }

    /**
     * Positions passed to these callbacks index the list returned by getDaftarKehadirans.
     */
    public interface OnKehadiranListener {
        void onClickKehadiran(int position);
        Boolean onLongClickKehadiran(int position);
    }
}
