/*
 * Saves trees of janji records into local storage, either from a network result or by cloning a
 * stored janji bersama, and marks a school's child janji as inactive. Each tree runs janji bersama
 * → jenis janji → kategori janji → detil kategori janji, with jadwal kehadiran rows hanging off
 * the janji bersama. Each parent is written before its children, because the id its repository
 * returns becomes the children's foreign key. Leaf rows are gathered into lists and written in
 * bulk calls. Every write goes through the five repositories owned by one instance, which callers
 * usually reach through getInstance.
 */
package id.app.ekiatguru.utils;

import android.util.Log;

import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.data.repository.JadwalKehadiranRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.data.repository.JenisJanjiRepo;
import id.app.ekiatguru.data.repository.KategoriJanjiRepo;
import id.app.ekiatguru.network.model.DetilKategoriJanjiNetworkModel;
import id.app.ekiatguru.network.model.JadwalKehadiranNetworkModel;
import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel;
import id.app.ekiatguru.network.model.JenisJanjiNetworkModel;
import id.app.ekiatguru.network.model.KategoriJanjiNetworkModel;
import id.app.ekiatguru.network.model.Result;

import java.util.ArrayList;
import java.util.List;

public class DuplicateJanjiBersama {
    /**
     * Created lazily by getInstance. The constructor is also public, so any extra instance builds
     * its own separate repositories.
     */
    private static DuplicateJanjiBersama duplicateJanjiBersama;
    private final String TAG = DuplicateJanjiBersama.class.getSimpleName();
    private JanjiBersamaRepo janjiBersamaRepo;
    private JenisJanjiRepo jenisJanjiRepo;
    private KategoriJanjiRepo kategoriJanjiRepo;
    private JadwalKehadiranRepo jadwalKehadiranRepo;
    private DetilKategoriJanjiRepo detilKategoriJanjiRepo;
    public static final int TIDAK_DIPILIH = 0;
    public static final int DIPILIH = 1;
    /**
     * These values go into JanjiBersama isActive. updateAllChildStatusJanjiBersamaToNonAktif
     * writes TIDAK_AKTIF and copyJanjiBersamaFromSource writes AKTIF_DAPAT_DIUBAH.
     * AKTIF_TIDAK_DAPAT_DIUBAH is not written anywhere in this class.
     */
    public static final int TIDAK_AKTIF = 0;
    public static final int AKTIF_DAPAT_DIUBAH = 1;
    public static final int AKTIF_TIDAK_DAPAT_DIUBAH = 2;


    public static DuplicateJanjiBersama getInstance(){
        if (duplicateJanjiBersama == null){
            duplicateJanjiBersama = new DuplicateJanjiBersama();
        }
        return duplicateJanjiBersama;
    }

    /**
     * Each instance builds its own five repositories, and every read or write in the methods below
     * goes through them.
     */
    public DuplicateJanjiBersama() {
        janjiBersamaRepo = new JanjiBersamaRepo();
        jenisJanjiRepo = new JenisJanjiRepo();
        kategoriJanjiRepo = new KategoriJanjiRepo();
        jadwalKehadiranRepo = new JadwalKehadiranRepo();
        detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();
    }

    /**
     * Walks the network result depth first, writing janji, jenis and kategori rows one at a time
     * with updateOrInsert. Each row's returned id is set on its children before they are built.
     * Detail and schedule rows from every janji are only queued, then written in two bulk calls
     * after the outer loop. Every path returns null, so callers can learn the outcome only from
     * the log.
     */
    public Long[] insertAllJanji(Result<JanjiBersamaNetworkModel> insertJanjiBersamaNetwork){
        DetilKategoriJanjiNetworkModel detilNetwork;
        // getData() is dereferenced here before any check, so the result must carry a non-null
        // list.
        Log.v(TAG,"hasil fetch api jumlah janji bersama : "+insertJanjiBersamaNetwork.getData().size());

        //array untuk bulking
        List<JadwalKehadiran> thisJadwalKehadirans = new ArrayList<>();
        List<DetilKategoriJanji> thisDetilKategoriJanjis = new ArrayList<>();
        //loop janji bersama
        for (int i = 0; i < insertJanjiBersamaNetwork.getData().size(); i++){
            JanjiBersamaNetworkModel items = insertJanjiBersamaNetwork.getData().get(i);
            JanjiBersama janjiBersama = new JanjiBersama();
            janjiBersama.setFromNetworkModel(items);
            // If the write throws, this result's jenis janji and jadwal rows are skipped and the
            // loop goes on.
            long janjiBersamaId = 0;
            try {
                janjiBersamaId = janjiBersamaRepo.updateOrInsertJanjiBersama(janjiBersama);
                Log.v(TAG,"hasil insert ke objectbox return id : "+String.valueOf(janjiBersamaId));
            } catch (Exception e) {
                Log.v(TAG,"gagal-"+e.getMessage());
                continue;
            }

            Log.v(TAG,"hasil fetch api Jenis Janji dari Janji Bersama Id : "+String.valueOf(janjiBersamaId)+" adalah : "+items.getJenisJanji().size());

            //loop jenis janji -> kategori janji -> bulking detil
            for (int j = 0; j < items.getJenisJanji().size(); j++){
                JenisJanjiNetworkModel jennisItems = items.getJenisJanji().get(j);
                JenisJanji jenisJanji = new JenisJanji();
                jenisJanji.setFromNetworkModel(jennisItems);
                // The jenis gets the id returned by updateOrInsertJanjiBersama just above, which
                // links it to the row that was actually stored.
                jenisJanji.setJanjiBersamaId(janjiBersamaId);

                // When the write throws, the kategori rows below are skipped in that case.
                long jenisJanjiId = 1;
                try {
                    jenisJanjiId = jenisJanjiRepo.updateOrInsertJenisJanji(jenisJanji);

                    Log.v("hasilloopjenis","sodara berhasil");
                    Log.v(TAG,"hasil insert ke objectbox return id jenis janji : "+String.valueOf(jenisJanjiId));
                } catch (Exception e) {

                    Log.v("hasilloopjenis","gagal-"+e.getMessage());
                    continue;
                }
                Log.v(TAG,"hasil fetch api Kategori Janji dari Jenis Janji Id : "+String.valueOf(jenisJanjiId)+" adalah : "+jennisItems.getKategoriJanji().size());

                for (int k = 0; k < jennisItems.getKategoriJanji().size(); k++){
                    KategoriJanjiNetworkModel kategoriItems = jennisItems.getKategoriJanji().get(k);
                    KategoriJanji kategoriJanji = new KategoriJanji();
                    kategoriJanji.setFromNetworkModel(kategoriItems);
                    // Same linking one level down: each kategori gets the stored jenis id.
                    kategoriJanji.setJenisJanjiId(jenisJanjiId);
                    // On failure the detail rows below are skipped.
                    long kategoriJanjiId = 1;
                    try {
                        kategoriJanjiId = kategoriJanjiRepo.updateOrInsertKategoriJanji(kategoriJanji);

                        Log.v("hasilloopkategori","sodara berhasil");
                        Log.v(TAG,"hasil insert ke objectbox return id Kategori Janji : "+String.valueOf(kategoriJanjiId));
                    } catch (Exception e) {

                        Log.v("hasilloopkategori","gagal-"+e.getMessage());
                        continue;
                    }

                    Log.v(TAG,"hasil fetch api Detil Kategori Janji dari Kategori Janji id : "+String.valueOf(kategoriJanjiId)+" adalah : "+kategoriItems.getDetilKategoriJanji().size());

                    //bulking detil kategori janji
                    for (int l = 0; l < kategoriItems.getDetilKategoriJanji().size(); l++){

                        detilNetwork = kategoriItems.getDetilKategoriJanji().get(l);

                        DetilKategoriJanji detilKategoriJanji = new DetilKategoriJanji();
                        detilKategoriJanji.setFromNetworkModel(detilNetwork);
                        detilKategoriJanji.setKategoriJanjiId(kategoriJanjiId);

                        thisDetilKategoriJanjis.add(detilKategoriJanji);
                    }
                }
            }

            //bulking jadwal kehadiran

            Log.v(TAG,"hasil fetch api jumlah jadwal kehadiran dari janji bersama id : "+String.valueOf(janjiBersamaId)+" adalah : "+items.getJadwalKehadiran().size());

            JadwalKehadiranNetworkModel jadwalKehadiranNetwork;

            // Schedules get the same janji id. They are still queued when some jenis or kategori
            // writes failed, because only a failed janji write skips them.
            for (int m = 0; m < items.getJadwalKehadiran().size(); m++){
                jadwalKehadiranNetwork = items.getJadwalKehadiran().get(m);

                JadwalKehadiran jadwalKehadiran = new JadwalKehadiran();
                jadwalKehadiran.setFromNetworkModel(jadwalKehadiranNetwork);
                jadwalKehadiran.setJanjiBersamaId(janjiBersamaId);

                thisJadwalKehadirans.add(jadwalKehadiran);
            }
        }


        //bulking jadwal kehadiran
        if (thisJadwalKehadirans.size() != 0){
            try {
                jadwalKehadiranRepo.updateOrInsertJadwalKehadiran(thisJadwalKehadirans);
                Log.v("hasilloopjadwal","sodara berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjadwal","gagal-"+e.getMessage());
            }
        }

        //bulking detil kategori janji
        if (thisDetilKategoriJanjis.size() != 0){
            try {
                detilKategoriJanjiRepo.updateOrInsertDetilKategoriJanji(thisDetilKategoriJanjis);
                Log.v("hasilloopdetil","sodara berhasil");
            } catch (Exception e) {
                Log.v("hasilloopdetil","gagal-"+e.getMessage());
            }
        }

        Log.v(TAG,"done insert janji bersama");
        return null;
    }

    /**
     * Clones a stored JanjiBersama and its whole child tree as new rows. The copy points back to
     * the source through parentJanjiBersamaId and starts as AKTIF_DAPAT_DIUBAH. Unlike
     * insertAllJanji, details are written once per kategori, and schedules in one call at the end.
     * Insert failures are logged. A failed janji insert returns null; a failed jenis or kategori
     * insert skips that row's children.
     */
    public JanjiBersama copyJanjiBersamaFromSource(JanjiBersama sourceJanjiBersama) {
        JenisJanji sourceJenisJanji;
        JenisJanji jenisJanjiClone;
        KategoriJanji sourceKategoriJanji;
        KategoriJanji kategoriJanjiClone;
        JadwalKehadiran sourceJadwalkehadiran;
        JadwalKehadiran jadwalKehadiranClone;


        // A single timestamp from DateUtils becomes createdAt on every cloned row, so the whole
        // copy shares one creation time.
        String thisTime = DateUtils.getInstance().dateNow();
        long janjiBersamaId = 0;

        JanjiBersama janjiBersamaClone = new JanjiBersama();
        // The clone takes the source's fields except its id. The parent link, active state and
        // creation time are then overwritten below.
        janjiBersamaClone.copyObjectWithoutId(sourceJanjiBersama);
        janjiBersamaClone.setParentJanjiBersamaId(sourceJanjiBersama.getId());
        janjiBersamaClone.setIsActive(AKTIF_DAPAT_DIUBAH);
        janjiBersamaClone.setCreatedAt(thisTime);

        try {
            // This uses plain inserts rather than updateOrInsert. The returned id becomes the
            // foreign key for the cloned jenis and jadwal rows.
            janjiBersamaId = janjiBersamaRepo.insertJanjiBersama(janjiBersamaClone);
            Log.v(TAG,"hasil insert ke objectbox return id : "+String.valueOf(janjiBersamaId));
        } catch (Exception e) {
            Log.v(TAG,"gagal-"+e.getMessage());
            return null;
        }

        Log.v(TAG,"hasil copy from template Jenis Janji dari Janji Bersama Id : "+String.valueOf(janjiBersamaId)+" adalah : "+sourceJanjiBersama.getJenisJanjis().size());

        //loop jenis janji -> kategori janji -> bulking detil
        for (int j = 0; j < sourceJanjiBersama.getJenisJanjis().size(); j++){
            sourceJenisJanji = sourceJanjiBersama.getJenisJanjis().get(j);

            jenisJanjiClone = new JenisJanji();
            jenisJanjiClone.copyObjectWithoutId(sourceJenisJanji);
            jenisJanjiClone.setJanjiBersamaId(janjiBersamaId);
            jenisJanjiClone.setCreatedAt(thisTime);

            long jenisJanjiId = 1;
            try {
                jenisJanjiId = jenisJanjiRepo.insertJenisJanji(jenisJanjiClone);

                Log.v("hasilloopjenis","sodara berhasil");
                Log.v(TAG,"hasil insert ke objectbox return id jenis janji : "+String.valueOf(jenisJanjiId));
            } catch (Exception e) {

                Log.v("hasilloopjenis","gagal-"+e.getMessage());
                continue;
            }
            Log.v(TAG,"hasil copy from template Kategori Janji dari Jenis Janji Id : "+String.valueOf(jenisJanjiId)+" adalah : "+sourceJenisJanji.getKategoriJanjis().size());

            for (int k = 0; k < sourceJenisJanji.getKategoriJanjis().size(); k++){
                sourceKategoriJanji = sourceJenisJanji.getKategoriJanjis().get(k);

                kategoriJanjiClone = new KategoriJanji();
                kategoriJanjiClone.copyObjectWithoutId(sourceKategoriJanji);
                kategoriJanjiClone.setJenisJanjiId(jenisJanjiId);
                kategoriJanjiClone.setCreatedAt(thisTime);
                long kategoriJanjiId = 1;
                try {
                    kategoriJanjiId = kategoriJanjiRepo.insertKategoriJanji(kategoriJanjiClone);

                    Log.v("hasilloopkategori","sodara berhasil");
                    Log.v(TAG,"hasil insert ke objectbox return id Kategori Janji : "+String.valueOf(kategoriJanjiId));
                } catch (Exception e) {

                    Log.v("hasilloopkategori","gagal-"+e.getMessage());
                    continue;
                }
                Log.v(TAG,"hasil copy from template Detil Kategori Janji dari Kategori Janji id : "+String.valueOf(kategoriJanjiId)+" adalah : "+sourceKategoriJanji.getDetilKategoriJanjis().size());

                //bulking detil kategori janji
                List<DetilKategoriJanji> thisDetilKategoriJanjis = new ArrayList<>();

                for (int l = 0; l < sourceKategoriJanji.getDetilKategoriJanjis().size(); l++){

                    DetilKategoriJanji detilKategoriJanjiClone = new DetilKategoriJanji();
                    detilKategoriJanjiClone.copyObjectWithoutId(sourceKategoriJanji.getDetilKategoriJanjis().get(l));
                    detilKategoriJanjiClone.setKategoriJanjiId(kategoriJanjiId);
                    detilKategoriJanjiClone.setCreatedAt(thisTime);

                    thisDetilKategoriJanjis.add(detilKategoriJanjiClone);
                }

                if (thisDetilKategoriJanjis.size() != 0){
                    try {
                        detilKategoriJanjiRepo.insertAllDetilKategoriJanji(thisDetilKategoriJanjis);
                        Log.v("hasilloopdetil","sodara berhasil");
                    } catch (Exception e) {
                        Log.v("hasilloopdetil","gagal-"+e.getMessage());
                    }
                }

            }
        }

        //bulking jadwal kehadiran

        Log.v(TAG,"hasil copy from template jumlah jadwal kehadiran dari janji bersama id : "+String.valueOf(janjiBersamaId)+" adalah : "+sourceJanjiBersama.getJadwalKehadirans().size());
        List<JadwalKehadiran> thisJadwalKehadirans = new ArrayList<>();

        // Schedules are cloned after the whole jenis tree. They are written even if some jenis or
        // kategori inserts failed.
        for (int m = 0; m < sourceJanjiBersama.getJadwalKehadirans().size(); m++){
            sourceJadwalkehadiran = sourceJanjiBersama.getJadwalKehadirans().get(m);

            jadwalKehadiranClone = new JadwalKehadiran();
            jadwalKehadiranClone.copyObjectWithoutId(sourceJadwalkehadiran);
            jadwalKehadiranClone.setJanjiBersamaId(janjiBersamaId);
            jadwalKehadiranClone.setCreatedAt(thisTime);

            thisJadwalKehadirans.add(jadwalKehadiranClone);
        }

        //bulking jadwal kehadiran
        if (thisJadwalKehadirans.size() != 0){
            try {
                jadwalKehadiranRepo.insertAllJadwalKehadiran(thisJadwalKehadirans);
                Log.v("hasilloopjadwal","sodara berhasil");
            } catch (Exception e) {
                Log.v("hasilloopjadwal","gagal-"+e.getMessage());
            }
        }

        // Returns the in-memory clone whenever the janji insert succeeded, even if some child
        // inserts failed; only a failed janji insert gives null.
        return janjiBersamaClone;

    }

    /**
     * Loads the janji rows that the repository lists as children for sekolahId and sets each one
     * to TIDAK_AKTIF. All of them are saved in a single updateJanjiBersama call, which is still
     * made with an empty list when nothing matches.
     */
    public void updateAllChildStatusJanjiBersamaToNonAktif(long sekolahId){

        List<JanjiBersama> items = new ArrayList<>();
        for (JanjiBersama janjiBersama: janjiBersamaRepo.getJanjiBersamaChildBySekolah(sekolahId)){
            janjiBersama.setIsActive(TIDAK_AKTIF);
            items.add(janjiBersama);

        }
        janjiBersamaRepo.updateJanjiBersama(items);
    }
}
