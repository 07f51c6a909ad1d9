/*
 * Static helpers that turn Base64 text into Bitmaps and back, pick a power-of-two sample size for
 * decoding images at reduced size, and rotate an image file by its EXIF orientation.
 */
package id.app.ekiatguru.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class ImageConverter {
    /**
     * Returns null when the input is not valid Base64, since decode throws and the exception is
     * caught. It also returns null when the bytes do not form an image.
     */
    public static Bitmap base64ToBitmap(String base64, int reqWidth, int reqHeight) {
        Bitmap decodedByte = null;
        try {
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            if (decodedString != null)
                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
        } catch (Exception e) {
            Log.v("Exception", e.getMessage());
        }
        return decodedByte;
    }

    /**
     * The result starts at 4 and only doubles, so it is always a power of two of at least 4.
     * Example: an 8000x8000 image asked for 500x500 has halves of 4000, growing 4→8→16, and stops
     * at 16 because 4000/16 = 250 < 500. A 3000x4000 image gives 4, and so does one already
     * smaller than the request.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 4;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * quality is the JPEG quality from 0 to 100 used by Bitmap.compress. The DEFAULT flag wraps
     * the encoded text with line breaks.
     */
    public static String bitmapToBase64String(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] byteArray = baos.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encoded;

    }

    /**
     * Decodes the file at full size without sampling, and returns null if the EXIF data cannot be
     * read. Flip, transpose and undefined orientations leave the angle at 0.
     */
    public static Bitmap rotateImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Now we can read the orientation :
        int exifOrientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        // So we can compute the needed rotation angle in degree (0,90,180,270) :
        int exifRotationInDegree = 0;

        if (exifOrientation == ExifInterface.ORIENTATION_NORMAL) {
            exifRotationInDegree = 0;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            exifRotationInDegree = 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            exifRotationInDegree = 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            exifRotationInDegree = 270;
        }

        // then rotate the bitmap by exifRotationInDegree :
        Matrix matrix = new Matrix();
        matrix.setRotate(exifRotationInDegree);
        // filter is true so pixels are smoothed when the bitmap is turned by 90, 180 or 270
        // degrees.
        Bitmap decoded = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return decoded;
    }
}
