package id.app.ekiatguru.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.ui.activity.EditIsianJanjiBersama;
import id.app.ekiatguru.utils.CustomAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @see EditIsianJanjiBersama
 * */
public class AdapterIsianJanjiBersama extends RecyclerView.Adapter<AdapterIsianJanjiBersama.ViewHolder> {

    /**
     * Compared against the int pilih and isGuruMapel values of the models.
     */
    private int YES = 1; // bentuk konversi boolean ke int
    private int NO = 0; // bentuk konversi boolean ke int
    /**
     * Used both as the pilih flag value and as status 0 of the shared promise.
     */
    private final long ENABLED = 1; // status enabled
    private final long DISABLED = 0; // status disabled

    private DetilKategoriJanjiRepo detilKategoriJanjiRepo;
    private List<DetilKategoriJanji> detilKategoriJanjis;
    private KategoriJanjiRepo kategoriJanjiRepo;
    private JanjiBersamaRepo janjiBersamaRepo;
    private List<JenisJanji> jenisJanjis;
    private Context ctx;
    private long idKategori, idJenisJanji, janjiBersamaId;

    public AdapterIsianJanjiBersama(Context ctx, long idKategori, long idJenisJanji, long janjiBersamaId){
        this.detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();
        // The list is loaded once. Toggling changes these objects in memory and then writes them
        // through the repositories.
        this.detilKategoriJanjis = detilKategoriJanjiRepo.getDetilKategoriJanjiByKategoriJanji(idKategori);
        this.kategoriJanjiRepo = new KategoriJanjiRepo();
        this.janjiBersamaRepo = new JanjiBersamaRepo();
        this.ctx = ctx;
        this.idKategori = idKategori;
        this.janjiBersamaId = janjiBersamaId;
        Log.v("idkategorijanjisaatini", String.valueOf(idKategori));
        this.idJenisJanji = idJenisJanji;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_isian_janji_item,parent,false));
    }

    /**
     * @desc override method onBindViewHolder pada adapter
     * */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // get status dari janji bersama yang sedang dibuka saat ini
        final long statusJanjiBersama = detilKategoriJanjis.get(position).getKategoriJanji().getTarget().getJenisJanji().getTarget().getJanjiBersama().getTarget().getIsActive();

        // mengecek apakah peran guru mapelkah atau bukan, jika bukan akan otomatis elemen guru mapel disembunyikan dari item isian janji ini
        if (detilKategoriJanjis.get(position).getKategoriJanji().getTarget().getJenisJanji().getTarget().getJanjiBersama().getTarget().getIsGuruMapel() == NO) {
            holder.isianJanjiItemLabelMapel.setVisibility(View.GONE);
            holder.mapel.setVisibility(View.GONE);
            holder.horizontal_line4.setVisibility(View.GONE);
        }
        // Shows the category number and the detail number joined by a dot. For example, category 2
        // and detail 3 show as "2.3".
        holder.nomor.setText(detilKategoriJanjis.get(position).getKategoriJanji().getTarget().getNomor()+"."+detilKategoriJanjis.get(position).getNomor());
        holder.kepala.setText(detilKategoriJanjis.get(position).getKepalaSekolah().trim());
        holder.kelas.setText(detilKategoriJanjis.get(position).getGuruKelas().trim());
        holder.mapel.setText(detilKategoriJanjis.get(position).getGuruMapel().trim());
        holder.masyarakat.setText(detilKategoriJanjis.get(position).getMasyarakat().trim());

        // log isi detil kategori janji yang ditampilkan
        Log.wtf("wtf", detilKategoriJanjis.get(position).toString());
        loadClickedButton(holder, position);

        // statusJanjiBersama is captured when the row binds. Both listeners use that value, so a
        // status change shows only after a rebind.
        holder.cv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // janji bersama dengan status 0 (tidak aktif) atau 2 (aktif) tidak bisa diubah, selain itu bisa diubah
                final Integer ic_janji = R.drawable.ic_janji;
                // Status 0 and status 2 both block changes. Any other status allows toggling.
                if (statusJanjiBersama == DISABLED) { // berikut alert jika status tidak aktif
                    new CustomAlert(ctx)
                            .setTitle("Informasi")
                            .setMessage("Janji Bersama tidak bisa diubah karena statusnya Tidak Aktif, silahkan buat baru atau duplikat Janji Bersama")
                            .setDrawableImage(ic_janji)
                            .setPositiveButton("Ok", null)
                            .build();
                } else if (statusJanjiBersama == 2L){ // berikut alert jika status aktif
                    new CustomAlert(ctx)
                            .setTitle("Informasi")
                            .setMessage("Janji Bersama tidak bisa diubah karena statusnya Aktif, silahkan buat baru atau duplikat Janji Bersama")
                            .setDrawableImage(ic_janji)
                            .setPositiveButton("Ok", null)
                            .build();
                }else { // selain itu bisa diubah

                    Log.v("halo", "dieksekusi");
                    buttonToggleSet(holder, position);
                }
            }
        });
        // Opens the edit screen behind the same status gate as a click. Returning true consumes
        // the long press, so no click follows it.
        holder.cv_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // janji bersama dengan status 0 (tidak aktif) atau 2 (aktif) tidak bisa diubah, selain itu bisa diubah
                final Integer ic_janji = R.drawable.ic_janji;
                if (statusJanjiBersama == DISABLED) { // berikut alert jika status tidak aktif
                    new CustomAlert(ctx)
                            .setTitle("Informasi")
                            .setMessage("Janji Bersama tidak bisa diubah karena statusnya Tidak Aktif, silahkan buat baru atau duplikat Janji Bersama")
                            .setDrawableImage(ic_janji)
                            .setPositiveButton("Ok", null)
                            .build();
                } else if (statusJanjiBersama == 2L){ // berikut alert jika status aktif

                    new CustomAlert(ctx)
                            .setTitle("Informasi")
                            .setMessage("Janji Bersama tidak bisa diubah karena statusnya Aktif, silahkan buat baru atau duplikat Janji Bersama")
                            .setDrawableImage(ic_janji)
                            .setPositiveButton("Ok", null)
                            .build();
                }else { // selain itu bisa diubah
                    Log.v("halo", "dieksekusi");
                    Intent intent = new Intent(ctx, EditIsianJanjiBersama.class);
                    intent.putExtra("detilKategoriJanjiId", detilKategoriJanjis.get(position).getId()); // berikut pemberian nilai data intent
                    intent.putExtra("janjiBersamaId", janjiBersamaId); // berikut pemberian nilai data intent
                    ctx.startActivity(intent); // berikut untuk start acitivity

                }
                return true;
            }
        });
    }

    /**
     * @desc untuk mengecek apakah kategori jenis janji yang akan dipilih bisa di set atau jumlahnya sudah 3
     * */
    private boolean isKategoriAvailable() {
        List<Integer> kategori = new ArrayList<>();

        // looping untuk get data satu persatu dari jenis janji pada janji bersama
        jenisJanjis = janjiBersamaRepo.getJanjiBersama(janjiBersamaId).getJenisJanjis();
        for (JenisJanji jenianJanji : jenisJanjis) {
            List<KategoriJanji> kategoriJanjis = jenianJanji.getKategoriJanjis();
            for (KategoriJanji kategoriJanji : kategoriJanjis) {
                if (kategoriJanji.getPilih() == YES){
                    kategori.add(YES);
                }
            }
        }

        return (kategori.size() >= 3) ? false : true; // return true jika boolean kategori.size() kurang dari 3
    }

    /**
     * @desc untuk mengecek apakah detil kategori yang dipilih jumlahnya tidak lebih dari 1
     * */
    private boolean isDetilKategoriAvailable() {
        List<Integer> detKategori = new ArrayList<>();

        // looping untuk get data satu persatu dari detilKategori
        for (DetilKategoriJanji detil:detilKategoriJanjis) {
            if (detil.getPilih() == YES){
                detKategori.add(YES);
            }
        }

        return (detKategori.size() > 1) ? false : true; // return true jika detKategori.size() tidak lebih dari satu
    }

    /**
     * Both branches set the color because holders are recycled. pilih 0 shows white and any other
     * value shows light gray.
     */
    private void loadClickedButton(ViewHolder holder, int position){
        if (detilKategoriJanjis.get(position).getPilih() == 0){
            holder.cv_main.setCardBackgroundColor(Color.WHITE);
        }else {
            holder.cv_main.setCardBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * @desc untuk merubah status pilih dari sebuah kategori jenis janji
     * @param holder yang akan diubah
     * @param position index pilihan isian
     * */
    private void buttonToggleSet (ViewHolder holder, int position){
        // disini pengecekan apakah isian detil kategori janji bersama masih berisi "(...)" yang belum diisi
        if (!counterPreg(detilKategoriJanjis.get(position).getKepalaSekolah()) || !counterPreg(detilKategoriJanjis.get(position).getGuruKelas()) || !counterPreg(detilKategoriJanjis.get(position).getGuruMapel()) || !counterPreg(detilKategoriJanjis.get(position).getMasyarakat())) {
            // Selection is refused while any of the four texts still holds a placeholder. This
            // includes the subject-teacher text even when that row is hidden. The user has to
            // long-press to fill them in first.
            new CustomAlert(ctx)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Sebelum memilih janji ini, silahkan mengisi isian yang ada terlebih dahulu dengan cara menekan dan tahan pada pilihan")
                    .setCancelable(true)
                    .setPositiveButton("OK", null)
                    .build();
        } else {
            // The category is loaded from the repository by detail id instead of from the list
            // item's relation.
            KategoriJanji kategoriJanji = detilKategoriJanjiRepo.getDetilKategoriJanji(detilKategoriJanjis.get(position).getId()).getKategoriJanji().getTarget();

            // pilih is set before the limits are checked, so the count includes the new pick.
            // updateStatusPilih undoes it in memory if a limit is hit.
            if (detilKategoriJanjis.get(position).getPilih() == DISABLED){ // jika status pilih non aktif
                detilKategoriJanjis.get(position).setPilih(ENABLED);
                kategoriJanji.setPilih(ENABLED);
                updateStatusPilih(holder, kategoriJanji, position, Color.LTGRAY);
            }else { // jika status pilih aktif dengan melakukan inisiasi pembatalan kategoriJanji dan detilKategoriJanji
                // Deselecting skips the limit checks and writes both detail and category at once.
                detilKategoriJanjis.get(position).setPilih(DISABLED);
                kategoriJanji.setPilih(DISABLED);
                detilKategoriJanjiRepo.updateDetilKategoriJanji(detilKategoriJanjis.get(position));
                holder.cv_main.setCardBackgroundColor(Color.WHITE);
                kategoriJanjiRepo.updateKategoriJanji(kategoriJanji);
            }
        }
    }

    /**
     * @desc untuk merubah status pilih dari sebuah detilkategori jenis janji
     * @param holder karena ini adap recyc maka menggunakan holder
     * @param kategoriJanji yang akan diberi status pilih
     * @param position index pilih
     * @param Colorize warna card yang diset jika status pilih berhasil disimpan
     * */
    private void updateStatusPilih(ViewHolder holder, KategoriJanji kategoriJanji, int position, int Colorize) {
        // On success the detail is written before the category and the card is recolored. On
        // either limit only the in-memory flags are reset, and nothing is written.
        if (isDetilKategoriAvailable() && isKategoriAvailable()) {
            detilKategoriJanjiRepo.updateDetilKategoriJanji(detilKategoriJanjis.get(position));
            holder.cv_main.setCardBackgroundColor(Colorize);
            kategoriJanjiRepo.updateKategoriJanji(kategoriJanji);
        } else if (!isDetilKategoriAvailable()){ // jika detil kategori yang dipilih lebih dari 1, pilihan dibatalkan
            detilKategoriJanjis.get(position).setPilih(DISABLED);
            kategoriJanji.setPilih(DISABLED);
            Toast.makeText(ctx, "Anda hanya bisa memilih 1 Detail Kategori, silahkan uncheck terlebih dahulu jika ingin mengubah", Toast.LENGTH_LONG).show();
        } else if (!isKategoriAvailable()){ // jika kategori yang dipilih sudah 3, pilihan dibatalkan
            detilKategoriJanjis.get(position).setPilih(DISABLED);
            kategoriJanji.setPilih(DISABLED);
            Toast.makeText(ctx, "Anda sudah memilih 3 Jenis Kategori, silahkan uncheck terlebih dahulu jika ingin mengubah", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return detilKategoriJanjis.size();
    }

    // mengembalikan false jika isian masih berisi "(...)" atau "(…)"
    private boolean counterPreg(String pilih){
        StringBuffer sbStr = new StringBuffer();
        Pattern pilihPreg = Pattern.compile("\\(\\.\\.\\.\\)|\\(…\\)");

        Matcher m = pilihPreg.matcher(pilih);
        return m.find() ? false : true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView
                nomor,
                kepala,
                kelas,
                mapel,
                masyarakat,
                isianJanjiItemLabelMapel;
        CardView cv_main;
        View horizontal_line4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nomor = itemView.findViewById(R.id.isianJanjiItemNomor);
            kepala = itemView.findViewById(R.id.isianJanjiItemKepalaSekolah);
            kelas = itemView.findViewById(R.id.isianJanjiItemGuruKelas);
            mapel = itemView.findViewById(R.id.isianJanjiItemMapel);
            masyarakat = itemView.findViewById(R.id.isianJanjiItemMasyarakat);
            cv_main = itemView.findViewById(R.id.isianJanjiItemCardView);
            isianJanjiItemLabelMapel = itemView.findViewById(R.id.isianJanjiItemLabelMapel);
            horizontal_line4 = itemView.findViewById(R.id.horizontal_line4);
        }
    }
}
