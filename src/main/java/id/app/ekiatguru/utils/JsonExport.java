/*
 * Turns an Export object into JSON with Gson in the app cache, encrypts that temporary file into a
 * named .json file under a folder on external storage, and reports the result. Callers set up the
 * instance with the chained setters and then start it as an AsyncTask. setNamaFolder, setDate and
 * setNamaSekolahOrGuru must run before setDataToExport, because that method builds the output path
 * from the fields at the moment it is called. onPreExecute shows a blocking progress dialog,
 * doInBackground writes and encrypts, and onPostExecute dismisses the dialog and shows a success
 * or failure alert. The background-mode constructor skips all dialog work, and encryption is
 * delegated to JsonExportNew.encryptfile.
 */
package id.app.ekiatguru.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import id.app.ekiatguru.R;
import id.app.ekiatguru.network.model.Export;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class JsonExport extends AsyncTask<String, Void, Boolean> {

    /**
     * Root of every output path; setNamaFolder adds one subfolder beneath it.
     */
    private final String path = Environment.getExternalStorageDirectory() + "/e-KIAT Guru/";
    private String fullPath = "";
    private String pathFolderModul = "";
    private String namaSekolahOrGuru = "";
    private String tanggal = "";

    private Export data;
    /**
     * Key string passed to encryptfile; JsonImport decrypts with its own copy of this constant, so
     * the two must stay equal for exported files to import.
     */
    private static final String cryptPassword = "YOUR_AES_KEY_16B";
    private String fileToBeOutput, cacheDir;
    private final ProgressDialog dialog;
    private Context context;
    private boolean backgroundMode = false;

    public JsonExport(Context context) {
        this.context = context;
        this.cacheDir = String.valueOf(context.getCacheDir());
        dialog = new ProgressDialog(context);
    }

    /**
     * Leaves dialog null; onPreExecute and onPostExecute reach the dialog only when backgroundMode
     * is false, so those checks must stay in place.
     */
    public JsonExport(Context context, boolean backgroundMode) {
        this.context = context;
        this.cacheDir = String.valueOf(context.getCacheDir());
        this.backgroundMode = backgroundMode;
        dialog = null;
    }

    public JsonExport setDataToExport(Export data) {
        this.data = data;
        // Each optional part is empty unless its setter ran first. Example:
        // setNamaFolder("Rekap"), setDate("x"), setNamaSekolahOrGuru("S1") and a data name "gurus"
        // give path + "Rekap/gurus_x_S1.json".
        fullPath =  path + pathFolderModul + data.getName() + tanggal + namaSekolahOrGuru;
        fileToBeOutput = fullPath + ".json";
        // Make folder if not exists
        File files = new File(path + pathFolderModul);
        // mkdirs also creates missing parents; its result is ignored, so a failure shows up later
        // as an IOException when the encrypted file is opened.
        if (!files.exists()) {
            files.mkdirs();
        }
        return this;
    }

    public JsonExport setNamaSekolahOrGuru(String namaSekolahOrGuru) {
        // The leading underscore separates this part from the data name and date in the file name.
        this.namaSekolahOrGuru = "_" + namaSekolahOrGuru;
        return this;
    }

    public JsonExport setNamaFolder(String folder) {
        this.pathFolderModul = folder + "/";
        return this;
    }

    public JsonExport setDate(String tanggal) {
        this.tanggal = "_" + tanggal;
        return this;
    }

    @Override
    protected void onPreExecute() {
        if (!backgroundMode){
            dialog.setMessage("Mengekspor data...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Gson gson;
        System.gc();
        // Fixed-name cache file holding the unencrypted JSON; it is deleted only after encryptfile
        // returns normally.
        File outputFile = new File(cacheDir, "/data.json");
        try {
            outputFile.createNewFile();
            // The try-with-resources close flushes the FileWriter, so the whole JSON is on disk
            // before encryptfile reads it back.
            try (JsonWriter jsonWriter = new JsonWriter(new FileWriter(cacheDir + "/data.json"))) {
                gson = new Gson();
                gson.toJson(data, Export.class, jsonWriter);
            }

            // Encrypt file
            try {
                encryptfile(cacheDir + "/data.json", fileToBeOutput, cryptPassword);
                outputFile.delete();
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                e.printStackTrace();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // In background mode the result is ignored and no alert is shown.
        if (!backgroundMode){
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result) {
                new CustomAlert(context)
                        .setTitle("Berhasil")
                        .setDrawableImage(R.drawable.ic_success)
                        .setMessage("Lokasi file: " + fileToBeOutput)
                        .setNegativeButton("OK", "")
                        .build();
            } else {
                new CustomAlert(context)
                        .setTitle("Gagal")
                        .setDrawableImage(R.drawable.ic_error)
                        .setMessage("Ekspor gagal")
                        .setNegativeButton("OK", "")
                        .build();
            }
        }
    }

    /**
     * Forwards its arguments unchanged to the shared static implementation.
     */
    public static void encryptfile(String input, String output, String keyString) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        JsonExportNew.encryptfile(input, output, keyString);
    }
}
