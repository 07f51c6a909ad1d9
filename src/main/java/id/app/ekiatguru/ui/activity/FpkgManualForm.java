/*
 * Lets a user enter one teacher's attendance or leave by hand for a chosen date, then updates that
 * teacher's attendance summary. The starting activity passes the form type ("hadir" or "izin"),
 * the teacher id and the date as intent extras. setView shows the matching layout and wires its
 * listeners. Each save handler writes a Kehadiran row, then one or more RekapKehadiranDetil rows,
 * raises the summary's day count, and recomputes its scores with countStatus. The summary id, the
 * schedule key and the list of empty dates are static fields on AdapterRekapKehadiranGuru, so they
 * must be set before this screen opens.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.KategoriCuti;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.KategoriCutiRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranDetilRepo;
import id.app.ekiatguru.data.repository.RekapKehadiranRepo;
import id.app.ekiatguru.ui.adapter.AdapterRekapKehadiranGuru;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateTimePicker;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.DecodeUtils;
import id.app.ekiatguru.utils.Syncronization;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one hand-entered record; its fields hold the chosen teacher and date plus the form's
 * working state between listener calls.
 */
public class FpkgManualForm extends AppCompatActivity {

    /**
     * Id given to the spinner's placeholder entry. The leave save handler refuses to save while
     * cutiId still equals it.
     */
    private static final int PILIH_KATEGORI = 0;
    private LinearLayout hadir, izin;
    private String formType;
    private long idGuru;
    private TextView jamHadir, jamPulang, tanggalView, guruKeterangan, guruLampiran;
    private Spinner kategoriCuti;
    /**
     * Leave category id, replaced with the chosen category's id each time the spinner reports a
     * selection.
     */
    private long cutiId = 1;
    private String tanggal;
    private TextView tanggalAkhir;
    /**
     * Base64 text of the last attachment read in onActivityResult; it is also stored in map under
     * "data".
     */
    private String lampiran;
    /**
     * Attendance score left by the last countStatus call and written into the summary record.
     */
    private double nilaiKehadiran;
    /**
     * Attachment details under the keys "nama", "tipe" and "data", filled in onActivityResult. It
     * is created only in the leave branch of setView, and the leave save stores it only when it is
     * not empty.
     */
    private Map map;
    /**
     * Set to true in getIncomingIntent, so every record saved here gets verifikasi 1.
     */
    private boolean verifikasi;
    private CheckBox berfungsi;
    private Button simpanBtn;
    /**
     * Request code that ties the file chooser started from the attachment field to its result in
     * onActivityResult.
     */
    private static final int FILE_SELECT_CODE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpkg_manual_form);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The extras must be read before setView, because setView branches on formType and shows
        // tanggal.
        getIncomingIntent();
        setView();
    }

    /**
     * Ambil data yang dikirim dari Activity sebelumnya
     */
    private void getIncomingIntent() {
        // The extra named "id" carries the form type, not a record id; setView checks it against
        // "hadir" and "izin".
        formType = getIntent().getStringExtra("id");
        // Falls back to 0 when the extra is absent; the save handlers look the teacher up by this
        // id.
        idGuru = getIntent().getLongExtra("idGuru", 0);
        verifikasi = true;
        tanggal = getIntent().getStringExtra("tanggal");
    }

    /**
     * Memunculkan jenis Linear Layout sesuai dengan data yang dikirim dari Activity sebelumnya
     */
    private void setView() {
        // Only "hadir" or "izin" shows a form; any other value leaves both layouts as the layout
        // file sets them.
        Log.wtf("fpkg",formType);
        if(formType.equals("hadir")) {
            Log.wtf("fpkg","triggerHadir");
            hadir = findViewById(R.id.hadir);
            hadir.setVisibility(View.VISIBLE);
            jamHadir = findViewById(R.id.jamHadir);
            jamPulang = findViewById(R.id.jamPulang);
            tanggalView = findViewById(R.id.tanggal);
            berfungsi = findViewById(R.id.berfungsi);
            simpanBtn = findViewById(R.id.formFpkgSimpan);
            tanggalView.setText(tanggal);
            // Clears the arrival time before the picker opens, so a cancelled picker leaves the
            // field empty and the save check catches it.
            jamHadir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jamHadir.setText("");
                    new DateTimePicker(FpkgManualForm.this)
                            .setTextView(jamHadir)
                            .showTimePicker();
                }
            });

            jamPulang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jamPulang.setText("");
                    new DateTimePicker(FpkgManualForm.this)
                            .setTextView(jamPulang)
                            .showTimePicker();
                }
            });
            // When the box is checked, both time fields get click listeners that do nothing, so
            // the times can't be edited. Unchecking puts the time pickers back.
            berfungsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.wtf("berfungsi", String.valueOf(isChecked));
                    if(isChecked) {
                        jamHadir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        jamPulang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } else {
                        jamHadir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jamHadir.setText("");
                                new DateTimePicker(FpkgManualForm.this)
                                        .setTextView(jamHadir)
                                        .showTimePicker();
                            }
                        });

                        jamPulang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jamPulang.setText("");
                                new DateTimePicker(FpkgManualForm.this)
                                        .setTextView(jamPulang)
                                        .showTimePicker();
                            }
                        });
                    }
                }
            });

            // Two clicks toggle the box and then toggle it back, running the listener once for
            // each state. The box ends where it started, with the listener matching that state in
            // place.
            berfungsi.performClick();
            berfungsi.performClick();

            simpanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty times are rejected only while the box is unchecked. A checked box
                    // saves a record without needing times.
                    if((jamPulang.getText().toString().equals("") || jamHadir.getText().toString().equals("") || jamPulang.getText().toString() == null) && !berfungsi.isChecked()) {
                        new CustomAlert(FpkgManualForm.this)
                            .setDrawableImage(R.drawable.ic_alert)
                            .setTitle("Peringatan!")
                            .setMessage("Semua form harus diisi")
                            .setPositiveButton(R.string.ok, null)
                            .build();
                    } else {
                        String hadir = jamHadir.getText().toString();
                        String pulang = jamPulang.getText().toString();
                        // A negative hour difference means the departure time is earlier than the
                        // arrival time, so saving is refused.
                        if(DateUtils.getInstance().dateDiffHour(hadir, pulang) < 0) {
                            new CustomAlert(FpkgManualForm.this)
                                    .setDrawableImage(R.drawable.ic_alert)
                                    .setTitle("Peringatan!")
                                    .setMessage("Jam pulang lebih kecil daripada jam masuk")
                                    .setPositiveButton(R.string.ok, null)
                                    .build();
                        } else {
                            Guru guru = new GuruRepo().getGuru(idGuru);
                            Kehadiran kehadiran = new Kehadiran();
                            // Entry and exit timestamps are built as the date text plus the picked
                            // time, then converted to the international format that the later
                            // lookups and parses expect.
                            kehadiran.setTanggal(DateUtils.getInstance().formatToInternational(tanggal));
                            kehadiran.setMasuk(DateUtils.getInstance().formatToInternational(tanggal + " " + hadir));
                            kehadiran.setKeluar(DateUtils.getInstance().formatToInternational(tanggal + " " + pulang));
                            kehadiran.setGuruId(guru.getId());
                            kehadiran.setSekolahId(guru.getSekolahId());
                            kehadiran.setVerifikasi(verifikasi ? 1 : 0);
                            kehadiran.setTipeKehadiran("presensi");
                            kehadiran.setPlatform("mobile");
                            // The returned id links the detail rows written below to this
                            // attendance row.
                            long kehadiranId = new KehadiranRepo().insertOrUpdateKehadiran(kehadiran);
                            Log.wtf("tanggalJadwal", tanggal);
                            // The day-of-week number from DateUtils is lowered by one before the
                            // schedule lookup. If Sunday is 1, as the skip in the leave loop
                            // assumes, Sunday becomes 0 here.
                            long hari = DateUtils.getInstance().getDayNumericalFromInternationalTime(DateUtils.getInstance().formatToInternational(tanggal)) - 1;
                            // Formatting a timestamp with this pattern and parsing it back keeps
                            // only the time of day, so actual and scheduled times compare on one
                            // clock regardless of date.
                            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                            // The schedule is looked up by the shared janjiBersamaId, the teacher
                            // and the weekday. With no schedule, nothing past the attendance row
                            // is written.
                            JadwalKehadiran jadwal = new JadwalKehadiranRepo().getJadwalKehadiranByJanjiIdAndHari(AdapterRekapKehadiranGuru.janjiBersamaId, guru.getId(), hari);
                            Date masuk = DateUtils.getInstance().formatToDate(kehadiran.getMasuk());
                            Date keluar = DateUtils.getInstance().formatToDate(kehadiran.getKeluar());
                            Log.wtf("hariJadwal", String.valueOf(hari));
                            if (jadwal == null) {
                                new CustomAlert(FpkgManualForm.this)
                                        .setTitle("Error")
                                        .setDrawableImage(R.drawable.ic_error)
                                        .setMessage("Data jadwal kehadiran tidak ditemukan")
                                        .setPositiveButton(R.string.ok, null)
                                        .build();
                            } else {
                                Log.wtf("masuk", String.valueOf(masuk));
                                Log.wtf("jadwal", jadwal.toString());
                                try {
                                    // A checked box records the day with the fixed status "TK",
                                    // not attended and not on time, whatever times were entered.
                                    if(berfungsi.isChecked()) {
                                        RekapKehadiranDetil rekapKehadiranDetil = new RekapKehadiranDetil();
                                        rekapKehadiranDetil.setRekapKehadiranId(AdapterRekapKehadiranGuru.rekapId);
                                        rekapKehadiranDetil.setKehadiranId(kehadiranId);
                                        rekapKehadiranDetil.setIsAttend(0);
                                        rekapKehadiranDetil.setIsOnTime(0);
                                        rekapKehadiranDetil.setStatus("TK");
                                        rekapKehadiranDetil.setTanggal(kehadiran.getTanggal());
                                        Log.wtf("wtf", rekapKehadiranDetil.toString());
                                        new RekapKehadiranDetilRepo().updateOrInsertRekapKehadiran(rekapKehadiranDetil);
                                    } else {
                                        // The day counts as on time when arrival is at or before
                                        // the scheduled entry and departure is at or after the
                                        // scheduled exit. For example, a schedule of
                                        // 07:00:00–14:00:00 with times 06:55 and 14:10 passes and
                                        // gets status "A".
                                        if ((formatter.parse(formatter.format(masuk)).before(formatter.parse(jadwal.getMasuk())) || formatter.parse(formatter.format(masuk)).equals(formatter.parse(jadwal.getMasuk()))) && (formatter.parse(formatter.format(keluar)).after(formatter.parse(jadwal.getKeluar())) || formatter.parse(formatter.format(keluar)).equals(formatter.parse(jadwal.getKeluar())))) {
                                            Log.wtf("hasil", "tepat");
                                            RekapKehadiranDetil rekapKehadiranDetil = new RekapKehadiranDetil();
                                            rekapKehadiranDetil.setRekapKehadiranId(AdapterRekapKehadiranGuru.rekapId);
                                            rekapKehadiranDetil.setKehadiranId(kehadiranId);
                                            rekapKehadiranDetil.setIsAttend(1);
                                            rekapKehadiranDetil.setIsOnTime(1);
                                            rekapKehadiranDetil.setStatus("A");
                                            rekapKehadiranDetil.setTanggal(kehadiran.getTanggal());
                                            Log.wtf("wtf", rekapKehadiranDetil.toString());
                                            new RekapKehadiranDetilRepo().updateOrInsertRekapKehadiran(rekapKehadiranDetil);
                                        } else {
                                            // Both differences come from DateUtils.dateDiffMinute:
                                            // one between the scheduled entry and the entered
                                            // arrival, the other between the entered departure and
                                            // the scheduled exit.
                                            long diffMasuk = DateUtils.getInstance().dateDiffMinute(jadwal.getMasuk(), hadir);
                                            long diffKeluar = DateUtils.getInstance().dateDiffMinute(pulang, jadwal.getKeluar());
                                            Log.wtf("diff", diffMasuk + " - " + diffKeluar);
                                            RekapKehadiranDetil rekapKehadiranDetil = new RekapKehadiranDetil();
                                            rekapKehadiranDetil.setRekapKehadiranId(AdapterRekapKehadiranGuru.rekapId);
                                            rekapKehadiranDetil.setKehadiranId(kehadiran.getId());
                                            rekapKehadiranDetil.setIsAttend(1);
                                            rekapKehadiranDetil.setIsOnTime(0);
                                            rekapKehadiranDetil.setTanggal(kehadiran.getTanggal());
                                            // Bands are checked from widest to narrowest. For
                                            // example, diffMasuk 45 and diffKeluar 10 fails the
                                            // first test (neither is over 60) and matches the
                                            // second because 45 lies in 31–60, giving "B2". Over
                                            // 60 on either side gives "B3".
                                            if(diffMasuk > 60 || diffKeluar > 60)
                                                rekapKehadiranDetil.setStatus("B3");
                                            else if ((diffMasuk <= 60 && diffMasuk > 30) || (diffKeluar <= 60 && diffKeluar > 30)) {
                                                rekapKehadiranDetil.setStatus("B2");
                                            } else if (diffMasuk <= 30 || diffKeluar <= 30) {
                                                rekapKehadiranDetil.setStatus("B1");
                                            } else {
                                                rekapKehadiranDetil.setStatus("-");
                                            }
                                            new RekapKehadiranDetilRepo().updateOrInsertRekapKehadiran(rekapKehadiranDetil);
                                            Log.wtf("wtf", rekapKehadiranDetil.toString());
                                        }
                                    }
                                    // The summary is fetched, its day count is raised by one, and
                                    // it is saved. It is then read back, rescored by countStatus,
                                    // and saved again with the new scores.
                                    RekapKehadiranRepo rekapKehadiranRepo = new RekapKehadiranRepo();
                                    RekapKehadiran rekapKehadiran = rekapKehadiranRepo.getRekapKehadiran(AdapterRekapKehadiranGuru.rekapId);
                                    rekapKehadiran.setTotalJumlahHari(rekapKehadiran.getTotalJumlahHari() + 1);
                                    new RekapKehadiranRepo().insertRekapKehadiran(rekapKehadiran);
                                    RekapKehadiran rekapKehadiranUpdate = new RekapKehadiranRepo().getRekapKehadiran(AdapterRekapKehadiranGuru.rekapId);
                                    countStatus(rekapKehadiranUpdate);
                                    new RekapKehadiranRepo().updateOrInsertRekapKehadiran(rekapKehadiranUpdate);
                                    new CustomAlert(FpkgManualForm.this)
                                            .setDrawableImage(R.drawable.ic_success)
                                            .setTitle("Berhasil!")
                                            .setMessage("Berhasil membuat data")
                                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Once the user confirms, the saved date is dropped
                                                    // from the shared list of empty dates, and the
                                                    // screen closes.
                                                    AdapterRekapKehadiranGuru.tanggalKosong.remove(tanggal);
                                                    finish();
                                                }
                                            })
                                            .build();
                                } catch (ParseException p) {
                                    p.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        } else if(formType.equals("izin")) {
            Log.wtf("fpkg","triggerIzin");
            izin = findViewById(R.id.izin);
            izin.setVisibility(View.VISIBLE);
            kategoriCuti = findViewById(R.id.kategoriCuti);
            guruKeterangan = findViewById(R.id.guruKeterangan);
            guruLampiran = findViewById(R.id.guruLampiran);
            simpanBtn = findViewById(R.id.formFpkgSimpan);
            tanggalView = findViewById(R.id.tanggalIzin);
            tanggalAkhir = findViewById(R.id.tanggalIzinAkhir);
            // The spinner list starts with a placeholder whose id is PILIH_KATEGORI, followed by
            // the categories from the repository.
            List<KategoriCuti> kategoriCutis = new ArrayList<>();
            map = new HashMap();
            KategoriCutiRepo kategoriCutiRepo = new KategoriCutiRepo();
            KategoriCuti defKat = new KategoriCuti();
            defKat.setNama("Pilih Kategori Cuti");
            defKat.setKode("--");
            defKat.setId(PILIH_KATEGORI);
            kategoriCutis.add(defKat);
            kategoriCutis.addAll(kategoriCutiRepo.getAllKategoriCutiWithout());
            // Both the start and the end date begin as the passed date, so a single-day leave
            // needs no further input.
            tanggalView.setText(tanggal);
            tanggalAkhir.setText(tanggal);

            tanggalAkhir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The end date is cleared before the date picker opens; an empty end date
                    // reaches formatToInternational as empty text when saving.
                    tanggalAkhir.setText("");
                    new DateTimePicker(FpkgManualForm.this)
                            .setTextView(tanggalAkhir)
                            .showDateDialog();
                }
            });

            ArrayAdapter<KategoriCuti> kategoriCutiArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, kategoriCutis);
            kategoriCutiArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            kategoriCuti.setAdapter(kategoriCutiArrayAdapter);
            kategoriCuti.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position maps straight into kategoriCutis because the adapter was built
                    // from that same list.
                    cutiId = kategoriCutis.get(i).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            guruLampiran.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens any content provider for a file of any MIME type; the result comes
                    // back in onActivityResult under FILE_SELECT_CODE.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    startActivityForResult(intent, FILE_SELECT_CODE);
                }
            });

            simpanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cutiId == PILIH_KATEGORI) {
                        new CustomAlert(FpkgManualForm.this)
                                .setDrawableImage(R.drawable.ic_alert)
                                .setTitle("Peringatan!")
                                .setMessage("Kategori Izin belum dipilih")
                                .setPositiveButton(R.string.ok, null)
                                .build();
                    } else {
                        Guru guru = new GuruRepo().getGuru(idGuru);
                        Kehadiran kehadiran = new Kehadiran();
                        kehadiran.setGuruId(guru.getId());
                        kehadiran.setSekolahId(guru.getSekolahId());
                        String masukWaktu = DateUtils.getInstance().formatToInternational(tanggal);
                        String keluarWaktu = DateUtils.getInstance().formatToInternational(tanggalAkhir.getText().toString());
                        // A date-only value such as yyyy-MM-dd has 10 characters, so it gets "
                        // 00:00:00" appended. A value of 12 or more characters already carries a
                        // time and is kept as is.
                        kehadiran.setMasuk(masukWaktu.length() < 12 ? masukWaktu + " 00:00:00" : masukWaktu);
                        kehadiran.setKeluar(keluarWaktu.length() < 12 ? keluarWaktu + " 00:00:00" : keluarWaktu);
                        kehadiran.setTanggal(masukWaktu.length() < 12 ? masukWaktu + " 00:00:00" : masukWaktu);
                        kehadiran.setVerifikasi(verifikasi ? 1 : 0);
                        kehadiran.setKeterangan(guruKeterangan.getText().toString());
                        kehadiran.setKategoriCutiId(cutiId);
                        // The attachment is stored only when onActivityResult filled map. A failed
                        // read clears it, so no attachment is saved.
                        if(map.size() != 0) {
                            String lampiran = DecodeUtils.getStringFromMap(map);
                            kehadiran.setLampiran(lampiran);
                        }
                        kehadiran.setTipeKehadiran("izin");
                        kehadiran.setPlatform("mobile");
                        kehadiran.setFlag(Syncronization.BELUM_SYNC);
                        long kehdiranId = new KehadiranRepo().insertOrUpdateKehadiran(kehadiran);
                        Log.wtf("status", "izin");
                        List<RekapKehadiranDetil> rekapKehadiranDetils = new ArrayList<>();
                        final List<String> tanggalHapus = new ArrayList<>();
                        // dateDiffSize gives the number of extra days after the start date, and
                        // the loop below walks over them. When it is 0, only the start date is
                        // recorded.
                        long dateDiff = DateUtils.getInstance().dateDiffSize(kehadiran.getMasuk(), kehadiran.getKeluar());
                        String newDate = kehadiran.getTanggal();
                        long dayCount;
                        Log.wtf("diff", String.valueOf(dateDiff));
                        RekapKehadiranDetil rekapKehadiranDetil = new RekapKehadiranDetil();
                        rekapKehadiranDetil.setRekapKehadiranId(AdapterRekapKehadiranGuru.rekapId);
                        rekapKehadiranDetil.setKehadiranId(kehdiranId);
                        rekapKehadiranDetil.setIsAttend(0);
                        rekapKehadiranDetil.setIsOnTime(0);
                        rekapKehadiranDetil.setTanggal(kehadiran.getTanggal());
                        // Each leave day takes its status from
                        // AdapterRekapKehadiranGuru.statusByCuti, based on the leave record and
                        // the teacher. haveLetter is 1 only when an attachment was stored.
                        rekapKehadiranDetil.setStatus(AdapterRekapKehadiranGuru.statusByCuti(kehadiran, guru));
                        rekapKehadiranDetil.setHaveLetter(kehadiran.getLampiran() == null ? 0 : 1);
                        rekapKehadiranDetils.add(rekapKehadiranDetil);
                        // Readable forms of each recorded date are collected so they can be
                        // removed from the shared empty-date list after the save.
                        tanggalHapus.add(DateUtils.getInstance().formatToReadableWithoutTime(kehadiran.getTanggal()));
                        if(dateDiff > 0) {
                            dayCount = 1;
                            // Each step moves to the next day and adds a row unless that day's
                            // number is 1. For example, dateDiff 3 with a Sunday among those days
                            // adds two rows, so dayCount ends at 3 together with the start date.
                            for (int i = 0; i < dateDiff; i++) {
                                newDate = DateUtils.getInstance().dateTomorrow(newDate);
                                long dayOfWeek = DateUtils.getInstance().getDayNumericalFromInternationalTime(newDate);
                                // hari Minggu tidak dihitung
                                if (dayOfWeek != 1) {
                                    RekapKehadiranDetil rekapKehadiranDetilHari = new RekapKehadiranDetil();
                                    rekapKehadiranDetilHari.setRekapKehadiranId(AdapterRekapKehadiranGuru.rekapId);
                                    rekapKehadiranDetilHari.setKehadiranId(kehadiran.getId());
                                    rekapKehadiranDetilHari.setIsAttend(0);
                                    rekapKehadiranDetilHari.setIsOnTime(0);
                                    rekapKehadiranDetilHari.setTanggal(newDate);
                                    rekapKehadiranDetilHari.setStatus(AdapterRekapKehadiranGuru.statusByCuti(kehadiran, guru));
                                    rekapKehadiranDetilHari.setHaveLetter(kehadiran.getLampiran() == null ? 0 : 1);
                                    rekapKehadiranDetils.add(rekapKehadiranDetilHari);
                                    tanggalHapus.add(DateUtils.getInstance().formatToReadableWithoutTime(newDate));
                                    dayCount++;
                                }
                            }
                        } else {
                            dayCount = 1;
                        }
                        // All leave days are inserted in one call, after the loop has built the
                        // whole list.
                        new RekapKehadiranDetilRepo().insertAllRekapKehadiran(rekapKehadiranDetils);
                        Log.wtf("wtf", rekapKehadiranDetil.toString());
                        RekapKehadiranRepo rekapKehadiranRepo = new RekapKehadiranRepo();
                        RekapKehadiran rekapKehadiran = rekapKehadiranRepo.getRekapKehadiran(AdapterRekapKehadiranGuru.rekapId);
                        // The day count grows by the number of recorded leave days, not by the
                        // calendar span, so skipped Sundays are not counted.
                        rekapKehadiran.setTotalJumlahHari(rekapKehadiran.getTotalJumlahHari() + dayCount);
                        new RekapKehadiranRepo().insertRekapKehadiran(rekapKehadiran);
                        RekapKehadiran rekapKehadiranUpdate = new RekapKehadiranRepo().getRekapKehadiran(AdapterRekapKehadiranGuru.rekapId);
                        countStatus(rekapKehadiranUpdate);
                        new RekapKehadiranRepo().updateOrInsertRekapKehadiran(rekapKehadiranUpdate);
                        new CustomAlert(FpkgManualForm.this)
                                .setDrawableImage(R.drawable.ic_success)
                                .setTitle("Berhasil!")
                                .setMessage("Berhasil membuat data")
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Log.wtf("tanggalHapus", tanggalHapus.toString());
                                        // Removes every date in this leave from the shared
                                        // empty-date list before closing.
                                        AdapterRekapKehadiranGuru.tanggalKosong.removeAll(tanggalHapus);
                                        finish();
                                    }
                                })
                                .build();
                    }

                }
            });
        }
    }
    /**
     * Counts each status over the summary's detail rows and turns the counts into an allowance
     * deduction, the allowance received and an attendance score, all written into the passed
     * record. Every detail status must be one of the seeded keys, since the count lookup unboxes
     * the stored value.
     */
    public void countStatus(RekapKehadiran rekapKehadiran) {
        Map allStatus = new HashMap();
        allStatus.put("A",0L);
        allStatus.put("B1",0L);
        allStatus.put("B2",0L);
        allStatus.put("B3",0L);
        allStatus.put("CS",0L);
        allStatus.put("RI",0L);
        allStatus.put("CB1",0L);
        allStatus.put("CB2",0L);
        allStatus.put("DN",0L);
        allStatus.put("AP",0L);
        allStatus.put("IP",0L);
        allStatus.put("D1",0L);
        allStatus.put("D2",0L);
        allStatus.put("D3",0L);
        allStatus.put("D4",0L);
        allStatus.put("D5",0L);
        allStatus.put("D6",0L);
        allStatus.put("D7",0L);
        allStatus.put("D8",0L);
        allStatus.put("TK",0L);
        allStatus.put("RJ",0L);
        List<RekapKehadiranDetil> rekapKehadiranDetils = rekapKehadiran.getRekapKehadiranDetils();
        for(int i = 0; i < rekapKehadiranDetils.size(); i++) {
            RekapKehadiranDetil rekapKehadiranDetil = rekapKehadiranDetils.get(i);
            // Adds one to the count for this row's status.
            allStatus.put(rekapKehadiranDetil.getStatus(), (Long) allStatus.get(rekapKehadiranDetil.getStatus())+1);
        }
        // hari tanpa detil dihitung sebagai TK
        for(int i = rekapKehadiranDetils.size(); i < rekapKehadiran.getTotalJumlahHari(); i++) {
            allStatus.put("TK", (Long) allStatus.get("TK")+1);
        }
        Log.wtf("allStatus", allStatus.toString());
        long sumDalam = 0;
        // sumDalam adds up D1 to D8 so they can share one weight and one limit.
        for(int i = 1; i <= 8; i++)
        {
            sumDalam += (Long) allStatus.get("D" + i);
            Log.wtf("sumDalam", String.valueOf(sumDalam));
        }
        Log.wtf("sumD", String.valueOf(sumDalam));
        Double nilai;
        // Any CB2 day skips the point sum and gives the full deduction of 100, and nilaiKehadiran
        // becomes 0.
        if((Long) allStatus.get("CB2") == 0) {
            /*
                Poin potongan per hari: B1 = 1/2, B2 = 1, B3 = 1 1/2, CS = 2, IP = 2, TK = 5, D1-D8 = 5.
                RJ dan AP di atas 3 hari: 2 poin per hari kelebihan.
                Potongan penuh jika TK lebih dari 3 hari, D1-D8 lebih dari 3 hari, atau nilai kehadiran di bawah 85.
            */
            double sum =
                    (((double) (Long) allStatus.get("B1") * 0.5) + (Long) allStatus.get("B2") + ((double) (Long) allStatus.get("B3") * (3.0 / 2.0)) + (2L * (Long) allStatus.get("CS")) +  (2L * (Long) allStatus.get("IP")) + (5L * (Long) allStatus.get("TK")) + (5L * sumDalam));
            // Only days beyond the third count here. For example, RJ 5 adds (5 − 3) × 2 = 4
            // points.
            if((Long) allStatus.get("RJ") > 3)
                sum += ((Long) allStatus.get("RJ") - 3) * 2L;
            if((Long) allStatus.get("AP") > 3)
                sum += ((Long) allStatus.get("AP") - 3) * 2L;
            // For example, B1 2, B2 1 and TK 1 give 1 + 1 + 5 = 7, so nilaiKehadiran is 93 and the
            // deduction is 7. A sum of 16 gives a score of 84, below 85, so the deduction becomes
            // 100.
            double nilaiJadi = sum >= 100 ? 100.00 : sum;
            nilaiKehadiran = 100.00 - nilaiJadi;
            if(((Long) allStatus.get("TK") > 3) || (sumDalam > 3) || (nilaiKehadiran < 85.00)) {
                nilai = 100.0;
            } else {
                nilai = nilaiJadi;
            }
        } else {
            nilai = 100.0;
            nilaiKehadiran = 0.0;
        }
        // Caps the deduction at 100, so the received value at 517 never falls below 0.
        nilai = nilai > 100 ? 100.0 : nilai;
        rekapKehadiran.setPotonganTunjangan(nilai);
        rekapKehadiran.setTunjanganDiterima(100 - nilai);
        rekapKehadiran.setNilaiKehadiran(nilaiKehadiran);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                String path = data.getData().getPath();
                Uri uri = data.getData();
                DecodeUtils decodeUtils = new DecodeUtils(FpkgManualForm.this);
                File file = new File(path);
                guruLampiran.setText(file.getName());
                map.put("nama",file.getName());
                map.put("tipe",decodeUtils.getMimeType(uri));
                try {
                    byte[] bytes = decodeUtils.fileToByte(uri);
                    // Base64.DEFAULT adds line breaks to the encoded text; the full file is held
                    // in memory as one byte array before encoding.
                    lampiran = Base64.encodeToString(bytes, Base64.DEFAULT);
                    map.put("data",lampiran);
                } catch (IOException e) {
                    // Clearing map on a read error drops the name and type already stored, so the
                    // leave save skips the attachment.
                    map.clear();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
