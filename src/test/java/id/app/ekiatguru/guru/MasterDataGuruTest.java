/*
 * Drives the operator's teacher master-data screens through Robolectric and then checks what the
 * repositories and ObjectBox hold afterwards. The screens are the Home card, the list, the
 * new-user and teacher forms, the transfer and deactivation screen, the delete dialog and the
 * export. Each test seeds rows with AppRun.person and small helpers, opens the list through
 * openList, and moves to each new screen with AppRun.next after a tap. metode picks an action from
 * a row's dialog. The export test polls for the finished file and decrypts the JSON it holds.
 * setUp registers the operator at school 1, so every list opens with that operator's row first.
 */
package id.app.ekiatguru.guru;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.HistoryGuru;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.RekapKehadiran;
import id.app.ekiatguru.data.model.RekapKehadiranDetil;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.HistoryGuruRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.ui.activity.FormMasterDataGuru;
import id.app.ekiatguru.ui.activity.Home;
import id.app.ekiatguru.ui.activity.ListMasterDataGuru;
import id.app.ekiatguru.ui.activity.UpdateHistoryGuru;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher master data, from Home's masterDataGuru card as a school operator. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataGuruTest {

    /**
     * NIK of the operator made in setUp; openList logs in with it, and the delete test checks that
     * this user survives.
     */
    private static final String OPERATOR_NIK = "3201000000000101";

    @Before
    public void setUp() {
        // Runs before the operator is added in every test; the photo test calls it again before
        // its second login.
        AppRun.app();
        // Puts the operator in school 1, whose teachers the list shows; teachers seeded at school
        // 2 are expected not to appear in it.
        AppRun.person(1, "operator_sekolah", "OPERATOR SATU", OPERATOR_NIK, "op@sekolah.test");
    }

    @Test
    public void listsTheSchoolsTeachers() {
        // Siti is saved again after the setters below, so her row shows this flag, status and
        // NUPTK rather than the values person gave her.
        Guru siti = AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        siti.setFlgId(2);
        siti.setStatusId(4);
        siti.setNuptk("1234567890");
        new GuruRepo().insertOrUpdateGuru(siti);
        // Budi belongs to school 2, so the expected count of 2 is the operator plus Siti.
        AppRun.person(2, "guru", "BUDI", "3201000000000103", "budi@sekolah.test");

        RecyclerView rv = openList().findViewById(R.id.masterDataGuruRvMain);

        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is the operator, so Siti sits at position 1.
        View row = AppRun.row(rv, 1);
        assertEquals("SITI", AppRun.text(row, R.id.nama_master_data_guru_item));
        // flgId 2 is expected to read "Guru Kelas" and statusId 4 "Honorer" in the row.
        assertEquals("Guru Kelas", AppRun.text(row, R.id.jenis_flg_master_data_guru_item));
        assertEquals("1234567890", AppRun.text(row, R.id.nuptk_master_data_guru_item));
        assertEquals("Honorer", AppRun.text(row, R.id.status_master_data_guru_item));
    }

    @Test
    public void addsATeacherWithAPhotoWhoThenLogsIn() throws Exception {
        ListMasterDataGuru list = openList();
        AppRun.click(list, R.id.masterDataGuruCreateNew);
        Activity user = AppRun.next(list);
        fillUser(user, "Rina Wati", "rina@sekolah.test", "rina12345", "3201000000000199");
        // Item 1 of the photo dialog is the camera choice, whose request is the next activity
        // started for a result.
        AppRun.click(user, R.id.formUserAmbilFoto);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent camera = shadowOf(user).getNextStartedActivityForResult().intent;
        // The app's pictures folder already holds the one file the camera is asked to fill; a 40
        // by 30 JPEG is written into it as the camera would.
        try (FileOutputStream photo = new FileOutputStream(user.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0])) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // RESULT_OK with no data makes the app read the photo from that file and show it in
        // fotoGuru.
        shadowOf(user).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, user.findViewById(R.id.fotoGuru).getVisibility());
        AppRun.click(user, R.id.formUserBtnSimpan);
        Activity form = AppRun.next(user);
        // The name typed as "Rina Wati" arrives upper-cased in the teacher form.
        assertEquals("RINA WATI", AppRun.text(form, R.id.formMasterDataGuruNama));
        ((Spinner) form.findViewById(R.id.formMasterDataGuruJenisFlg)).setSelection(2);
        ((Spinner) form.findViewById(R.id.formMasterDataGuruStatus)).setSelection(4);
        // The spinners above pick jenisFlg position 2, later stored as the text "Guru Kelas", and
        // status position 4, stored as id 4.
        AppRun.type(form, R.id.formMasterDataGuruNuptk, "9876543210");
        AppRun.click(form, R.id.formMasterDataGuruSimpan);
        // Saving asks for confirmation; only the positive button stores the teacher and returns to
        // the list.
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        Activity back = AppRun.next(form);

        // Two rows: the operator and the new teacher.
        assertEquals(2, ((RecyclerView) back.findViewById(R.id.masterDataGuruRvMain)).getAdapter().getItemCount());
        User stored = new UserRepo().getUserByNik("3201000000000199");
        assertEquals("guru", stored.getRole());
        Guru guru = new GuruRepo().getGuruByUserId(stored.getId());
        // The new teacher takes the operator's school, 1.
        assertEquals(1, guru.getSekolahId());
        assertEquals("Guru Kelas", guru.getJenisFlg());
        assertEquals(4, guru.getStatusId());
        assertEquals("9876543210", guru.getNuptk());
        // The photo is kept as Base64 text; its first two decoded bytes must be the JPEG start
        // marker 0xFF 0xD8.
        byte[] jpeg = Base64.decode(guru.getFoto(), Base64.DEFAULT);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{jpeg[0], jpeg[1]});

        AppRun.app();
        // Logging in with the new email and password must land on Home, so the stored user carries
        // a working password.
        assertEquals(Home.class, AppRun.logIn("rina@sekolah.test", "rina12345").getClass());
    }

    @Test
    public void theNewUserFormChecksItsFields() {
        AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        ListMasterDataGuru list = openList();
        AppRun.click(list, R.id.masterDataGuruCreateNew);
        Activity user = AppRun.next(list);

        // Each fillUser call is one submit, and each rule's alert is read before the next try;
        // this 15-digit NIK fails the length rule.
        fillUser(user, "Rina", "rina@sekolah.test", "rina12345", "320100000000019");
        assertEquals("NIK kurang dari 16 digit!", AppRun.alertMessage());
        // Siti's NIK is already taken.
        fillUser(user, "Rina", "rina@sekolah.test", "rina12345", "3201000000000102");
        assertEquals("NIK sudah digunakan!", AppRun.alertMessage());
        // An upper-case variant of Siti's email is still reported as taken, so the email check
        // ignores case.
        fillUser(user, "Rina", "SITI@sekolah.test", "rina12345", "3201000000000199");
        assertEquals("Email sudah digunakan!", AppRun.alertMessage());
        // An empty password trips the required-fields rule although the other fields are valid.
        fillUser(user, "Rina", "rina@sekolah.test", "", "3201000000000199");
        assertEquals("Kolom nama, email, password dan NIK wajib diisi!", AppRun.alertMessage());
        // An email with no "@" is rejected.
        fillUser(user, "Rina", "rina.sekolah.test", "rina12345", "3201000000000199");
        assertEquals("Email tidak valid!", AppRun.alertMessage());
        // No failed attempt may open a next screen.
        assertNull(AppRun.next(user));
    }

    @Test
    public void editsATeacher() {
        Guru siti = AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        ListMasterDataGuru list = openList();
        // Row 1 is Siti; method 1 opens the teacher form for editing.
        Activity form = metode(list, 1, 1);
        assertEquals(FormMasterDataGuru.class, form.getClass());
        ((Spinner) form.findViewById(R.id.formMasterDataGuruJenisFlg)).setSelection(3);
        ((Spinner) form.findViewById(R.id.formMasterDataGuruStatus)).setSelection(1);
        ((Spinner) form.findViewById(R.id.formMasterDataGuruGolongan)).setSelection(2);
        ((Spinner) form.findViewById(R.id.formMasterDataGuruBank)).setSelection(1);
        // The spinners above pick jenisFlg 3, expected as "Guru Mapel", status 1 as "PNS" with id
        // 1, golongan 2 as "III/a" and bank 1 as bank id 1.
        AppRun.type(form, R.id.formMasterDataGuruNilaiTunjangan, "1500000");
        AppRun.type(form, R.id.formMasterDataGuruNoSk, "SK/12/2024");
        AppRun.type(form, R.id.formMasterDataGuruJmlTanggungan, "2");
        AppRun.click(form, R.id.formMasterDataGuruSimpan);
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // The list reopened after saving must show the new values in Siti's row.
        View row = AppRun.row((RecyclerView) AppRun.next(form).findViewById(R.id.masterDataGuruRvMain), 1);

        Guru stored = new GuruRepo().getGuru(siti.getId());
        assertEquals("Guru Mapel", stored.getJenisFlg());
        assertEquals(1, stored.getStatusId());
        assertEquals("III/a", stored.getPangGol());
        // The typed "1500000" is stored as the double 1500000.0; delta 0 demands the exact value.
        assertEquals(1500000.0, stored.getNilaiTunjangan(), 0);
        assertEquals("SK/12/2024", stored.getNoSk());
        assertEquals(2, (int) stored.getJmlTanggungan());
        assertEquals(1, stored.getBankId());
        assertEquals("Guru Mapel", AppRun.text(row, R.id.jenis_flg_master_data_guru_item));
        assertEquals("PNS", AppRun.text(row, R.id.status_master_data_guru_item));
    }

    @Test
    public void transfersATeacherToAnotherSchool() {
        Guru siti = AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        ListMasterDataGuru list = openList();
        // Method 2 opens UpdateHistoryGuru for a transfer.
        Activity pindah = metode(list, 1, 2);
        assertEquals(UpdateHistoryGuru.class, pindah.getClass());
        ((Spinner) pindah.findViewById(R.id.updateHistoryGuruPilihSekolahPindah)).setSelection(2);
        AppRun.click(pindah, R.id.updateHistoryGuruSimpan);
        // Saving with a school picked but no date is refused, and after dismissing, Siti must
        // still be at school 1.
        assertEquals("Field Pindah Ke Sekolah dan Mulai Pindah tidak boleh kosong!", AppRun.alertMessage());
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, new GuruRepo().getGuru(siti.getId()).getSekolahId());
        AppRun.click(pindah, R.id.updateHistoryGuruTanggalPindah);
        // pickDate takes a 0-based month, so 2024, 5, 15 is stored as "15-06-2024".
        AppRun.pickDate(2024, 5, 15);
        AppRun.click(pindah, R.id.updateHistoryGuruSimpan);
        AppRun.press(AlertDialog.BUTTON_POSITIVE);

        // After the move only the operator remains in school 1's list.
        assertEquals(1, ((RecyclerView) AppRun.next(pindah).findViewById(R.id.masterDataGuruRvMain)).getAdapter().getItemCount());
        assertEquals(2, new GuruRepo().getGuru(siti.getId()).getSekolahId());
        // The transfer writes one history row carrying Siti's id, target school 2, the date and
        // her NIK.
        HistoryGuru history = new HistoryGuruRepo().getAllHistory().get(0);
        assertEquals(siti.getId(), history.getIdGuru());
        assertEquals("pindah", history.getStatus());
        assertEquals(2, history.getIdSekolahPindah());
        assertEquals("15-06-2024", history.getTglPindah());
        assertEquals("3201000000000102", history.getNik());
    }

    @Test
    public void deactivatesATeacherWithTheTypedNote() {
        Guru siti = AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        // Method 3 opens the same UpdateHistoryGuru screen for deactivation.
        Activity nonAktif = metode(openList(), 1, 3);
        AppRun.click(nonAktif, R.id.updateHistoryGuruTanggalPensiun);
        // Month 6 is July, so the stored date is "01-07-2024".
        AppRun.pickDate(2024, 6, 1);
        // The typed note becomes the history row's status.
        AppRun.type(nonAktif, R.id.updateKeteranganGuruNonAktif, "pensiun");
        AppRun.click(nonAktif, R.id.updateHistoryGuruSimpan);
        AppRun.press(AlertDialog.BUTTON_POSITIVE);

        assertEquals(ListMasterDataGuru.class, AppRun.next(nonAktif).getClass());
        Guru stored = new GuruRepo().getGuru(siti.getId());
        // Deactivation clears isActive but keeps Siti at school 1.
        assertEquals(0, (int) stored.getIsActive());
        assertEquals(1, stored.getSekolahId());
        HistoryGuru history = new HistoryGuruRepo().getAllHistory().get(0);
        assertEquals("pensiun", history.getStatus());
        assertEquals("01-07-2024", history.getTglPensiun());
    }

    @Test
    public void deletesATeacherWithAllTheirDataButNeverTheOperator() {
        Guru siti = AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        Guru budi = AppRun.person(1, "guru", "BUDI", "3201000000000103", "budi@sekolah.test");
        // Attendance for both teachers, so the delete can be shown to remove only Siti's.
        kehadiran(siti.getId());
        kehadiran(budi.getId());
        RekapKehadiran rekap = new RekapKehadiran();
        rekap.setGuruId(siti.getId());
        RekapKehadiranDetil detil = new RekapKehadiranDetil();
        // The detail is linked to the recap through the id that put returns.
        detil.setRekapKehadiranId(ObjectBox.get().boxFor(RekapKehadiran.class).put(rekap));
        ObjectBox.get().boxFor(RekapKehadiranDetil.class).put(detil);
        RecyclerView rv = openList().findViewById(R.id.masterDataGuruRvMain);

        // Row 0 is the operator: confirming its delete only shows a toast, and the count stays 3.
        AppRun.row(rv, 0).performLongClick();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Operator tidak dapat dihapus!", AppRun.toast());
        assertEquals(3, rv.getAdapter().getItemCount());

        // Confirming Siti's delete removes her teacher and user records, her attendance, her recap
        // and its detail, while Budi's attendance and the operator's user stay.
        AppRun.row(rv, 1).performLongClick();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Guru SITI berhasil dihapus", AppRun.toast());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertNull(new GuruRepo().getGuru(siti.getId()));
        assertNull(new UserRepo().getUserByNik("3201000000000102"));
        assertNotNull(new UserRepo().getUserByNik(OPERATOR_NIK));
        assertEquals(1, ObjectBox.get().boxFor(Kehadiran.class).count());
        assertEquals(0, ObjectBox.get().boxFor(RekapKehadiran.class).count());
        assertEquals(0, ObjectBox.get().boxFor(RekapKehadiranDetil.class).count());
        // A history row with status "hapus" keeps Siti's email after her user is gone.
        HistoryGuru history = new HistoryGuruRepo().getAllHistory().get(0);
        assertEquals("hapus", history.getStatus());
        assertEquals("siti@sekolah.test", history.getEmail());
    }

    @Test
    public void exportsTheSchoolsTeachersWithThoseOfTheHistory() throws Exception {
        Guru siti = AppRun.person(1, "guru", "SITI", "3201000000000102", "siti@sekolah.test");
        // Budi and Ani are at school 2; Budi gets history rows below, Ani none.
        Guru budi = AppRun.person(2, "guru", "BUDI", "3201000000000103", "budi@sekolah.test");
        AppRun.person(2, "guru", "ANI", "3201000000000104", "ani@sekolah.test");
        history(siti.getId(), "masuk");
        history(siti.getId(), "nonaktif");
        history(budi.getId(), "pindah");
        history(budi.getId(), "pindah");
        ListMasterDataGuru list = openList();
        // The export finishes in the background; the loop polls up to 50 times 100 ms apart, about
        // five seconds, for the alert naming the folder.
        AppRun.click(list, R.id.masterDataGuruEksporBtn);
        for (int i = 0; i < 50 && !"Lokasi file : e-KIAT Guru/Guru".equals(AppRun.alertMessage()); i++) Thread.sleep(100);
        File[] files = new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/Guru").listFiles();

        assertEquals(1, files.length);
        // The file name carries the school name in lower case and must end in .json.
        assertTrue(files[0].getName(), files[0].getName().matches("data-guru-sekolah_.+_sd negeri 1 sukamaju\\.json"));
        JsonObject export = JsonParser.parseString(decrypt(files[0])).getAsJsonObject();
        assertEquals("data-guru-sekolah", export.get("name").getAsString());
        JsonObject gurus = export.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Guru", gurus.get("name").getAsString());
        // Teachers are the operator and Siti from school 1 plus Budi, who is in the export only
        // through his history; Ani is left out.
        assertEquals(List.of("OPERATOR SATU", "SITI", "BUDI"), names(gurus.getAsJsonArray("data")));
        JsonObject histories = export.getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("HistoryGuru", histories.get("name").getAsString());
        // All four history rows are exported, two per teacher.
        assertEquals(4, histories.getAsJsonArray("data").size());
    }

    /** The file as the app's import reads it, once the export's background write has closed it. */
    private static String decrypt(File file) throws Exception {
        // Up to 50 tries 100 ms apart; a padding or block-size failure means the file is not fully
        // written yet.
        for (int i = 0; i < 50; i++) {
            try {
                return decryptOnce(file);
            } catch (javax.crypto.BadPaddingException | javax.crypto.IllegalBlockSizeException e) {
                Thread.sleep(100);
            }
        }
        // A last try outside the loop lets its exception fail the test.
        return decryptOnce(file);
    }

    private static String decryptOnce(File file) throws Exception {
        // "AES" with no mode or padding named takes the provider's default transformation for AES.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        // The whole file is decrypted in one doFinal call and read as UTF-8 JSON.
        return new String(cipher.doFinal(Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8);
    }

    private static List<String> names(JsonArray gurus) {
        List<String> names = new ArrayList<>();
        // Keeps the exported array's order, which the assertion compares against.
        gurus.forEach(guru -> names.add(guru.getAsJsonObject().get("nama").getAsString()));
        return names;
    }

    /**
     * Stores a history row with only the teacher id and status set.
     */
    private static void history(long guruId, String status) {
        HistoryGuru history = new HistoryGuru();
        history.setIdGuru(guruId);
        history.setStatus(status);
        new HistoryGuruRepo().insert(history);
    }

    /**
     * Stores a bare attendance row for the teacher directly in ObjectBox.
     */
    private static void kehadiran(long guruId) {
        Kehadiran kehadiran = new Kehadiran();
        kehadiran.setGuruId(guruId);
        ObjectBox.get().boxFor(Kehadiran.class).put(kehadiran);
    }

    /**
     * Types all four fields and then taps save, so each call is one complete submit attempt.
     */
    private static void fillUser(Activity user, String nama, String email, String password, String nik) {
        AppRun.type(user, R.id.formUserNama, nama);
        AppRun.type(user, R.id.formUserEmail, email);
        AppRun.type(user, R.id.formUserPassword, password);
        AppRun.type(user, R.id.formUserNik, nik);
        AppRun.click(user, R.id.formUserBtnSimpan);
    }


    /** Taps the teacher's row and picks a method in the dialog: 1 edit, 2 transfer, 3 deactivate. */
    private static Activity metode(ListMasterDataGuru list, int position, int metode) {
        // The row tap shows the dialog whose spinner chooses the action.
        AppRun.row(list.findViewById(R.id.masterDataGuruRvMain), position).performClick();
        // as the user picks it: the selection is reported once the dialog lays the spinner out
        ((Spinner) AppRun.alert().findViewById(R.id.search_metode)).setSelection(metode, false);
        // Lets the spinner's selection callback run before the dialog is confirmed.
        AppRun.idle();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // Returns the screen the chosen action started.
        return AppRun.next(list);
    }



    /** Logs in as the operator, enters as themselves, and opens the masterDataGuru card. */
    private static ListMasterDataGuru openList() {
        // The login takes the operator's NIK here, while the photo test logs in by email.
        Activity choose = AppRun.logIn(OPERATOR_NIK, AppRun.PASSWORD);
        // The choose screen offers one entry per label; this picks the operator's own.
        Activity home = AppRun.enterAs(choose, "OPERATOR SATU (Operator)");
        AppRun.click(home, R.id.masterDataGuru);
        return (ListMasterDataGuru) AppRun.next(home);
    }
}
