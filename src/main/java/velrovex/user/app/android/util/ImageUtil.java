/*
 * Picks or captures photos, shrinks or re-encodes them into upload-ready JPEG files and hands the
 * results to a review-writing fragment. The do* methods check permissions, then launch the photo
 * picker, the gallery or the camera; the activity's result handler then calls one of the
 * makeGalleryFile variants, which read each image's file path and title from MediaStore.
 * setImageFile and setImagesFile size-check each file, then either downsample it (optimizeBitmap
 * on API 30+, resize below that) or convert it via ImageConverter, and deliver path and name to
 * ReviewWriteFragment or LocalReviewWriteFragment, chosen by Define.g_strFragmentName. Camera
 * state lives in the shared singleton, so getCamera must run before makeGalleryFile(Context) or
 * the setImageFile fallbacks can use it.
 */
package velrovex.user.app.android.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.localfree.LocalReviewWriteFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.quick.ReviewWriteFragment;

public class ImageUtil {

    /**
     * Lazily created by getInstance; every caller shares the camera fields below.
     */
    private static ImageUtil uniqueInstance;
    /**
     * Set by getCamera to the URI the camera app writes into, and read back by
     * makeGalleryFile(Context).
     */
    private Uri m_cameraFileUri;
    /**
     * Absolute path of the pre-API-30 camera file; setImageFile uses it when MediaStore returns no
     * path.
     */
    private String m_strCurrentPhotoPath;
    /**
     * Datetime-based ".jpg" name of the latest capture; setImageFile uses it when MediaStore
     * returns no title.
     */
    private String m_strImageCaptureName;
    /**
     * Folder under external storage where resize writes its output and makeCameraFile places
     * captures.
     */
    final String PHOTO_TEMP_PATH = Environment.getExternalStorageDirectory() +  File.separator + "velrovex" + File.separator;
    /**
     * Target length in pixels of the longer edge, used by both safeDecodeBitmapFile and resize.
     */
    final int PHOTO_SIZE = 800;
    /**
     * JPEG quality passed to compress and to ImageConverter.
     */
    final int PHOTO_QUALITY = 100;

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists, and
     * the inner check stops two threads that passed the outer check from each creating one.
     */
    public static ImageUtil getInstance(){

        if(uniqueInstance == null) {
            synchronized (ImageUtil.class) {
                if(uniqueInstance == null) {
                    uniqueInstance = new ImageUtil();
                }
            }
        }
        return uniqueInstance;
    }

    private ImageUtil() {

    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle; normal, mirrored or missing tags and
     * unreadable files all give 0.
     */
    public int getExifOrientation(String filepath) {
        int degree = 0;

        ExifInterface exif = null;

        try {
            exif = new ExifInterface(filepath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation != -1) {

                switch(orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }

        return degree;
    }

    /**
     * Rotates about the bitmap's centre and recycles the source only when createBitmap returned a
     * different object, so the caller must use the returned bitmap. On OutOfMemoryError the
     * original, unrotated bitmap is returned.
     */
    public Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {

        if(degrees != 0 && bitmap != null) {

            Matrix matrix = new Matrix();

            matrix.setRotate(degrees, ((float) bitmap.getWidth() / 2), ((float) bitmap.getHeight() / 2));

            try {

                Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                if(bitmap != converted) {

                    bitmap.recycle();

                    bitmap = converted;
                }
            } catch(OutOfMemoryError e) {

                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Decodes a file in two passes: a bounds-only pass to read its size, then a subsampled RGB_565
     * decode, followed by EXIF rotation. A missing file, unreadable bounds, a failed decode or
     * OutOfMemoryError all return null.
     */
    public synchronized Bitmap safeDecodeBitmapFile(String strFilePath) {
        try {
            File f = new File(strFilePath);

            if(f.exists() == false) {
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(strFilePath, options);
            if (options.outHeight <= 0 || options.outWidth <= 0) { // outheight outwidth에 값이 담긴다
                return null;
            }

            int scale = 1;
            // Picks the power of two nearest to longer edge divided by 800: for 4000x3000,
            // 800/4000 = 0.2, log(0.2)/log(0.5) ≈ 2.32, which rounds to 2, giving scale 4
            // (1000x750). For 1000x700, 0.8 gives ≈ 0.32, which rounds to 0, giving scale 1.
            if (options.outHeight * options.outWidth >= 800 * 800) { // 이미지 사이즈 800*800보다 크다면
                scale = (int)Math.pow(2, (int) Math.round(Math.log(PHOTO_SIZE / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
            }
            options.inSampleSize = scale;
            // Clamps the sample size so it is never below 1.
            if (options.inSampleSize < 1) {
                options.inSampleSize = 1;
            }

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inScaled = false;
            // RGB_565 uses two bytes per pixel instead of four and drops alpha, which is enough
            // for photos.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(strFilePath, options);
            if (bitmap == null) {
                return null;
            }

            int orientation = getExifOrientation(strFilePath);
            bitmap = getRotatedBitmap(bitmap, orientation);
            return bitmap;
        }
        catch(OutOfMemoryError e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Produces a JPEG of at most 800 px on the longer edge in PHOTO_TEMP_PATH and returns its
     * path, or null when decoding fails or an IO error occurs. The output name comes from
     * Utils.getDatetimeString, so two calls with the same timestamp string reuse one file.
     */
    private String resize(String inUri) {
        try {
            String savePath = PHOTO_TEMP_PATH  + File.separator +  Utils.getDatetimeString() + ".jpg";

            File f = new File(PHOTO_TEMP_PATH);
            Uri fileUri = null;
            File file = new File(savePath);

            try {
                if(!f.exists()) {
                    f.mkdirs();
                }
                file.createNewFile();
                fileUri = Uri.fromFile(file);

            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap in = safeDecodeBitmapFile(inUri);
            if (in == null) {
                return null;
            }
            int width = in.getWidth();
            int height = in.getHeight();

            // Scales by the longer edge: a decoded 1000x750 bitmap gives ratio 1.25 and becomes
            // 800x600, while 640x480 gives 0.8 and keeps its size.
            float ratioSize = width > height ? width : height;
            float ratio = ratioSize / PHOTO_SIZE;

            double imgRatio = ratio;
            if(imgRatio > 1.0)
            {
                width = (int) (width / ratio);
                height = (int) (height / ratio);
            }
            Bitmap result = Bitmap.createScaledBitmap(in, width, height, true);
            FileOutputStream fos = new FileOutputStream(savePath);

            result.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, fos);
            fos.flush();
            fos.close();

            // The returned path is that of the file created above, which compress has just
            // overwritten.
            return fileUri.getPath();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single-image pick: on API 33+ the system photo picker is used, but only through
     * MainActivity's launcher, so other activity types launch nothing; older versions fall back to
     * getGallery.
     */
    public void doGallery(@NonNull final Activity activity) {
        PermissionUtil.getInstance().checkPermissions(activity, Constant.PERMISSION_ACCESS_MEDIA(0), new PermissionUtil.OnPermissionGrantedListener() { // 권한 체크
            @Override
            public void onPermissionGranted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).getPickMedia().launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                }
                else {
                    getGallery(activity);
                }
            }
        }, false);
    }

    /**
     * Same as doGallery but uses MainActivity's multi-select launcher (getPickMedia3) or
     * getMultiGallery.
     */
    public void doMultiGallery(@NonNull final Activity activity) {
        PermissionUtil.getInstance().checkPermissions(activity, Constant.PERMISSION_ACCESS_MEDIA(0), new PermissionUtil.OnPermissionGrantedListener() { // 권한 체크
            @Override
            public void onPermissionGranted() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).getPickMedia3().launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                }
                else {
                    getMultiGallery(activity);
                }
            }
        }, false);
    }

    /**
     * Uses the camera permission set (index 1) instead of the media one (index 0) used by the
     * gallery methods.
     */
    public void doCamera(@NonNull final Activity activity) {
        PermissionUtil.getInstance().checkPermissions(activity, Constant.PERMISSION_ACCESS_MEDIA(1), new PermissionUtil.OnPermissionGrantedListener() { // 카메라 권한 체크
            @Override
            public void onPermissionGranted() {
                getCamera(activity);
            }
        }, false);
    }

    /**
     * Single and multiple gallery picks share one request code, so the result handler
     * distinguishes them by whether the result carries ClipData, as makeGalleryFiles does.
     */
    public void getGallery(@NonNull final Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        // Restricts the offered files to JPEG and PNG.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});

        activity.startActivityForResult(intent, Constant.PERMISSIONREQUEST.eGALLARYIMAGES.getValue());
    }

    public void getMultiGallery(@NonNull final Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});

        activity.startActivityForResult(intent, Constant.PERMISSIONREQUEST.eGALLARYIMAGES.getValue());
    }

    /**
     * Does nothing when external storage is not mounted or no app handles the capture intent. On
     * API 30+ a MediaStore row under DCIM/Camera is created and its content URI becomes the
     * output; below that a file is prepared by makeCameraFile and wrapped by FileProvider with the
     * package name as authority.
     */
    public void getCamera(@NonNull final Activity activity) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    m_strImageCaptureName = Utils.getDatetimeString() + ".jpg";
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, m_strImageCaptureName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM+ "/Camera");
                    // insert may return null, in which case the camera app receives no output URI.
                    m_cameraFileUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, m_cameraFileUri);
                    activity.startActivityForResult(intent, Constant.PERMISSIONREQUEST.eCAMERAIMAGE.getValue());
                } else {
                    File photoFile = null;
                    try {
                        photoFile = makeCameraFile();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // If makeCameraFile threw, no intent is launched.
                    if (photoFile != null) {
                        m_cameraFileUri = FileProvider.getUriForFile(activity, activity.getPackageName(), photoFile);

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, m_cameraFileUri);
                        activity.startActivityForResult(intent, Constant.PERMISSIONREQUEST.eCAMERAIMAGE.getValue());
                    }
                }
            }
        }
    }

    /**
     * Only prepares the folder and the path; the camera app writes the file. Recording the name
     * and path here lets setImageFile find the capture when MediaStore returns nothing.
     */
    private File makeCameraFile() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory() + "/velrovex/");
        if (!file.exists()) {
            file.mkdirs();
        }

        m_strImageCaptureName = Utils.getDatetimeString() + ".jpg";
        File image = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/velrovex/", m_strImageCaptureName);
        m_strCurrentPhotoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Reads the file path (DATA) and title of the picked image from MediaStore and passes them to
     * setImageFile; an empty or null cursor sends nothing. getColumnIndexOrThrow throws if the
     * provider lacks a column, and the finally block still closes the cursor.
     */
    public void makeGalleryFile(@NonNull final Context context, Uri sourceUri) {
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.ORIENTATION};
        Cursor imageCursor = context.getContentResolver().query(sourceUri, proj, null, null, null); // 커서 획득
        try {
            if (imageCursor != null && imageCursor.getCount() > 0) {
                imageCursor.moveToFirst();

                int dataColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int nameColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
                int orientationColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                String thumbnailPath = imageCursor.getString(dataColumnIdx);     // 썸네일경로(String) : 데이터가 저장된 원본 파일의 경로(URI)
                String name = imageCursor.getString(nameColumnIdx);              // 이름(String)
                // The orientation value is read but discarded; rotation comes from EXIF during
                // decoding instead.
                imageCursor.getString(orientationColumnIdx);                     // 사진 방향
                setImageFile(context, thumbnailPath, name);
            }
        } finally {
            if (imageCursor != null) {
                imageCursor.close();
            }
        }
    }

    /**
     * Batches the path and title of each URI into ContentValues under "path" and "title", then
     * calls setImagesFile once; URIs whose query returns no row are skipped.
     */
    public void makeGalleryFile(@NonNull final Context context, List<Uri> uris) {
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.ORIENTATION};
        ArrayList<ContentValues> arrContentValues = new ArrayList<>();

        for(Uri uri : uris)
        {
            Cursor imageCursor = context.getContentResolver().query(uri, proj, null, null, null); // 커서 획득
            try {
                if (imageCursor != null && imageCursor.getCount() > 0) {
                    imageCursor.moveToFirst();

                    int dataColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int nameColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
                    int orientationColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                    String thumbnailPath = imageCursor.getString(dataColumnIdx);     // 썸네일경로(String) : 데이터가 저장된 원본 파일의 경로(URI)
                    String name = imageCursor.getString(nameColumnIdx);              // 이름(String)
                    imageCursor.getString(orientationColumnIdx);                     // 사진 방향

                    ContentValues cv = new ContentValues();
                    cv.put("path", thumbnailPath);
                    cv.put("title", name);
                    arrContentValues.add(cv);
                }
            } finally {
                if (imageCursor != null) {
                    imageCursor.close();
                }
            }
        }

        setImagesFile(context, arrContentValues);
    }

    /**
     * Accepts either picker result shape: without ClipData the single URI from intent.getData() is
     * used, otherwise every non-null item URI. The gathered rows then go through setImagesFile
     * like the list variant.
     */
    public void makeGalleryFiles(@NonNull final Context context, Intent intent, ClipData clipData) {

        ArrayList<ContentValues> arrContentValues = new ArrayList<>();
        ArrayList<Uri> arrUris = new ArrayList<>();
        if(clipData == null)
        {
            Uri sourceUri = intent.getData();	// URI(content://media/..)
            if(sourceUri != null)
            {
                arrUris.add(sourceUri);
            }
        }
        else
        {
            for(int i = 0; i < clipData.getItemCount(); i++)
            {
                ClipData.Item item = clipData.getItemAt(i);
                Uri uri = item.getUri();
                if(uri != null)
                {
                    arrUris.add(uri);
                }
            }
        }

        for(int i = 0; i < arrUris.size(); i++)
        {
            Uri imageUri = arrUris.get(i);
            String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.ORIENTATION};
            Cursor imageCursor = context.getContentResolver().query(imageUri, proj, null, null, null); // 커서 획득
            if (imageCursor != null && imageCursor.getCount() > 0) {
                imageCursor.moveToFirst();

                int dataColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int nameColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
                int orientationColumnIdx = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                String thumbnailPath = imageCursor.getString(dataColumnIdx);     // 썸네일경로(String) : 데이터가 저장된 원본 파일의 경로(URI)
                String name = imageCursor.getString(nameColumnIdx);              // 이름(String)
                imageCursor.getString(orientationColumnIdx);                     // 사진 방향

                ContentValues cv = new ContentValues();
                cv.put("path", thumbnailPath);
                cv.put("title", name);
                arrContentValues.add(cv);

                imageCursor.close();
            }
        }

        setImagesFile(context, arrContentValues);
    }

    /**
     * Reads back the capture recorded by getCamera. Unlike the other variants it uses
     * getColumnIndex, so a missing column yields null and setImageFile falls back to
     * m_strCurrentPhotoPath and m_strImageCaptureName.
     */
    public void makeGalleryFile(@NonNull final Context context) {
        Uri sourceUri = m_cameraFileUri;	// URI(content://media/..)
        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.ORIENTATION};
        Cursor imageCursor = context.getContentResolver().query(sourceUri, proj, null, null, null); // 커서 획득
        if (imageCursor != null && imageCursor.getCount() > 0) {
            imageCursor.moveToFirst();

            int dataColumnIdx = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int nameColumnIdx = imageCursor.getColumnIndex(MediaStore.Images.Media.TITLE);
            int orientationColumnIdx = imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

            String thumbnailPath = dataColumnIdx != -1 ? imageCursor.getString(dataColumnIdx) : null;     // 썸네일경로(String) : 데이터가 저장된 원본 파일의 경로(URI)
            String name = nameColumnIdx != -1 ? imageCursor.getString(nameColumnIdx) : null;              // 이름(String)
            if (orientationColumnIdx != -1) imageCursor.getString(orientationColumnIdx);                     // 사진 방향
            setImageFile(context, thumbnailPath, name);

            imageCursor.close();
        }
    }

    /**
     * Processes each row in place, replacing "path" with the prepared file, "title" with its file
     * name and adding "del" = false, then delivers the whole list to the fragment named by
     * Define.g_strFragmentName. A row with a null path keeps a null path and its original title.
     */
    public void setImagesFile(@NonNull final Context context, ArrayList<ContentValues> arrContentValues) {

        for(int i=0; i<arrContentValues.size(); i++)
        {
            String thumbnailPath = arrContentValues.get(i).getAsString("path");
            String name = arrContentValues.get(i).getAsString("title");

            Log.d("ImageUtil", "path" + thumbnailPath);
            Log.d("ImageUtil", "name" + name);

            Uri imageuri = thumbnailPath != null ? Uri.fromFile(new File(thumbnailPath)) : null;
            String resizepath = imageuri != null ? imageuri.getPath() : null;
            if (resizepath != null) {
                File cacheFile = new File(resizepath);
                // 1024 * 1024 * 5 = 5,242,880 bytes: files at or above this size are downsampled,
                // and smaller ones are only re-encoded to JPEG through ImageConverter.
                if (cacheFile.length() >= 1024 * 1024 * 5) {
                    //해상도가 큰이미지는 여기서 변경
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Log.d("ImageUtil", "5MB+ bigger - optimizeBitmap");
                        resizepath = optimizeBitmap(context, imageuri);
                    } else {
                        Log.d("ImageUtil", "5MB+ bigger - resize");
                        resizepath = ImageUtil.getInstance().resize(resizepath);
                    }
                } else {
                    Log.d("ImageUtil", "saveBytesToTempFile1");
                    resizepath = ImageConverter.saveBytesToTempFile(context, ImageConverter.convertHeicToJpeg(context, imageuri, PHOTO_QUALITY), "jpg");
                }

                if (resizepath != null)
                    name = resizepath.split("/")[resizepath.split("/").length - 1];
            }

            arrContentValues.get(i).put("path", resizepath);
            arrContentValues.get(i).put("title", name);
            arrContentValues.get(i).put("del", false);
        }

        // Only names ending in ".ReviewWriteFragment" or ".LocalReviewWriteFragment" receive the
        // list; for any other value the processed files are not delivered.
        if(Define.g_strFragmentName.endsWith(".ReviewWriteFragment")) {
            try {
                ReviewWriteFragment fragment = (ReviewWriteFragment) MainActivity.Companion.getM_supportFragmentManager().findFragmentByTag("ReviewWriteFragment");
                if (fragment != null) {
                    fragment.setImagesFile(arrContentValues);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        else if(Define.g_strFragmentName.endsWith(".LocalReviewWriteFragment")) {
            try {
                LocalReviewWriteFragment fragment = (LocalReviewWriteFragment) MainActivity.Companion.getM_supportFragmentManager().findFragmentByTag("LocalReviewWriteFragment");
                if (fragment != null) {
                    fragment.setImagesFile(arrContentValues);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-image counterpart of setImagesFile. An empty path or name falls back to the last
     * camera capture, so for the camera flow makeCameraFile or getCamera must have run first.
     */
    public void setImageFile(@NonNull final Context context, String thumbnailPath, String name) {
        if(thumbnailPath == null || thumbnailPath.isEmpty()) {
            thumbnailPath = m_strCurrentPhotoPath;
        }

        if(name == null || name.isEmpty()) {
            name = m_strImageCaptureName;
        }

        Uri imageuri = Uri.fromFile(new File(thumbnailPath));
        String resizepath = imageuri.getPath();

        File cacheFile = new File(resizepath);
        // Same 5 MB split as setImagesFile: larger files are downsampled, smaller ones converted
        // to a temporary JPEG.
        if(cacheFile.length() >= 1024 * 1024 * 5) { // 사진 사이즈 제한 5mb 이상인 경우는 resize에서 업로드용 사진 생성으로 통일 - 이 경우에도 HEIC 타입일 수 있다
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.d("ImageUtil", "5MB+ bigger");
                resizepath = optimizeBitmap(context, imageuri);
            } else {
                Log.d("ImageUtil", "5MB+ less");
                resizepath = ImageUtil.getInstance().resize(resizepath);
            }
        }
        else {
            Log.d("ImageUtil", "saveBytesToTempFile2");
            resizepath = ImageConverter.saveBytesToTempFile(context, ImageConverter.convertHeicToJpeg(context, imageuri, PHOTO_QUALITY), "jpg");
        }

        if(resizepath != null)
            name = resizepath.split("/")[resizepath.split("/").length - 1];

        // Looks up the fragment in MainActivity's manager first; if that lookup or call throws,
        // including on a null fragment, MarketMainActivity's manager is tried, and a second
        // failure is only logged.
        if(Define.g_strFragmentName.endsWith(".ReviewWriteFragment")) {
            try {
                ReviewWriteFragment fragment = (ReviewWriteFragment) MainActivity.Companion.getM_supportFragmentManager().findFragmentByTag("ReviewWriteFragment");
                fragment.setImageFile(resizepath, name);
            } catch(Exception e) {
                try {
                    ReviewWriteFragment fragment = (ReviewWriteFragment) MarketMainActivity.fragmentManager.findFragmentByTag("ReviewWriteFragment");
                    fragment.setImageFile(resizepath, name);
                } catch(Exception e0) {
                    e0.printStackTrace();
                }
            }
        }
        else if(Define.g_strFragmentName.endsWith(".LocalReviewWriteFragment")) {
            try {
                LocalReviewWriteFragment fragment = (LocalReviewWriteFragment) MainActivity.Companion.getM_supportFragmentManager().findFragmentByTag("LocalReviewWriteFragment");
                fragment.setImageFile(resizepath, name);
            } catch(Exception e) {
                try {
                    LocalReviewWriteFragment fragment = (LocalReviewWriteFragment) MarketMainActivity.fragmentManager.findFragmentByTag("LocalReviewWriteFragment");
                    fragment.setImageFile(resizepath, name);
                } catch(Exception e0) {
                    e0.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes a downsampled, EXIF-rotated JPEG to the app cache under a random UUID name and
     * returns its absolute path. If decoding yields null or compress throws, the finally block
     * deletes the partial file and the outer catch returns null.
     */
    private String optimizeBitmap(@NonNull final Context context, Uri fileUri) {
        try
        {
            File file = context.getCacheDir();
            String filename = String.format("%s.%s", UUID.randomUUID(), "jpg");
            File newFile = new File(file, filename);
            newFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(newFile);
            boolean saved = false;
            try {
                //File 을 Bitmap 으로 변환
                Bitmap resized = decodeBitmapFromUri(fileUri, context);
                resized.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                saved = true;
            } finally {
                fos.close();
                if (!saved) {
                    newFile.delete();
                }
            }

            return newFile.getAbsolutePath();
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Two-pass decode over one buffered stream: the bounds pass only fills outWidth and outHeight
     * and returns null, then reset rewinds to the mark so the real decode starts at the first
     * byte. Any exception is logged and whatever result was reached, possibly null, is returned.
     */
    private Bitmap decodeBitmapFromUri(Uri uri, @NonNull final Context context) {
        Bitmap result = null;
        try {
            BufferedInputStream inputStream = new BufferedInputStream(context.getContentResolver().openInputStream(uri));
            try {
                // The mark limit is the byte count available at this point, so the reset succeeds
                // only while the bounds pass read no further than that.
                inputStream.mark(inputStream.available());

                // inJustDecodeBounds 를 true 로 설정.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                result = BitmapFactory.decodeStream(inputStream, null, options);

                inputStream.reset();
                // 비율 계산
                options.inSampleSize = calculateInSampleSize(options);

                // inJustDecodeBounds 를 false 로 설정
                options.inJustDecodeBounds = false;
                result = BitmapFactory.decodeStream(inputStream, null, options);

                // 이미지 회전
                result = rotateImageIfRequired(context, result, uri);
            } finally {
                inputStream.close();
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Halves the image while both half-dimensions still reach 960x1280: for 3000x4000 (height x
     * width), 1500/1 ≥ 960 and 2000/1 ≥ 1280 give 2, then 750 < 960 stops, so the decode is
     * 1500x2000. Images at or below 960x1280 keep sample size 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options) {
        // 이미지 사이즈 읽기
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > 960 || width > 1280) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= 960 && (halfWidth / inSampleSize) >= 1280) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Opens the URI a second time because the decode stream is already consumed; EXIF is read from
     * this new stream, which is closed even if parsing fails. Orientations other than 90, 180 or
     * 270, and any error, return the bitmap unchanged.
     */
    private Bitmap rotateImageIfRequired(@NonNull final Context context, Bitmap bitmap, Uri selectedImage) {
        try {
            // 이미지 읽기
            InputStream input = context.getContentResolver().openInputStream(selectedImage);
            ExifInterface ei;
            try {
                ei = new ExifInterface(input);
            } finally {
                input.close();
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(bitmap, 270);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Unlike getRotatedBitmap, the source bitmap is not recycled here.
     */
    private Bitmap rotateImage(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(Float.parseFloat(String.valueOf(degree)));
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }
}
