/*
 * Shows PenilaianJanjiBersama records as a card list for the school of the Guru linked to the
 * session user, filtered by a keyword. The constructor loads the whole list once and shows or
 * hides the given empty-message view. onBindViewHolder fills each card and attaches its listeners.
 * A tap opens IsianPenilaianJanji for that record, and a confirmed long press calls
 * onDeletePenilaian. That method keeps the repository, the in-memory list and the adapter
 * positions in step.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.PenilaianJanjiBersamaRepo;
import id.app.ekiatguru.ui.activity.IsianPenilaianJanji;
import id.app.ekiatguru.ui.activity.PenilaianJanjiCreate;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.SessionManager;

import java.util.List;

public class AdapterPenilaianJanji extends RecyclerView.Adapter<AdapterPenilaianJanji.ViewHolder> {

    /**
     * Filled once in the constructor and never reloaded. getItemCount and every binding read from
     * it, and deletions remove entries in place, so its indexes always match adapter positions.
     */
    List<PenilaianJanjiBersama> penilaianJanjiBersamas;
    private Context ctx;
    DateUtils dateUtils;

    /**
     * Used only for deletions; the list itself is loaded through a separate repository instance.
     */
    private PenilaianJanjiBersamaRepo db;

    /**
     * The session id must resolve to a Guru, because its school id is read without a check.
     */
    public AdapterPenilaianJanji(Context ctx, String keyword, TextView emptyMsg){
        Guru guruUser = new GuruRepo().getGuruByUserId(SessionManager.getInstance(ctx).getId());

        db = new PenilaianJanjiBersamaRepo();
        penilaianJanjiBersamas = new PenilaianJanjiBersamaRepo().getAllPenilaianJanjiBersamaBySekolahId(guruUser.getSekolahId(), keyword);

        // The view is hidden first and shown only for an empty result, so a view left visible by
        // an earlier load is reset.
        emptyMsg.setVisibility(View.GONE);
        if (penilaianJanjiBersamas.size() == 0) {
            emptyMsg.setVisibility(View.VISIBLE);
        }
        this.ctx = ctx;
        dateUtils = DateUtils.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_penilaian_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterPenilaianJanji.ViewHolder viewHolder, final int position) {
        // Month and year are read separately and joined as "month/year". A month of 3 and year
        // "2021" give "3/2021", with no zero padding because the long is concatenated as is.
        long monthNumeric = dateUtils.getMonthNumeric(penilaianJanjiBersamas.get(position).getTanggalPenilaian());
        String year = DateUtils.getYear(penilaianJanjiBersamas.get(position).getTanggalPenilaian());
        Log.wtf("TESTING", "Tahun penilaian " + year);
        String tanggalPenilaian = monthNumeric + "/" + year;
        String tanggalPembuatan = dateUtils.formatToReadableWithoutTime(penilaianJanjiBersamas.get(position).getTanggalPembuatanPenilaian());
        viewHolder.namaSekolah.setText(penilaianJanjiBersamas.get(position).getSekolah().getTarget().getNama());
        viewHolder.bulanPenilaian.setText(tanggalPenilaian);
        viewHolder.tanggalPembuatan.setText(tanggalPembuatan);

        viewHolder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, IsianPenilaianJanji.class);
                // The flag is static, so it stays true for any later reader of
                // PenilaianJanjiCreate until something resets it.
                PenilaianJanjiCreate.cekGuruMapel = true;
                // Only the record id travels in the intent, under the key "id".
                intent.putExtra("id", penilaianJanjiBersamas.get(position).getId());

                view.getContext().startActivity(intent);
            }
        });

        viewHolder.cv_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CustomAlert customAlert = new CustomAlert(ctx);
                customAlert.setTitle("Peringatan!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setMessage("Anda yakin untuk menghapus data ini?")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position was captured when the card was bound. It stays correct
                                // only because deletions rebind the items after the removed one.
                                onDeletePenilaian(position);
                            }
                        })
                        .setNegativeButton("Tidak", "")
                        .build();
                // Returning true reports the long press as consumed, so no click follows it.
                return true;
            }
        });

    }


    @Override
    public int getItemCount() {
        return penilaianJanjiBersamas.size();
    }

    /**
     * Caches the four views of activity_penilaian_item so each bind avoids repeated findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView namaSekolah;
        public TextView bulanPenilaian;
        public TextView tanggalPembuatan;
        public CardView cv_main;

        ViewHolder(View itemView) {
            super(itemView);
            namaSekolah = itemView.findViewById(R.id.namaSekolah);
            bulanPenilaian = itemView.findViewById(R.id.bulanPenilaian);
            tanggalPembuatan = itemView.findViewById(R.id.tanggalPembuatan);
            cv_main = itemView.findViewById(R.id.penilaianItemCardView);
        }
    }

    /**
     * The repository delete runs first, while the entry can still be read at index. The list entry
     * is removed next, so getItemCount already agrees when the notifications fire. With five
     * items, deleting index 1 moves the old item 2 to position 1, and the range rebind gives its
     * listeners 1 instead of the stale 2.
     */
    private void onDeletePenilaian(int index) {
        //delete from repo
        db.deletePenilaianJanji(penilaianJanjiBersamas.get(index));
        //delete from list
        penilaianJanjiBersamas.remove(index);
        //notify adapter
        notifyItemRemoved(index);
        //rebind the following items so their positions are up to date
        notifyItemRangeChanged(index, penilaianJanjiBersamas.size());
    }

}
