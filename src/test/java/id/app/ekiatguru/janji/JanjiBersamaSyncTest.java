/*
 * Checks the agreement sync on the home screen in both directions, against a local HTTP server
 * that is started fresh for each test. setUp resets the store, creates the operator and starts the
 * server. Each test that needs the server points the app at it through the ekiatguru.url system
 * property. tearDown stops the server and puts back the property value that was read when the test
 * object was built. The success test seeds the server by posting JSON, creates one agreement
 * locally, syncs, and then compares both the store and the server's own listing. The failure test
 * leaves the property as it was, so the sync cannot reach this server.
 */
package id.app.ekiatguru.janji;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import id.app.ekiatguru.AppRun;
import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.server.StandInServer;

import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.click;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.create;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.freshStore;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.home;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.tree;
import static id.app.ekiatguru.janji.JanjiBersamaJobsTest.waitForAlert;
import static org.junit.Assert.assertEquals;

/**
 * The sync card of MenuJanjiBersama against the stand-in server: the school's agreements go up,
 * the server's come down into the store.
 */
@RunWith(RobolectricTestRunner.class)
public class JanjiBersamaSyncTest {

    private final OkHttpClient http = new OkHttpClient();
    /**
     * Read once per test object, before any test changes the property, so tearDown can stop one
     * test's server URL from leaking into the next test after that server has stopped.
     */
    private final String deadUrl = System.getProperty("ekiatguru.url");
    private StandInServer server;
    private Guru operator;

    @Before
    public void setUp() throws IOException, ReflectiveOperationException {
        freshStore();
        operator = AppRun.person(1, "operator_sekolah", "Operator Satu", "3201000000000001", "operator1@sekolah.test");
        // A new server for every test, stopped in tearDown, so agreements posted in one test never
        // show up in another.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        System.setProperty("ekiatguru.url", deadUrl);
    }

    @Test
    public void syncUploadsTheSchoolsAgreementsAndStoresTheServers() throws Exception {
        // Set before any screen opens, so the sync clicked later uses this server rather than the
        // saved URL.
        System.setProperty("ekiatguru.url", server.getUrl());
        // One agreement with one jenis, one kategori, one detail and one schedule row. Its guru_id
        // comes from the operator's id, so the downloaded schedule points at a teacher that
        // exists, and the tree check below expects that same id.
        String fromServer = "[{\"judul\":\"Semester 2 2019/2020\",\"periode_mulai\":\"2020-01-01\",\"periode_selesai\":\"2020-07-14\","
                + "\"sekolah_id\":1,\"is_active\":2,\"parent_janji_bersama_id\":1,\"is_guru_mapel\":1,\"created_at\":\"2020-01-02 08:00:00\","
                + "\"jenis_janji\":[{\"kode\":1,\"nama\":\"Layanan Pendidikan\",\"created_at\":\"2020-01-02 08:00:00\",\"kategori_janji\":["
                + "{\"nomor\":1,\"nama\":\"Kehadiran Guru\",\"pilih\":1,\"created_at\":\"2020-01-02 08:00:00\",\"detil_kategori_janji\":["
                + "{\"nomor\":1,\"pilih\":1,\"kepala_sekolah\":\"Hadir pukul (6)\",\"guru_kelas\":\"Hadir (10) menit awal\","
                + "\"guru_mapel\":\"Hadir sesuai jadwal\",\"masyarakat\":\"Mengantar anak\",\"created_at\":\"2020-01-02 08:00:00\"}]}]}],"
                + "\"jadwal_kehadiran\":[{\"guru_id\":" + operator.getId() + ",\"hari\":1,\"masuk\":\"07:00:00\",\"keluar\":\"13:00:00\"}]}]";
        // Posting to the same path the sync uses seeds the server with this agreement before the
        // app sends its own; the response is closed unread.
        http.newCall(new Request.Builder().url(server.getUrl() + "api/janjibersama")
                .post(RequestBody.create(MediaType.get("application/json"), fromServer)).build()).execute().close();
        Activity home = home();
        // create fills in and saves a new agreement from home; the id it hands on in the
        // janjiBersamaId extra is used to load the local copy for later comparison.
        JanjiBersama local = new JanjiBersamaRepo().getJanjiBersama(create(home).getIntent().getLongExtra("janjiBersamaId", 0));

        sync(home);
        assertEquals("Sinkronisasi berhasil", waitForAlert());

        List<String> stored = new ArrayList<>();
        for (JanjiBersama janji : new JanjiBersamaRepo().getJanjiBersamaBySekolah(1)) {
            stored.add(janji.getJudul());
        }
        // Both agreements are stored under sekolah 1, with the local one first and the downloaded
        // one second.
        assertEquals(List.of(local.getJudul(), "Semester 2 2019/2020"), stored);
        // The expected lines follow the posted JSON: kode and nama of the jenis, nomor and nama of
        // the kategori, the detail's nomor and four texts, then guru_id, hari and masuk of the
        // schedule.
        assertEquals(List.of("1 Layanan Pendidikan", "1 Kehadiran Guru", "1 Hadir pukul (6) Hadir (10) menit awal Hadir sesuai jadwal Mengantar anak",
                operator.getId() + " 1 07:00:00"), tree(new JanjiBersamaRepo().getJanjiBersamaBySekolah(1).get(1)));
        // Uploading must leave the local agreement unchanged.
        assertEquals(tree(local), tree(new JanjiBersamaRepo().getJanjiBersamaBySekolah(1).get(0)));

        // A GET on the same path returns an object whose data array holds the server's agreements,
        // in the order they arrived.
        JsonArray served = JsonParser.parseString(http.newCall(new Request.Builder().url(server.getUrl() + "api/janjibersama").build())
                .execute().body().string()).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, served.size());
        assertEquals(local.getJudul(), served.get(1).getAsJsonObject().get("judul").getAsString());
        // The seeded agreement had one kategori and the uploaded one has four, so this count shows
        // that what create saved reached the server intact.
        assertEquals(4, served.get(1).getAsJsonObject().getAsJsonArray("jenis_janji").get(0).getAsJsonObject()
                .getAsJsonArray("kategori_janji").size());
    }

    @Test
    public void aSyncWithoutTheServerEndsInAFailureMessage() throws Exception {
        Activity home = home();
        create(home);
        sync(home);
        assertEquals("Silahkan dicoba kembali dan pastikan koneksi stabil", waitForAlert());
    }

    /**
     * Opens the agreements menu from its home card and presses sync; the outcome is read
     * afterwards through waitForAlert.
     */
    private static void sync(Activity home) {
        Activity menu = AppRun.next(click(home, R.id.janji));
        AppRun.click(menu, R.id.sync);
    }
}
