package velrovex.user.app.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Converts images to JPEG bytes and writes byte arrays into the cache directory. Every failure is
 * logged and returns null, so callers must check for null.
 */
public class ImageConverter {

    private static final String TAG = "ImageConverter";

    /**
     * Converts a HEIC image from a URI to a JPEG byte array, passing it through orientation correction.
     *
     * @param context The application context.
     * @param heicUri The Uri of the HEIC image.
     * @param quality The quality for JPEG compression (0-100).
     * @return A byte array containing the JPEG image data, or null if conversion fails.
     */
    public static byte[] convertHeicToJpeg(Context context, Uri heicUri, int quality) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();

            inputStream = contentResolver.openInputStream(heicUri);
            if (inputStream == null) {
                Log.e(TAG, "Failed to open InputStream from URI: " + heicUri);
                return null;
            }

            // Returns null rather than throwing when the format cannot be decoded. The decoded
            // Bitmap carries no orientation metadata, which is why the URI is also handed to
            // rotateImage below.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                Log.e(TAG, "Failed to decode Bitmap from InputStream. URI: " + heicUri);
                return null;
            }

            outputStream = new ByteArrayOutputStream();

            // Pass the original URI to rotateImage for orientation capturing.
            Bitmap finalBitmap = ImageUtils.rotateImage(bitmap, heicUri);

            // Compress the (potentially rotated) bitmap to the output stream
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            return outputStream.toByteArray();

        } catch (FileNotFoundException e) {
            // This catch must come before the generic Exception one, because Java rejects a
            // subclass catch placed after its superclass.
            Log.e(TAG, "File not found for URI: " + heicUri, e);
            return null;
        } catch (Exception e) { // Catching generic Exception for broader error coverage during conversion
            Log.e(TAG, "Error converting HEIC to JPEG for URI: " + heicUri, e);
            return null;
        } finally {
            // Ensure streams are closed to release resources
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing InputStream", e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing ByteArrayOutputStream", e);
                }
            }
        }
    }

    /**
     * Saves a byte array (e.g., JPEG image data) to a temporary file in the application's cache directory.
     * This method does NOT handle HEIC conversion itself. It only saves the given byte data.
     *
     * @param context The application context.
     * @param imageBytes The byte array containing image data.
     * @param extension The desired file extension (e.g., "jpg", "png").
     * @return The absolute path to the saved temporary file, or null if saving fails.
     */
    public static String saveBytesToTempFile(Context context, byte[] imageBytes, String extension) {
        FileOutputStream fos = null;
        // Null or empty data returns null before any file is created.
        if (imageBytes == null || imageBytes.length == 0) {
            Log.e(TAG, "Image data is null or empty.");
            return null;
        }


        try {
            File directory = context.getCacheDir(); // Get the app's cache directory
            if (directory == null) {
                Log.e(TAG, "Failed to get cache directory.");
                return null;
            }

            // Generate a unique filename
            String filename = String.format("%s.%s", UUID.randomUUID().toString(), extension);
            // A random UUID name keeps repeated calls from overwriting each other. For example,
            // extension "jpg" gives "<uuid>.jpg", so pass the extension without a dot. The file is
            // not deleted here; the caller owns it.
            File file = new File(directory, filename);

            fos = new FileOutputStream(file);
            fos.write(imageBytes);
            fos.flush(); // Ensure all data is written

            Log.d(TAG, "File saved successfully: " + file.getAbsolutePath());
            return file.getAbsolutePath();

        } catch (IOException e) {
            Log.e(TAG, "Error saving byte array to temp file", e);
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing FileOutputStream", e);
                }
            }
        }
    }

}
