/*
 * Reads an encrypted export that the user picks through a content Uri, decrypts it into a cache
 * file, parses it and passes a typed result to a listener. setSourceData must be called before
 * execute. onPreExecute fixes the temp path and the Gson instance and shows a dialog.
 * doInBackground decrypts the file and parses it into an untyped Import kept in the type field.
 * onPostExecute then reads the same temp file again with a generic type chosen by that Import's
 * name. outFileTemp and type carry the state between the background step and the UI-thread steps.
 */
package id.app.ekiatguru.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.app.ekiatguru.network.model.GuruNetworkModel;
import id.app.ekiatguru.network.model.Import;
import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.utils.interfaces.OnTaskCompleted;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;

public class JsonImport extends AsyncTask<Void, Integer, Void> {
    /**
     * Must equal the exporters' key for the decrypted bytes to be the original JSON.
     */
    private static final String cryptPassword = "YOUR_AES_KEY_16B";
    public static final String TAG = JsonImport.class.getSimpleName();

    private String outFileTemp;
    private InputStream source;
    private Gson gson;
    private Context context;
    private ProgressDialog dialog;
    private OnTaskCompleted listener;
    private Import type;

    public JsonImport(Context context) {
        this.context = context;
    }

    public JsonImport(OnTaskCompleted listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    public JsonImport setSourceData(Uri source) throws FileNotFoundException {
        // The stream opened here is consumed and closed by decrypt.
        this.source = context.getContentResolver().openInputStream(source);
        return this;
    }

    /**
     * Needs source from setSourceData and outFileTemp from onPreExecute. It copies the whole
     * decrypted stream into the temp file and closes both streams in finally, even when the copy
     * fails.
     */
    public JsonImport decrypt() throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        Log.wtf(TAG, "Decrypt diexecute");
        InputStream inputStream = null;
        OutputStream outputStream = null;
        inputStream = this.source;
        outputStream = new FileOutputStream(outFileTemp);
        try {
            byte[] key = cryptPassword.getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Reassigning inputStream to the wrapper makes the finally block close the cipher
            // stream, which also closes the Uri stream underneath.
            inputStream = new CipherInputStream(inputStream, cipher);
            IOUtils.copyStream(inputStream, outputStream);
        } finally {
            inputStream.close();
            outputStream.close();
        }
        return this;
    }

    /**
     * Parses the temp file as a raw Import only to learn its name, and stores it in type for
     * onPostExecute to branch on. Relies on gson from onPreExecute and returns null if the file
     * can't be read.
     */
    public Import loadJsonFromFile() {
        String jText = null;
        try {
            jText = FileUtils.readFileToString(new File(outFileTemp), StandardCharsets.UTF_8);
            type = gson.fromJson(jText, Import.class);
            Log.wtf(TAG, "Return Type : " + type.getName());
            return type;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Any exception from decryption or parsing is printed here; type then stays null and
        // onPostExecute only dismisses the dialog.
        Log.wtf(TAG, "Do inbackground executed");
        try {
            this.decrypt();
            this.loadJsonFromFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // The timestamp from DateUtils makes the temp file name differ between runs.
        outFileTemp = context.getCacheDir() + "/json_decrypt_" + DateUtils.getInstance().dateNow() + ".json";
        this.gson = new Gson();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Mengimpor data...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void x) {
        super.onPostExecute(x);
        if (type != null) {
            // Two names map to attendance records and "gurus" maps to teacher records; any other
            // name reaches the listener with nothing. Inside each branch, the local Type named
            // type hides the Import field.
            if (type.getName().equals("Rekap Kamera") || type.getName().equals("data-rekap-kamera")) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // KehadiranNetworkModel elements instead of plain maps.
                Type type = new TypeToken<Import<KehadiranNetworkModel>>() {}.getType();
                String jText = null;
                try {
                    jText = FileUtils.readFileToString(new File(outFileTemp), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Second parse of the same temp file, this time with the typed Import.
                Import imported = gson.fromJson(jText, type);
                listener.onTaskCompleted(imported);
            }else if (type.getName().equals("gurus")) {
                Type type = new TypeToken<Import<GuruNetworkModel>>() {}.getType();
                String jText = null;
                try {
                    jText = FileUtils.readFileToString(new File(outFileTemp), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Import imported = gson.fromJson(jText, type);
                listener.onTaskCompleted(imported);
            }
        }
        // Reached on every path, so the dialog is dismissed whether or not the import was
        // recognised.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
