package id.app.ekiatguru.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.utils.ImageConverter;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

/**
 * Aktivitas untuk menampilkan profil guru.
 * Menampilkan data guru seperti foto, nama, NUPTK, nomor SK, profesi, dan nama sekolah.
 */
public class ProfileMenu extends AppCompatActivity {

    // Komponen UI
    CircleImageView guruPhoto;
    TextView namaGuru, nuptk_guru, nomor_sk, sekolah_guru, profesi_guru;
    EditText password_baru, password_ulang;
    Button btn_ganti;

    // Repository untuk data guru
    private GuruRepo guruRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_menu);

        // Inisialisasi komponen UI dari layout
        guruPhoto = findViewById(R.id.guru_photo);
        namaGuru = findViewById(R.id.nama_guru);
        nuptk_guru = findViewById(R.id.nuptk_guru);
        profesi_guru = findViewById(R.id.profesi_guru);
        nomor_sk = findViewById(R.id.nomor_sk);
        sekolah_guru = findViewById(R.id.sekolah_guru);

        guruRepo = new GuruRepo();

        SessionManager sessionManager = SessionManager.getInstance(this);
        // The logged-in user's guru is loaded first. It is replaced below only when an operator
        // has picked another guru, so the profile shows that guru.
        Guru guru = guruRepo.getGuruByUserId(sessionManager.getId());

        // Jika role operator dan memilih guru lain, maka ambil data guru yang dipilih
        if (RoleManager.isOperatorChooseOtherGuru(sessionManager)) {
            guru = guruRepo.getGuru(sessionManager.getGuruIdDipilih());
        }

        // Menampilkan data guru ke UI
        guruPhoto.setImageBitmap(ImageConverter.base64ToBitmap(guru.getFoto(), 100, 100));
        namaGuru.setText(guru.getNama());
        nuptk_guru.setText(guru.getNuptk());
        nomor_sk.setText(guru.getNoSk());
        profesi_guru.setText(guru.getJenisFlg());
        // The guru must have a linked school, or getNama is called on null.
        sekolah_guru.setText(guru.getSekolah().getTarget().getNama());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Kembali ke menu Home
        startActivity(new Intent(this, Home.class));
        // Home is started and this screen is finished, so going up never returns to the profile.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Kembali ke menu Home
        startActivity(new Intent(this, Home.class));
        finish();
        super.onBackPressed();
    }
}
