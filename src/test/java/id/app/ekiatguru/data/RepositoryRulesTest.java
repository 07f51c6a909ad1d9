/*
 * Checks the repositories directly, without screens, on the store the app opens at start. It
 * covers NIK and e-mail lookups, repeated downloads that match stored rows instead of adding new
 * ones, attendance by teacher and date, and the JanjiBersama template with its per-school copies.
 * It also covers an attendance record surviving an export to JSON and an import back. Each test
 * builds its rows with the small factories at the end, which set only the fields these rules
 * compare. Each rule is then asserted through the same repository methods the app calls.
 */
package id.app.ekiatguru.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.Kehadiran;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.KehadiranRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.network.model.Export;
import id.app.ekiatguru.network.model.Import;
import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.utils.Syncronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules the jobs rest on, through the repositories, on the store App opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryRulesTest {

    @Test
    public void loginFindsAUserByItsNikOrItsEmail() {
        UserRepo users = new UserRepo();
        users.insertAllUser(Arrays.asList(user("Siti", "3201010101010001", "siti@sekolah.id"),
                user("Budi", "3201010101010002", "budi@sekolah.id")));

        assertEquals("Siti", users.getUserByNik("3201010101010001").getNama());
        // The e-mail lookup ignores case, and each lookup searches only its own field: an e-mail
        // given as NIK, or a NIK given as e-mail, finds nothing.
        assertEquals("Budi", users.getUserByEmail("Budi@Sekolah.id").getNama());
        assertNull(users.getUserByNik("siti@sekolah.id"));
        assertNull(users.getUserByEmail("3201010101010002"));
        // An unknown NIK gives null rather than an error.
        assertNull(users.getUserByNik("3201010101010003"));
    }

    @Test
    public void aSecondDownloadUpdatesTheStoredSchoolUsersAndTeachers() {
        SekolahRepo sekolahs = new SekolahRepo();
        UserRepo users = new UserRepo();
        GuruRepo gurus = new GuruRepo();
        // Schools match by NPSN. The second call with 20212121 returns the first id and renames
        // that row.
        long sekolahId = sekolahs.updateOrInsertSekolah(sekolah(20212121, "SDN 1 Lama"));
        long sitiId = users.updateOrInsertUser(user("Siti", "3201010101010001", "siti@sekolah.id"));
        gurus.updateOrInsertGuru(guru(sitiId, sekolahId, "Siti"));

        assertEquals(sekolahId, (long) sekolahs.updateOrInsertSekolah(sekolah(20212121, "SDN 1 Baru")));
        // Users match by NIK or by e-mail. The same NIK with a new e-mail updates Siti. A new NIK
        // with her new e-mail still finds her. Both calls return sitiId, and only Budi adds a row.
        assertEquals(sitiId, (long) users.updateOrInsertUser(user("Siti A", "3201010101010001", "siti.a@sekolah.id")));
        assertEquals(sitiId, (long) users.updateOrInsertUser(user("Siti B", "3201010101019999", "siti.a@sekolah.id")));
        long budiId = users.updateOrInsertUser(user("Budi", "3201010101010002", "budi@sekolah.id"));
        // Teachers match by user id, so Siti's second record updates her row. Names are stored in
        // upper case, hence SITI AMINAH.
        gurus.updateOrInsertGuru(guru(sitiId, sekolahId, "Siti Aminah"));
        gurus.updateOrInsertGuru(guru(budiId, sekolahId, "Budi"));

        // Totals after every update: 1 school, 2 users, 2 teachers at that school.
        assertEquals(1, sekolahs.getAllSekolahs().size());
        assertEquals("SDN 1 Baru", sekolahs.getSekolahById(sekolahId).getNama());
        assertEquals(2, users.getAllUsers().size());
        assertEquals("Siti B", users.getUserByEmail("siti.a@sekolah.id").getNama());
        assertEquals(2, gurus.getGuruBySekolahId(sekolahId).size());
        assertEquals("SITI AMINAH", gurus.getGuruByUserId(sitiId).getNama());
    }

    @Test
    public void attendanceOfATeacherOnADate() {
        // Every teacher is at school 1. The second argument is the active flag, so the third
        // teacher is stored inactive.
        long siti = storeGuru(1, 1);
        long budi = storeGuru(2, 1);
        long pensiun = storeGuru(3, 0);
        KehadiranRepo kehadirans = new KehadiranRepo();
        kehadirans.insertOrUpdateKehadiran(presensi(siti, "2024-03-04"));
        kehadirans.insertOrUpdateKehadiran(presensi(siti, "2024-03-05"));
        kehadirans.insertOrUpdateKehadiran(presensi(budi, "2024-03-06"));
        kehadirans.insertOrUpdateKehadiran(presensi(pensiun, "2024-03-05"));
        // This izin row spans 5 to 7 March by its masuk and keluar times and has no tanggal.
        Kehadiran izin = new Kehadiran();
        izin.setGuruId(siti);
        izin.setTipeKehadiran("izin");
        izin.setMasuk("2024-03-05 00:00:00");
        izin.setKeluar("2024-03-07 23:59:59");
        kehadirans.insertOrUpdateKehadiran(izin);

        // The result has tanggal 5 March, so of Siti's rows it is her dated presensi of that day,
        // not the izin.
        assertEquals("2024-03-05", kehadirans.getKehadiranByGuruId(siti).getTanggal());
        assertEquals(2, kehadirans.getKehadiransBetweenDate("2024-03-04", "2024-03-06", siti).size());
        assertEquals(1, kehadirans.getKehadiransBetweenDate("2024-03-05", "2024-03-07", siti).size());
        // The inactive teacher gets 0 in the same range despite a 5 March row. Budi's 6 March row
        // never counts for Siti.
        assertEquals(0, kehadirans.getKehadiransBetweenDate("2024-03-04", "2024-03-06", pensiun).size());

        // Schedules are looked up by JanjiBersama id, teacher and day number. Budi has no day-2
        // row, so that lookup is null.
        JadwalKehadiran senin = jadwal(7, siti, 1, "07:00");
        new JadwalKehadiranRepo().insertAllJadwalKehadiran(Arrays.asList(senin, jadwal(7, siti, 2, "07:30"), jadwal(7, budi, 1, "08:00")));
        assertEquals("07:00", new JadwalKehadiranRepo().getJadwalKehadiranByJanjiIdAndHari(7, siti, 1).getMasuk());
        assertNull(new JadwalKehadiranRepo().getJadwalKehadiranByJanjiIdAndHari(7, budi, 2));
    }

    @Test
    public void theTemplateStandsApartFromTheSchoolsCopies() {
        JanjiBersamaRepo repo = new JanjiBersamaRepo();
        // a copy stored before the template, as a download can do
        repo.insertJanjiBersama(janji(99, 6, "2023-07-01", "2024-06-30", 2));
        // Parent 0 and school 0 make the template. It is found even though a copy was inserted
        // before it.
        long template = repo.insertJanjiBersama(janji(0, 0, "2019-07-01", "2020-06-30", 0));
        // Two copies for school 5 point at the template: lama covers 2022/23 with active 0, and
        // baru covers 2023/24 with active 2.
        long lama = repo.insertJanjiBersama(janji(template, 5, "2022-07-01", "2023-06-30", 0));
        long baru = repo.insertJanjiBersama(janji(template, 5, "2023-07-01", "2024-06-30", 2));

        assertEquals(template, repo.getTemplateJanjiBersama().getId());
        // Every row with a parent counts as a copy: 3, including school 6's row with parent 99.
        assertEquals(3, repo.getJanjiBersamaChild().size());
        assertEquals(2, repo.getJanjiBersamaChildBySekolah(5).size());
        // 30 June 2023 is lama's last day, so the end date is inclusive; 31 July falls in baru's
        // period. A date past every period, such as 31 August 2024, also returns baru.
        assertEquals(lama, repo.getJanjiBersamaWhereInPeriode("2023-06-30", 5).getId());
        assertEquals(baru, repo.getJanjiBersamaWhereInPeriode("2023-07-31", 5).getId());
        // outside every period the school keeps the one it uses
        assertEquals(baru, repo.getJanjiBersamaWhereInPeriode("2024-08-31", 5).getId());
        // School 9 has no copy, so null.
        assertNull(repo.getJanjiBersamaWhereInPeriode("2023-07-31", 9));
    }

    @Test
    public void downloadedRowsUpdateTheirLocalRowsAndKeepTheirIds() {
        long siti = storeGuru(1, 1);
        KehadiranRepo kehadirans = new KehadiranRepo();
        Kehadiran lokal = presensi(siti, "2024-03-05");
        // Marked BELUM_SYNC so it counts as needing sync until the download updates it.
        lokal.setFlag(Syncronization.BELUM_SYNC);
        long lokalId = kehadirans.insertOrUpdateKehadiran(lokal);
        Kehadiran server = presensi(siti, "2024-03-05");
        server.setId(900);
        server.setKeluar("2024-03-05 14:00:00");
        // The downloaded row has id 900 and keluar 14:00 for the same teacher and date. It updates
        // the local row, which keeps lokalId, and sets its flag to SUDAH_SYNC. The 6 March row is
        // added, giving 2 rows and none left to sync.
        kehadirans.updateOrInsertKehadiran(Arrays.asList(server, presensi(siti, "2024-03-06")), Syncronization.SUDAH_SYNC);

        List<Kehadiran> stored = kehadirans.getAllKehadiranByGuruId(siti);
        assertEquals(2, stored.size());
        Kehadiran updated = kehadirans.getKehadiran(lokalId);
        assertEquals("2024-03-05 14:00:00", updated.getKeluar());
        assertEquals((int) Syncronization.SUDAH_SYNC, updated.getFlag());
        assertEquals(0, kehadirans.getOnlyNeedSync().size());

        JanjiBersamaRepo janjis = new JanjiBersamaRepo();
        // Same parent, school and period as the download below, differing only in isActive. The
        // download's 2 replaces the 1 under copyId, and the school keeps one row.
        JanjiBersama copy = janji(1, 5, "2023-07-01", "2024-06-30", 1);
        long copyId = janjis.insertJanjiBersama(copy);
        JanjiBersama downloaded = janji(1, 5, "2023-07-01", "2024-06-30", 2);
        assertEquals(copyId, (long) janjis.updateOrInsertJanjiBersama(downloaded));
        assertEquals(2, janjis.getJanjiBersama(copyId).getIsActive());
        assertEquals(1, janjis.getJanjiBersamaBySekolah(5).size());

        JadwalKehadiranRepo jadwals = new JadwalKehadiranRepo();
        jadwals.insertAllJadwalKehadiran(Collections.singletonList(jadwal(copyId, siti, 1, "07:00")));
        // Day 1 is updated to 07:15 and day 2 is added, so there are 2 rows. Matching is by
        // JanjiBersama, teacher and day.
        jadwals.updateOrInsertJadwalKehadiran(Arrays.asList(jadwal(copyId, siti, 1, "07:15"), jadwal(copyId, siti, 2, "07:15")));
        assertEquals(2, jadwals.getAllJadwalKehadiransByJanjiBersamaId(copyId).size());
        assertEquals("07:15", jadwals.getJadwalKehadiranByJanjiIdAndHari(copyId, siti, 1).getMasuk());
    }

    @Test
    public void anExportedAttendanceFileImportsAgain() {
        long siti = storeGuru(1, 1);
        Kehadiran kehadiran = presensi(siti, "2024-03-05");
        kehadiran.setLokasiMasuk("-6.2,106.8");
        kehadiran.setVerifikasi(1);
        KehadiranNetworkModel record = new KehadiranNetworkModel();
        record.setFromLocalModel(kehadiran);
        record.setNik("3201010101010001");
        Export<KehadiranNetworkModel> export = new Export<>();
        export.setName("data-rekap-kamera");
        export.setData(Collections.singletonList(record));
        Gson gson = new Gson();
        // Serialised as an Export and read back twice. The raw Import read is only for the name.
        // The TypeToken read is needed so Gson fills the data list with KehadiranNetworkModel
        // objects rather than plain maps.
        String json = gson.toJson(export, Export.class);

        assertEquals("data-rekap-kamera", gson.fromJson(json, Import.class).getName());
        Import<KehadiranNetworkModel> imported = gson.fromJson(json, new TypeToken<Import<KehadiranNetworkModel>>() {}.getType());
        KehadiranNetworkModel read = imported.getData().get(0);
        assertEquals("3201010101010001", read.getNik());
        Kehadiran restored = new Kehadiran();
        restored.setFromNetworkModel(read);
        KehadiranRepo kehadirans = new KehadiranRepo();
        // The restored row is found again by siti's guru id with its masuk, location and
        // verifikasi intact, and she still has one row.
        kehadirans.updateOrInsertKehadiran(Collections.singletonList(restored), Syncronization.SUDAH_SYNC);
        Kehadiran stored = kehadirans.getKehadiranByGuruId(siti);
        assertEquals("2024-03-05 07:00:00", stored.getMasuk());
        assertEquals("-6.2,106.8", stored.getLokasiMasuk());
        assertEquals(Integer.valueOf(1), stored.getVerifikasi());
        assertEquals(1, kehadirans.getAllKehadiranByGuruId(siti).size());
    }

    /**
     * Every factory user has the guru role; only the fields the lookups compare are set.
     */
    private static User user(String nama, String nik, String email) {
        User user = new User();
        user.setNama(nama);
        user.setNik(nik);
        user.setEmail(email);
        user.setRole("guru");
        return user;
    }

    /**
     * The NPSN is the field the school update matches on.
     */
    private static Sekolah sekolah(long npsn, String nama) {
        Sekolah sekolah = new Sekolah();
        sekolah.setNpsnId(npsn);
        sekolah.setNama(nama);
        return sekolah;
    }

    private static Guru guru(long userId, long sekolahId, String nama) {
        Guru guru = new Guru();
        guru.setUserId(userId);
        guru.setSekolahId(sekolahId);
        guru.setNama(nama);
        guru.setIsActive(1);
        return guru;
    }

    /**
     * Stores a teacher at school 1, named after the user id, and returns the row id that
     * attendance rows use as guruId.
     */
    private static long storeGuru(long userId, int isActive) {
        Guru guru = guru(userId, 1, "Guru " + userId);
        guru.setIsActive(isActive);
        return new GuruRepo().updateOrInsertGuru(guru);
    }

    /**
     * A presensi check-in at 07:00 on the given date.
     */
    private static Kehadiran presensi(long guruId, String tanggal) {
        Kehadiran kehadiran = new Kehadiran();
        kehadiran.setGuruId(guruId);
        kehadiran.setTanggal(tanggal);
        kehadiran.setMasuk(tanggal + " 07:00:00");
        kehadiran.setTipeKehadiran("presensi");
        return kehadiran;
    }

    private static JadwalKehadiran jadwal(long janjiBersamaId, long guruId, long hari, String masuk) {
        JadwalKehadiran jadwal = new JadwalKehadiran();
        jadwal.setJanjiBersamaId(janjiBersamaId);
        jadwal.setGuruId(guruId);
        jadwal.setHari(hari);
        jadwal.setMasuk(masuk);
        return jadwal;
    }

    /**
     * The title carries the start year, and createdAt is the start date at 08:00. Parent 0 with
     * school 0 builds the template.
     */
    private static JanjiBersama janji(long parentId, long sekolahId, String mulai, String selesai, long isActive) {
        JanjiBersama janji = new JanjiBersama();
        janji.setParentJanjiBersamaId(parentId);
        janji.setSekolahId(sekolahId);
        janji.setJudul("Janji Bersama " + mulai.substring(0, 4));
        janji.setPeriodeMulai(mulai);
        janji.setPeriodeSelesai(selesai);
        janji.setIsActive(isActive);
        janji.setCreatedAt(mulai + " 08:00:00");
        return janji;
    }
}
