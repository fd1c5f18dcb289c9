/*
 * Resolves Uris to filesystem paths, reads GPS coordinates from a JPEG's EXIF tags, and writes
 * Bitmaps as JPEG files to the RangerVision folder, or to the app's files directory when external
 * storage is not mounted. getRealPathFromUri dispatches on document provider authority and Uri
 * scheme, and does its content lookups through getDataColumn with the injected Context's content
 * resolver. The only state held is that Context. getExifLatLng takes a plain path and returns a
 * two-element array of latitude then longitude.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;
import com.elvanor.rangervision.util.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileUriHelper {


    /**
     * Application Context for the content resolver, getExternalFilesDirs and the private files
     * directory.
     */
    private Context context;

    @Inject
    public FileUriHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Builds the folder path without creating it.
     */
    public static String getAppDirectory() {
        return Environment.getExternalStorageDirectory() + File.separator + "RangerVision";
    }

    /**
     * For example, baseName "a1" gives <external root>/RangerVision/ranger_a1.jpg.
     */
    public static String getImagePath(String baseName) {
        return Environment.getExternalStorageDirectory() + File.separator + "RangerVision"
                + File.separator + "ranger_" + baseName + ".jpg";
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
     * nextInt(9000) returns 0 to 8999, so the result runs from 1 to 9000. A new Random is made on
     * each call.
     */
    public static int getRandomNumber() {
        Random random = new Random();
        return random.nextInt(9000) + 1;
    }

    /**
     * getExternalFilesDirs returns one entry per external storage volume, so two or more entries
     * means a second volume. An entry for an unavailable volume is null but still counted.
     */
    public boolean hasRealRemovableSdCard() {
        return ContextCompat.getExternalFilesDirs(context, null).length >= 2;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to image_<millis>_<random>.jpg and returns its file
     * Uri even when writing failed. The callback must be non-null whenever writing can fail,
     * because it is called without a check.
     */
    public Uri storeImage(Bitmap image, ImageStoreCallback callback) {
        File pictureFile;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pictureFile = new File(getAppDirectory() + File.separator
                    + "image_" + System.currentTimeMillis() + "_" + getRandomNumber() + ".jpg");
        } else {
            // Without mounted external storage the file goes into the app's own files directory.
            pictureFile = new File(context.getFilesDir() + File.separator
                    + "image_" + System.currentTimeMillis() + "_" + getRandomNumber() + ".jpg");
        }
        try {
            // The RangerVision folder is not created here. If it is missing, this throws
            // FileNotFoundException, which goes to the callback.
            FileOutputStream fos = new FileOutputStream(pictureFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            callback.onFileNotFoundError(e, R.string.error_occurred_while_saving);
        } catch (IOException e) {
            callback.onFileNotFoundError(e, R.string.error_occurred_while_saving);
        }
        return Uri.fromFile(pictureFile);
    }

    /**
     * Returns {latitude, longitude} in signed degrees. It returns {0, 0} when any of the four GPS
     * tags is missing, and null when ExifInterface cannot read the path.
     */
    public double[] getExifLatLng(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            String latString, latRef, lonString, lonRef;
            latString = exif
                    .getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            latRef = exif
                    .getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            lonString = exif
                    .getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            lonRef = exif
                    .getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            double[] latLng = {0, 0};
            if (null != latString && null != latRef && null != lonString
                    && null != lonRef) {
                // Only exactly "N" or "E" is positive. For example, "W" with 151.2 degrees gives
                // -151.2.
                if (latRef.equals("N")) {
                    latLng[0] = AppUtils.convertToDegree(latString);
                } else {
                    latLng[0] = 0 - AppUtils.convertToDegree(latString);
                }

                if (lonRef.equals("E")) {
                    latLng[1] = AppUtils.convertToDegree(lonString);
                } else {
                    latLng[1] = 0 - AppUtils.convertToDegree(lonString);
                }
            }
            return latLng;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first row's DATA value, or null for a null or empty cursor. The finally block
     * closes the cursor even when getColumnIndexOrThrow throws.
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
     * Checks document Uris by provider authority first, then other content Uris through their DATA
     * column, then file Uris by path, and returns null for anything else. Content and file Uris
     * are handled below KitKat too.
     */
    public String getRealPathFromUri(Uri scannedUri) {
        final String docId;
        String selectionClause;
        String[] selectionArgs;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context, scannedUri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(scannedUri)) {
                docId = DocumentsContract.getDocumentId(scannedUri);
                String[] split = docId.split(":");
                String type = split[0];

                // For example, "primary:Pictures/a.jpg" gives <external root>/Pictures/a.jpg. A
                // non-primary volume id falls through to the final null.
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(scannedUri)) {
                // DownloadsProvider
                docId = DocumentsContract.getDocumentId(scannedUri);
                // Newer versions give "raw:<path>" for a plain file, or an id with another prefix
                // that public_downloads does not know; only a numeric id is looked up there.
                if (docId.startsWith("raw:")) {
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
                // For "audio:5", the type picks the audio table and split[1] gives row id 5. A
                // document id without ':' makes that index throw.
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

                // The id is bound to the placeholder as a selection argument.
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
     * Receives the exception and a string resource id for the message to show.
     */
    public interface ImageStoreCallback {
        void onFileNotFoundError(IOException e, @StringRes int errorMsg);
    }


}
