/*
 * Resolves content, document and file Uris to filesystem paths, reads a photo's date and GPS
 * position from its EXIF tags or from the media store, and creates or writes JPEG files in a
 * RangerVision folder on external storage. The path resolvers feed the EXIF readers: getExifDate
 * goes through getRealPathFromURI, and getExifLatLng goes through getRealPathFromUri. Both
 * resolvers query the content resolver of the injected Context. createImageFile sets
 * currentFilePath, the only mutable state, which getCurrentFilePath, getCurrentFileUri and
 * getBitmap read, so it has to run before them. Several methods print failures and return null or
 * a (0, 0) point instead of throwing.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;
import com.elvanor.rangervision.util.AppUtils;
import com.elvanor.rangervision.util.DateUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileOpsHelper {

    /**
     * Injected application Context, used for content resolver queries, FileProvider Uris and the
     * private files directory.
     */
    private final Context context;
    private static final String EXIF_DATE_FORMAT = "yyyy:MM:dd hh:mm:ss";
    private String currentFilePath;
    /**
     * Names the same folder that getAppDirectory returns.
     */
    File storageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "RangerVision");

    @Inject
    public FileOpsHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Builds the folder path only; createImageFile is what creates the folder when it is missing.
     */
    public static String getAppDirectory() {
        return Environment.getExternalStorageDirectory() + File.separator + "RangerVision";
    }

    /**
     * For example, baseName "123" gives <external root>/RangerVision/ranger_123.jpg. The file is
     * neither checked nor created.
     */
    public static String getImagePath(String baseName) {
        return Environment.getExternalStorageDirectory() + File.separator + "RangerVision"
                + File.separator + "ranger_" + baseName + ".jpg";
    }

    /**
     * Gives "ranger_<millis>_", used as the createTempFile prefix. File.createTempFile adds its
     * own unique part, so two calls in the same millisecond still give different files.
     */
    public static String getPrefix() {
        return "ranger_" + System.currentTimeMillis() + '_';
    }

    /**
     * Queries the Uri itself for its DATA column and returns the first row's value, or null when
     * there are no rows.
     */
    public static String getPathForPreV19(Context ctx, Uri uri) {

        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = ctx.getContentResolver().query(uri, filePathColumn, null, null, null);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();

        return filePath;
    }

    /**
     * Expects a document id of the form "type:id". For "image:42" it looks up row _id 42 in the
     * external images table. It returns "" rather than null when no row matches.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathForV19AndUp(Context ctx, Uri uri) {

        String docId = DocumentsContract.getDocumentId(uri);
        String[] id = docId.split(":");
        // Needs a ':' in the document id, because index 1 is read without a check.
        String _id = id[1];

        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Uri selectedImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = ctx.getContentResolver().query(selectedImage, filePathColumn, "_id=?",
                new String[]{_id}, null);
        String filePath = "";
        int columnIndex = c.getColumnIndex(filePathColumn[0]);
        if (c.moveToFirst()) {
            filePath = c.getString(columnIndex);
        }
        c.close();

        return filePath;
    }

    /**
     * Each of these three checks compares the Uri authority exactly against one provider's
     * authority, so a null authority gives false.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Dispatches document Uris by provider authority, then non-document content Uris through their
     * DATA column, then file Uris by their path, and returns null for anything else. The KitKat
     * check sits inside, so content and file Uris are still handled on older versions.
     */
    public String getRealPathForV19AndUp(Uri scannedUri) {
        final String docId;
        String selectionClause;
        String[] selectionArgs;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context, scannedUri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(scannedUri)) {
                docId = DocumentsContract.getDocumentId(scannedUri);
                String[] split = docId.split(":");
                String type = split[0];

                // Only the primary volume is mapped, for example "primary:DCIM/a.jpg" to <external
                // root>/DCIM/a.jpg. Other volume ids skip this return and reach the null at the
                // end.
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(scannedUri)) {
                // DownloadsProvider
                docId = DocumentsContract.getDocumentId(scannedUri);
                // Newer versions give "raw:<path>" for a plain file, or an id with another prefix
                // that public_downloads does not know; only a numeric id is looked up there.
                if (docId.startsWith("raw:")) {
                    // For example, "raw:/storage/emulated/0/Download/a.pdf" yields
                    // "/storage/emulated/0/Download/a.pdf".
                    return docId.substring(4);
                }
                if (!TextUtils.isDigitsOnly(docId)) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));

                return getDataColumn(contentUri, null, null);
            } else if (isMediaDocument(scannedUri)) {
                // MediaProvider
                docId = DocumentsContract.getDocumentId(scannedUri);
                // For "video:9", the type is "video" and split[1] is "9", the row id used below.
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }

                // The id is passed as a selection argument bound to the placeholder, not joined
                // into the clause.
                selectionClause = "_id=?";
                selectionArgs = new String[]{split[1]};
                return getDataColumn(contentUri, selectionClause, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(scannedUri.getScheme())) {
            // "content" type URI
            return getDataColumn(scannedUri, null, null);
        } else if ("file".equalsIgnoreCase(scannedUri.getScheme())) {
            // "file" type URI
            return scannedUri.getPath();
        }

        return null;
    }

    /**
     * Returns the DATA value of the first row, or null when the cursor is null or empty. The
     * finally block closes the cursor on every path, including when getColumnIndexOrThrow throws.
     */
    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] cols = {MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(uri, cols, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) return null;
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Below KitKat it uses the plain DATA query, otherwise the document-aware dispatch. Its name
     * differs from getRealPathFromUri only by case.
     */
    public String getRealPathFromURI(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathForV19AndUp(uri);
        }
        return getPathForPreV19(context, uri);
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public Uri getCurrentFileUri() {
        return Uri.parse(currentFilePath);
    }

    /**
     * Resolves the Uri to a path, has ExifInterface read that file, and passes its TAG_DATETIME
     * string to DateUtils.getDateFromString. It returns null when resolving or reading throws.
     */
    public Date getExifDate(Uri currentPhotoPath) {
        Date exifDate = null;
        try {
            File photoFile = new File(getRealPathFromURI(currentPhotoPath));
            ExifInterface exif = new ExifInterface(getRealPathFromURI(currentPhotoPath));
            exifDate = DateUtils.getDateFromString(exif.getAttribute(ExifInterface.TAG_DATETIME));
        } catch (IOException | NullPointerException e) {
            // A Uri that maps to no path, such as a document on a removable volume, gives no date.
            e.printStackTrace();
        }
        return exifDate;
    }

    public String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }

    /**
     * Reads the position from the media store row rather than from the file. It returns (0, 0)
     * unless the query yields exactly one row.
     */
    public LatLng getExifLatLngByCursor(Uri currentPhotoPath) {

        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media.DATE_TAKEN};
        double[] latlng = {0, 0};

        Cursor cursor = context.getContentResolver().query(currentPhotoPath, projection, null, null, null);

        if ((null == cursor) || (cursor.getCount() != 1)) {
            if (cursor != null) {
                cursor.close();
            }
            return new LatLng(latlng[0], latlng[1]);
        }

        cursor.moveToFirst();

        // The indexes follow the projection order: 0 orientation, 1 latitude, 2 longitude, 3 date
        // taken.
        latlng[0] = cursor.getDouble(1);
        latlng[1] = cursor.getDouble(2);

        LatLng point = new LatLng(latlng[0], latlng[1]);
        cursor.close();

        return point;
    }

    /**
     * Returns signed degrees only when the resolved file exists and all four GPS tags are present.
     * Otherwise, or on any exception, it returns (0, 0), which looks the same as a real fix at
     * that point.
     */
    public LatLng getExifLatLng(Uri currentPhotoPath) {
        LatLng latLng = new LatLng(0, 0);

        try {
            File mediaFile = new File(getRealPathFromUri(currentPhotoPath));
            if (mediaFile.exists()) {
                ExifInterface exifReader = new ExifInterface(mediaFile.getAbsolutePath());
                if (exifReader != null) {
                    String latString, lonString;
                    latString = exifReader
                            .getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                    String latNorth = exifReader
                            .getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                    lonString = exifReader
                            .getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                    String lonEast = exifReader
                            .getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                    double[] returning = {0.0d, 0.0d};
                    if (null != latString && null != latNorth && null != lonString
                            && null != lonEast) {
                        // Only exactly "N" or "E" counts as positive, so for example "S" with 33.5
                        // degrees gives -33.5.
                        if (latNorth.equals("N")) {
                            returning[0] = AppUtils.convertToDegree(latString);
                        } else {
                            returning[0] = 0 - AppUtils.convertToDegree(latString);
                        }

                        if (lonEast.equals("E")) {
                            returning[1] = AppUtils.convertToDegree(lonString);
                        } else {
                            returning[1] = 0 - AppUtils.convertToDegree(lonString);
                        }
                        latLng = new LatLng(returning[0], returning[1]);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return latLng;
    }

    /**
     * Returns null when the file cannot be created.
     */
    public Uri createImageFile() {
        // Cleared first, so a failed call leaves "" rather than the previous file's path.
        currentFilePath = "";
        //Checking if the application folder is present
        File dir = new File(FileOpsHelper.getAppDirectory());
        if (!dir.exists()) {
            // The mkdirs result is not checked. If the folder still does not exist, createTempFile
            // throws, and this method returns null.
            dir.mkdirs();
        }

        File myFile = createTempFile();
        if (myFile != null) {
            currentFilePath = "file://" + myFile.getAbsolutePath();
        } else {
            return null;
        }

        return FileProvider.getUriForFile(context, "com.elvanor.rangervision.provider", myFile);
    }

    @Nullable
    private File createTempFile() {
        try {
            return File.createTempFile(getPrefix(), ".jpg", new File(getAppDirectory()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the file at currentFilePath in two passes: the first reads only the dimensions, the
     * second decodes pixels with a subsampling factor. The camera must already have written that
     * file.
     */
    public Bitmap getBitmap(int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //options will get returned as additional parameters
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(getCurrentFileUri().getPath(), options);
        int currWidth = options.outWidth;
        int currHeight = options.outHeight;
        // For example, a 4000x3000 image with a 1000x800 request gives min(4, 3) = 3, which the
        // decoder rounds down to a power of two, 2. An image smaller than the request gives 0,
        // which the decoder treats as 1.
        int sampleSize = Math.min(currWidth / reqWidth, currHeight / reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        return BitmapFactory.decodeFile(getCurrentFileUri().getPath(), options);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a new image_<millis>_<random>.jpg file. It
     * returns that file's Uri even when writing failed, after telling the callback, which may be
     * null here.
     */
    public Uri storeImage(Bitmap image, ImageStoreCallback callback) {
        File pictureFile;

        // Falls back to the app's own files directory when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pictureFile = new File(getAppDirectory() + File.separator
                    + "image_" + System.currentTimeMillis() + "_" + AppUtils.getRandomNumber() + ".jpg");
        } else {
            pictureFile = new File(context.getFilesDir() + File.separator
                    + "image_" + System.currentTimeMillis() + "_" + AppUtils.getRandomNumber() + ".jpg");
        }
        try {
            // This method does not create the RangerVision folder. If the folder is missing, this
            // constructor throws FileNotFoundException, which goes to the callback.
            FileOutputStream fos = new FileOutputStream(pictureFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            if (callback != null) {
                callback.onFileNotFoundError(e, R.string.error_occurred_while_saving);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFileNotFoundError(e, R.string.error_occurred_while_saving);
            }
        }
        return Uri.fromFile(pictureFile);
    }

    /**
     * Receives the exception and a string resource id for the message to show.
     */
    public interface ImageStoreCallback {
        void onFileNotFoundError(IOException e, @StringRes int errorMsg);
    }
}
