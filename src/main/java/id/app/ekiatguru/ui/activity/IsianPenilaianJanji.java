package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.DetilPenilaianJanji;
import id.app.ekiatguru.data.model.PenilaianJanjiBersama;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.PenilaianJanjiBersamaRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.ui.adapter.AdapterInnerPenilaianJanjiBersama;
import id.app.ekiatguru.ui.adapter.AdapterIsianPenilaianJanji;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;

import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scores the chosen details of a school's janji bersama for one month. Started with
 * "bulanPenilaian" (last day of the month, yyyy-MM-dd) and "sekolahId" for a new assessment, or
 * with "id" to open a stored PenilaianJanjiBersama with its scores. A score is the spinner
 * position minus one, so "-" (not scored) is stored as -1 and left out of the totals.
 */
public class IsianPenilaianJanji extends AppCompatActivity {

    private static final long TIDAK_DINILAI = -1;

    private RecyclerView rvView;
    private PenilaianJanjiBersamaRepo penilaianJanjiBersamaRepo;
    private PenilaianJanjiBersama penilaianJanjiBersama;
    private long id;
    private String bulanPenilaian;
    private long sekolahId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isian_penilaian_janji);

        Toolbar toolbar = findViewById(R.id.isianPenilaianJanjiToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getIncomingIntent();
        penilaianJanjiBersamaRepo = new PenilaianJanjiBersamaRepo();

        // The list sits in a NestedScrollView, so every card is laid out and keeps its nested
        // score list for the whole visit; simpan reads the scores from those views.
        rvView = findViewById(R.id.isianPenilaianJanjiRecyclerView);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        if (id != 0) {
            penilaianJanjiBersama = penilaianJanjiBersamaRepo.getPenilaianJanjiBersama(id);
            bulanPenilaian = penilaianJanjiBersama.getTanggalPenilaian();
            rvView.setAdapter(new AdapterIsianPenilaianJanji(this, penilaianJanjiBersama.getDetilPenilaianJanjis()));
        } else {
            rvView.setAdapter(new AdapterIsianPenilaianJanji(this, bulanPenilaian, sekolahId));
        }

        TextView judul = findViewById(R.id.isianPenilaianJanjiJudul);
        judul.setText("Penilaian bulan " + DateUtils.getInstance().getMonthNumeric(bulanPenilaian) + "/"
                + DateUtils.getInstance().getYearNumeric(bulanPenilaian));

        Button simpan = findViewById(R.id.isianPenilaianJanjiSimpan);
        simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpan();
            }
        });
    }

    private void getIncomingIntent() {
        id = getIntent().getLongExtra("id", 0);
        bulanPenilaian = getIntent().getStringExtra("bulanPenilaian");
        sekolahId = getIntent().getLongExtra("sekolahId", 0);
    }

    /**
     * Scores of the shown details: {kepala sekolah, guru kelas, guru mapel, masyarakat}, keyed by
     * the id the nested adapters hold (a DetilKategoriJanji id for a new assessment; when editing,
     * AdapterIsianPenilaianJanji has put the DetilPenilaianJanji id there), in the order shown.
     * The static idDetils and viewHolder of AdapterInnerPenilaianJanjiBersama only hold the rows
     * of the last nested adapter built, so each card's own nested list is read. A card never
     * opened has no spinners yet: for a new assessment its details count as "-", when editing
     * they are left out and keep their stored scores.
     */
    private Map<Long, long[]> getNilai() {
        Map<Long, long[]> nilai = new LinkedHashMap<>();
        for (int i = 0; i < rvView.getChildCount(); i++) {
            RecyclerView inner = rvView.getChildAt(i).findViewById(R.id.recyclerview_penilaian_janji);
            AdapterInnerPenilaianJanjiBersama adapter = (AdapterInnerPenilaianJanjiBersama) inner.getAdapter();
            for (int j = 0; j < adapter.getItemCount(); j++) {
                DetilKategoriJanji detil = adapter.detilKategoriJanji.get(j);
                AdapterInnerPenilaianJanjiBersama.ViewHolder holder =
                        (AdapterInnerPenilaianJanjiBersama.ViewHolder) inner.findViewHolderForAdapterPosition(j);
                if (holder != null) {
                    nilai.put(detil.getId(), new long[]{
                            holder.nilaiKepalaSekolah.getSelectedItemPosition() - 1,
                            holder.nilaiGuruKelas.getSelectedItemPosition() - 1,
                            holder.nilaiGuruMapel.getSelectedItemPosition() - 1,
                            holder.nilaiMasyarakat.getSelectedItemPosition() - 1});
                } else if (id == 0) {
                    nilai.put(detil.getId(), new long[]{TIDAK_DINILAI, TIDAK_DINILAI, TIDAK_DINILAI, TIDAK_DINILAI});
                }
            }
        }
        return nilai;
    }

    private DetilPenilaianJanji buatDetil(long detilKategoriJanjiId, String createdAt, String updatedAt, long[] skor) {
        DetilPenilaianJanji detil = new DetilPenilaianJanji();
        detil.setDetilKategoriJanjiId(detilKategoriJanjiId);
        detil.setNilaiKepalaSekolah(skor[0]);
        detil.setNilaiGuruKelas(skor[1]);
        detil.setNilaiGuruMapel(skor[2]);
        detil.setNilaiMasyarakat(skor[3]);
        detil.setCreatedAt(createdAt);
        detil.setUpdatedAt(updatedAt);
        return detil;
    }

    private void simpan() {
        Map<Long, long[]> nilai = getNilai();
        String now = DateUtils.getInstance().dateNow();
        List<DetilPenilaianJanji> detils = new ArrayList<>();

        if (id == 0) {
            penilaianJanjiBersama = new PenilaianJanjiBersama();
            Sekolah sekolah = new SekolahRepo().getSekolahById(sekolahId);
            penilaianJanjiBersama.setSekolahId(sekolahId);
            penilaianJanjiBersama.setKabupatenId(sekolah.getKabupatenId());
            penilaianJanjiBersama.setKecamatanId(sekolah.getKecamatanId());
            penilaianJanjiBersama.setDesaId(sekolah.getDesaId());
            penilaianJanjiBersama.setTanggalPenilaian(bulanPenilaian);
            penilaianJanjiBersama.setTanggalPembuatanPenilaian(now);
            penilaianJanjiBersama.setCreatedAt(now);
            for (Map.Entry<Long, long[]> entry : nilai.entrySet()) {
                detils.add(buatDetil(entry.getKey(), now, now, entry.getValue()));
            }
        } else {
            // The relation stores only added and removed details, not changed scores, so the
            // stored details are replaced: removed from their box with the relation, and added
            // again as new rows for the same DetilKategoriJanji.
            ToMany<DetilPenilaianJanji> lama = penilaianJanjiBersama.getDetilPenilaianJanjis();
            for (DetilPenilaianJanji detilLama : lama) {
                long[] skor = nilai.get(detilLama.getId());
                if (skor == null) {
                    skor = new long[]{detilLama.getNilaiKepalaSekolah(), detilLama.getNilaiGuruKelas(),
                            detilLama.getNilaiGuruMapel(), detilLama.getNilaiMasyarakat()};
                }
                detils.add(buatDetil(detilLama.getDetilKategoriJanjiId(), detilLama.getCreatedAt(), now, skor));
            }
            lama.setRemoveFromTargetBox(true);
            lama.clear();
        }

        long totalKepalaSekolah = 0, totalKelas = 0, totalMapel = 0, totalMasyarakat = 0;
        for (DetilPenilaianJanji detil : detils) {
            totalKepalaSekolah += Math.max(detil.getNilaiKepalaSekolah(), 0);
            totalKelas += Math.max(detil.getNilaiGuruKelas(), 0);
            totalMapel += Math.max(detil.getNilaiGuruMapel(), 0);
            totalMasyarakat += Math.max(detil.getNilaiMasyarakat(), 0);
        }
        penilaianJanjiBersama.setTotalKepalaSekolah(totalKepalaSekolah);
        penilaianJanjiBersama.setTotalKelas(totalKelas);
        penilaianJanjiBersama.setTotalMapel(totalMapel);
        penilaianJanjiBersama.setTotalMasyarakat(totalMasyarakat);
        penilaianJanjiBersama.setUpdatedAt(now);
        // Added details are put with the assessment and linked to its id by the repository's put.
        penilaianJanjiBersama.getDetilPenilaianJanjis().addAll(detils);

        Long result = (id == 0)
                ? penilaianJanjiBersamaRepo.insertPenilaianJanjiBersama(penilaianJanjiBersama)
                : penilaianJanjiBersamaRepo.updatePenilaianJanjiBersama(penilaianJanjiBersama);

        if (result != null) {
            new CustomAlert(this)
                    .setTitle("Berhasil!")
                    .setDrawableImage(R.drawable.ic_success)
                    .setMessage("Penilaian Janji Bersama berhasil disimpan")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Back to the list, closing the create screen as well; the list
                            // reloads when it resumes.
                            Intent intent = new Intent(IsianPenilaianJanji.this, PenilaianJanjiActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    })
                    .build();
        } else {
            new CustomAlert(this)
                    .setTitle("Gagal!")
                    .setDrawableImage(R.drawable.ic_error)
                    .setMessage("Penilaian Janji Bersama gagal disimpan")
                    .setPositiveButton("Ok", null)
                    .build();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
