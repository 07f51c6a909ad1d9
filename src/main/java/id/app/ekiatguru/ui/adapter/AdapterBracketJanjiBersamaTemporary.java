/*
 * Shows the promise types of one shared promise as expandable cards, each with a nested list of
 * its categories built by AdapterInnerFormJanjiBersama. The types come from the JanjiBersama
 * entity that the repository loads. A per-row tap counter decides whether the nested list is
 * shown, and tapping a card flips it.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.JenisJanjiRepo;

import java.util.ArrayList;
import java.util.List;

public class AdapterBracketJanjiBersamaTemporary extends RecyclerView.Adapter<AdapterBracketJanjiBersamaTemporary.ViewHolder> {

    Context ctx;
    long janjiBersamaId;
    JenisJanjiRepo db;
    /**
     * One counter per row, so an odd count means expanded. For example, 0 is collapsed, one tap
     * gives 1 (shown) and a second gives 2 (hidden).
     */
    ArrayList<Integer> counter = new ArrayList<>();
    List<JenisJanji> jenisJanji;

    public AdapterBracketJanjiBersamaTemporary(Context ctx, JenisJanjiRepo db, long janjiBersamaId) {
        // The promise is loaded once here, so the list of types is fixed for the life of this
        // adapter.
        JanjiBersama janjiBersama = new JanjiBersamaRepo().getJanjiBersama(janjiBersamaId);
        this.jenisJanji = janjiBersama.getJenisJanjis();
        this.janjiBersamaId = janjiBersamaId;
        this.ctx = ctx;
        this.db = db;
        // Filling the counters to the same size as the list keeps counter.get(position) valid for
        // every row.
        for (int i = 0; i < jenisJanji.size(); i++) {
            counter.add(0);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView jenisJanji;
        ImageView dropBtn;
        RecyclerView cardRecyclerView;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            jenisJanji = itemView.findViewById(R.id.jenisJanji);
            dropBtn = itemView.findViewById(R.id.categoryExpandBtn);
            cardRecyclerView = itemView.findViewById(R.id.innerRecyclerView);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    @NonNull
    @Override
    public AdapterBracketJanjiBersamaTemporary.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_jenis_janji_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.jenisJanji.setText(jenisJanji.get(position).getNama());
        // A new inner adapter is built on every bind, so categories are queried again each time a
        // row is bound.
        AdapterInnerFormJanjiBersama adapterInnerFormJanjiBersama = new AdapterInnerFormJanjiBersama(
                ctx,
                jenisJanji.get(position).getId(),
                janjiBersamaId
        );
        holder.cardRecyclerView.setLayoutManager(new GridLayoutManager(ctx, 1));
        // Visibility is restored from the counter on bind, so a recycled view shows the state of
        // its new row rather than its old one.
        holder.cardRecyclerView.setVisibility(counter.get(position) % 2 == 1 ? View.VISIBLE : View.GONE);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is toggled first and the count bumped after, so the stored parity
                // always matches what is on screen.
                if (counter.get(position) % 2 == 0) {
                    holder.cardRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    holder.cardRecyclerView.setVisibility(View.GONE);
                }
                counter.set(position, counter.get(position) + 1);
            }
        });
        holder.cardRecyclerView.setAdapter(adapterInnerFormJanjiBersama);
    }

    @Override
    public int getItemCount() {
        return jenisJanji.size();
    }
}
