/*
 * Lists janji bersama entries in a RecyclerView: a tap opens the form, a duplicate action copies
 * an entry, and for super admins only, a long press deletes. The constructor picks the data by
 * role: super admins get getJanjiBersamaChild, other users get the entries of the school of the
 * guru tied to the session id. The placeholder TextView reflects emptiness at construction and
 * again when the last row is deleted. Duplication first marks every loaded entry inactive through
 * updateJanjiBersamaList, then inserts the copy with addItem. Deletion uses the repo passed in,
 * while loading and the inactive update use new JanjiBersamaRepo instances.
 */
package id.app.ekiatguru.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.ui.activity.FormJanjiBersama;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.DuplicateJanjiBersama;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterJanjiBersama extends RecyclerView.Adapter<AdapterJanjiBersama.ViewHolder> {

    private List<JanjiBersama> janjiBersamas;
    /**
     * Used only for deletion.
     */
    private JanjiBersamaRepo db;
    private Context ctx;
    /**
     * Its visibility is set only in the constructor and in deleteJanjiBersama.
     */
    private TextView placeHolder;

    public AdapterJanjiBersama(Context ctx, JanjiBersamaRepo db, TextView placeHolder) {
        this.placeHolder = placeHolder;
        SessionManager sessionManager = SessionManager.getInstance(ctx);

        if (RoleManager.isSuperAdmin(sessionManager)) {
            janjiBersamas = new JanjiBersamaRepo().getJanjiBersamaChild();
        } else {
            GuruRepo guruRepo = new GuruRepo();
            // The session id is looked up as a user id to find the guru, whose sekolah id filters
            // the list.
            Guru guru = guruRepo.getGuruByUserId(sessionManager.getId());
            janjiBersamas = new JanjiBersamaRepo()
                    .getJanjiBersamaBySekolah(guru.getSekolahId());
        }

        // Reset to hidden first, so only an empty result shows it.
        this.placeHolder.setVisibility(View.GONE);

        /*Set view to show placeholder when empty*/
        if (janjiBersamas.size() == 0) {
            this.placeHolder.setVisibility(View.VISIBLE);
        }

        this.ctx = ctx;
        this.db = db;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_janji_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.v("Position", "posisi sekarang pas : " + position);
        Log.wtf("PositionJanjiBersama", "tanggal janji bersama " + janjiBersamas.get(position).getCreatedAt());

        String mulai = DateUtils.getInstance().formatToReadableWithoutTime(janjiBersamas.get(position).getPeriodeMulai());
        String selesai = DateUtils.getInstance().formatToReadableWithoutTime(janjiBersamas.get(position).getPeriodeSelesai());

        holder.judul.setText(janjiBersamas.get(position).getJudul());
        holder.mulai.setText(mulai);
        holder.selesai.setText(selesai);

        // isActive is a long cast to int; 0, 1 and 2 map to the three labels, and any other value
        // maps to "Tidak diketahui".
        switch ((int) janjiBersamas.get(position).getIsActive()) {
            case 0:
                holder.status.setText("Tidak aktif");
                break;
            case 1:
                holder.status.setText("Belum disimpan");
                break;
            case 2:
                holder.status.setText("Aktif");
                break;
            default:
                holder.status.setText("Tidak diketahui");
        }

        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, FormJanjiBersama.class);
                // The form receives the entry id and its title under these two extra keys.
                intent.putExtra("janjiBersamaId", janjiBersamas.get(position).getId());
                intent.putExtra("janjiBersama", janjiBersamas.get(position).getJudul());
                v.getContext().startActivity(intent);
            }
        });

        /*Duplicate janji bersama*/
        holder.duplikat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("Position", "posisi sekarang pas diklik : " + position);
                new CustomAlert(ctx)
                        .setTitle("Duplikasi Janji")
                        .setMessage(janjiBersamas.get(position).getJudul() +  " akan di duplikasi dan status janji bersama ini akan di non aktfikan")
                        .setDrawableImage(R.drawable.ic_janji)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // updateJanjiBersamaList runs first: it marks every loaded entry
                            // inactive and saves them. The copy is built afterwards from the
                            // clicked entry and is inserted just below the clicked row.
                            updateJanjiBersamaList(position + 1);
                            JanjiBersama copy = DuplicateJanjiBersama.getInstance()
                                    .copyJanjiBersamaFromSource(janjiBersamas.get(position));
                            // A null copy inserts nothing, though by then every entry has already
                            // been saved as inactive.
                            if (copy != null) addItem(position + 1, copy);
                        })
                        .setNegativeButton("Cancel", "Duplikasi dibatalkan")
                        .build();
            }
        });

        holder.cv_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SessionManager sessionManager = SessionManager.getInstance(ctx);

                // Non-super-admins get false, so the long press is not consumed and no dialog
                // opens.
                if (!RoleManager.isSuperAdmin(sessionManager)) {
                    return false;
                }

                Dialog dialog = new Dialog(ctx);
                dialog.setContentView(R.layout.view_dialog);
                dialog.setTitle("Anda yakin ingin menghapus?");
                dialog.show();
                Button delete = dialog.findViewById(R.id.btn_delete);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteJanjiBersama(position);
                    }
                });

                // True consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Removes the entity through db before dropping it locally; the range notify rebinds later
     * rows so their click handlers capture their shifted positions.
     */
    private void deleteJanjiBersama(int position) {
        db.deleteJanjiBersama(janjiBersamas.get(position));
        Toast.makeText(ctx, "Data berhasil dihapus", Toast.LENGTH_SHORT).show();
        janjiBersamas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, janjiBersamas.size());

        /*Set view to show placeholder when empty*/
        if (janjiBersamas.size() == 0) {
            placeHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return janjiBersamas.size();
    }

    /**
     * Inserts at position and shifts later rows down, e.g. a click on row 2 puts the copy at 3.
     * The following notifyDataSetChanged rebinds every row, which also refreshes rows whose
     * isActive was changed.
     */
    public void addItem(int position, JanjiBersama janjiBersama) {
        janjiBersamas.add(position, janjiBersama);
        notifyItemInserted(position);
        this.notifyDataSetChanged();
    }

    /*Update all janji bersama to not active*/
    public void updateJanjiBersamaList(int position) {
        // position is the copy's future index, so position - 1 is the clicked row and the only one
        // notified here; every entry in janjiBersamas is set to 0 and saved in a single
        // updateJanjiBersama call.
        List<JanjiBersama> temporaryJanjiBersamas = new ArrayList<>();

        for (JanjiBersama janjiBersama : janjiBersamas) {
            janjiBersama.setIsActive(0L);
            temporaryJanjiBersamas.add(janjiBersama);
        }

        JanjiBersamaRepo janjiBersamaRepo = new JanjiBersamaRepo();
        janjiBersamaRepo.updateJanjiBersama(temporaryJanjiBersamas);

        notifyItemChanged(position - 1);
    }

    /**
     * Holds the main card, the duplicate card and the text views of activity_janji_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView durasi, status, judul, mulai, selesai;
        public CardView cv_main, duplikat;

        ViewHolder(View itemView) {
            super(itemView);
            duplikat = itemView.findViewById(R.id.janjiItemDuplicateJanji);
            status = itemView.findViewById(R.id.janjiItemStatus);
            judul = itemView.findViewById(R.id.janjiItemJudul);
            mulai = itemView.findViewById(R.id.janjiItemMulai);
            selesai = itemView.findViewById(R.id.janjiItemSelesai);
            cv_main = itemView.findViewById(R.id.janjiItemCardView);
        }
    }
}
