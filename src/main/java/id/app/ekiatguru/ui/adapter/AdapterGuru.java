/*
 * Lists every teacher, loaded once in the constructor, using the attendance item layout to show
 * each name with its id.
 */
package id.app.ekiatguru.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.repository.GuruRepo;

import java.util.List;

public class AdapterGuru extends RecyclerView.Adapter<AdapterGuru.ViewHolder> {
    private List<Guru> daftarGurus;

    public AdapterGuru(GuruRepo guruRepo) {
        // The list is read once here, so later changes to teachers appear only in a new adapter.
        this.daftarGurus = guruRepo.getAllGurus();
        Log.v("daftarguru",String.valueOf(daftarGurus.size()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cv_main;
        public TextView masuk;

        ViewHolder(View itemView) {
            super(itemView);
            masuk = itemView.findViewById(R.id.kehadiranItemJamMasuk);
            cv_main = itemView.findViewById(R.id.kehadiranItemCardView);
        }
    }

    @NonNull
    @Override
    public AdapterGuru.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_kehadiran_item,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Log.v("index masuk ",String.valueOf(i));
        String nama = daftarGurus.get(i).getNama();
        // Shows the name, then " id = ", then the id; for example, a teacher with id 5 shows the
        // name followed by " id = 5".
        viewHolder.masuk.setText(nama+" id = "+daftarGurus.get(i).getId());
    }

    @Override
    public int getItemCount() {
        return daftarGurus.size();
    }
}
