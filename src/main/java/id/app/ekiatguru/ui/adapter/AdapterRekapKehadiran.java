/*
 * Shows RekapKehadiran records for a given school id and keyword as a card list. Each card shows
 * the teacher's name, the school's name, the month/year of the assessment date and the creation
 * date, with "Tidak ditemukan" standing in for missing names. The constructor loads the list once
 * and shows or hides the no-data view. A tap opens RekapKehadiranGuru only when checkIsActive
 * passes; otherwise an info dialog says the record can no longer be changed. A confirmed long
 * press calls onDeleteRekapKehadiran, which removes the detail rows, the record and its list
 * entry.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sloydev.gallego.Optional;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.activity.RekapKehadiranGuru;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;

import java.util.List;

public class AdapterRekapKehadiran extends RecyclerView.Adapter<AdapterRekapKehadiran.ViewHolder>{

    /**
     * Filled once in the constructor. Deletions remove entries in place, so indexes stay aligned
     * with adapter positions.
     */
    private List<RekapKehadiran> rekapKehadirans;
    private RekapKehadiranRepo db;
    private Context context;
    /**
     * Shared fallback text for the card's names and dates when no value is present.
     */
    private final String NOT_FOUND = "Tidak ditemukan";


    public AdapterRekapKehadiran(Context context, long sekolahId, String keyword, TextView noData) {
        // Loaded through its own repository instance; db below is kept for deletions.
        rekapKehadirans = new RekapKehadiranRepo().getAllRekapKehadiransWhereSekolahId(sekolahId, keyword);

        // Hidden first and shown only when nothing matched, so a view left visible by an earlier
        // load is reset.
        noData.setVisibility(View.GONE);
        if (rekapKehadirans.size() == 0) {
            noData.setVisibility(View.VISIBLE);
        }

        db = new RekapKehadiranRepo();

        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_rekap_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterRekapKehadiran.ViewHolder viewHolder, final int position) {
        Optional<String> dateNoTime =  Optional.of(rekapKehadirans.get(position).getTanggalPenilaian());
        // Joined as "month/year", so month 7 and year 2020 display as "7/2020".
        String pengujian = dateNoTime.isPresent() ? String.valueOf(DateUtils.getInstance().getMonthNumeric(dateNoTime.get()) + "/" + DateUtils.getInstance().getYearNumeric(dateNoTime.get())) : NOT_FOUND;
        // Only a null name falls back to NOT_FOUND; getGuru().getTarget() itself is read without a
        // check.
        viewHolder.guru.setText(Optional.fromNullable(rekapKehadirans.get(position).getGuru().getTarget().getNama()).or(NOT_FOUND));
        viewHolder.sekolah.setText(Optional.fromNullable(rekapKehadirans.get(position).getSekolah().getTarget().getNama()).or(NOT_FOUND));
        viewHolder.pengujian.setText(pengujian);

        Optional<String> dateNoTime2 = Optional.of(rekapKehadirans.get(position).getTanggalPembuatanRekap());
        String date = dateNoTime2.isPresent() ? DateUtils.getInstance().formatToReadableWithoutTime(dateNoTime2.get()) : NOT_FOUND;
        viewHolder.tanggal.setText(date);

        viewHolder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records whose teacher is inactive or has moved to another school cannot be
                // opened. The dialog names that teacher instead of launching the editor.
                if (!checkIsActive(rekapKehadirans.get(position))) {
                    CustomAlert customAlert = new CustomAlert(context);
                    customAlert.setTitle("Info")
                            .setDrawableImage(R.drawable.ic_info)
                            .setMessage("Rekap ini sudah tidak dapat diubah, karena guru " + rekapKehadirans.get(position).getGuru().getTarget().getNama() + " sudah dimutasi atau sudah tidak aktif.")
                            .setPositiveButton(R.string.ok, null)
                            .build();
                } else {
                    Intent intent = new Intent(context, RekapKehadiranGuru.class);
                    // Only the record id is passed to RekapKehadiranGuru, under the key "id".
                    intent.putExtra("id", rekapKehadirans.get(position).getId());
                    view.getContext().startActivity(intent);
                }
            }
        });

        viewHolder.cv_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CustomAlert customAlert = new CustomAlert(context);
                customAlert.setTitle("Peringatan!")
                        .setDrawableImage(R.drawable.ic_alert)
                        .setMessage("Anda yakin untuk menghapus data ini?")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the position captured at bind time. It stays correct
                                // because deletions rebind the following items.
                                onDeleteRekapKehadiran(position);
                            }
                        })
                        .setNegativeButton("Tidak", "")
                        .build();
                return true;
            }
        });
    }

    /**
     * Returns false when the teacher's isActive is 0 or when the teacher's current school id
     * differs from the record's. For example, a record for school 5 whose teacher now belongs to
     * school 7 yields false, and so does any record whose teacher has isActive 0.
     */
    private Boolean checkIsActive(RekapKehadiran rk) {
        Guru guru = rk.getGuru().getTarget();
        if (guru.getIsActive() == 0 || guru.getSekolahId() != rk.getSekolahId()) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public int getItemCount() {
        return rekapKehadirans.size();
    }

    /**
     * Caches the views of activity_rekap_item, including the card that carries both click
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView guru;
        public TextView sekolah;
        public TextView pengujian;
        public TextView tanggal;
        public CardView cv_main;

        ViewHolder(View itemView) {
            super(itemView);
            guru = itemView.findViewById(R.id.rekapItemNamaGuru);
            sekolah = itemView.findViewById(R.id.rekapItemNamaSekolah);
            pengujian = itemView.findViewById(R.id.rekapItemPengujian);
            tanggal = itemView.findViewById(R.id.rekapItemTanggal);
            cv_main = itemView.findViewById(R.id.rekapItemCardView);
        }
    }

    /**
     * The detail rows are removed by the record's id first, then the record itself. All lookups
     * happen before the list entry is removed, because they read the entry at index. Removing the
     * entry before notifying keeps getItemCount consistent with the removal.
     */
    private void onDeleteRekapKehadiran(int index) {
        new RekapKehadiranDetilRepo().removeRekapKehadiranDetilByRekapKehadiranId(rekapKehadirans.get(index).getId());
        //delete from repo
        db.deleteRekapKehadiran(rekapKehadirans.get(index));
        //delete from list
        rekapKehadirans.remove(index);
        //notify adapter
        notifyItemRemoved(index);
        //rebind the following items so their positions are up to date
        notifyItemRangeChanged(index, rekapKehadirans.size());
    }
}
