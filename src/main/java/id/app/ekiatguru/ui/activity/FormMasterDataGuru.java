/*
 * init picks the mode from the intent and gets the Guru that the screen works on, loaded or new.
 * setInit then fills the four spinners from the master-data repositories and copies the Guru's
 * values into the fields. simpan checks the spinners and numbers, writes every field back onto
 * that same Guru and saves it. In add mode it first stores the User and afterwards records a
 * HistoryGuru row for the saved teacher. The four lists, the guru field and flag are shared
 * between these steps. A spinner position is only valid against the list loaded in setInit.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Bank;
import id.app.ekiatguru.data.model.Golongan;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.HistoryGuru;
import id.app.ekiatguru.data.model.JenisFlg;
import id.app.ekiatguru.data.model.StatusGuru;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.BankRepo;
import id.app.ekiatguru.data.repository.GolonganRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.HistoryGuruRepo;
import id.app.ekiatguru.data.repository.JenisFlgRepo;
import id.app.ekiatguru.data.repository.StatusGuruRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.ImageConverter;
import id.app.ekiatguru.utils.SessionManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The teacher form. With "flag" 0 it follows FormTambahUser: saving stores a new User from that
 * screen's extras and the Guru linked to it in the operator's school, with the picked photo. With
 * "flag" 1 it loads the Guru of "guruId" and saves its changes. Both return to ListMasterDataGuru.
 */
public class FormMasterDataGuru extends AppCompatActivity {

    /**
     * The default mode: an intent without "flag" opens the form for a new teacher.
     */
    private static final int FLAG_TAMBAH = 0;
    private static final int FLAG_EDIT = 1;
    /**
     * History status of a teacher entering the school; the exports leave these rows' teachers out
     * of the extra list because the school's own list already holds them.
     */
    private static final String MASUK = "masuk";

    private TextView nama;
    private Spinner jenisFlg, status, golongan, bank;
    /**
     * Free-text inputs; nilaiTunjangan and jmlTanggungan are the only ones simpan parses as
     * numbers.
     */
    private EditText nilaiTunjangan, noSk, nuptk, jmlTanggungan, namaRekBank, noRekBank;
    private Button simpan;
    /**
     * Loaded once in setInit; simpan reads an item at spinner position minus one, so these lists
     * must keep the order the spinners were built from.
     */
    private List<JenisFlg> jenisFlgList;
    private List<StatusGuru> statusGuruList;
    private List<Golongan> golonganList;
    private List<Bank> bankList;
    private GuruRepo guruRepo;
    /**
     * The one Guru object the form edits; simpan sets its fields in place and saves it.
     */
    private Guru guru;
    /**
     * FLAG_TAMBAH or FLAG_EDIT; simpan branches on it twice, so it must not change after init.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_master_data_guru);

        // The views and guru must exist before the save listener can run simpan.
        init();
        simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpan();
            }
        });
    }

    private void init() {
        nama = findViewById(R.id.formMasterDataGuruNama);
        jenisFlg = findViewById(R.id.formMasterDataGuruJenisFlg);
        status = findViewById(R.id.formMasterDataGuruStatus);
        golongan = findViewById(R.id.formMasterDataGuruGolongan);
        nilaiTunjangan = findViewById(R.id.formMasterDataGuruNilaiTunjangan);
        noSk = findViewById(R.id.formMasterDataGuruNoSk);
        nuptk = findViewById(R.id.formMasterDataGuruNuptk);
        jmlTanggungan = findViewById(R.id.formMasterDataGuruJmlTanggungan);
        bank = findViewById(R.id.formMasterDataGuruBank);
        namaRekBank = findViewById(R.id.formMasterDataGuruNamaRekBank);
        noRekBank = findViewById(R.id.formMasterDataGuruNoRekBank);
        simpan = findViewById(R.id.formMasterDataGuruSimpan);

        Toolbar toolbar = findViewById(R.id.formMasterDataGuruToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        guruRepo = new GuruRepo();
        // Any value other than FLAG_EDIT falls through to the add branch.
        flag = getIntent().getIntExtra("flag", FLAG_TAMBAH);
        if (flag == FLAG_EDIT) {
            // A missing "guruId" extra becomes 0.
            guru = guruRepo.getGuru(getIntent().getLongExtra("guruId", 0));
        } else {
            guru = new Guru();
            // Only nama is prefilled from FormTambahUser; every other field of the new Guru starts
            // unset.
            guru.setNama(getIntent().getStringExtra(FormTambahUser.NAMA));
        }
        // Runs last, because it reads guru's ids and values to preselect the spinners and fill the
        // fields.
        setInit();
    }

    /**
     * Each spinner lists the master data after a placeholder at position 0, which means none
     * chosen; position p is item p - 1 of its list.
     */
    private void setInit() {
        // Each repository is read once here; simpan indexes into these same lists, never reloaded
        // ones.
        jenisFlgList = new JenisFlgRepo().getAllJenisFlg();
        statusGuruList = new StatusGuruRepo().getAllStatusGuru();
        golonganList = new GolonganRepo().getAllGolongan();
        bankList = new BankRepo().getAllBank();

        List<String> namaJenisFlg = new ArrayList<>();
        int posisiJenisFlg = 0;
        for (JenisFlg item : jenisFlgList) {
            namaJenisFlg.add(item.getNama());
            // Taking the size after the add gives the item's index plus one, which skips the
            // placeholder. For example, a match on the third item yields 3, the spinner position
            // of that item. With no match the position stays 0, the placeholder, and with two
            // matches the later one wins.
            if (item.getId() == guru.getFlgId()) posisiJenisFlg = namaJenisFlg.size();
        }
        List<String> namaStatus = new ArrayList<>();
        int posisiStatus = 0;
        for (StatusGuru item : statusGuruList) {
            namaStatus.add(item.getNama());
            if (item.getId() == guru.getStatusId()) posisiStatus = namaStatus.size();
        }
        List<String> namaGolongan = new ArrayList<>();
        int posisiGolongan = 0;
        for (Golongan item : golonganList) {
            // Golongan shows getNamaGolongan, the same value simpan stores as pangGol.
            namaGolongan.add(item.getNamaGolongan());
            if (item.getId() == guru.getGolonganId()) posisiGolongan = namaGolongan.size();
        }
        List<String> namaBank = new ArrayList<>();
        int posisiBank = 0;
        for (Bank item : bankList) {
            namaBank.add(item.getNama());
            if (item.getId() == guru.getBankId()) posisiBank = namaBank.size();
        }

        setAdapter(jenisFlg, "Pilih jenis FLG", namaJenisFlg, posisiJenisFlg);
        setAdapter(status, "Pilih status guru", namaStatus, posisiStatus);
        setAdapter(golongan, "Pilih golongan", namaGolongan, posisiGolongan);
        setAdapter(bank, "Pilih bank", namaBank, posisiBank);

        nama.setText(guru.getNama());
        // Avoids the trailing ".0" of a Double: 1500000.0 becomes 1.5E+6 after stripTrailingZeros,
        // and toPlainString turns that back into 1500000.
        if (guru.getNilaiTunjangan() != null)
            nilaiTunjangan.setText(BigDecimal.valueOf(guru.getNilaiTunjangan()).stripTrailingZeros().toPlainString());
        noSk.setText(guru.getNoSk());
        nuptk.setText(guru.getNuptk());
        // The null check keeps the field empty instead of showing "null".
        if (guru.getJmlTanggungan() != null)
            jmlTanggungan.setText(String.valueOf(guru.getJmlTanggungan()));
        namaRekBank.setText(guru.getNamaRekBank());
        noRekBank.setText(guru.getNoRekBank());
    }

    /**
     * Prepends the placeholder, so names[i] lands at position i + 1 and selected must already
     * include that offset.
     */
    private void setAdapter(Spinner spinner, String placeholder, List<String> names, int selected) {
        List<String> items = new ArrayList<>();
        items.add(placeholder);
        items.addAll(names);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
    }

    private void simpan() {
        // Only jenis FLG and status are required; golongan and bank may stay on the placeholder.
        if (jenisFlg.getSelectedItemPosition() == 0 || status.getSelectedItemPosition() == 0) {
            new CustomAlert(this)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Jenis FLG dan status guru wajib dipilih!")
                    .setPositiveButton("Ok", "Mohon untuk dicek kembali..")
                    .build();
            return;
        }
        Double tunjangan;
        Integer tanggungan;
        try {
            // An empty field saves null. Double.valueOf takes a dot decimal such as "1.5", but
            // "1,5" or any letter throws and stops the save. Integer.valueOf rejects "2.0" the
            // same way.
            tunjangan = nilaiTunjangan.getText().toString().isEmpty() ? null : Double.valueOf(nilaiTunjangan.getText().toString());
            tanggungan = jmlTanggungan.getText().toString().isEmpty() ? null : Integer.valueOf(jmlTanggungan.getText().toString());
        } catch (NumberFormatException e) {
            new CustomAlert(this)
                    .setTitle("Peringatan!")
                    .setDrawableImage(R.drawable.ic_alert)
                    .setMessage("Nilai tunjangan dan jumlah tanggungan harus berupa angka!")
                    .setPositiveButton("Ok", "Mohon untuk dicek kembali..")
                    .build();
            return;
        }

        // One timestamp serves every write of this save: updatedAt, plus createdAt on the Guru and
        // the HistoryGuru in add mode.
        String dateNow = DateUtils.getInstance().dateNow();
        // Position 0 was rejected above, so the minus one always lands on a list item.
        JenisFlg flg = jenisFlgList.get(jenisFlg.getSelectedItemPosition() - 1);
        guru.setFlgId(flg.getId());
        // The FLG name is stored alongside its id.
        guru.setJenisFlg(flg.getNama());
        guru.setStatusId(statusGuruList.get(status.getSelectedItemPosition() - 1).getId());
        if (golongan.getSelectedItemPosition() == 0) {
            // Choosing the placeholder clears both the golongan id, set to 0, and pangGol, set to
            // null.
            guru.setGolonganId(0);
            guru.setPangGol(null);
        } else {
            Golongan gol = golonganList.get(golongan.getSelectedItemPosition() - 1);
            guru.setGolonganId(gol.getId());
            guru.setPangGol(gol.getNamaGolongan());
        }
        // Placeholder means bank id 0; namaRekBank and noRekBank are saved whatever the bank
        // choice.
        guru.setBankId(bank.getSelectedItemPosition() == 0 ? 0 : bankList.get(bank.getSelectedItemPosition() - 1).getId());
        guru.setNilaiTunjangan(tunjangan);
        guru.setNoSk(noSk.getText().toString());
        guru.setNuptk(nuptk.getText().toString());
        guru.setJmlTanggungan(tanggungan);
        guru.setNamaRekBank(namaRekBank.getText().toString());
        guru.setNoRekBank(noRekBank.getText().toString());
        guru.setUpdatedAt(dateNow);

        // Stays null in edit mode; only the add-mode branches below read it.
        User user = null;
        if (flag == FLAG_TAMBAH) {
            // The user is stored only now, so leaving the form stores nothing.
            user = new User();
            user.setNama(getIntent().getStringExtra(FormTambahUser.NAMA));
            user.setRole(getIntent().getStringExtra(FormTambahUser.ROLE));
            user.setEmail(getIntent().getStringExtra(FormTambahUser.EMAIL));
            user.setPassword(getIntent().getStringExtra(FormTambahUser.PASSWORD));
            user.setNik(getIntent().getStringExtra(FormTambahUser.NIK));
            // updateOrInsertUser matches on nik, then e-mail, so a stored user sharing either is
            // overwritten and its id returned. The new teacher then links to that existing user. A
            // null id means the write failed.
            Long userId = new UserRepo().updateOrInsertUser(user);
            if (userId == null) {
                gagal();
                return;
            }
            // The new teacher joins the school of the operator filling in the form.
            Guru operator = guruRepo.getGuruByUserId(SessionManager.getInstance(this).getId());
            // The id just stored links the Guru to its login.
            guru.setUserId(userId);
            guru.setSekolahId(operator.getSekolahId());
            guru.setIsActive(1);
            guru.setCreatedAt(dateNow);
            // The photo is set only when adding; an edit keeps the photo the Guru already has.
            guru.setFoto(getFotoBase64());
        }

        // Yields the saved Guru, which carries the stored id on a new teacher; null means the save
        // failed.
        Guru guruSaved = guruRepo.insertOrUpdateGuru(guru);
        if (guruSaved == null) {
            gagal();
            return;
        }
        if (flag == FLAG_TAMBAH) {
            HistoryGuru historyGuru = new HistoryGuru();
            // The id comes from guruSaved because the new Guru's id exists only after saving.
            historyGuru.setIdGuru(guruSaved.getId());
            historyGuru.setNik(user.getNik());
            historyGuru.setEmail(user.getEmail());
            historyGuru.setStatus(MASUK);
            historyGuru.setIdSekolahMasuk(guruSaved.getSekolahId());
            // Digits only, day-month-year, formatted with the Indonesian locale.
            historyGuru.setTglMasuk(new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID")).format(new Date()));
            historyGuru.setCreatedAt(dateNow);
            new HistoryGuruRepo().insert(historyGuru);
        }
        new CustomAlert(this)
                .setTitle("Berhasil")
                .setDrawableImage(R.drawable.ic_success)
                .setMessage("Data Guru " + guruSaved.getNama() + " berhasil disimpan.")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears this form (and FormTambahUser) off the stack and rebuilds the
                        // list, so it shows the saved teacher.
                        startActivity(new Intent(FormMasterDataGuru.this, ListMasterDataGuru.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                })
                .build();
    }

    /**
     * Names the teacher from guru, so the message shows whatever nama the form holds.
     */
    private void gagal() {
        new CustomAlert(this)
                .setTitle("Gagal")
                .setDrawableImage(R.drawable.ic_error)
                .setMessage("Data Guru " + guru.getNama() + " gagal disimpan.")
                .setPositiveButton("Ok", "Silahkan dicoba kembali..")
                .build();
    }

    /**
     * The photo from FormTambahUser as Base64: the camera file of "path" when one was written,
     * else the picked content of "uri"; null without a photo.
     */
    private String getFotoBase64() {
        // Both extras come from FormTambahUser; either may be missing.
        String path = getIntent().getStringExtra(FormTambahUser.PATH);
        String uri = getIntent().getStringExtra(FormTambahUser.URI);
        Bitmap bitmap = null;
        // File.length is 0 for a missing or empty file, so an unused camera path falls through to
        // the picked uri.
        if (path != null && new File(path).length() > 0) {
            bitmap = ImageConverter.rotateImage(path);
        } else if (uri != null && !uri.isEmpty()) {
            try {
                // Only the picked-content branch reads through the content resolver; an
                // IOException there leaves bitmap null, and the teacher is saved with no photo.
                InputStream inputStream = getContentResolver().openInputStream(Uri.parse(uri));
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // With neither source, or a decode that returns null, foto is saved as null.
        return bitmap == null ? null : ImageConverter.bitmapToBase64String(bitmap, 10);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, so returning from the toolbar keeps the same stack as the system
        // Back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
