/*
 * Corrects bitmap orientation from EXIF metadata, read either from a file path or from a content
 * Uri through the application's content resolver. It also saves bitmaps as JPEG files and checks
 * file names for image extensions. Both rotateImage overloads map the orientation tag to degrees.
 * They return the input bitmap itself when no rotation applies or on I/O or memory failure, and
 * otherwise return a new rotated bitmap.
 */
package velrovex.user.app.android.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import velrovex.user.app.android.VelrovexApplication

object ImageUtils {

    @JvmStatic
    fun rotateImage(sourceBitmap: Bitmap, imagePath: String): Bitmap {
        try {
            val exif = ExifInterface(imagePath)
            // A missing tag defaults to NORMAL, which maps to 0 degrees, so the original bitmap is
            // returned.
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            Log.d("ImageUtils", "orientation: $orientation")
            // Only the three plain rotations are mapped; flip orientations fall to 0 and are
            // returned unrotated.
            val rotationDegrees = when(orientation){
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            
            Log.d("ImageUtils", "rotationDegrees: $rotationDegrees")
            
            if(rotationDegrees == 0) return sourceBitmap
            
            // A rotation of 90 or 270 swaps the dimensions, so 4000x3000 becomes 3000x4000.
            // filter=true smooths the resampled pixels.
            val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
            
            return try {
                Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                sourceBitmap
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return sourceBitmap
        }
    }

    @JvmStatic
    fun rotateImage(sourceBitmap: Bitmap, imageUri: Uri): Bitmap {
        try {
            // use closes the stream even when the lambda returns from rotateImage early.
            VelrovexApplication.instance.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                val exif = ExifInterface(inputStream)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                Log.d("ImageUtils", "orientation: $orientation")
                val rotationDegrees = when(orientation){
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    // TRANSPOSE and TRANSVERSE get a rotation only; no mirroring is applied.
                    ExifInterface.ORIENTATION_TRANSPOSE -> -90
                    ExifInterface.ORIENTATION_TRANSVERSE -> 90
                    else -> 0
                }

                Log.d("ImageUtils", "rotationDegrees: $rotationDegrees")

                if(rotationDegrees == 0) return sourceBitmap

                val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }

                return try {
                    Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    sourceBitmap
                }
            }
            // Reached when openInputStream returns null and the use block is skipped.
            return sourceBitmap
        } catch (e: IOException) {
            e.printStackTrace()
            return sourceBitmap
        }
    }

    /**
     * Bitmap을 JPG 파일로 저장하는 함수
     */
    fun saveBitmapAsJpeg(bitmapToSave: Bitmap, filePath: String): Boolean {
        return try {
            val file = File(filePath)
            FileOutputStream(file).use { outputStream ->
                val compressed = bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream.flush()
                compressed
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Anchored with $ and case-insensitive, so "a.JPG" matches but "a.jpg.txt" does not.
     */
    private val IMAGE_EXTENSION_PATTERN = Pattern.compile(
        "\\.(jpeg|jpg|png|gif)$", Pattern.CASE_INSENSITIVE
    )

    @JvmStatic
    fun getValidImageNameWithRegex(input: String): String {
        val matcher = IMAGE_EXTENSION_PATTERN.matcher(input)
        // find checks only the suffix, so ".png" alone passes and is returned unchanged.
        return if (matcher.find()) {
            input // 이미지 확장자가 맞으면 원본 반환
        } else {
            "" // 아니면 빈 문자열 반환
        }
    }
}
