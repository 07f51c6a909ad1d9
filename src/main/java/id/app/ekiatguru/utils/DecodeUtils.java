/*
 * Saves a file described by a JSON response, with base64 content in "data" and a MIME type in
 * "tipe", to a folder on external storage. It also reads content URIs as text or bytes and looks
 * up their MIME type. getFile decodes the content and takes the extension from the MIME type.
 * convertBytesToFile then writes it under a name built from namaFile and the current day.
 * setNamaFile must run before saving, since the name prefix comes from that shared field.
 */
package id.app.ekiatguru.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeUtils {

    private Context context;
    /**
     * Lower-cased prefix for saved file names. If it was never set, string concatenation puts
     * "null" at the start of the name.
     */
    private String namaFile;

    public DecodeUtils(Context context) {
        this.context = context;
    }

    public void setNamaFile(String namaFile) {
        this.namaFile = namaFile.toLowerCase();
    }

    public static String getStringFromMap(Map map) {
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * The same JSON text is parsed twice: here for "data", and in getMimeType(String) for "tipe",
     * whose part after the last slash becomes the extension.
     */
    public File getFile(String map) throws JSONException {
        JSONObject jsonObject = new JSONObject(map.trim());
        String base64 = jsonObject.getString("data");
        String tipe = getMimeType(map);
        File file = convertBytesToFile(Base64.decode(base64, Base64.DEFAULT), tipe);
        return file;
    }

    public File convertBytesToFile(byte[] bytes, String extension) {
        // "MMM" writes the month abbreviation in the device default locale. A second save on the
        // same day with the same prefix and extension replaces the earlier file, since
        // FileOutputStream truncates.
        String namaFileSetting = new SimpleDateFormat("yyyyMMMdd").format(new Date());
        namaFileSetting = namaFile+"-"+namaFileSetting;
        String sdCard = Environment.getExternalStorageDirectory() + "/";
        String mDirPath = sdCard + "e-KIAT Guru" + "/";
        String mFilePath = mDirPath + namaFileSetting + "." + extension;
        File file = new File(mFilePath);
        // Write errors are only printed, and the File is returned either way, so it may not exist.
        new File(mDirPath).mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public String readTextFromUri(Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        }
    }

    public byte[] fileToByte(Uri uri) throws IOException {
        try (InputStream iStream = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Copies 8192 bytes at a time until read returns -1, holding the whole content in
            // memory.
            byte[] chunk = new byte[8192];
            int n;
            while ((n = iStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        }
    }

    public String getMimeType(Uri uri) {
        String mimeType = null;
        // A content URI asks the resolver for its type. Any other scheme falls back to a guess
        // from the extension in the URI text.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public String getMimeType(String response) throws JSONException {

        JSONObject jsonObject = new JSONObject(response.trim());
        String tipe = jsonObject.getString("tipe");
        Log.wtf("Errorbru", "tipe : " + tipe);
        // Keeps the text after the last slash, so "application/pdf" gives "pdf". Without a slash,
        // lastIndexOf returns -1 and the whole string is kept.
        tipe = tipe.substring(tipe.lastIndexOf("/") + 1);
        Log.wtf("Errorbru", "extension file : " + tipe);
        return tipe;

    }


}
