/*
 * Fills local database tables with master data read from JSON files bundled in the app's assets.
 * Each load method reads one asset whole, decodes it as UTF-8 and parses it with Gson into an
 * Import wrapper of network models. It then passes that wrapper to a matching insert method, which
 * turns each element into an entity with setFromNetworkModel and hands the list to a repository.
 * The constructors decide which tables get loaded, and they must assign a table's repo field
 * before its load runs, because the insert methods read those fields. The janji bersama template
 * is a four-level tree whose returned parent ids are copied into the child rows.
 */
package id.app.ekiatguru.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.app.ekiatguru.data.model.Bank;
import id.app.ekiatguru.data.model.Desa;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.Golongan;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Ijazah;
import id.app.ekiatguru.data.model.Jabatan;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisFlg;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.Kabupaten;
import id.app.ekiatguru.data.model.KategoriCuti;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.model.Kecamatan;
import id.app.ekiatguru.data.model.Kegiatan;
import id.app.ekiatguru.data.model.Kelompok;
import id.app.ekiatguru.data.model.Peran;
import id.app.ekiatguru.data.model.PosisiGuru;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.model.StatusGuru;
import id.app.ekiatguru.data.model.User;
import id.app.ekiatguru.data.repository.BankRepo;
import id.app.ekiatguru.data.repository.DesaRepo;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.GolonganRepo;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.IjazahRepo;
import id.app.ekiatguru.data.repository.JabatanRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.JenisFlgRepo;
import id.app.ekiatguru.data.repository.JenisJanjiRepo;
import id.app.ekiatguru.data.repository.KabupatenRepo;
import id.app.ekiatguru.data.repository.KategoriCutiRepo;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.data.repository.KecamatanRepo;
import id.app.ekiatguru.data.repository.KegiatanRepo;
import id.app.ekiatguru.data.repository.KelompokRepo;
import id.app.ekiatguru.data.repository.PeranRepo;
import id.app.ekiatguru.data.repository.PosisiGuruRepo;
import id.app.ekiatguru.data.repository.SekolahRepo;
import id.app.ekiatguru.data.repository.StatusGuruRepo;
import id.app.ekiatguru.data.repository.UserRepo;
import id.app.ekiatguru.network.model.BankNetworkModel;
import id.app.ekiatguru.network.model.DesaNetworkModel;
import id.app.ekiatguru.network.model.DetilKategoriJanjiNetworkModel;
import id.app.ekiatguru.network.model.GolonganNetworkModel;
import id.app.ekiatguru.network.model.GuruNetworkModel;
import id.app.ekiatguru.network.model.IjazahNetworkModel;
import id.app.ekiatguru.network.model.Import;
import id.app.ekiatguru.network.model.JabatanNetworkModel;
import id.app.ekiatguru.network.model.JadwalKehadiranNetworkModel;
import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel;
import id.app.ekiatguru.network.model.JenisFlgNetworkModel;
import id.app.ekiatguru.network.model.JenisJanjiNetworkModel;
import id.app.ekiatguru.network.model.KabupatenNetworkModel;
import id.app.ekiatguru.network.model.KategoriCutiNetworkModel;
import id.app.ekiatguru.network.model.KategoriJanjiNetworkModel;
import id.app.ekiatguru.network.model.KecamatanNetworkModel;
import id.app.ekiatguru.network.model.KegiatanNetworkModel;
import id.app.ekiatguru.network.model.KelompokNetworkModel;
import id.app.ekiatguru.network.model.PeranNetworkModel;
import id.app.ekiatguru.network.model.PosisiGuruNetworkModel;
import id.app.ekiatguru.network.model.SekolahNetworkModel;
import id.app.ekiatguru.network.model.StatusGuruNetworkModel;
import id.app.ekiatguru.network.model.UserNetworkModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Does all of its work inside the constructors, so building an instance is what seeds the tables.
 * The instance keeps the context for asset access and one repository field per table. A field is
 * null until the chosen constructor path assigns it.
 */
public class PopulateData {
    /**
     * Action codes for the two-argument constructor. Each code selects the switch case for the
     * table it names. The values are not contiguous: for example, 3 and 10 through 13 match no
     * case, and such an action loads nothing.
     */
    public static final int SEKOLAH = 2;
    public static final int POSISI_GURU = 5;
    public static final int KATEGORI_CUTI = 4;
    public static final int JENIS_FLG = 6;
    public static final int KECAMATAN = 8;
    public static final int KABUPATEN = 7;
    public static final int DESA = 14;
    public static final int BANK = 15;
    public static final int STATUS_GURU = 16;
    public static final int GOLONGAN = 17;
    public static final int KELOMPOK = 18;
    public static final int JANJI_BERSAMA = 9;
    public static final int KEGIATAN = 19;
    public static final int PERAN = 20;
    public static final int IJAZAH = 21;
    public static final int JABATAN = 22;
    /**
     * Selects a partial refresh. Sekolah, janji bersama, desa and golongan are reloaded even when
     * they already have rows, while kegiatan, peran, ijazah and jabatan are loaded only when
     * empty.
     */
    public static final int UPDATE_MASTER_DATA = 1;
    /**
     * Selects a pass over every table that loads each empty one on its own. This differs from the
     * one-argument constructor, which loads nothing unless all of the checked tables are empty.
     */
    public static final int CHECK_ALL = 0;

    /**
     * Used only to reach the asset manager in the load methods.
     */
    private Context context;

    /**
     * Assigned only by the one-argument constructor. On an instance built with an action code,
     * this field is still null, and insertAllGuru and loadGuruFromAsset depend on it.
     */
    private GuruRepo repoGuru;
    /**
     * Like repoGuru, only the one-argument constructor assigns this field. It is used by
     * insertAllUser, which loadUserFromAsset reaches.
     */
    private UserRepo userRepo;
    private SekolahRepo sekolahRepo;
    private KategoriCutiRepo kategoriCutiRepo;
    private PosisiGuruRepo posisiGuruRepo;
    private JenisFlgRepo jenisFlgRepo;
    private KabupatenRepo kabupatenRepo;
    private KecamatanRepo kecamatanRepo;
    private DesaRepo desaRepo;
    private GolonganRepo repoGolongan;
    private KelompokRepo kelompokRepo;
    private BankRepo bankRepo;
    private StatusGuruRepo statusGuruRepo;
    private KegiatanRepo kegiatanRepo;
    private PeranRepo peranRepo;
    private IjazahRepo ijazahRepo;
    private JabatanRepo jabatanRepo;

    /**
     * These five repos are used together by insertJanjiBersamaTemplate, one for each level of the
     * template plus jadwal kehadiran. Every constructor path that loads janji bersama assigns all
     * five first.
     */
    private JanjiBersamaRepo janjiBersamaRepo;
    private JenisJanjiRepo jenisJanjiRepo;
    private KategoriJanjiRepo kategoriJanjiRepo;
    private DetilKategoriJanjiRepo detilKategoriJanjiRepo;
    private JadwalKehadiranRepo jadwalKehadiranRepo;

    /**
     * Creates every repo up front, then seeds the tables only on a fully empty database. For
     * example, if the bank table alone holds rows, the combined test fails and none of the sixteen
     * loads runs, even for tables that are empty.
     */
    public PopulateData(Context context) {
        this.context = context;
        // All repos must exist before the test below. The test queries each of them, and the later
        // loads write through the same fields.
        repoGuru = new GuruRepo();
        sekolahRepo = new SekolahRepo();
        userRepo = new UserRepo();
        kategoriCutiRepo = new KategoriCutiRepo();
        posisiGuruRepo = new PosisiGuruRepo();
        jenisFlgRepo = new JenisFlgRepo();
        kabupatenRepo = new KabupatenRepo();
        kecamatanRepo = new KecamatanRepo();
        janjiBersamaRepo = new JanjiBersamaRepo();
        jenisJanjiRepo = new JenisJanjiRepo();
        kategoriJanjiRepo = new KategoriJanjiRepo();
        detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();
        jadwalKehadiranRepo = new JadwalKehadiranRepo();
        repoGolongan = new GolonganRepo();
        desaRepo = new DesaRepo();
        bankRepo = new BankRepo();
        statusGuruRepo = new StatusGuruRepo();
        kegiatanRepo = new KegiatanRepo();
        peranRepo = new PeranRepo();
        jabatanRepo = new JabatanRepo();
        ijazahRepo = new IjazahRepo();
        kelompokRepo = new KelompokRepo();

        // Seed the master data from the bundled assets only when the database is completely empty
        if (repoGuru.getAllGurus().size() == 0 && userRepo.getAllUsers().size() == 0 && sekolahRepo.getAllSekolahs().size() == 0 && kategoriCutiRepo.getAllKategoriCuti().size() == 0 && posisiGuruRepo.getAllPosisiGuru().size() == 0 && jenisFlgRepo.getAllJenisFlg().size() == 0 && kabupatenRepo.getAllKabupaten().size() == 0 && kecamatanRepo.getAllKecamatan().size() == 0 && desaRepo.getAllDesa().size() == 0 && bankRepo.getAllBank().size() == 0 && statusGuruRepo.getAllStatusGuru().size() == 0 && repoGolongan.getAllGolongan().size() == 0 && kegiatanRepo.getAllKegiatan().size() == 0 && peranRepo.getAllPeran().size() == 0 && jabatanRepo.getAllJabatan().size() == 0 && ijazahRepo.getAllIjazah().size() == 0  && kelompokRepo.getAllKelompok().size() == 0 && janjiBersamaRepo.getTemplateJanjiBersama() == null) {
            // Runs only when every checked table is empty. Guru and user are among the tables
            // checked, but this list does not load them.
            loadSekolahFromAsset();
            // Each load catches its own IO errors, and each insert catches repo errors. A failure
            // in one table is therefore logged and the next load in this list still runs. A Gson
            // parse error is not caught and would leave the constructor.
            loadKategoriCutiFromAsset();
            loadPosisiGuruFromAsset();
            loadJenisFlgFromAsset();
            loadDesaFromAsset();
            loadKecamatanFromAsset();
            loadKabupatenFromAsset();
            loadJanjiBersamaFromAsset();
            loadBankFromAsset();
            loadStatusGuruFromAsset();
            loadGolonganFromAsset();
            loadKelompokFromAsset();
            loadKegiatanFromAsset();
            loadPeranFromAsset();
            loadIjazahFromAsset();
            loadJabatanFromAsset();
        }
    }

    /**
     * Runs only the switch case that matches the action code. Each case first assigns the repo
     * fields its loads need, because this constructor does not create the full set the way the
     * one-argument constructor does.
     */
    public PopulateData(Context context, int action) {
        this.context = context;
        // An action with no matching case leaves every repo field null and loads nothing.
        switch (action) {
            // Assigns all five janji repos before anything else, because loadJanjiBersamaFromAsset
            // below writes through all of them.
            case UPDATE_MASTER_DATA: {
                Log.wtf("TESTING", "Update Master Data");
                sekolahRepo = new SekolahRepo();
                desaRepo = new DesaRepo();
                repoGolongan = new GolonganRepo();
                janjiBersamaRepo = new JanjiBersamaRepo();
                jenisJanjiRepo = new JenisJanjiRepo();
                kategoriJanjiRepo = new KategoriJanjiRepo();
                detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();
                jadwalKehadiranRepo = new JadwalKehadiranRepo();

                // These four loads run without checking whether their tables already hold rows.
                // What a second insert does to existing rows depends on each repo's insert or
                // update method.
                loadSekolahFromAsset();

                loadJanjiBersamaFromAsset();

                loadDesaFromAsset();

                loadGolonganFromAsset();

                // From here on, each table is loaded only when its repo reports no rows. This
                // matches the behaviour of the CHECK_ALL case for the same four tables.
                kegiatanRepo = new KegiatanRepo();
                if (kegiatanRepo.getAllKegiatan().size() == 0) {
                    Log.wtf("LOAD", "load asset kegiatan");
                    loadKegiatanFromAsset();
                }

                peranRepo = new PeranRepo();
                if (peranRepo.getAllPeran().size() == 0) {
                    Log.wtf("LOAD", "load asset peran");
                    loadPeranFromAsset();
                }

                ijazahRepo = new IjazahRepo();
                if (ijazahRepo.getAllIjazah().size() == 0) {
                    Log.wtf("LOAD", "load asset ijazah");
                    loadIjazahFromAsset();
                }

                jabatanRepo = new JabatanRepo();
                if (jabatanRepo.getAllJabatan().size() == 0) {
                    Log.wtf("LOAD", "load asset jabatan");
                    loadJabatanFromAsset();
                }

                break;
            }
            // Tests each table on its own and loads only those that fail their test. For example,
            // if only bank and peran are empty, only those two assets are read, apart from the
            // kabupaten and golongan field checks below.
            case CHECK_ALL: {
                sekolahRepo = new SekolahRepo();
                if (sekolahRepo.getAllSekolahs().size() == 0) {
                    Log.wtf("LOAD", "load asset sekolah");
                    loadSekolahFromAsset();
                }

                kategoriCutiRepo = new KategoriCutiRepo();
                if (kategoriCutiRepo.getAllKategoriCuti().size() == 0) {
                    Log.wtf("LOAD", "load asset kategori cuti");
                    loadKategoriCutiFromAsset();
                }

                posisiGuruRepo = new PosisiGuruRepo();
                if (posisiGuruRepo.getAllPosisiGuru().size() == 0) {
                    Log.wtf("LOAD", "load asset all posisi guru");
                    loadPosisiGuruFromAsset();
                }

                jenisFlgRepo = new JenisFlgRepo();
                if (jenisFlgRepo.getAllJenisFlg().size() == 0) {
                    Log.wtf("LOAD", "load asset jenis flg");
                    loadJenisFlgFromAsset();
                }

                kabupatenRepo = new KabupatenRepo();
                List<Kabupaten> kabupaten = kabupatenRepo.getAllKabupaten();
                // Besides an empty table, a first stored row whose kop is null also triggers a
                // reload. Only element 0 is inspected, so later rows with a null kop do not
                // trigger it.
                if (kabupaten.size() == 0 || kabupaten.get(0).getKop() == null) {
                    Log.wtf("TESTING", "UPDATE MASTER KABUPATEN");
                    loadKabupatenFromAsset();
                }

                kecamatanRepo = new KecamatanRepo();
                if (kecamatanRepo.getAllKecamatan().size() == 0) {
                    Log.wtf("LOAD", "load asset kecamatan");
                    loadKecamatanFromAsset();
                }

                // All five repos are created even though only janjiBersamaRepo is queried.
                // insertJanjiBersamaTemplate writes through the other four as well.
                janjiBersamaRepo = new JanjiBersamaRepo();
                jenisJanjiRepo = new JenisJanjiRepo();
                kategoriJanjiRepo = new KategoriJanjiRepo();
                detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();
                jadwalKehadiranRepo = new JadwalKehadiranRepo();
                // The emptiness test here counts janji bersama rows. The one-argument constructor
                // instead checks whether getTemplateJanjiBersama returns null.
                if (janjiBersamaRepo.getAllJanjiBersamas().size() == 0) {
                    Log.wtf("LOAD", "load asset janji bersama");
                    loadJanjiBersamaFromAsset();
                }

                desaRepo = new DesaRepo();
                if (desaRepo.getAllDesa().size() == 0) {
                    Log.wtf("LOAD", "load asset desa");
                    loadDesaFromAsset();
                }

                bankRepo = new BankRepo();
                if (bankRepo.getAllBank().size() == 0) {
                    Log.wtf("LOAD", "load asset bank");
                    loadBankFromAsset();
                }

                statusGuruRepo = new StatusGuruRepo();
                if (statusGuruRepo.getAllStatusGuru().size() == 0) {
                    Log.wtf("LOAD", "load asset status guru");
                    loadStatusGuruFromAsset();
                }

                repoGolongan = new GolonganRepo();
                List<Golongan> golongan = repoGolongan.getAllGolongan();
                // Reloads golongan when the table is empty or when its first row has a null pph
                // value. As with kabupaten, only element 0 is examined.
                if (golongan.size() == 0 || golongan.get(0).getPph() == null) {
                    Log.wtf("LOAD", "load asset golongan guru");
                    loadGolonganFromAsset();
                }

                kelompokRepo = new KelompokRepo();
                if (kelompokRepo.getAllKelompok().size() == 0) {
                    loadKelompokFromAsset();
                }

                kegiatanRepo = new KegiatanRepo();
                if (kegiatanRepo.getAllKegiatan().size() == 0) {
                    Log.wtf("LOAD", "load asset kegiatan");
                    loadKegiatanFromAsset();
                }

                peranRepo = new PeranRepo();
                if (peranRepo.getAllPeran().size() == 0) {
                    Log.wtf("LOAD", "load asset peran");
                    loadPeranFromAsset();
                }

                ijazahRepo = new IjazahRepo();
                if (ijazahRepo.getAllIjazah().size() == 0) {
                    Log.wtf("LOAD", "load asset ijazah");
                    loadIjazahFromAsset();
                }

                jabatanRepo = new JabatanRepo();
                if (jabatanRepo.getAllJabatan().size() == 0) {
                    Log.wtf("LOAD", "load asset jabatan");
                    loadJabatanFromAsset();
                }
                break;
            }
            // Each single-table case below loads its asset only when that table is empty. The
            // JANJI_BERSAMA case is the exception.
            case SEKOLAH: {
                sekolahRepo = new SekolahRepo();
                if (sekolahRepo.getAllSekolahs().size() == 0) {
                    loadSekolahFromAsset();
                }
                break;
            }
            case KATEGORI_CUTI: {
                kategoriCutiRepo = new KategoriCutiRepo();
                if (kategoriCutiRepo.getAllKategoriCuti().size() == 0) {
                    loadKategoriCutiFromAsset();
                }
                break;
            }
            case POSISI_GURU: {
                posisiGuruRepo = new PosisiGuruRepo();
                if (posisiGuruRepo.getAllPosisiGuru().size() == 0) {
                    loadPosisiGuruFromAsset();
                }
                break;
            }
            case JENIS_FLG: {
                jenisFlgRepo = new JenisFlgRepo();
                if (jenisFlgRepo.getAllJenisFlg().size() == 0) {
                    loadJenisFlgFromAsset();
                }
                break;
            }
            // Tests only for an empty table. Unlike CHECK_ALL, it does not reload when the first
            // row's kop is null.
            case KABUPATEN: {
                kabupatenRepo = new KabupatenRepo();
                if (kabupatenRepo.getAllKabupaten().size() == 0) {
                    loadKabupatenFromAsset();
                }
                break;
            }
            case KECAMATAN: {
                kecamatanRepo = new KecamatanRepo();
                if (kecamatanRepo.getAllKecamatan().size() == 0) {
                    loadKecamatanFromAsset();
                }
                break;
            }
            // Loads the template with no emptiness check, so the asset is read on every call with
            // this action.
            case JANJI_BERSAMA: {
                janjiBersamaRepo = new JanjiBersamaRepo();
                jenisJanjiRepo = new JenisJanjiRepo();
                kategoriJanjiRepo = new KategoriJanjiRepo();
                detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();
                jadwalKehadiranRepo = new JadwalKehadiranRepo();

                loadJanjiBersamaFromAsset();
                break;
            }
            case DESA: {
                desaRepo = new DesaRepo();
                if (desaRepo.getAllDesa().size() == 0) {
                    loadDesaFromAsset();
                }
                break;
            }
            // Checks only the row count, without the null pph test that CHECK_ALL applies to
            // golongan.
            case GOLONGAN: {
                repoGolongan = new GolonganRepo();
                if (repoGolongan.getAllGolongan().size() == 0) {
                    loadGolonganFromAsset();
                }
                break;
            }
            case KELOMPOK: {
                kelompokRepo = new KelompokRepo();
                if (kelompokRepo.getAllKelompok().size() == 0) {
                    loadKelompokFromAsset();
                }
                break;
            }
            case BANK: {
                bankRepo = new BankRepo();
                if (bankRepo.getAllBank().size() == 0) {
                    loadBankFromAsset();
                }
                break;
            }
            case STATUS_GURU: {
                statusGuruRepo = new StatusGuruRepo();
                if (statusGuruRepo.getAllStatusGuru().size() == 0) {
                    loadStatusGuruFromAsset();
                }
                break;
            }
            case KEGIATAN: {
                kegiatanRepo = new KegiatanRepo();
                if (kegiatanRepo.getAllKegiatan().size() == 0) {
                    loadKegiatanFromAsset();
                }
                break;
            }
            case PERAN: {
                peranRepo = new PeranRepo();
                if (peranRepo.getAllPeran().size() == 0) {
                    loadPeranFromAsset();
                }
                break;
            }
            case IJAZAH: {
                ijazahRepo = new IjazahRepo();
                if (ijazahRepo.getAllIjazah().size() == 0) {
                    loadIjazahFromAsset();
                }
                break;
            }
            case JABATAN: {
                jabatanRepo = new JabatanRepo();
                if (jabatanRepo.getAllJabatan().size() == 0) {
                    loadJabatanFromAsset();
                }
                break;
            }
        }
    }

    /**
     * Reads the janji bersama template asset and passes the parsed tree to
     * insertJanjiBersamaTemplate. It needs all five janji repo fields to be set, and every
     * constructor path that calls it sets them.
     */
    private void loadJanjiBersamaFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-janji-bersama-template-2019-2020.json");
            // Sizes the buffer by what available() reports and fills it with a single read call.
            // The bytes are then decoded as UTF-8 into the JSON text.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            // The anonymous TypeToken subclass keeps the full generic type
            // Import<JanjiBersamaNetworkModel> at runtime. Without it, erasure would make Gson
            // build the data elements as generic maps rather than network models.
            Type type = new TypeToken<Import<JanjiBersamaNetworkModel>>() {
            }.getType();
            Import<JanjiBersamaNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonguru", json);

            insertJanjiBersamaTemplate(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the golongan asset into repoGolongan through insertAllGolongan. The UPDATE_MASTER_DATA
     * case calls it unconditionally, and the CHECK_ALL and GOLONGAN cases call it under their own
     * tests.
     */
    private void loadGolonganFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-golongan.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<GolonganNetworkModel>>() {
            }.getType();
            Import<GolonganNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonguru", json);

            insertAllGolongan(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the kategori cuti asset through insertAllKategoriCuti, which writes through
     * kategoriCutiRepo. The callers are the one-argument constructor and the CHECK_ALL and
     * KATEGORI_CUTI cases.
     */
    private void loadKategoriCutiFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-kategori-cuti.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<KategoriCutiNetworkModel>>() {
            }.getType();
            Import<KategoriCutiNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonguru", json);

            insertAllKategoriCuti(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No constructor calls this; it runs only when a caller invokes it. It writes through
     * repoGuru, so it needs an instance made with the one-argument constructor.
     */
    public void loadGuruFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-guru.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<GuruNetworkModel>>() {
            }.getType();
            Import<GuruNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonguru", json);

            insertAllGuru(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like loadGuruFromAsset, no constructor calls this. It needs userRepo, which only the
     * one-argument constructor assigns.
     */
    public void loadUserFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-user.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<UserNetworkModel>>() {
            }.getType();
            Import<UserNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonuser", json);

            insertAllUser(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so it can be called after construction. It writes through sekolahRepo, which is
     * assigned by the one-argument constructor and by the UPDATE_MASTER_DATA, CHECK_ALL and
     * SEKOLAH cases. Unlike the other loads, it does not log the JSON text.
     */
    public void loadSekolahFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-sekolah.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<SekolahNetworkModel>>() {
            }.getType();
            Import<SekolahNetworkModel> importData = new Gson().fromJson(json, type);

            insertAllSekolah(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the posisi guru asset. Its insert step writes through a repo it creates itself, so it
     * does not depend on the posisiGuruRepo field.
     */
    private void loadPosisiGuruFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-posisi-guru.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<PosisiGuruNetworkModel>>() {
            }.getType();
            Import<PosisiGuruNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonposisi", json);

            insertAllPosisiGuru(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the jenis flg asset. Like the posisi guru load, its insert creates its own repo rather
     * than reading the jenisFlgRepo field.
     */
    private void loadJenisFlgFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-jenis-flg.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            Type type = new TypeToken<Import<JenisFlgNetworkModel>>() {
            }.getType();
            Import<JenisFlgNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonflg", json);

            insertAllJenisFlg(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the desa asset through desaRepo. UPDATE_MASTER_DATA calls it unconditionally, while
     * CHECK_ALL and DESA call it only when the table is empty.
     */
    private void loadDesaFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-desa.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<DesaNetworkModel>>() {
            }.getType();
            Import<DesaNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsondesa", json);

            insertAllDesa(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the kecamatan asset through kecamatanRepo. The callers are the one-argument
     * constructor and the CHECK_ALL and KECAMATAN cases.
     */
    private void loadKecamatanFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-kecamatan.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<KecamatanNetworkModel>>() {
            }.getType();
            Import<KecamatanNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonkecamatan", json);

            insertAllKecamatan(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the kabupaten asset through kabupatenRepo. CHECK_ALL also calls it when the first
     * stored row lacks a kop value.
     */
    private void loadKabupatenFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-kabupaten.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<KabupatenNetworkModel>>() {
            }.getType();
            Import<KabupatenNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonkabupaten", json);

            insertAllKabupaten(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the bank asset through bankRepo. The callers are the one-argument constructor and the
     * CHECK_ALL and BANK cases.
     */
    private void loadBankFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-bank.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<BankNetworkModel>>() {
            }.getType();
            Import<BankNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonbank", json);

            insertAllBank(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the status guru asset through statusGuruRepo. The callers are the one-argument
     * constructor and the CHECK_ALL and STATUS_GURU cases.
     */
    private void loadStatusGuruFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-status-guru.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<StatusGuruNetworkModel>>() {
            }.getType();
            Import<StatusGuruNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonstatusguru", json);

            insertAllStatusGuru(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the kelompok asset through kelompokRepo. The callers are the one-argument constructor
     * and the CHECK_ALL and KELOMPOK cases.
     */
    private void loadKelompokFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-kelompok.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<KelompokNetworkModel>>() {
            }.getType();
            Import<KelompokNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonkelompok", json);

            insertAllKelompok(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the kegiatan asset through kegiatanRepo. UPDATE_MASTER_DATA, CHECK_ALL and KEGIATAN
     * all reach it, each only when the table is empty.
     */
    private void loadKegiatanFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-kegiatan.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<KegiatanNetworkModel>>() {
            }.getType();
            Import<KegiatanNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonkegiatan", json);

            insertAllKegiatan(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the peran asset through peranRepo. The callers are the same paths as for kegiatan,
     * each gated on an empty table.
     */
    private void loadPeranFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-peran.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<PeranNetworkModel>>() {
            }.getType();
            Import<PeranNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonperan", json);
            insertAllPeran(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the ijazah asset through ijazahRepo. It is reached from UPDATE_MASTER_DATA, CHECK_ALL
     * and IJAZAH when the table has no rows.
     */
    private void loadIjazahFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-ijazah.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<IjazahNetworkModel>>() {
            }.getType();
            Import<IjazahNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonijazah", json);
            insertAllIjazah(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the jabatan asset through jabatanRepo. It is reached from UPDATE_MASTER_DATA,
     * CHECK_ALL and JABATAN when the table has no rows.
     */
    private void loadJabatanFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("e-kiat-guru-jabatan.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            Type type = new TypeToken<Import<JabatanNetworkModel>>() {
            }.getType();
            Import<JabatanNetworkModel> importData = new Gson().fromJson(json, type);

            Log.v("jsonjabatan", json);
            insertAllJabatan(importData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each parsed golongan model into a Golongan entity and stores the whole list in one
     * repo call. It returns null on every path, so no ids reach the caller.
     */
    public Long[] insertAllGolongan(Import<GolonganNetworkModel> gurus) {
        List<Golongan> golongans = new ArrayList<>();
        // Builds one entity per element, in asset order. For example, an asset with 12 golongan
        // entries yields a 12-element list for insertAllGolongan.
        for (int i = 0; i < gurus.getData().size(); i++) {
            GolonganNetworkModel networkModel = gurus.getData().get(i);
            Golongan golongan = new Golongan();
            golongan.setFromNetworkModel(networkModel);
            golongans.add(golongan);
        }
        Log.v("hasilloopgolongan ", golongans.get(0).toString());
        if (golongans.size() != 0) {
            // A repo exception is logged with its message and swallowed. The calling constructor
            // therefore goes on to the next table without learning that this one failed.
            try {
                repoGolongan.insertAllGolongan(golongans);
                Log.v("hasilloopgolongan", "insert db object box berhasil");
            } catch (Exception e) {
                Log.v("hasilloopgolongan", e.getMessage());
            }
        }
        // The declared Long[] result is never filled, and every insert method in this class ends
        // this way.
        return null;
    }

    /**
     * Public and not reached from any constructor; only loadGuruFromAsset calls it here. It writes
     * through repoGuru, so it needs the one-argument constructor. It first logs the element count
     * of the parsed data.
     */
    public Long[] insertAllGuru(Import<GuruNetworkModel> gurus) {
        Log.v("hasilfetchapi", String.valueOf(gurus.getData().size()));
        List<Guru> benerannya = new ArrayList<>();
        for (int i = 0; i < gurus.getData().size(); i++) {
            GuruNetworkModel networkModel = gurus.getData().get(i);
            Guru guru = new Guru();
            guru.setFromNetworkModel(networkModel);
            benerannya.add(guru);
        }
        Log.v("hasilloopguru ", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                repoGuru.insertAllGuru(benerannya);
                Log.v("hasilloopguru ", "insert db object box berhasil");
            } catch (Exception e) {
                Log.v("hasilloopguru ", e.getMessage());
            }
        }
        return null;
    }

    /**
     * Stores sekolah rows through the repo.
     */
    public Long[] insertAllSekolah(Import<SekolahNetworkModel> sekolahs) {
        List<Sekolah> benerannya = new ArrayList<>();
        // Copies each parsed sekolah into a new entity through setFromNetworkModel, keeping the
        // order of the asset. The whole list then goes to the repo in one call.
        for (int i = 0; i < sekolahs.getData().size(); i++) {
            SekolahNetworkModel networkModel = sekolahs.getData().get(i);
            Sekolah sekolah = new Sekolah();
            sekolah.setFromNetworkModel(networkModel);
            benerannya.add(sekolah);
        }
        Log.v("hasilloopsekolah ", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                sekolahRepo.insertAllSekolah(benerannya);
                Log.v("hasilloopsekolah ", "insert db object box berhasil");
            } catch (Exception e) {
                Log.v("hasilloopsekolah ", e.getMessage());
            }
        }
        return null;
    }


    /**
     * Writes through userRepo, which only the one-argument constructor sets. Repo failures are
     * logged with a gagal prefix and not rethrown.
     */
    public Long[] insertAllUser(Import<UserNetworkModel> users) {
        Log.v("hasilfetchapi", String.valueOf(users.getData().size()));
        List<User> benerannya = new ArrayList<>();

        for (int i = 0; i < users.getData().size(); i++) {
            UserNetworkModel networkModel = users.getData().get(i);
            User user = new User();
            user.setFromNetworkModel(networkModel);
            benerannya.add(user);
        }
        Log.v("hasilloopuser", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                userRepo.insertAllUser(benerannya);
                Log.v("hasilloopuser", "sodara berhasil");
            } catch (Exception e) {
                Log.v("hasilloopuser", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts kategori cuti models to entities and stores them in one insertAllKategoriCuti call
     * on kategoriCutiRepo.
     */
    private Long[] insertAllKategoriCuti(Import<KategoriCutiNetworkModel> kategoriCutis) {
        Log.v("hasilfetchapi", String.valueOf(kategoriCutis.getData().size()));
        List<KategoriCuti> benerannya = new ArrayList<>();

        for (int i = 0; i < kategoriCutis.getData().size(); i++) {
            KategoriCutiNetworkModel networkModel = kategoriCutis.getData().get(i);
            KategoriCuti kategoriCuti = new KategoriCuti();
            kategoriCuti.setFromNetworkModel(networkModel);
            benerannya.add(kategoriCuti);
        }
        // Logs under the hasilloopuser tag even though this is kategori cuti data. Look for that
        // tag when tracing this step.
        Log.v("hasilloopuser", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                kategoriCutiRepo.insertAllKategoriCuti(benerannya);
                Log.v("hasilloopkategoricuti", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopkategoricuti", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts posisi guru models and stores them as one batch. It returns null.
     */
    private Long[] insertAllPosisiGuru(Import<PosisiGuruNetworkModel> posisiGurus) {
        Log.v("hasilfetchapi", String.valueOf(posisiGurus.getData().size()));
        List<PosisiGuru> benerannya = new ArrayList<>();

        for (int i = 0; i < posisiGurus.getData().size(); i++) {
            PosisiGuruNetworkModel networkModel = posisiGurus.getData().get(i);
            PosisiGuru posisiGuru = new PosisiGuru();
            posisiGuru.setFromNetworkModel(networkModel);
            benerannya.add(posisiGuru);
        }
        Log.v("hasilloopuser", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                // Uses a new repo instance rather than the posisiGuruRepo field, so this write
                // works whichever constructor ran.
                new PosisiGuruRepo().insertAllPosisiGuru(benerannya);
                Log.v("hasilloopposisiguru", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopposisiguru", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts jenis flg models and stores them as one batch. The first-element log uses the
     * hasilloopuser tag.
     */
    private Long[] insertAllJenisFlg(Import<JenisFlgNetworkModel> jenisFlgs) {
        Log.v("hasilfetchapi", String.valueOf(jenisFlgs.getData().size()));
        List<JenisFlg> benerannya = new ArrayList<>();

        for (int i = 0; i < jenisFlgs.getData().size(); i++) {
            JenisFlgNetworkModel networkModel = jenisFlgs.getData().get(i);
            JenisFlg jenisFlg = new JenisFlg();
            jenisFlg.setFromNetworkModel(networkModel);
            benerannya.add(jenisFlg);
        }
        Log.v("hasilloopuser", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                // As with posisi guru, a fresh repo is created here instead of using the
                // jenisFlgRepo field.
                new JenisFlgRepo().insertAllJenisFlg(benerannya);
                Log.v("hasilloopjenisflg", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjenisflg", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts desa models and stores them through desaRepo. Unlike most inserts, it does not log
     * the parsed element count first.
     */
    private Long[] insertAllDesa(Import<DesaNetworkModel> desas) {
        List<Desa> benerannya = new ArrayList<>();
        for (int i = 0; i < desas.getData().size(); i++) {
            DesaNetworkModel networkModel = desas.getData().get(i);
            Desa desa = new Desa();
            desa.setFromNetworkModel(networkModel);
            benerannya.add(desa);
        }
        Log.v("hasilloopdesa", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                desaRepo.insertAllDesa(benerannya);
                Log.v("hasilloopdesa", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopdesa", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts kecamatan models and stores them through kecamatanRepo in one call.
     */
    private Long[] insertAllKecamatan(Import<KecamatanNetworkModel> kecamatans) {
        Log.v("hasilfetchapi", String.valueOf(kecamatans.getData().size()));
        List<Kecamatan> benerannya = new ArrayList<>();

        for (int i = 0; i < kecamatans.getData().size(); i++) {
            KecamatanNetworkModel networkModel = kecamatans.getData().get(i);
            Kecamatan kecamatan = new Kecamatan();
            kecamatan.setFromNetworkModel(networkModel);
            benerannya.add(kecamatan);
        }
        Log.v("hasilloopuser", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                kecamatanRepo.insertAllKecamatan(benerannya);
                // The success and failure messages use the hasilloopjenisflg tag, as the kabupaten
                // insert does.
                Log.v("hasilloopjenisflg", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjenisflg", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts kabupaten models, including whatever setFromNetworkModel copies such as kop, and
     * stores them through kabupatenRepo.
     */
    private Long[] insertAllKabupaten(Import<KabupatenNetworkModel> kabupatens) {
        Log.v("hasilfetchapi", String.valueOf(kabupatens.getData().size()));
        List<Kabupaten> benerannya = new ArrayList<>();

        for (int i = 0; i < kabupatens.getData().size(); i++) {
            KabupatenNetworkModel networkModel = kabupatens.getData().get(i);
            Kabupaten kabupaten = new Kabupaten();
            kabupaten.setFromNetworkModel(networkModel);
            benerannya.add(kabupaten);
        }
        Log.v("hasilloopuser", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                kabupatenRepo.insertAllKabupaten(benerannya);
                Log.v("hasilloopjenisflg", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjenisflg", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    private void insertJanjiBersamaTemplate(Import<JanjiBersamaNetworkModel> janjiBersamas) {
        // Evaluates to the simple class name PopulateData, so most of this method's log lines
        // share that tag.
        String TAG = PopulateData.class.getSimpleName();

        // These leaf lists collect rows from every template entry. Each is written once, in a
        // single batch, after all entries have been walked.
        List<JadwalKehadiran> jadwalKehadirans = new ArrayList<>();
        List<DetilKategoriJanji> detilKategoriJanjis = new ArrayList<>();

        // The tree is written top-down. A parent has to be stored before its children because the
        // id it returns becomes their parent key.
        for (int i = 0; i < janjiBersamas.getData().size(); i++) {
            JanjiBersamaNetworkModel networkModel = janjiBersamas.getData().get(i);

            JanjiBersama janjiBersama = new JanjiBersama();
            janjiBersama.setFromNetworkModel(networkModel);

            // When the write below throws, the jenis janji and jadwal kehadiran rows of this entry
            // are skipped.
            long hasilJanjiBersama = 0;
            try {
                // The returned id is copied into this entry's jenis janji and jadwal kehadiran
                // rows. For example, an id of 5 makes every such child carry janjiBersamaId 5.
                hasilJanjiBersama = janjiBersamaRepo.updateOrInsertJanjiBersama(janjiBersama);
                Log.v(TAG, "hasil insert ke objectbox return id : " + hasilJanjiBersama);
            } catch (Exception e) {
                Log.v(TAG, "gagal-" + e.getMessage());
                continue;
            }

            Log.v(TAG, "hasil fetch api Jenis Janji dari Janji Bersama Id : " + hasilJanjiBersama + " adalah : " + networkModel.getJenisJanji().size());
            for (int j = 0; j < networkModel.getJenisJanji().size(); j++) {
                JenisJanjiNetworkModel jenisJanjiNetworkModel = networkModel.getJenisJanji().get(j);
                JenisJanji jenisJanji = new JenisJanji();
                jenisJanji.setFromNetworkModel(jenisJanjiNetworkModel);
                // Stamps the parent id returned just above. Each jenis janji is written on its own
                // so that its own id can be handed down to its kategori rows.
                jenisJanji.setJanjiBersamaId(hasilJanjiBersama);

                // If the write throws, the kategori janji under this jenis janji are skipped.
                long hasilJenisJanji = 1;
                try {
                    // The id returned here becomes the jenisJanjiId of every kategori janji under
                    // this item.
                    hasilJenisJanji = jenisJanjiRepo.updateOrInsertJenisJanji(jenisJanji);
                    Log.v(TAG, "hasil insert ke objectbox return id jenis janji : " + hasilJenisJanji);
                } catch (Exception e) {
                    Log.v("hasilloopjenis", "gagal-" + e.getMessage());
                    continue;
                }

                Log.v(TAG, "hasil fetch api Kategori Janji dari Jenis Janji Id : " + hasilJenisJanji + " adalah : " + jenisJanjiNetworkModel.getKategoriJanji().size());
                for (int k = 0; k < jenisJanjiNetworkModel.getKategoriJanji().size(); k++) {
                    KategoriJanjiNetworkModel kategoriJanjiNetworkModel = jenisJanjiNetworkModel.getKategoriJanji().get(k);
                    KategoriJanji kategoriJanji = new KategoriJanji();
                    kategoriJanji.setFromNetworkModel(kategoriJanjiNetworkModel);
                    // Links this kategori to the jenis janji written in the enclosing loop.
                    kategoriJanji.setJenisJanjiId(hasilJenisJanji);

                    // Same rule one level down. A failed write skips the detil rows of this
                    // kategori.
                    long hasilKategoriJanji = 1;
                    try {
                        // Written one at a time, because the returned id has to go into the detil
                        // rows built just below.
                        hasilKategoriJanji = kategoriJanjiRepo.updateOrInsertKategoriJanji(kategoriJanji);
                        Log.v(TAG, "hasil insert ke objectbox return id Kategori Janji : " + hasilKategoriJanji);
                    } catch (Exception e) {
                        Log.v("hasilloopkategori", "gagal-" + e.getMessage());
                        continue;
                    }

                    Log.v(TAG, "hasil fetch api Detil Kategori Janji dari Kategori Janji id : " + hasilKategoriJanji + " adalah : " + kategoriJanjiNetworkModel.getDetilKategoriJanji().size());
                    for (int l = 0; l < kategoriJanjiNetworkModel.getDetilKategoriJanji().size(); l++) {
                        DetilKategoriJanjiNetworkModel detilKategoriJanjiNetworkModel = kategoriJanjiNetworkModel.getDetilKategoriJanji().get(l);
                        DetilKategoriJanji detilKategoriJanji = new DetilKategoriJanji();
                        detilKategoriJanji.setFromNetworkModel(detilKategoriJanjiNetworkModel);
                        // Stamps the kategori id. The detil row itself is only queued here and is
                        // written later in the batch call.
                        detilKategoriJanji.setKategoriJanjiId(hasilKategoriJanji);

                        // Queues the row into the list shared across all entries. For example, 3
                        // entries with 4 detil rows each end up as 12 rows in one call.
                        detilKategoriJanjis.add(detilKategoriJanji);
                    }
                }
            }

            // Runs after the jenis janji loop for the same entry. The continue statements inside
            // that loop never skip this step, so jadwal rows are queued even if some jenis or
            // kategori writes failed.
            for (int j = 0; j < networkModel.getJadwalKehadiran().size(); j++) {
                JadwalKehadiranNetworkModel jadwalKehadiranNetworkModel = networkModel.getJadwalKehadiran().get(j);
                JadwalKehadiran jadwalKehadiran = new JadwalKehadiran();
                jadwalKehadiran.setFromNetworkModel(jadwalKehadiranNetworkModel);
                // Uses the janji bersama id from the top of this iteration. This iteration is
                // reached only when that write succeeded.
                jadwalKehadiran.setJanjiBersamaId(hasilJanjiBersama);

                jadwalKehadirans.add(jadwalKehadiran);
            }
        }
        // Writes every queued jadwal kehadiran row in one call. For example, entries with 3 and 4
        // jadwal rows produce a single call with 7 rows. An exception here is caught without
        // logging, so the parents stay written while these rows may be absent.
        if (jadwalKehadirans.size() != 0) {
            try {
                jadwalKehadiranRepo.updateOrInsertJadwalKehadiran(jadwalKehadirans);
            } catch (Exception e) {
            }
        }
        // Writes all detil kategori janji rows in one call, after the jadwal batch. A failure is
        // dropped silently, just like the jadwal batch above.
        if (detilKategoriJanjis.size() != 0) {
            try {
                detilKategoriJanjiRepo.updateOrInsertDetilKategoriJanji(detilKategoriJanjis);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Converts bank models to entities and stores them as one batch through bankRepo. Failures are
     * logged and not rethrown.
     */
    private Long[] insertAllBank(Import<BankNetworkModel> banks) {
        Log.v("hasilfetchapi", String.valueOf(banks.getData().size()));
        List<Bank> benerannya = new ArrayList<>();

        for (int i = 0; i < banks.getData().size(); i++) {
            BankNetworkModel networkModel = banks.getData().get(i);
            Bank bank = new Bank();
            bank.setFromNetworkModel(networkModel);
            benerannya.add(bank);
        }
        Log.v("hasilloopbank", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                bankRepo.insertAllBank(benerannya);
                Log.v("hasilloopbank", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopbank", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts status guru models and stores them through statusGuruRepo in one call. It returns
     * null.
     */
    private Long[] insertAllStatusGuru(Import<StatusGuruNetworkModel> statusGuruNetworkModels) {
        Log.v("hasilfetchapi", String.valueOf(statusGuruNetworkModels.getData().size()));
        List<StatusGuru> benerannya = new ArrayList<>();

        for (int i = 0; i < statusGuruNetworkModels.getData().size(); i++) {
            StatusGuruNetworkModel networkModel = statusGuruNetworkModels.getData().get(i);
            StatusGuru statusGuru = new StatusGuru();
            statusGuru.setFromNetworkModel(networkModel);
            benerannya.add(statusGuru);
        }
        Log.v("hasilloopstatusguru", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                statusGuruRepo.insertAllStatusGuru(benerannya);
                Log.v("hasilloopstatusguru", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopstatusguru", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts kelompok models and stores them through kelompokRepo. All three log lines use the
     * hasilloopstatusguru tag, so search for that tag when tracing this table.
     */
    private Long[] insertAllKelompok(Import<KelompokNetworkModel> kelompoks) {
        Log.v("hasilfetchapi", String.valueOf(kelompoks.getData().size()));
        List<Kelompok> benerannya = new ArrayList<>();

        for (int i = 0; i < kelompoks.getData().size(); i++) {
            KelompokNetworkModel networkModel = kelompoks.getData().get(i);
            Kelompok kelompok = new Kelompok();
            kelompok.setFromNetworkModel(networkModel);
            benerannya.add(kelompok);
        }
        Log.v("hasilloopstatusguru", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                kelompokRepo.insertAllKelompok(benerannya);
                Log.v("hasilloopstatusguru", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopstatusguru", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts kegiatan models and stores them through kegiatanRepo as one batch.
     */
    private Long[] insertAllKegiatan(Import<KegiatanNetworkModel> kegiatans) {
        Log.v("hasilfetchapi", String.valueOf(kegiatans.getData().size()));
        List<Kegiatan> benerannya = new ArrayList<>();

        for (int i = 0; i < kegiatans.getData().size(); i++) {
            KegiatanNetworkModel networkModel = kegiatans.getData().get(i);
            Kegiatan kegiatan = new Kegiatan();
            kegiatan.setFromNetworkModel(networkModel);
            benerannya.add(kegiatan);
        }
        Log.v("hasilloopkegiatans", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                kegiatanRepo.insertAllKegiatan(benerannya);
                Log.v("hasilloopkegiatans", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopkegiatans", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts peran models and stores them through peranRepo. Repo failures are logged with a
     * gagal prefix.
     */
    private Long[] insertAllPeran(Import<PeranNetworkModel> perans) {
        Log.v("hasilfetchapi", String.valueOf(perans.getData().size()));
        List<Peran> benerannya = new ArrayList<>();

        for (int i = 0; i < perans.getData().size(); i++) {
            PeranNetworkModel networkModel = perans.getData().get(i);
            Peran peran = new Peran();
            peran.setFromNetworkModel(networkModel);
            benerannya.add(peran);
        }
        Log.v("hasilloopperans", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                peranRepo.insertAllPeran(benerannya);
                Log.v("hasilloopperans", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopperans", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts ijazah models and stores them through ijazahRepo in a single call.
     */
    private Long[] insertAllIjazah(Import<IjazahNetworkModel> ijazahs) {
        Log.v("hasilfetchapi", String.valueOf(ijazahs.getData().size()));
        List<Ijazah> benerannya = new ArrayList<>();

        for (int i = 0; i < ijazahs.getData().size(); i++) {
            IjazahNetworkModel networkModel = ijazahs.getData().get(i);
            Ijazah ijazah = new Ijazah();
            ijazah.setFromNetworkModel(networkModel);
            benerannya.add(ijazah);
        }
        Log.v("hasilloopijazahs", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                ijazahRepo.insertAllIjazah(benerannya);
                Log.v("hasilloopijazahs", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopijazahs", "gagal" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Converts jabatan models and stores them through jabatanRepo as one batch, following the same
     * pattern as the other insert methods.
     */
    private Long[] insertAllJabatan(Import<JabatanNetworkModel> jabatans) {
        Log.v("hasilfetchapi", String.valueOf(jabatans.getData().size()));
        List<Jabatan> benerannya = new ArrayList<>();

        for (int i = 0; i < jabatans.getData().size(); i++) {
            JabatanNetworkModel networkModel = jabatans.getData().get(i);
            Jabatan jabatan = new Jabatan();
            jabatan.setFromNetworkModel(networkModel);
            benerannya.add(jabatan);
        }
        Log.v("hasilloopjabatans", benerannya.get(0).toString());
        if (benerannya.size() != 0) {
            try {
                jabatanRepo.insertAllJabatan(benerannya);
                Log.v("hasilloopjabatans", "berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjabatans", "gagal" + e.getMessage());
            }
        }
        // Returns null, matching every other insert method in the class.
        return null;
    }
}
