/*
 * Synchronous counterpart of the AsyncTask exporter. The same chained setters build an output path
 * under external storage, and export() writes the Export object as JSON to a cache file, encrypts
 * it to that path and reports success as a Boolean. No dialog is involved, and the file and cipher
 * work runs on whichever thread calls export(). The static encryptfile is also the implementation
 * used by JsonExport.
 */
package id.app.ekiatguru.utils;

import android.content.Context;
import android.os.Environment;

import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import id.app.ekiatguru.network.model.Export;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class JsonExportNew {

    private final String path = Environment.getExternalStorageDirectory() + "/e-KIAT Guru/";
    private String fullPath = "";
    private String pathFolderModul = "";
    private String namaSekolahOrGuru = "";
    private String tanggal = "";

    private Export data;
    private static final String cryptPassword = "YOUR_AES_KEY_16B";
    private String fileToBeOutput, cacheDir;
    private Context context;

    public JsonExportNew(Context context) {
        this.context = context;
        this.cacheDir = String.valueOf(context.getCacheDir());
    }

    /**
     * Builds the output path from the current field values, so the folder, date and name setters
     * must be called before this one.
     */
    public JsonExportNew setDataToExport(Export data) {
        this.data = data;
        fullPath =  path + pathFolderModul + data.getName() + tanggal + namaSekolahOrGuru;
        fileToBeOutput = fullPath + ".json";
        // Make folder if not exists
        File files = new File(path + pathFolderModul);
        if (!files.exists()) {
            files.mkdirs();
        }
        return this;
    }

    public JsonExportNew setNamaSekolahOrGuru(String namaSekolahOrGuru) {
        this.namaSekolahOrGuru = "_" + namaSekolahOrGuru;
        return this;
    }

    public JsonExportNew setNamaFolder(String folder) {
        this.pathFolderModul = folder + "/";
        return this;
    }

    public JsonExportNew setDate(String tanggal) {
        this.tanggal = "_" + tanggal;
        return this;
    }

    /**
     * Returns true once both files are written, even when a cipher setup exception was caught and
     * logged; it returns false only on IOException.
     */
    public Boolean export() {
        Gson gson;
        System.gc();
        File outputFile = new File(cacheDir, "/data.json");
        try {
            outputFile.createNewFile();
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

    /**
     * The key is the UTF-8 bytes of keyString, and AES accepts only 16, 24 or 32 bytes, otherwise
     * init throws InvalidKeyException. Plain "AES" uses the provider's default mode and padding,
     * which JsonImport.decrypt also requests, so both sides must keep the same transformation
     * string.
     */
    public static void encryptfile(String input, String output, String keyString) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        System.gc();
        byte[] key = keyString.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        try (InputStream inputStream = new FileInputStream(input);
             OutputStream outputStream = new CipherOutputStream(new FileOutputStream(output), cipher)) {
            IOUtils.copyStream(inputStream, outputStream);
            outputStream.flush();
        }
    }
}
