package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.ui.activity.PenilaianJanjiCreate;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the detail items of one shared promise for rating, with four score spinners per row. Rows
 * also publish their ids and holders into static lists so other screens can read the chosen
 * scores.
 */
public class AdapterInnerPenilaianJanjiBersama extends RecyclerView.Adapter<AdapterInnerPenilaianJanjiBersama.ViewHolder> {
    public ArrayList<DetilKategoriJanji> detilKategoriJanji; // Arraylist untuk detil kategori janji bersama untuk dipakai di adapter ini
    private Context context; // Context yang di inject untuk adapter
    private boolean create; // Status adapter yang digunakan untuk menge-check sumber adapter, apakah sumber adapter dari acitvity penilaian janji bersama create atau detail

    public static List<Long> idDetils; // Arraylist statik untuk menampung id dari detil kategori janji yang ditampilkan adapter ini
    public static List<Long> idDetilsPenilaian; // Arraylist statik untuk menampung id dari detil kategori penilaian janji

    public static List<ViewHolder> viewHolder; // Arraylist statik dengan view holder (viewholder item adapter ini) untuk dijadikan perantara antar activity agar data dari viewholder dapat diakses oleh activity lain
    /**
     * @desc Contructor untuk adapter Inner Penilaian Janji Bersama
     * @param context context yang di inject
     * @param detilKategoriJanji detilkategori janji yang ditampilkan
     * @param create jenis kategori activity sumber adapter ini, jika true maka sumber dari aktifitas create, jika false sumber dari detail
     * */
    public AdapterInnerPenilaianJanjiBersama(Context context, ArrayList<DetilKategoriJanji> detilKategoriJanji, boolean create) {
        // Every new adapter resets idDetils and viewHolder, so the static lists hold entries only
        // from the latest adapter. idDetilsPenilaian is not reset here.
        idDetils = new ArrayList<>();
        viewHolder = new ArrayList<>();
        this.detilKategoriJanji = detilKategoriJanji;
        this.context = context;
        this.create = create;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_penilaian_detil_janji_item,parent,false));
    }

    /**
     * @desc override method onBindViewHolder pada adapter
     * */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.kepalaSekolah.setText(detilKategoriJanji.get(position).getKepalaSekolah().trim()); // memberi set isian janji otomatis dari sumber
        holder.guruKelas.setText(detilKategoriJanji.get(position).getGuruKelas().trim());
        holder.guruMapel.setText(detilKategoriJanji.get(position).getGuruMapel().trim());
        holder.masyarakat.setText(detilKategoriJanji.get(position).getMasyarakat().trim());

        // Selection is set explicitly because a recycled holder keeps the spinner position from
        // its previous row.
        if(create){ // jika sumber adapter dari activity create, semua pilihan nilai diset ke "-"
            holder.nilaiKepalaSekolah.setSelection(0);
            holder.nilaiGuruKelas.setSelection(0);
            holder.nilaiGuruMapel.setSelection(0);
            holder.nilaiMasyarakat.setSelection(0);
        }else{ // +1 karena posisi 0 pada spinner adalah "-"
            // The stored score plus one gives the spinner index, because index 0 is "-". For
            // example, score 0 selects index 1 ("0") and score 2 selects index 3 ("2"). A score
            // outside 0..2 lands outside the four entries.
            holder.nilaiKepalaSekolah.setSelection((int) detilKategoriJanji.get(position).getNilaiKepalaSekolah()+1);
            holder.nilaiGuruKelas.setSelection((int) detilKategoriJanji.get(position).getNilaiGuruKelas()+1);
            holder.nilaiGuruMapel.setSelection((int) detilKategoriJanji.get(position).getNilaiGuruMapel()+1);
            holder.nilaiMasyarakat.setSelection((int) detilKategoriJanji.get(position).getNilaiMasyarakat()+1);
        }

        // menambahkan id detil kategori janji ke list idDetils
        idDetils.add(detilKategoriJanji.get(position).getId());
        Log.wtf("idDetils-add", String.valueOf(detilKategoriJanji.get(position).getId()));

        // melakukan pengecekkan peran guru mapel ataukah tidak, jika tidak maka akan otomotis disembunyikan
        if (PenilaianJanjiCreate.cekGuruMapel) {
            // Both branches set visibility, so a recycled holder whose subject-teacher views were
            // hidden is shown again. The flag is read from PenilaianJanjiCreate each time a row
            // binds.
            holder.guruMapelLabel.setVisibility(View.VISIBLE);
            holder.guruMapelIsi.setVisibility(View.VISIBLE);
        } else {
            holder.guruMapelLabel.setVisibility(View.GONE);
            holder.guruMapelIsi.setVisibility(View.GONE);
        }

        // The id and the holder are appended together on every bind, so index i of idDetils and of
        // viewHolder come from the same bind. Rebinding a row appends it again, so entries can
        // repeat and follow bind order rather than item position.
        viewHolder.add(holder); // add view holder yang digenerate ke var yang statik
    }

    @Override
    public int getItemCount() {
        return detilKategoriJanji.size();
    }

    /**
     * Returns the static list itself, not a copy.
     */
    public static List<ViewHolder> getView() {
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView kepalaSekolah;
        public TextView guruKelas;
        public TextView guruMapel;
        public TextView masyarakat;
        public Spinner nilaiKepalaSekolah;
        public Spinner nilaiGuruKelas;
        public Spinner nilaiGuruMapel;
        public Spinner nilaiMasyarakat;
        public CardView cardView;
        private LinearLayout guruMapelLabel;
        private LinearLayout guruMapelIsi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            kepalaSekolah = itemView.findViewById(R.id.kepalaSekolah);
            guruKelas = itemView.findViewById(R.id.guruKelas);
            guruMapel = itemView.findViewById(R.id.guruMapel);
            masyarakat = itemView.findViewById(R.id.masyarakat);
            nilaiKepalaSekolah = itemView.findViewById(R.id.nilaiKepalaSekolah);
            nilaiGuruKelas = itemView.findViewById(R.id.nilaiGuruKelas);
            nilaiGuruMapel = itemView.findViewById(R.id.nilaiGuruMapel);
            nilaiMasyarakat = itemView.findViewById(R.id.nilaiMasyarakat);
            guruMapelLabel = itemView.findViewById(R.id.guruMapelLabel);
            guruMapelIsi = itemView.findViewById(R.id.guruMapelIsi);
            cardView = itemView.findViewById(R.id.cardView);

            // dynamic add value data spinner
            List<String> list = new ArrayList<>();
            // This order must stay "-", "0", "1", "2", so that index equals score + 1 as used in
            // onBindViewHolder.
            list.add("-");
            list.add("0");
            list.add("1");
            list.add("2");
            // One ArrayAdapter is shared by the four spinners of a holder. Each spinner still
            // keeps its own selection. It is an inner class because it uses the adapter's context.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            nilaiKepalaSekolah.setAdapter(dataAdapter);
            nilaiGuruKelas.setAdapter(dataAdapter);
            nilaiGuruMapel.setAdapter(dataAdapter);
            nilaiMasyarakat.setAdapter(dataAdapter);
        }
    }
}
