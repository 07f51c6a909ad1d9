/*
 * Shows the promise types for one shared promise as expandable cards. Each card holds a nested
 * list of categories from AdapterInnerFormJanjiBersama. The types are fetched once by querying the
 * repository with the shared promise id. Each row's expanded state lives in a tap counter held by
 * this adapter rather than in the view, so it survives view recycling.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.util.Log;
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
import id.app.ekiatguru.data.repository.JenisJanjiRepo;

import java.util.ArrayList;
import java.util.List;

public class AdapterFormJanjiBersama extends RecyclerView.Adapter<AdapterFormJanjiBersama.ViewHolder> {
    
    public static final String TAG = AdapterFormJanjiBersama.class.getSimpleName();
    private Context ctx;
    private long janjiBersamaId;
    /**
     * One counter per type, where an odd value means the nested list is visible. 0 shows it as
     * collapsed and 1 as expanded.
     */
    private ArrayList<Integer> counter = new ArrayList<>();
    private List<JenisJanji> jenisJanji;
    private JanjiBersama janjiBersama;

    public AdapterFormJanjiBersama(Context ctx, long janjiBersamaId) {
        // This is queried only once, so types added later appear only in a new adapter.
        this.jenisJanji = new JenisJanjiRepo().getJenisJanjiByJanjiBersamaId(janjiBersamaId);
        Log.d(TAG, "AdapterFormJanjiBersama: total jenis janji yang di get : " + jenisJanji.size());
        this.janjiBersamaId = janjiBersamaId;
        this.ctx = ctx;
        // Filling the counters to match the list size keeps every row's position a valid index
        // into counter.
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
    public AdapterFormJanjiBersama.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_jenis_janji_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.jenisJanji.setText(jenisJanji.get(position).getNama());
        // A fresh inner adapter per bind re-reads that type's categories, so their selected
        // colours stay current whenever a row is rebound.
        AdapterInnerFormJanjiBersama adapterInnerFormJanjiBersama = new AdapterInnerFormJanjiBersama(
                ctx,
                jenisJanji.get(position).getId(),
                janjiBersamaId
        );
        holder.cardRecyclerView.setLayoutManager(new GridLayoutManager(ctx, 1));
        holder.cardRecyclerView.setAdapter(adapterInnerFormJanjiBersama);
        // The stored parity is applied again on bind, so a recycled view does not carry over the
        // expanded state of a previous row.
        holder.cardRecyclerView.setVisibility(counter.get(position) % 2 == 1 ? View.VISIBLE : View.GONE);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An even count means the list is currently hidden, so a tap shows it.
                // Incrementing afterwards keeps the counter in step, for example going from 2 to
                // visible and 3.
                if (counter.get(position) % 2 == 0) {
                    holder.cardRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    holder.cardRecyclerView.setVisibility(View.GONE);
                }
                counter.set(position, counter.get(position) + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jenisJanji.size();
    }
}
