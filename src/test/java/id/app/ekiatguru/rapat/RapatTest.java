/*
 * Exercises the school-meeting screens under Robolectric as the operator of school 1. setUp starts
 * the app and creates the operator before each test. Each test seeds agendas and participants
 * straight through the repositories with agenda and peserta, walks the screens through openAgenda,
 * openForm or openParticipants, and then checks what the repositories hold. A stored agenda spans
 * three rows: a KegiatanRapat and an empty RincianRapat are inserted first so their ids can be set
 * on the AgendaRapat. The export is checked by decrypting the written file and parsing its JSON
 * with Gson.
 */
package id.app.ekiatguru.rapat;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.AgendaRapat;
import id.app.ekiatguru.data.model.KegiatanRapat;
import id.app.ekiatguru.data.model.PesertaRapat;
import id.app.ekiatguru.data.model.RincianRapat;
import id.app.ekiatguru.data.repository.AgendaRapatRepo;
import id.app.ekiatguru.data.repository.KegiatanRapatRepo;
import id.app.ekiatguru.data.repository.PesertaRapatRepo;
import id.app.ekiatguru.data.repository.RincianRapatRepo;
import id.app.ekiatguru.ui.activity.AgendaRapatActivity;
import id.app.ekiatguru.ui.activity.FormPesertaRapat;
import id.app.ekiatguru.ui.activity.PesertaRapatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** School meetings, from Home's admin_rapat card as a school operator. */
@RunWith(RobolectricTestRunner.class)
public class RapatTest {

    @Before
    public void setUp() {
        AppRun.app();
        // Every test needs this account; its NIK and name are what openAgenda logs in and chooses
        // with.
        AppRun.person(1, "operator_sekolah", "OPERATOR SATU", "3201000000000101", "op@sekolah.test");
    }

    @Test
    public void listsTheSchoolsAgendasAndDeletesOne() {
        // Two agendas of school 1 and one of school 2; only school 1's two appear in the list.
        long prb = agenda(1, 3, "2024-03-12");
        long evaluasi = agenda(1, 4, "2024-04-20");
        agenda(2, 4, "2024-04-20");
        RecyclerView rv = openAgenda().findViewById(R.id.recyler_view_agenda_rapat);

        assertEquals(2, rv.getAdapter().getItemCount());
        View row = AppRun.row(rv, 1);
        assertEquals("SD Negeri 1 Sukamaju", AppRun.text(row, R.id.nama_sekolah_agenda_rapat_item));
        assertEquals("Rapat Evaluasi", AppRun.text(row, R.id.kegiatan_agenda_rapat_item));
        // Kegiatan 4 shows as "Rapat Evaluasi", and the stored yyyy-MM-dd date is shown as
        // dd-MM-yyyy.
        assertEquals("20-04-2024", AppRun.text(row, R.id.tanggal_agenda_rapat_item));

        // A long click on the PRB row asks for confirmation; the positive button deletes it.
        AppRun.row(rv, 0).performLongClick();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNull(new AgendaRapatRepo().getAgendaRapat(prb));
        assertEquals(List.of(evaluasi), ids(new AgendaRapatRepo().getAllAgendaRapatWhereSekolah(1)));
        // Deleting the agenda also removed its kegiatan and rincian rows: three of each were
        // stored, two remain.
        assertEquals(2, new KegiatanRapatRepo().getAllKegiatanRapat().size());
        assertEquals(2, new RincianRapatRepo().getAllRincianRapat().size());
    }

    @Test
    public void recordsAPrbMeeting() {
        // Month 3 is 1-based here, and openForm subtracts one for the picker; position 0 opens the
        // PRB form.
        Activity prb = openForm(2024, 3, 12, 0);
        AppRun.click(prb, R.id.penilaian_bulan_formulir_admin);
        // The picker takes a 0-based month, so 2 is March; the stored penilaian bulan is expected
        // as 2024-03-01.
        AppRun.pickDate(2024, 2, 1);
        AppRun.click(prb, R.id.is_kades);
        AppRun.click(prb, R.id.is_kepsek);
        AppRun.type(prb, R.id.jumlah_guru, "5");
        AppRun.type(prb, R.id.jumlah_ortu, "10");
        AppRun.type(prb, R.id.jumlah_laki, "7");
        AppRun.type(prb, R.id.jumlah_perempuan, "8");
        AppRun.type(prb, R.id.jumlah_pembiayaan, "1500000");
        AppRun.click(prb, R.id.is_pemdes);
        AppRun.type(prb, R.id.biaya_pemdes, "250000");
        AppRun.click(prb, R.id.is_sumber_lain);
        AppRun.type(prb, R.id.sumber_lain, "Swadaya");
        // The amount field shows its digits grouped with commas, yet 1500000 is expected stored as
        // a plain number.
        assertEquals("1,500,000", AppRun.text(prb, R.id.jumlah_pembiayaan));
        AppRun.click(prb, R.id.simpan_fomulir_prb);

        // Saving a PRB returns to the agenda list.
        assertEquals(AgendaRapatActivity.class, AppRun.next(prb).getClass());
        AgendaRapat agenda = new AgendaRapatRepo().getAllAgendaRapatWhereSekolah(1).get(0);
        KegiatanRapat kegiatan = agenda.getKegiatanRapat().getTarget();
        assertEquals(3, kegiatan.getKegiatanId());
        assertEquals("2024-03-12", kegiatan.getTanggal());
        assertEquals("2024-03-01", kegiatan.getPenilaianBulan());
        assertEquals(1500000, kegiatan.getJmlBiaya());
        // Ticked options are stored as 1 and unticked ones as 0, as getAttendKomite shows below.
        assertEquals(1, kegiatan.getIsBiayaDesa());
        assertEquals(250000, kegiatan.getJmlBiayaDesa());
        assertEquals(1, kegiatan.getIsBiayaLain());
        assertEquals("Swadaya", kegiatan.getBiayaLain());
        RincianRapat rincian = agenda.getRincianRapat().getTarget();
        assertEquals(1, rincian.getAttendKepalaDesa());
        assertEquals(1, rincian.getAttendKepalaSekolah());
        assertEquals(0, rincian.getAttendKomite());
        assertEquals(5, rincian.getJmlGuru());
        assertEquals(10, rincian.getJmlOrtu());
        assertEquals(7, rincian.getJmlLaki());
        assertEquals(8, rincian.getJmlPerempuan());
    }

    @Test
    public void theMeetingFormsCheckTheirFields() {
        agenda(1, 3, "2024-03-05");
        AgendaRapatActivity list = openAgenda();
        AppRun.click(list, R.id.tambah_agenda_rapat);
        Activity admin = AppRun.next(list);
        AppRun.click(admin, R.id.lanjut_fomulir_admin);
        // Lanjut without a date is refused and no form opens.
        assertEquals("Anda belum mengisi Tanggal Kegiatan", AppRun.alertMessage());
        assertNull(AppRun.next(admin));
        AppRun.click(admin, R.id.tanggal_formulir_admin);
        AppRun.pickDate(2024, 2, 20);
        AppRun.click(admin, R.id.lanjut_fomulir_admin);
        Activity prb = AppRun.next(admin);

        AppRun.type(prb, R.id.jumlah_guru, "5");
        AppRun.type(prb, R.id.jumlah_komite, "2");
        AppRun.type(prb, R.id.jumlah_laki, "3");
        AppRun.type(prb, R.id.jumlah_perempuan, "3");
        AppRun.click(prb, R.id.simpan_fomulir_prb);
        // The men and women counts add up to 6, less than guru 5 + komite 2 = 7, so saving is
        // refused; with perempuan 4 they reach 7 and the next check is reached.
        assertEquals("Jumlah Laki-laki/Perempuan kurang dari total jumlah lain!", AppRun.alertMessage());
        AppRun.type(prb, R.id.jumlah_perempuan, "4");
        AppRun.click(prb, R.id.simpan_fomulir_prb);
        assertEquals("Penilaian Bulan wajib diisi!", AppRun.alertMessage());
        AppRun.click(prb, R.id.penilaian_bulan_formulir_admin);
        AppRun.pickDate(2024, 2, 1);
        AppRun.click(prb, R.id.simpan_fomulir_prb);
        // The agenda seeded for 2024-03-05 already has PRB month 2024-03-01, so a second March PRB
        // is refused.
        assertEquals("Anda sudah membuat PRB pada bulan yang dipilih!", AppRun.alertMessage());
        assertNull(AppRun.next(prb));
        // Still only the seeded agenda.
        assertEquals(1, new AgendaRapatRepo().getAllAgendaRapatWhereSekolah(1).size());
    }

    @Test
    public void recordsAnEvaluationMeetingThenOpensItsParticipants() {
        // Position 1 opens the evaluation form, dated 2024-04-20.
        Activity evaluasi = openForm(2024, 4, 20, 1);
        AppRun.click(evaluasi, R.id.is_komite);
        AppRun.type(evaluasi, R.id.jumlah_komite, "3");
        AppRun.type(evaluasi, R.id.jumlah_laki, "2");
        AppRun.type(evaluasi, R.id.jumlah_perempuan, "1");
        AppRun.type(evaluasi, R.id.jumlah_pembiayaan, "75000");
        AppRun.click(evaluasi, R.id.simpan_fomulir_evaluasi);
        Activity peserta = AppRun.next(evaluasi);

        AgendaRapat agenda = new AgendaRapatRepo().getAllAgendaRapatWhereSekolah(1).get(0);
        assertEquals(4, agenda.getKegiatanRapat().getTarget().getKegiatanId());
        assertEquals("2024-04-20", agenda.getKegiatanRapat().getTarget().getTanggal());
        assertEquals(75000, agenda.getKegiatanRapat().getTarget().getJmlBiaya());
        // Ticking is_komite stores 1, and its count 3 is stored beside it.
        assertEquals(1, agenda.getRincianRapat().getTarget().getAttendKomite());
        assertEquals(3, agenda.getRincianRapat().getTarget().getJmlKomite());
        assertEquals(PesertaRapatActivity.class, peserta.getClass());
        // The participants screen receives the new agenda's id and a kelompok_id of 1 through its
        // intent.
        assertEquals(agenda.getId(), peserta.getIntent().getLongExtra("agenda_rapat_id", 0));
        assertEquals(1, peserta.getIntent().getLongExtra("kelompok_id", 0));

        // Back from the participants, saving again keeps the one agenda.
        AppRun.click(evaluasi, R.id.simpan_fomulir_evaluasi);
        // The second save passes the same id, and the count below stays at one, so the stored
        // agenda was updated rather than copied.
        assertEquals(agenda.getId(), AppRun.next(evaluasi).getIntent().getLongExtra("agenda_rapat_id", 0));
        assertEquals(1, new AgendaRapatRepo().getAllAgendaRapatWhereSekolah(1).size());
    }

    @Test
    public void addsEditsAndDeletesParticipants() {
        long agenda = agenda(1, 4, "2024-04-20");
        // Stored directly with peran 2, jabatan 1 and ijazah 3.
        long karta = peserta(agenda, "Pak Karta", 2, 1, 3);
        Activity list = openParticipants();
        RecyclerView rv = list.findViewById(R.id.peserta_rapat_rv);
        assertEquals("Pak Karta", AppRun.text(AppRun.row(rv, 0), R.id.peserta_rapat_nama));
        // Peran 2 is shown as "Anggota KPL".
        assertEquals("Anggota KPL", AppRun.text(AppRun.row(rv, 0), R.id.peserta_rapat_peran));

        AppRun.click(list, R.id.peserta_rapat_floating_btn);
        Activity add = AppRun.next(list);
        AppRun.type(add, R.id.peserta_rapat_form_nik, "3201000000000555");
        AppRun.type(add, R.id.peserta_rapat_form_nama, "Bu Ani");
        ((Spinner) add.findViewById(R.id.peserta_rapat_form_peran)).setSelection(1);
        ((Spinner) add.findViewById(R.id.peserta_rapat_form_jk)).setSelection(1);
        ((Spinner) add.findViewById(R.id.peserta_rapat_form_ijazah)).setSelection(4);
        AppRun.type(add, R.id.peserta_rapat_form_jenjang_pendidikan, "Sarjana");
        AppRun.type(add, R.id.peserta_rapat_form_organisasi, "PKK");
        AppRun.type(add, R.id.peserta_rapat_form_pekerjaan, "Pedagang");
        // With peran position 1 the jabatan spinner is disabled, and the stored jabatan is 0.
        assertFalse(add.findViewById(R.id.peserta_rapat_form_jabatan).isEnabled());
        AppRun.click(add, R.id.peserta_rapat_form_simpan);
        // Index 1: the new participant comes after Pak Karta in the agenda's list.
        PesertaRapat ani = new PesertaRapatRepo().getAllPesertaRapatWhereAgendaRapatId(agenda).get(1);
        assertEquals("3201000000000555", ani.getNik());
        assertEquals("Bu Ani", ani.getNama());
        assertEquals(1, ani.getPeranId());
        assertEquals(0, ani.getJabatanId());
        // Peran and ijazah positions are stored as they stand, while jenis kelamin position 1 is
        // stored as 2.
        assertEquals(2, ani.getJenisKelamin());
        assertEquals(4, ani.getIjazahId());
        assertEquals("Sarjana", ani.getJenjangPendidikan());
        assertEquals("PKK", ani.getOrganisasi());
        assertEquals("Pedagang", ani.getPekerjaan());

        // Clicking a row opens the same form, filled in with that participant.
        AppRun.row(rv, 0).performClick();
        Activity edit = AppRun.next(list);
        assertEquals("Pak Karta", AppRun.text(edit, R.id.peserta_rapat_form_nama));
        AppRun.type(edit, R.id.peserta_rapat_form_nama, "Pak Karta Wijaya");
        ((Spinner) edit.findViewById(R.id.peserta_rapat_form_jabatan)).setSelection(2);
        AppRun.click(edit, R.id.peserta_rapat_form_simpan);
        PesertaRapat edited = new PesertaRapatRepo().getPesertaRapat(karta);
        assertEquals("Pak Karta Wijaya", edited.getNama());
        assertEquals(2, edited.getPeranId());
        // Jabatan changed from 1 to position 2, while peran and ijazah keep their seeded 2 and 3.
        assertEquals(2, edited.getJabatanId());
        assertEquals(3, edited.getIjazahId());

        // Deletes after confirmation, leaving only Bu Ani.
        AppRun.row(rv, 0).performLongClick();
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(new PesertaRapatRepo().getPesertaRapat(karta));
        assertEquals(1, new PesertaRapatRepo().getAllPesertaRapatWhereAgendaRapatId(agenda).size());
    }

    @Test
    public void theParticipantFormChecksItsChoices() {
        long agenda = agenda(1, 4, "2024-04-20");
        Activity list = openParticipants();
        AppRun.click(list, R.id.peserta_rapat_floating_btn);
        Activity form = AppRun.next(list);
        assertEquals(FormPesertaRapat.class, form.getClass());
        AppRun.type(form, R.id.peserta_rapat_form_nama, "Pak Karta");

        // Missing choices are reported one at a time in the order peran, jabatan, ijazah; the
        // jabatan and ijazah messages end in a space.
        AppRun.click(form, R.id.peserta_rapat_form_simpan);
        assertEquals("Peran wajib dipilih", AppRun.alertMessage());
        ((Spinner) form.findViewById(R.id.peserta_rapat_form_peran)).setSelection(2);
        AppRun.click(form, R.id.peserta_rapat_form_simpan);
        assertEquals("Jabatan wajib dipilih ", AppRun.alertMessage());
        ((Spinner) form.findViewById(R.id.peserta_rapat_form_jabatan)).setSelection(1);
        AppRun.click(form, R.id.peserta_rapat_form_simpan);
        assertEquals("Ijazah wajib dipilih ", AppRun.alertMessage());
        // The form stays open and nothing is stored.
        assertFalse(form.isFinishing());
        assertEquals(0, new PesertaRapatRepo().getAllPesertaRapatWhereAgendaRapatId(agenda).size());
    }

    @Test
    public void exportsTheAgendasOfTheChosenMonth() throws Exception {
        // Dates are built from today, so they fall in the month the export is confirmed for.
        Calendar now = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Four agendas: two of school 1 this month, one of school 2 this month and one of school 1
        // two months back; only the first two are expected in the export.
        long prb = agenda(1, 3, day.format(now.getTime()));
        long evaluasi = agenda(1, 4, day.format(now.getTime()));
        peserta(evaluasi, "Bu Ani", 1, 0, 2);
        agenda(2, 4, day.format(now.getTime()));
        now.add(Calendar.MONTH, -2);
        agenda(1, 4, day.format(now.getTime()));
        AgendaRapatActivity list = openAgenda();
        AppRun.click(list, R.id.ekspor_btn_agenda_rapat);
        // Confirms the export dialog without changing its month.
        AppRun.press(AlertDialog.BUTTON_POSITIVE);
        // Polls up to 50 times at 100 ms, about 5 s, until the alert reports the file;
        // String.valueOf turns a missing message into "null", so startsWith cannot throw.
        for (int i = 0; i < 50 && !String.valueOf(AppRun.alertMessage()).startsWith("Lokasi file"); i++) Thread.sleep(100);
        // The folder is expected to hold just this file, so its name is taken from the listing.
        File[] files = new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/Agenda Rapat").listFiles();

        assertEquals(1, files.length);
        assertEquals("Lokasi file : e-KIAT Guru/Agenda Rapat/" + files[0].getName(), AppRun.alertMessage());
        JsonObject export = JsonParser.parseString(decrypt(files[0])).getAsJsonObject();
        assertEquals("data-agenda-rapat", export.get("name").getAsString());
        JsonArray agendas = export.getAsJsonArray("data");
        assertEquals(2, agendas.size());
        // Agendas come out in insertion order: the PRB first, then the evaluation with Bu Ani as
        // its participant.
        assertEquals(3, agendas.get(0).getAsJsonObject().getAsJsonObject("kegiatan_rapat").get("kegiatan_id").getAsInt());
        JsonObject second = agendas.get(1).getAsJsonObject();
        assertEquals(4, second.getAsJsonObject("kegiatan_rapat").get("kegiatan_id").getAsInt());
        assertEquals(1, second.get("sekolah_id").getAsInt());
        assertEquals("Bu Ani", second.getAsJsonArray("peserta_rapats").get(0).getAsJsonObject().get("nama").getAsString());
    }

    /**
     * Decrypts the whole file in one doFinal with AES under the UTF-8 bytes of the key string,
     * then reads the result as UTF-8 text; getInstance("AES") takes the provider's default mode
     * and padding.
     */
    private static String decrypt(File file) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8);
    }

    /**
     * Inserts the kegiatan and an empty rincian first, because the agenda holds their ids, then
     * returns the agenda's id. For kegiatan 3, the PRB, the penilaian bulan is the first of the
     * meeting's month, e.g. 2024-03-05 gives 2024-03-01, the month the PRB form checks against.
     */
    private static long agenda(long sekolahId, long kegiatanId, String tanggal) {
        KegiatanRapat kegiatan = new KegiatanRapat();
        kegiatan.setKegiatanId(kegiatanId);
        kegiatan.setTanggal(tanggal);
        if (kegiatanId == 3) kegiatan.setPenilaianBulan(tanggal.substring(0, 8) + "01");
        AgendaRapat agenda = new AgendaRapat();
        agenda.setSekolahId(sekolahId);
        agenda.setKegiatanRapatId(new KegiatanRapatRepo().insertOrUpdateKegiatanRapat(kegiatan));
        agenda.setRincianRapatId(new RincianRapatRepo().insertOrUpdateRincianRapat(new RincianRapat()));
        return new AgendaRapatRepo().insertOrUpdateAgendaRapat(agenda);
    }

    /**
     * Stores a participant with only name, peran, jabatan and ijazah set, and returns its id.
     */
    private static long peserta(long agendaId, String nama, long peranId, long jabatanId, long ijazahId) {
        PesertaRapat peserta = new PesertaRapat();
        peserta.setAgendaRapatId(agendaId);
        peserta.setNama(nama);
        peserta.setPeranId(peranId);
        peserta.setJabatanId(jabatanId);
        peserta.setIjazahId(ijazahId);
        return new PesertaRapatRepo().insertOrUpdatePesertaRapat(peserta);
    }

    private static List<Long> ids(List<AgendaRapat> agendas) {
        // Lets agenda lists be compared by id alone.
        return agendas.stream().map(AgendaRapat::getId).collect(java.util.stream.Collectors.toList());
    }

    /** A new agenda dated as given, of kegiatan position 0 (PRB) or 1 (evaluation): the form that follows. */
    private static Activity openForm(int year, int month, int dayOfMonth, int kegiatan) {
        AgendaRapatActivity list = openAgenda();
        AppRun.click(list, R.id.tambah_agenda_rapat);
        Activity admin = AppRun.next(list);
        // The admin form shows the operator's school.
        assertEquals("SD Negeri 1 Sukamaju", AppRun.text(admin, R.id.nama_sekolah_formulir_admin));
        AppRun.click(admin, R.id.tanggal_formulir_admin);
        // The picker's month is 0-based, hence month − 1.
        AppRun.pickDate(year, month - 1, dayOfMonth);
        ((Spinner) admin.findViewById(R.id.jenis_kegiatan_formulir_admin)).setSelection(kegiatan);
        AppRun.click(admin, R.id.lanjut_fomulir_admin);
        return AppRun.next(admin);
    }

    /** The participants of the first stored agenda (an evaluation), reached as the user does: its card, Lanjut, Simpan. */
    private static Activity openParticipants() {
        AgendaRapatActivity list = openAgenda();
        // A stored agenda's card leads through the same admin and evaluation forms; saving the
        // evaluation form again is what opens the participants.
        AppRun.row(list.findViewById(R.id.recyler_view_agenda_rapat), 0).performClick();
        Activity admin = AppRun.next(list);
        AppRun.click(admin, R.id.lanjut_fomulir_admin);
        Activity evaluasi = AppRun.next(admin);
        AppRun.click(evaluasi, R.id.simpan_fomulir_evaluasi);
        return AppRun.next(evaluasi);
    }




    /** Logs in as the operator, enters as themselves, and opens the admin_rapat card. */
    private static AgendaRapatActivity openAgenda() {
        Activity choose = AppRun.logIn("3201000000000101", AppRun.PASSWORD);
        // The choice label is the operator's name with the role added in brackets.
        Activity home = AppRun.enterAs(choose, "OPERATOR SATU (Operator)");
        AppRun.click(home, R.id.admin_rapat);
        return (AgendaRapatActivity) AppRun.next(home);
    }
}
