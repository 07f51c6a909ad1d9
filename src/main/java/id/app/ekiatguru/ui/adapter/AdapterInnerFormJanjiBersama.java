/*
 * Lists the categories of one promise type as cards, greying out those whose pilih flag is 1.
 * Tapping a card opens IsianJanjiBersama and passes the shared promise id, the type id and the
 * category's id, name and number as intent extras. The outer adapters create one of these per
 * bound row, so the categories are re-read from the repository each time.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.ui.activity.IsianJanjiBersama;

import java.util.List;

public class AdapterInnerFormJanjiBersama extends RecyclerView.Adapter<AdapterInnerFormJanjiBersama.ViewHolder> {

    private Context context;
    private long idJenisJanji;
    private long janjiBersamaId;

    /**
     * Loaded once per adapter instance from the type id; the click handler and the colouring read
     * it by position.
     */
    public List<KategoriJanji> kategoriJanji;

    public AdapterInnerFormJanjiBersama(Context context, long idJenisJanji, long janjiBersamaId) {
        this.kategoriJanji = new KategoriJanjiRepo().getKategoriJanjiByJanjiId(idJenisJanji);
        this.context = context;
        this.idJenisJanji = idJenisJanji;
        this.janjiBersamaId = janjiBersamaId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.kategoriJanji);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    @NonNull
    @Override
    public AdapterInnerFormJanjiBersama.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_kategori_janji_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterInnerFormJanjiBersama.ViewHolder holder, final int position) {
        holder.name.setText(kategoriJanji.get(position).getNama());
        Log.wtf("nani", String.valueOf(kategoriJanji.get(position).getNama()));
        Log.wtf("nanijenisjanji", String.valueOf(idJenisJanji));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the entry at the captured position on click, so it refers to
                // the category bound to this row.
                Intent intent = new Intent(context, IsianJanjiBersama.class);
                intent.putExtra("janjiBersamaId", janjiBersamaId);
                intent.putExtra("kategoriId", kategoriJanji.get(position).getId());
                intent.putExtra("idJenisJanji", idJenisJanji);
                intent.putExtra("kategori", kategoriJanji.get(position).getNama());
                intent.putExtra("nomorKategori", kategoriJanji.get(position).getNomor());
                v.getContext().startActivity(intent);
            }
        });
        // The colour is set on every bind, in both branches, so a recycled card never keeps the
        // colour of a previous category.
        isKategoriJanjiAvailable(holder, position);
    }

    private void isKategoriJanjiAvailable(final AdapterInnerFormJanjiBersama.ViewHolder holder, final int position) {
        // Only pilih == 1 turns the card light grey; 0 or any other value leaves it white.
        if (kategoriJanji.get(position).getPilih() == 1) {
            holder.cardView.setCardBackgroundColor(Color.LTGRAY);
        } else {
            holder.cardView.setCardBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return kategoriJanji.size();
    }
}
