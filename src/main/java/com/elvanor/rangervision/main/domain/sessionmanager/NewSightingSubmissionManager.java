/*
 * Collects one new sighting, made of image URIs keyed by index, a category, a location, notes and
 * a date, and turns it into either an upload or a locally stored Sighting. The caller sets the
 * callback and adds images and properties first. validate then returns an integer code from the
 * first check that stops it. build assembles the Sighting and the multipart maps, and start hands
 * those maps to UploadSightingUseCase; storeSighting instead saves the built Sighting with its
 * image URIs. Outcomes come back only through Callback, and release resets every property, drops
 * the Sighting, marks the session expired and aborts the use case.
 */
package com.elvanor.rangervision.main.domain.sessionmanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.domain.helper.FileOpsHelper;
import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.helper.ImageOpsHelper;
import com.elvanor.rangervision.main.domain.helper.ImageRequestBody;
import com.elvanor.rangervision.main.domain.interactor.UploadSightingUseCase;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.util.DateUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class NewSightingSubmissionManager extends SessionManager<Sighting> {

    /**
     * Every form field other than the images is sent with this text/plain type.
     */
    private final MediaType MIME_TYPE_TXT_PLAIN = MediaType.parse("text/plain");

    private final FileUriHelper fileUriHelper;
    private final ImageOpsHelper imageOpsHelper;
    private FileOpsHelper fileOpsHelper;

    private LatLng latLng;
    private String address;
    /**
     * Both flags use -1 for not yet set, which release restores; isGallery is one value for all
     * images, taken from the latest addUriProperty call, and drives validateDate plus the offline
     * and manual_location fields.
     */
    private int isGallery = -1;
    private int isManualLocation = -1;
    /**
     * Per-image EXIF coordinates keyed by the same index as uriMap; setLatLngFrom only stores
     * positions with non-zero latitude and longitude.
     */
    private Map<Integer, LatLng> latLngs = new HashMap<>(5);
    private Map<Integer, Uri> uriMap = new HashMap<>();

    /**
     * Written by buildRequestBody and read by buildSessionObservable; requestBodyMap is null
     * before the first build and after a build that threw.
     */
    private Map<String, RequestBody> requestBodyMap;
    private Map<Integer, MultipartBody.Part> multiBodyImageParts;

    private String fieldNotes;
    private Date date;
    /**
     * Replaced by each build and set to null by release, so getSighting and storeSighting see null
     * until the next build or setSighting.
     */
    private Sighting sighting = new Sighting();

    private Callback callback;
    private UploadSightingUseCase uploadSightingUseCase;
    private Category categoryProperty;



    @Inject
    public NewSightingSubmissionManager(UploadSightingUseCase uploadSightingUseCase, FileUriHelper fileUriHelper,
                                        ImageOpsHelper imageOpsHelper, FileOpsHelper fileOpsHelper) {
        this.uploadSightingUseCase = uploadSightingUseCase;
        this.fileUriHelper = fileUriHelper;
        this.imageOpsHelper = imageOpsHelper;
        this.fileOpsHelper = fileOpsHelper;
    }

    @Override
    protected void buildSessionObservable() {
        // Sends the maps the last build() produced, so build() must run before start(); a build
        // that failed, on an image that cannot be read, leaves no maps and says so instead.
        if (requestBodyMap == null) {
            callback.onStoreImageError(R.string.error_image);
            return;
        }
        // Both lambdas call callback, so setCallbacks must run before start.
        uploadSightingUseCase.execute(body -> callback.onUploadSightingSuccess(), error -> callback.onUploadSightingError(error)
                , requestBodyMap, multiBodyImageParts);
    }

    /**
     * Clears the base entity first, then resets every property to its unset value. The maps are
     * emptied in place, so any holder of requestBodyMap or multiBodyImageParts sees them empty.
     * stop marks the session expired, and abort cancels the use case.
     */
    @Override
    public void release() {
        super.release();
        isManualLocation = -1;
        isGallery = -1;
        date = null;
        latLng = null;
        address = null;
        categoryProperty = null;
        fieldNotes = null;
        latLngs.clear();
        if (uriMap != null) {
            uriMap.clear();
        }
        if (requestBodyMap != null) {
            requestBodyMap.clear();
        }
        if (multiBodyImageParts != null) {
            multiBodyImageParts.clear();
        }
        if (sighting != null) {
            sighting = null;
        }
        stop();
        abort();
    }

    /**
     * imageKey must be a decimal integer string, since Integer.valueOf throws
     * NumberFormatException otherwise; reusing a key replaces that image's URI.
     */
    public void addUriProperty(String imageKey, Uri uri, int isGallery) {
        uriMap.put(Integer.valueOf(imageKey), uri);
        setIsGallery(isGallery);
        Timber.d(uriMap.toString());
    }

    public void setCategoryProperty(Category categoryProperty) {
        this.categoryProperty = categoryProperty;
    }

    public void setLocationProperty(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    /**
     * null becomes "" so bonus_values is then always sent; if this is never called, fieldNotes
     * stays null and bonus_values is left out.
     */
    public void setFieldNotesProperty(String fieldNotes){
        this.fieldNotes = (fieldNotes == null) ? "" : fieldNotes;
    }

    private void setIsGallery(int isGallery){
        this.isGallery = isGallery;
    }

    private void setIsManualLocation(int isManualLocation){
        this.isManualLocation = isManualLocation;
    }


    public void setDate(Date date) {
        this.date = date;
    }

    public void setCallbacks(Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns the code of the first check that applies, in this order: 1994 with no images, 1993
     * with no category, and 1995 when the location is missing or has a zero latitude or longitude.
     * A point exactly on the equator or the prime meridian therefore also gets 1995. With a date
     * already set it returns 2002 without reading EXIF; otherwise validateDate derives the date.
     * Example: two images, a category, location (51.5, -0.12) and no date go on to validateDate.
     */
    public int validate() {

        if (uriMap.size() == 0) {
            return 1994;
        }

        if (categoryProperty == null) {
            return 1993;
        }

        if (latLng == null || latLng.latitude == 0 || latLng.longitude == 0) {
            return 1995;
        }

        if (date != null) {
            // Only fills isManualLocation while it is still -1; the coordinate check above has
            // already rejected zeros, so this sets it to 0.
            if (isManualLocation == -1) {
                validateManualLatLng();
            }
            return 2002;
        }

        return validateDate();
    }

    /**
     * How the date is found depends on isGallery. With 1, only the first URI in the map's
     * iteration order is read: no date gives 1112 and a date DateUtils rejects gives 1111. With 0,
     * each URI is resolved to a file path and tried until one yields a date. With -1, no URI is
     * read at all. It then returns 1999 if date is still null, else 998, leaving the found date
     * for build.
     */
    private int validateDate() {
        for (Uri uri : uriMap.values()) {
            if (isGallery == 1) {
                date = fileOpsHelper.getExifDate(uri);
                if (date == null) {
                    return 1112;
                }
                if (!DateUtils.isSightingDateValid(date)) {
                    return 1111;
                }
                break;
            } else if (isGallery == 0) {

                date = DateUtils.getExifDate(fileUriHelper, Uri.parse("file://" + getRealPath(uri)));

                if (date != null) {
                    break;
                }
            }
        }

        if (date == null) {
            return 1999;
        }
        else{
            return 998;
        }
    }

    /**
     * 1 only when both coordinates are exactly zero, otherwise 0.
     */
    private void validateManualLatLng(){
        if (this.latLng.longitude == 0 && this.latLng.latitude == 0) {
            setIsManualLocation(1);
        }else{
            setIsManualLocation(0);
        }
    }

    /**
     * Reads latLng.latitude directly, so latLng must be non-null, which a validate that got past
     * 1995 ensures. A null category does not throw here, but it makes buildRequestBody fail on
     * getCategory().getId() and leave requestBodyMap null.
     */
    public void build() {
        sighting = new Sighting();
        sighting.setCategory(categoryProperty);
        sighting.setLocation(address);
        sighting.setLat(latLng.latitude);
        sighting.setLng(latLng.longitude);
        sighting.setNote(fieldNotes);
        sighting.setSubmitSightingDate(date);

        buildRequestBody();
    }

    /**
     * Each image becomes a form part named image_url_<index>; for example, key 2 gives part
     * image_url_2 with file image_url_2.jpg. The other fields become text parts, and
     * sighting_dttm, location_name, manual_location and bonus_values are added only when they have
     * a value. Any exception is logged and sets requestBodyMap to null. One example is an
     * unreadable image, which makes compressedImage return null so that getName throws.
     */
    private void buildRequestBody() {

        try {
            multiBodyImageParts = new HashMap<>();

            for (Map.Entry<Integer, Uri> imageEntry : uriMap.entrySet()) {

                File imageFile = new File(fileOpsHelper.getRealPathFromURI(imageEntry.getValue()));
                String imageUrlKey = "image_url_" + imageEntry.getKey();
                File compressedImageFile = compressedImage(imageFile, imageUrlKey);

                // The part is the JPEG that compressedImage wrote, whatever the original's type.
                final ImageRequestBody imageRequestBody = new ImageRequestBody(imageEntry.getKey(), compressedImageFile, "image/jpeg", new ImageRequestBody.UploadCallbacks() {

                    @Override
                    public void onProgressUpdate(int imageIndex, int percentage) {
                        // Forwards per-image upload progress with the map key as the image index.
                        callback.onUploadProgress(imageIndex, percentage);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The body runs on the HTTP client's thread and hands the failure on, so
                        // the upload's own error reaches the callback, on the main thread.
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                multiBodyImageParts.put(imageEntry.getKey(), MultipartBody.Part.createFormData(imageUrlKey, compressedImageFile.getName(), imageRequestBody));

            }

            RequestBody sightingDateRequestBody = null;
            if (sighting.getSubmitSightingDate() != null) {
                String date = DateUtils.convertDateToString(sighting.getSubmitSightingDate());
                sightingDateRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, date);
            }

            RequestBody categoryIdRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, String.valueOf(sighting.getCategory().getId()));
            RequestBody latRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, String.valueOf(sighting.getLat()));
            RequestBody lonRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, String.valueOf(sighting.getLng()));

            RequestBody isManualLocationRequestBody = null;
            // manual_location is sent only when isGallery is 1, carrying whatever isManualLocation
            // holds, which is still -1 if validate returned before setting it.
            if (isGallery == 1) {
                isManualLocationRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, String.valueOf(isManualLocation));
            }

            RequestBody locationNameRequestBody = null;
            if (address != null) {
                locationNameRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, address);
            }

            RequestBody deviceTypeText = RequestBody.create(MIME_TYPE_TXT_PLAIN, "android");

            // offline carries isGallery as text, so it is "1", "0" or "-1".
            RequestBody isOfflineRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, String.valueOf(isGallery));
            RequestBody sourceRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, "ranger_vision");
            RequestBody bonusValuesRequestBody = null;

            if (sighting.getNote() != null) {
                bonusValuesRequestBody = RequestBody.create(MIME_TYPE_TXT_PLAIN, sighting.getNote());
            }

            // The map is assigned only after every body above has been built, so a failure above
            // never leaves a partly filled new map; the catch then sets it to null.
            requestBodyMap = new HashMap<>();
            if (sightingDateRequestBody != null) {
                requestBodyMap.put("sighting_dttm", sightingDateRequestBody);
            }
            requestBodyMap.put("category_id", categoryIdRequestBody);
            requestBodyMap.put("lat", latRequestBody);
            requestBodyMap.put("lng", lonRequestBody);

            if (locationNameRequestBody != null) {
                requestBodyMap.put("location_name", locationNameRequestBody);
            }

            requestBodyMap.put("device_type", deviceTypeText);
            requestBodyMap.put("offline", isOfflineRequestBody);

            if (isManualLocationRequestBody != null) {
                requestBodyMap.put("manual_location", isManualLocationRequestBody);
            }

            requestBodyMap.put("source", sourceRequestBody);

            if (bonusValuesRequestBody != null) {
                requestBodyMap.put("bonus_values", bonusValuesRequestBody);
            }

        } catch (Exception e) {
            Timber.e(e);
            requestBodyMap = null;
        }


    }

    // Re-encodes the image as JPEG at quality 90 into <filename>.jpg in the temporary directory; the
    // original file stays as it is.
    private File compressedImage(File file, String filename){
        // Returns null if the file or the name is null or if decoding or writing throws.
        if(file == null || filename == null){
            return null;
        }else{
            try{
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // decodeFile returns null for a file it cannot decode, and then compress throws a
                // NullPointerException that the catch below logs.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

                // The name comes from the part key, so building again overwrites the earlier
                // compressed file for the same image index.
                File compressedFile = new File(System.getProperty("java.io.tmpdir"), filename + ".jpg");
                FileOutputStream fos = new FileOutputStream(compressedFile);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();

                return compressedFile;
            }catch (Exception e){
                Timber.e(e);
            }

            return null;
        }
    }

    /**
     * Delegates cancellation to the use case; release calls it after stop.
     */
    public void abort() {
        uploadSightingUseCase.abort();
    }

    public Sighting getSighting() {
        return sighting;
    }

    public void setSighting(Sighting sighting) {
        this.sighting = sighting;
    }

    /**
     * Reads EXIF coordinates for one image. A non-zero position is recorded under key and becomes
     * the current latLng. Otherwise that key's entry is removed, and latLng is cleared only when
     * no image has coordinates left; in every other case it keeps its previous value. key must
     * parse as an integer.
     */
    public void setLatLngFrom(String key, Uri uri) {

        LatLng latLng = fileOpsHelper.getExifLatLngByCursor(uri);

        if (latLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
            latLngs.put(Integer.valueOf(key), latLng);
            this.latLng = latLng;
        } else {
            latLngs.remove(Integer.valueOf(key));
            if (latLngs.size() == 0) {
                this.latLng = null;
            }
        }
    }

    /**
     * First in HashMap iteration order, not insertion order; setLatLngFrom only stores non-null
     * values, so this returns null only when the map is empty.
     */
    public LatLng getFirstLatLng() {
        if(latLngs != null && latLngs.size() > 0){
            for(LatLng latLng: latLngs.values()){
                if(latLng != null){
                    return latLng;
                }
            }
        }
        return null;
    }

    public Uri createTempImageFile() {
        return fileOpsHelper.createImageFile();
    }

    public Uri getCurrentImageUri() {
        return fileOpsHelper.getCurrentFileUri();
    }

    public Uri getRealPathUri(Uri mediaStoreContent) {
        return Uri.parse("file://" + fileUriHelper.getRealPathFromUri(mediaStoreContent));
    }

    public String getRealPath(Uri uri) {
        return fileUriHelper.getRealPathFromUri(uri);
    }

    public Bitmap getStoredBitmap(int reqWidth, int reqHeight) {
        return fileOpsHelper.getBitmap(reqWidth, reqHeight);
    }

    /**
     * Attaches one Image per URI, with original set to the URI string, to the Sighting from the
     * last build. It then asks the use case to persist that Sighting and reports the result on the
     * callback. With no images nothing is stored and no callback fires.
     */
    public void storeSighting() {
        if (uriMap != null) {

            ArrayList<Uri> uris = new ArrayList<>(uriMap.values());
            ArrayList<Image> images = new ArrayList<>();

            for (Uri uri : uris) {
                Image image = new Image();
                image.setOriginal(uri.toString());
                images.add(image);
            }

            if (images.size() > 0) {
                sighting.setImages(images);
                if (uploadSightingUseCase.storeSighting(sighting)) {
                    callback.onStoreSightingSuccess();
                } else {
                    callback.onStoreSightingError(R.string.error_occurred_while_saving_sighting);
                }
            }
        }
    }

    /**
     * Upload outcomes arrive from the use case's lambdas, progress from each image body, and store
     * outcomes from storeSighting and buildSessionObservable.
     */
    public interface Callback {

        void onUploadSightingSuccess();
        void onUploadSightingError(Throwable error);
        void onUploadProgress(int imageIndex, int percentage);

        void onStoreImageSuccess();
        void onStoreImageError(int message);

        void onStoreSightingSuccess();
        void onStoreSightingError(int message);

        void onErrorLatLngFetch();
    }
}
