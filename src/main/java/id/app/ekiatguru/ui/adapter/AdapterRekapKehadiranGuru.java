/*
 * Shows the per-day detail rows of one recap, chosen by rekapId, in a RecyclerView and fills the
 * summary TextViews that RekapKehadiranGuru exposes as static fields. The constructor does all the
 * loading. It reads the recap and takes the last day of the month of its tanggalPenilaian. It
 * looks up a JanjiBersama for that date and the guru's school and keeps its id in a static field.
 * It then collects the month's dates into tanggalKosong, counts the detail rows by category and
 * builds the hari list that onBindViewHolder reads by position. A click on a row opens one of
 * three activities, chosen by the row's tipeKehadiran and status; statusByCuti builds status codes
 * of the form that this choice tests.
 */
package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sloydev.gallego.Optional;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.activity.DetailIzin;
import id.app.ekiatguru.ui.activity.RekapKehadiranDetilGuru;
import id.app.ekiatguru.ui.activity.RekapKehadiranDetilPresensi;
import id.app.ekiatguru.ui.activity.RekapKehadiranGuru;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterRekapKehadiranGuru extends RecyclerView.Adapter<AdapterRekapKehadiranGuru.ViewHolder> {
    /**
     * Placeholder shown in a row when its date or status is null.
     */
    private final String NOT_FOUND = "Tidak ditemukan";

    List<RekapKehadiranDetil> rekapKehadiranDetilsTemp = new ArrayList<>();
    /**
     * Rows the adapter shows, in the order the repository returns them. The error paths in the
     * constructor reset it to an empty list, so getItemCount then returns 0 and nothing is bound.
     */
    List<RekapKehadiranDetil> rekapKehadiranDetils = new ArrayList<>();
    private Context context;
    private RekapKehadiranRepo db;
    /**
     * Static, so each new adapter overwrites the value seen by every instance.
     */
    public static long rekapId;
    private Guru guru;
    /**
     * Static and set only when a JanjiBersama is found for the recap's month. Otherwise it keeps
     * whatever value it held before. The click handler passes it to the jadwal lookup.
     */
    public static long janjiBersamaId;
    /**
     * Parallel to rekapKehadiranDetils: the constructor adds one entry per row, in row order, and
     * onBindViewHolder reads hari.get(position). The two lists must stay the same length and
     * order.
     */
    ArrayList<String>  hari = new ArrayList<>();
    ArrayList<Long> idRekapDetil = new ArrayList<>();
    /**
     * After construction, holds the readable dates of the recap's month whose numeric day is not 1
     * and that have no detail row.
     */
    public static List<String> tanggalKosong = new ArrayList<>();

    /**
     * Field initializers run before the constructor body, so these statics must already be set on
     * RekapKehadiranGuru when the adapter is created; the constructor calls setText on them.
     */
    private TextView
            tepatWaktu = RekapKehadiranGuru.tepatWaktu,
            terlambat = RekapKehadiranGuru.terlambat,
            absenDenganSurat = RekapKehadiranGuru.absenDenganSurat,
            absenTanpaSurat = RekapKehadiranGuru.absenTanpaSurat,
            potongTunjangan = RekapKehadiranGuru.potongTunjangan,
            tunjanganTerima = RekapKehadiranGuru.tunjanganTerima,
            hariKerja = RekapKehadiranGuru.hariKerja;

    /**
     * Inside this constructor, context and db refer to the parameters, so the alerts use the
     * passed context. The fields are assigned only on the full success path, after every row has
     * been classified.
     */
    public AdapterRekapKehadiranGuru(Context context, RekapKehadiranRepo db, long rekapId){
        // Replaces the shared static list with an empty one, so dates from an earlier adapter do
        // not pile up.
        this.tanggalKosong = new ArrayList<>();
        this.rekapId = rekapId;
        // The guru supplies the school id for the JanjiBersama lookup and the guru id for the
        // jadwal lookup in the click handler.
        this.guru = new RekapKehadiranRepo().getRekapKehadiran(rekapId).getGuru().getTarget();
        if (Optional.of(new RekapKehadiranRepo().getRekapKehadiran(rekapId)).isPresent()) {
            RekapKehadiranDetilRepo rekapKehadiranDetilRepo = new RekapKehadiranDetilRepo();
            RekapKehadiran rekapKehadiran = new RekapKehadiranRepo().getRekapKehadiran(rekapId);
            hariKerja.setText(String.valueOf(rekapKehadiran.getTotalJumlahHari()));

            Optional<RekapKehadiran> rekapKehadiranTemp = Optional.of(new RekapKehadiranRepo().getRekapKehadiran(rekapId));
            if (rekapKehadiranTemp.isPresent()){
                Optional<String> tanggalPenilaian = Optional.fromNullable(rekapKehadiranTemp.get().getTanggalPenilaian());
                if (tanggalPenilaian.isPresent()){
                    // Date-only last day of the month of tanggalPenilaian. It is both the lookup
                    // date for JanjiBersama and the bound of the day loop below.
                    final String tempDateToFind = DateUtils.getInstance().getLastDayOfMonthFromInternationalWithoutTime(tanggalPenilaian.get());
                    // fromNullable lets a missing JanjiBersama skip the assignment, leaving
                    // janjiBersamaId as it was.
                    Optional<JanjiBersama> janjiBersamaTemp = Optional.fromNullable(new JanjiBersamaRepo().getJanjiBersamaWhereInPeriode(tempDateToFind, guru.getSekolahId()));
                    if (janjiBersamaTemp.isPresent()){
                        Optional<Long> janjiBersamaId = Optional.of(janjiBersamaTemp.get().getId());
                        if (janjiBersamaId.isPresent()){
                            AdapterRekapKehadiranGuru.janjiBersamaId = janjiBersamaId.get();
                        }
                    }

                    // The day number of the month's last day is the count of days to visit, for
                    // example 30 for a 30-day month.
                    final long totalNumberOfDaysToLoop = DateUtils.getInstance().getTanggalFromInternationalTime(tempDateToFind);
                    final long yearToLoop = DateUtils.getInstance().getYearNumeric(tempDateToFind);
                    final long monthToLoop = DateUtils.getInstance().getMonthNumeric(tempDateToFind);
                    // Date strings are built as year-month-day with no zero padding. For example,
                    // year 2024, month 3 and i = 5 give "2024-3-5", which is passed to DateUtils.
                    for (int i = 1; i <= totalNumberOfDaysToLoop; i++){
                        long day = DateUtils.getInstance().getDayNumericalFromInternationalTime(yearToLoop + "-" + monthToLoop + "-" + i);
                        // Days whose numeric value equals 1 are left out of tanggalKosong; each
                        // other day is added in readable form and logged.
                        if (day != 1) {
                            AdapterRekapKehadiranGuru.tanggalKosong.add(DateUtils.getInstance().formatToReadableWithoutTime(yearToLoop + "-" + monthToLoop + "-" + i));
                            Log.wtf("tanggalKosong", DateUtils.getInstance().formatToReadableWithoutTime(yearToLoop + "-" + monthToLoop + "-" + i));
                        }
                    }

                    // Collects the readable dates of all rows. It uses the same formatter as
                    // tanggalKosong, so removeAll below can match the two by string equality.
                    List<String> tanggalThatExist = new ArrayList<>();
                    Log.wtf("idrekap", String.valueOf(rekapId));
                    Optional<List<RekapKehadiranDetil>> listRekapKehadiranDetil = Optional.of(rekapKehadiranDetilRepo.getRekapKehadiransDetilByRekapKehadiranId(rekapId));
                    if (listRekapKehadiranDetil.isPresent()) {
                        this.rekapKehadiranDetils = listRekapKehadiranDetil.get();

                        long jmlTepatWaktu = 0;
                        long jmlTerlambat = 0;
                        long jmlDenganSurat = 0;
                        long jmlTanpaSurat = 0;
                        // One pass sorts each row into the four totals and appends its day to
                        // hari. It stops early if a row lacks a Kehadiran or a tipeKehadiran.
                        for (int j = 0; j < rekapKehadiranDetils.size(); j++) {
                            RekapKehadiranDetil currentRkd = rekapKehadiranDetils.get(j);
                            Optional<Kehadiran> kehadiranTemp = Optional.fromNullable(currentRkd.getKehadiran().getTarget());
                            if (kehadiranTemp.isPresent()){
                                Optional<String> tipeKehadiran = Optional.fromNullable(kehadiranTemp.get().getTipeKehadiran());
                                if (tipeKehadiran.isPresent()){
                                    // "izin" rows count only by letter. A null haveLetter is read
                                    // as 0, so such a row is counted as without a letter. Their
                                    // day comes from the row's own tanggal.
                                    if (tipeKehadiran.get().equals("izin")){
                                        final long haveLetter = Optional.fromNullable(currentRkd.getHaveLetter()).or(0L);
                                        if (haveLetter == 1){
                                            jmlDenganSurat += 1;
                                        }else{
                                            jmlTanpaSurat += 1;
                                        }
                                        hari.add(DateUtils.getInstance().getDayFromInternationalTime(currentRkd.getTanggal()));
                                        tanggalThatExist.add(DateUtils.getInstance().formatToReadableWithoutTime(currentRkd.getTanggal()));
                                    }else{
                                        // For other types, only rows with isAttend == 1 are
                                        // counted, as on time or late by isOnTime; non-attending
                                        // rows add to none of the four totals. Their day comes
                                        // from the linked Kehadiran's tanggal rather than the
                                        // row's.
                                        if (currentRkd.getIsAttend() == 1){
                                            if (currentRkd.getIsOnTime() == 1){
                                                jmlTepatWaktu += 1;
                                            }else{
                                                jmlTerlambat += 1;
                                            }
                                        }
                                        hari.add(DateUtils.getInstance().getDayFromInternationalTime(currentRkd.getKehadiran().getTarget().getTanggal()));
                                        tanggalThatExist.add(DateUtils.getInstance().formatToReadableWithoutTime(currentRkd.getTanggal()));
                                    }
                                }else{
                                    new CustomAlert(context)
                                            .setTitle("Error!")
                                            .setDrawableImage(R.drawable.ic_error)
                                            .setMessage("Tipe Kehadiran tidak ditemukan!")
                                            .setPositiveButton("Ok", null)
                                            .build();
                                    // Returning here leaves context and db unassigned and the
                                    // summary views unchanged. The list is emptied, as hari holds
                                    // fewer entries than it.
                                    this.rekapKehadiranDetils = new ArrayList<>();
                                    return;
                                }
                            }else{
                                // Same early exit when the row has no linked Kehadiran: the list
                                // is emptied so that no row is bound without a hari entry.
                                new CustomAlert(context)
                                        .setTitle("Error!")
                                        .setDrawableImage(R.drawable.ic_error)
                                        .setMessage("Rekap Kehadiran tidak ditemukan!")
                                        .setPositiveButton("Ok", null)
                                        .build();
                                this.rekapKehadiranDetils = new ArrayList<>();
                                return;
                            }
                        }

                        // Drops every date that has a row, leaving only the dates without one.
                        AdapterRekapKehadiranGuru.tanggalKosong.removeAll(tanggalThatExist);

                        // Assigned here, after the loop, so the click handler's context and db are
                        // set only when every row was classified.
                        this.db = db;
                        this.context = context;
                        tepatWaktu.setText(String.valueOf(jmlTepatWaktu));
                        terlambat.setText(String.valueOf(jmlTerlambat));
                        absenDenganSurat.setText(String.valueOf(jmlDenganSurat));
                        absenTanpaSurat.setText(String.valueOf(jmlTanpaSurat));

                        // Percent signs are appended to the stored values as they stand, for
                        // example 10 becomes "10%".
                        potongTunjangan.setText(rekapKehadiran.getPotonganTunjangan() + "%");
                        tunjanganTerima.setText(rekapKehadiran.getTunjanganDiterima() + "%");
                    }else{
                        new CustomAlert(context)
                                .setTitle("Error!")
                                .setDrawableImage(R.drawable.ic_error)
                                .setMessage("Rekap Kehadiran Detils tidak ditemukan!")
                                .setPositiveButton("Ok", null)
                                .build();
                    }
                }
            }else {
                new CustomAlert(context)
                        .setTitle("Error!")
                        .setDrawableImage(R.drawable.ic_error)
                        .setMessage("Rekap Kehadiran Guru tidak ditemukan!")
                        .setPositiveButton("Ok", null)
                        .build();
            }
        } else {
            new CustomAlert(context)
                    .setTitle("Error!")
                    .setDrawableImage(R.drawable.ic_error)
                    .setMessage("Data Rekap Kehadiran tidak ditemukan!")
                    .setPositiveButton("Ok", null)
                    .build();
        }
    }

    /**
     * Inflates one item with attachToRoot false, because RecyclerView attaches the view itself.
     */
    @NonNull @Override
    public AdapterRekapKehadiranGuru.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View  view = inflater.inflate(R.layout.activity_rekap_guru_item, parent, false);

        AdapterRekapKehadiranGuru.ViewHolder viewHolder = new AdapterRekapKehadiranGuru.ViewHolder(view);
        return viewHolder;
    }


    /**
     * The date line joins the day name from hari at the same position with the readable date. For
     * example, day X and date Y give "X, Y". A null tanggal shows NOT_FOUND instead.
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterRekapKehadiranGuru.ViewHolder holder, int position){
        Optional<String> tanggalTemp = Optional.fromNullable(rekapKehadiranDetils.get(position).getTanggal());
        String finalTanggal = (tanggalTemp.isPresent()) ?  String.format("%s, %s", hari.get(position), DateUtils.getInstance().formatToReadableWithoutTime(tanggalTemp.get())) : NOT_FOUND;
        holder.tanggal.setText(finalTanggal);
        holder.status.setText(Optional.fromNullable(rekapKehadiranDetils.get(position).getStatus()).or(NOT_FOUND));
        // A null isAttend is read as 0, so the row is shown as not attending.
        if (Optional.fromNullable(this.rekapKehadiranDetils.get(position).getIsAttend()).or(0L) == 1){
            holder.labelHadir.setText("Hadir");
            if (Optional.fromNullable(this.rekapKehadiranDetils.get(position).getIsOnTime()).or(0L) == 1){
                holder.tipeKehadiran.setText("Tepat Waktu");
            }else{
                holder.tipeKehadiran.setText("Terlambat/Pulang Cepat");
            }

            // Shows "Ya" only when the linked Kehadiran has both a masuk and a keluar value.
            if (Optional.fromNullable(this.rekapKehadiranDetils.get(position).getKehadiran().getTarget().getMasuk()).isPresent() && Optional.fromNullable(this.rekapKehadiranDetils.get(position).getKehadiran().getTarget().getKeluar()).isPresent()){
                holder.lengkap.setText("Ya");
            }else{
                holder.lengkap.setText("Tidak");
            }
        }else{
            holder.labelHadir.setText("Tidak Hadir");
            // For non-attending rows, a letter sets both the type label and the "lengkap" text. A
            // null haveLetter counts as no letter.
            if (Optional.fromNullable(this.rekapKehadiranDetils.get(position).getHaveLetter()).or(0L) == 1){
                holder.tipeKehadiran.setText("Dengan Surat");
                holder.lengkap.setText("Ya");
            }else{
                holder.tipeKehadiran.setText("Tanpa Surat");
                holder.lengkap.setText("Tidak");
            }
        }

        /* Jika cardview di klik, maka menuju detil rekap kehadiran */
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; each bind installs a new
                // listener with the current position.
                RekapKehadiranDetil rekapKehadiranDetil = rekapKehadiranDetils.get(position);
                Optional<Kehadiran>  kehadiran = Optional.fromNullable(rekapKehadiranDetil.getKehadiran().getTarget());

                //cek apakah kehadiran dan tipe kehadirannya ada atau tidak
                if (kehadiran.isPresent()){
                    Optional<String> tipeKehadiranTemp = Optional.fromNullable(kehadiran.get().getTipeKehadiran());

                    if (tipeKehadiranTemp.isPresent()){
                        //jika tipe nya izin
                        if (tipeKehadiranTemp.get().equals("izin")){
                            if (Optional.fromNullable(rekapKehadiranDetils.get(position).getStatus()).isPresent()){
                                String status = rekapKehadiranDetils.get(position).getStatus();
                                // Only the last character of the status is tested, to see whether
                                // it is a digit.
                                String lastChar = rekapKehadiranDetils.get(position).getStatus().substring(status.length() - 1);
                                boolean isNumeric = true;

                                try {
                                    // parseDouble serves only as a digit test. For "D1" the last
                                    // character "1" parses; for "CS" the character "S" throws, and
                                    // isNumeric becomes false.
                                    Double.parseDouble(lastChar);
                                } catch (NumberFormatException e) {
                                    isNumeric = false;
                                    e.printStackTrace();
                                }

                                // DetailIzin opens only when the status contains "D" and ends in a
                                // digit. For example, "D4" goes to DetailIzin, while "DN"
                                // (non-digit end) and "CB2" (no "D") go to
                                // RekapKehadiranDetilGuru.
                                if (!rekapKehadiranDetils.get(position).getStatus().contains("D") || !isNumeric) {
                                    Intent intent = new Intent(context, RekapKehadiranDetilGuru.class);
                                    intent.putExtra("idRekapDetil", rekapKehadiranDetils.get(position).getId());
                                    intent.putExtra("tanggal", DateUtils.getInstance().formatToReadableWithoutTime(rekapKehadiranDetils.get(position).getTanggal()));
                                    v.getContext().startActivity(intent);
                                }else{
                                    Intent intent = new Intent(context, DetailIzin.class);
                                    intent.putExtra("idRekapDetil", rekapKehadiranDetils.get(position).getId());
                                    intent.putExtra("kehadiranId", rekapKehadiranDetils.get(position).getKehadiranId());

                                    v.getContext().startActivity(intent);
                                }
                            }else{
                                new CustomAlert(AdapterRekapKehadiranGuru.this.context)
                                        .setTitle("Error!")
                                        .setDrawableImage(R.drawable.ic_error)
                                        .setMessage("Status kehadiran tidak ditemukan!")
                                        .setPositiveButton("Ok", null)
                                        .build();
                            }
                        }else{
                            // Non-"izin" rows open the presence detail. The jadwal id comes from
                            // janjiBersamaId, the guru id and the numeric day of the Kehadiran's
                            // date minus 1; for example, a numeric day of 3 looks up 2.
                            Intent intent = new Intent(context, RekapKehadiranDetilPresensi.class);
                            intent.putExtra("kehadiranId", rekapKehadiranDetils.get(position).getKehadiranId());
                            intent.putExtra("idJadwalKehadiran", new JadwalKehadiranRepo().getJadwalKehadiranByJanjiIdAndHari(janjiBersamaId, guru.getId(), DateUtils.getInstance().getDayNumericalFromInternationalTime(rekapKehadiranDetils.get(position).getKehadiran().getTarget().getTanggal()) - 1).getId());
                            intent.putExtra("idRekapDetil", rekapKehadiranDetils.get(position).getId());

                            v.getContext().startActivity(intent);
                        }
                    }else{
                        new CustomAlert(context)
                                .setTitle("Error!")
                                .setDrawableImage(R.drawable.ic_error)
                                .setMessage("Tipe kehadiran tidak ditemukan!")
                                .setPositiveButton("Ok", null)
                                .build();
                    }
                }else{
                    new CustomAlert(context)
                            .setTitle("Error!")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Data kehadiran tidak ditemukan!")
                            .setPositiveButton("Ok", null)
                            .build();
                }
            }
        });
    }

    /**
     * Becomes 0 after any constructor error that emptied the list.
     */
    @Override
    public int getItemCount() {
        return rekapKehadiranDetils.size();
    }

    /**
     * Holds the item's text views; cv_main is the card that receives the click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal, status, lengkap, tipeKehadiran, labelHadir;
        public CardView cv_main;

        ViewHolder(View itemView) {
            super(itemView);
            tanggal = itemView.findViewById(R.id.tanggal);
            status = itemView.findViewById(R.id.status);
            lengkap = itemView.findViewById(R.id.lengkap);
            tipeKehadiran = itemView.findViewById(R.id.tipeKehadiran);
            labelHadir = itemView.findViewById(R.id.labelHadir);

            cv_main = itemView.findViewById(R.id.rekapGuruCardView);
        }
    }

    /**
     * Returns a status code from the Kehadiran's kategori cuti id and whether its lampiran is
     * non-null. Ids 1, 2, 3, 5, 7 and 8 each give one code when a lampiran exists and "D" plus the
     * id without one. Id 4 also reads the guru's jmlTanggungan. Any other id gives "TK". The guru
     * is read only for id 4.
     */
    public static String statusByCuti(Kehadiran kehadiran, Guru guru) {

        long tugasLuarId = kehadiran.getKategoriCutiId();
        String lampiran = kehadiran.getLampiran();

        if (tugasLuarId == 1) {
            if (lampiran != null) {
                return "CS";
            } else {
                return "D1";
            }
        } else if (tugasLuarId == 2) {
            if (lampiran != null) {
                return "RI";
            } else {
                return "D2";
            }
        } else if (tugasLuarId == 3) {
            if (lampiran != null) {
                return "RJ";
            } else {
                return "D3";
            }
        } else if (tugasLuarId == 4) {
            // A null jmlTanggungan is handled like a count of 4 or less. For example, 5 with a
            // lampiran gives "CB2", 4 gives "CB1", and without a lampiran the result is "D4"
            // either way.
            if (guru.getJmlTanggungan() != null) {
                if (guru.getJmlTanggungan() > 4) {
                    if (lampiran != null) {
                        return "CB2";
                    } else {
                        return "D4";
                    }
                } else {
                    if (lampiran != null) {
                        return "CB1";
                    } else {
                        return "D4";
                    }
                }
            } else {
                if (lampiran != null) {
                    return "CB1";
                } else {
                    return "D4";
                }
            }
        } else if (tugasLuarId == 5) {
            if (lampiran != null) {
                return "DN";
            } else {
                return "D5";
            }
        } else if (tugasLuarId == 7) {
            if (lampiran != null) {
                return "AP";
            } else {
                return "D7";
            }
        } else if (tugasLuarId == 8) {
            if (lampiran != null) {
                return "IP";
            } else {
                return "D8";
            }
        } else {
            // Every id not listed above, such as 6 or 0, gives "TK" whether or not a lampiran
            // exists.
            return "TK";
        }
    }
}
