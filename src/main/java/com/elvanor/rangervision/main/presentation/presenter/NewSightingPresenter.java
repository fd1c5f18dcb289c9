/*
 * Drives the new-sighting form: the view reports picked images, the category, the location and
 * notes, and the presenter passes each into the NewSightingSubmissionManager while updating the
 * view. At construction the manager is told to report back to this presenter, so its upload, store
 * and image-location results arrive through the Callback methods, which hide progress and show a
 * message. buildUploadRequest asks the manager to validate. On the one accepted code it builds the
 * request, then starts the upload when ConnectivityStatusHelper reports a connection or stores the
 * sighting locally. setView must be called before anything that touches the view, since those
 * methods use the field without a null check.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.sessionmanager.NewSightingSubmissionManager;
import com.elvanor.rangervision.util.VersionUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class NewSightingPresenter extends PresenterImpl<NewSightingPresenter.View> implements NewSightingSubmissionManager.Callback {

    /**
     * Receives every form value and does the validation, building, upload and local storage; its
     * results come back through the Callback methods below.
     */
    private final NewSightingSubmissionManager newSightingSubmissionManager;
    /**
     * Used only at submit time, to choose between uploading and storing locally.
     */
    private final ConnectivityStatusHelper connectivityStatusHelper;
    /**
     * Set by setView and null until then.
     */
    private View view;

    public interface View {
        void onShowImagePreview(Bitmap bitmap);

        void onShowImagePreview(Uri imageUri);

        void disableAllViews();

        void enableAllViews();

        void onShowProgress();

        void onHideProgress();

        void onError(int res);

        void onError(String message);

        void onSuccess(int res);

        /**
         * Turns a resource id into text; the raw int ids in this class pass through it before
         * onError.
         */
        String getResString(int res);

        boolean checkPermission();

        void requestPermission();

        void executeGalleryOps(String date);

        void executeCategoryOps();

        void executeLocationOps();

        void openGallery(int position);

        void openCamera(int position);

        void checkUri(Uri imageUri);

        void checkUriForV23(Uri imageUri);

        void setSelectedCategoryData(String data);

        void onSetLocationData(String location, double lat, double lng);

        void setNotesData(String notes);

        void setImageSource(int source);

        void showSubmitButton();

        void onShowImagePreview1(String urlOriginal);

        void onShowImagePreview2(String urlOriginal);

        void onShowImagePreview3(String urlOriginal);

        void onShowImagePreview4(String urlOriginal);

        void onShowImagePreview5(String urlOriginal);

        void onToMapActivity();

        void onToMapActivity(LatLng firstLatLng);
    }

    @Inject
    public NewSightingPresenter(NewSightingSubmissionManager newSightingSubmissionManager, ConnectivityStatusHelper connectivityStatusHelper) {
        this.newSightingSubmissionManager = newSightingSubmissionManager;
        // From here on the manager's results arrive through this object's Callback methods, so
        // they reach whichever view setView last set.
        newSightingSubmissionManager.setCallbacks(this);
        this.connectivityStatusHelper = connectivityStatusHelper;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onUploadSightingSuccess() {
        view.onHideProgress();
        view.onSuccess(R.string.dialog_sighting_success_message);
    }

    @Override
    public void onUploadProgress(int total, int current) {
    }

    /**
     * An upload failure hides progress and shows the error; the form stays filled for another try.
     */
    @Override
    public void onUploadSightingError(Throwable throwable) {
        view.onHideProgress();
        Timber.e(throwable);
        // parseErrorResponse turns the throwable into the message string shown by onError(String).
        view.onError(BaseService.parseErrorResponse(throwable));
    }

    @Override
    public void onStoreImageError(int res) {
        view.onHideProgress();
        view.onError(res);
    }

    @Override
    public void onStoreImageSuccess() {
        view.onHideProgress();
    }

    @Override
    public void onErrorLatLngFetch() {
        view.onError(R.string.error_extract_latlng_from_image);
    }

    @Override
    public void onStoreSightingSuccess() {
        view.onSuccess(R.string.sighting_saved);
        view.onHideProgress();
    }

    @Override
    public void onStoreSightingError(int res) {
        view.onHideProgress();
        view.onError(res);
    }

    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on a three-entry result. Any denial disables the form and shows the
        // denied-permissions message; three grants re-enable it. Any other length leaves the views
        // as they are.
        if (grantResults.length == 3 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED || grantResults[2] == PackageManager.PERMISSION_DENIED)) {
            view.disableAllViews();
            view.onError(view.getResString(31431));
        } else if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            view.enableAllViews();
        }
    }

    /**
     * Shows the picked image first, then records it under the given date key with source flag 1
     * and asks the manager to read a location from it. setSightingData uses the same flag and the
     * camera path uses 0. A null uri only shows an error.
     */
    public void onActivityResultGallery(String date, Uri uri) {
        if (uri != null) {
            view.onShowImagePreview(uri); // first display the image to allow user to see immediate image results
            newSightingSubmissionManager.addUriProperty(date, uri, 1);
            newSightingSubmissionManager.setLatLngFrom(date, uri);
        } else {
            view.onError(view.getResString(31414));
        }
    }

    /**
     * The uri comes from the manager rather than from the activity result. A null uri shows an
     * error and records nothing.
     */
    public void onActivityResultCamera(String date) {
        Uri imageUri = newSightingSubmissionManager.getCurrentImageUri();
        if (imageUri != null) {
            if (VersionUtils.isEqualsOrGreaterThanMarshmallow()) {
                view.checkUriForV23(imageUri);
            } else {
                view.checkUri(imageUri);
            }
            // The preview uses the manager's stored bitmap at 80 by 80 rather than the uri, unlike
            // the gallery path.
            view.onShowImagePreview(newSightingSubmissionManager.getStoredBitmap(80, 80));
            newSightingSubmissionManager.addUriProperty(date, imageUri, 0);
            newSightingSubmissionManager.setLatLngFrom(date, imageUri);
        } else {
            view.onError(view.getResString(31415));
        }
    }

    /**
     * A category without a name counts as none: the label goes back to the default text and the
     * manager is not updated, so any earlier category stays set there.
     */
    public void onActivityResultCategory(Category category) {
        if (category != null && category.getName() != null) {
            // For example, a category named Heron shows as "Category - Heron".
            String fullText = "Category" + " - " + category.getName();
            view.setSelectedCategoryData(fullText);
            newSightingSubmissionManager.setCategoryProperty(category);
        } else {
            view.setSelectedCategoryData(view.getResString(31416));
        }
    }

    /**
     * A zero latitude or a zero longitude counts as no result: the manager is left unchanged and
     * the location label is cleared. For example, lat 0 with lng 30 takes the error path.
     */
    public void onActivityResultLocation(String address, double lat, double lng) {
        if (lat != 0 && lng != 0) {
            newSightingSubmissionManager.setLocationProperty(address, new LatLng(lat, lng));
            view.onSetLocationData(address, lat, lng);
        } else {
            view.onError(R.string.error_address_from_location);
            view.onSetLocationData("", 0, 0);
        }
    }

    /**
     * A true result from checkPermission leads to a permission request, both here and in
     * buildUploadRequest.
     */
    public void checkRuntimePersmissions() {
        if (view.checkPermission()) {
            view.requestPermission();
        }
    }

    /**
     * Cancelled or failed results are ignored. The gallery, category and location codes hand back
     * to the view's execute methods, since this method receives no result data. The camera code is
     * handled here because its uri is held by the manager.
     */
    public void checkRequestCodes(String date, int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                view.executeGalleryOps(date);
            } else if (requestCode == 1002) {
                onActivityResultCamera(date);
            } else if (requestCode == 31416) {
                view.executeCategoryOps();
            } else if (requestCode == 31418) {
                view.executeLocationOps();
            }
        }
    }

    /**
     * Submission waits on permissions: while checkPermission is true, the method only requests
     * them. Otherwise the manager's validate code picks either an error message or, for 2002, the
     * submit path; a code not listed does nothing.
     */
    public void buildUploadRequest() {
        if (view.checkPermission()) {
            view.requestPermission();
        } else {
            int result = newSightingSubmissionManager.validate();
            switch (result) {
                case 1993:
                    view.onError(view.getResString(31429));
                    break;
                case 1994:
                    view.onError(view.getResString(31424));
                    break;
                case 1995:
                    view.onError(view.getResString(31428));
                    break;
                case 1999:
                    view.onError(view.getResString(31425));
                    break;
                case 2002:
                    // Progress is shown before building and is hidden later by the success or
                    // error callbacks of either the upload or the local store.
                    view.onShowProgress();
                    newSightingSubmissionManager.setSessionExpired(false);
                    newSightingSubmissionManager.build();
                    if (connectivityStatusHelper.connect()) {
                        newSightingSubmissionManager.start();
                    } else { // store sighting locally when offline
                        storeSighting();
                    }
                    break;
                case 1111:
                    view.onError(view.getResString(31433));
                    break;
                case 1112:
                    view.onError(view.getResString(31430));
                    break;
                case 998:
                    // This repeats the whole method, including the permission check, and returns
                    // only once validate gives another code.
                    buildUploadRequest(); // validate again
                    break;

            }
        }
    }

    /**
     * Restores the submit button and then stops the manager's request; progress is not hidden
     * here.
     */
    public void abortNetworkCall() {
        view.showSubmitButton();
        newSightingSubmissionManager.abort();
    }

    public void setFieldNotes(String fieldNotes) {
        newSightingSubmissionManager.setFieldNotesProperty(fieldNotes);
    }

    /**
     * Clears the manager's state and resets the labels; isCamera true shows the camera icon, false
     * the gallery icon.
     */
    public void resetBySource(boolean isCamera) {
        newSightingSubmissionManager.release();
        view.setSelectedCategoryData(view.getResString(31416));
        view.setNotesData(view.getResString(31417));
        if (isCamera) {
            view.setImageSource(31420);
        } else {
            view.setImageSource(R.string.select);
        }
    }

    public void getImageBySource(int position, boolean isCamera) {
        if (isCamera) {
            // position is the image slot the picture is for.
            view.openCamera(position);
        } else {
            view.openGallery(position);
        }
    }

    public Uri createImageFile() {
        return newSightingSubmissionManager.createTempImageFile();
    }

    /**
     * The status text is set before storing so the stored record carries it; the result arrives
     * through the store callbacks above.
     */
    public void storeSighting() {
        newSightingSubmissionManager.getSighting().setStatus("NOT SUBMITTED");
        newSightingSubmissionManager.storeSighting();
    }

    /**
     * Does nothing for a null dialog or for one that is not showing.
     */
    public void hide(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fills the form and the submission manager from an existing sighting. A null or empty note
     * leaves the notes as they are. Image paths are resolved through getRealPath. Any exception
     * is logged, and fields after that point stay unfilled.
     */
    public void setSightingData(Sighting sighting) {
        if (sighting != null) {
            try {
                if (sighting.getCategory() != null) {
                    String categoryName = sighting.getCategory().getName();
                    view.setSelectedCategoryData(categoryName);
                    newSightingSubmissionManager.setCategoryProperty(sighting.getCategory());

                }
                if (sighting.getNote() != null && !sighting.getNote().equals("")) {
                    view.setNotesData(sighting.getNote());
                    newSightingSubmissionManager.setFieldNotesProperty(sighting.getNote());
                }
                // Unlike category and notes, location and date are set without a null check.
                newSightingSubmissionManager.setLocationProperty(sighting.getLocation(), new LatLng(sighting.getLat(), sighting.getLng()));
                newSightingSubmissionManager.setDate(sighting.getSubmitSightingDate());

                ArrayList <Image> imagesList = sighting.getImages();
                if (imagesList != null) {
                    for (int i = 0; i < imagesList.size(); i++) {
                        // Image keys are positions starting at 1, so the third image is stored
                        // under "3"; all use source flag 1.
                        newSightingSubmissionManager.addUriProperty(String.valueOf(i + 1), Uri.parse(imagesList.get(i).getOriginal()), 1);
                    }
                    if (imagesList.size() > 0) {
                        // Each of the first five slots gets its own preview method, fed with the
                        // image's resolved path.
                        Image image = imagesList.get(0);
                        if (image != null) {
                            String urlOriginal = newSightingSubmissionManager.getRealPath(Uri.parse(image.getOriginal()));
                            view.onShowImagePreview1(urlOriginal);
                        }
                        Image image1 = imagesList.get(1);
                        if (image1 != null) {
                            String urlOriginal = newSightingSubmissionManager.getRealPath(Uri.parse(image1.getOriginal()));
                            view.onShowImagePreview2(urlOriginal);
                        }
                        Image image2 = imagesList.get(2);
                        if (image2 != null) {
                            String urlOriginal = newSightingSubmissionManager.getRealPath(Uri.parse(image2.getOriginal()));
                            view.onShowImagePreview3(urlOriginal);
                        }
                        Image image3 = imagesList.get(3);
                        if (image3 != null) {
                            String urlOriginal = newSightingSubmissionManager.getRealPath(Uri.parse(image3.getOriginal()));
                            view.onShowImagePreview4(urlOriginal);
                        }
                        Image image4 = imagesList.get(4);
                        if (image4 != null) {
                            String urlOriginal = newSightingSubmissionManager.getRealPath(Uri.parse(image4.getOriginal()));
                            view.onShowImagePreview5(urlOriginal);
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Returns true when there is no intent or when both the lat and lng extras are zero or absent.
     * One nonzero value is enough for false; for example, lat 0 with lng 12 gives false.
     */
    public boolean getRefreshState(Intent intent) {
        if (intent != null) {
            double lat = intent.getDoubleExtra("lat", 0);
            double lng = intent.getDoubleExtra("lng", 0);
            if (lat == 0 && lng == 0) {
                return true;
            } else return false;
        } else {
            return true;
        }
    }

    public void toMapActivity(Intent intent) {
        // The stored first point is passed to the map only when it exists and the intent lacks a
        // nonzero pair. For example, lat 0 with a stored point goes to onToMapActivity(LatLng).
        if (newSightingSubmissionManager.getFirstLatLng() != null && intent != null) {
            double lat = intent.getDoubleExtra("lat", 0);
            double lng = intent.getDoubleExtra("lng", 0);
            if (lat != 0 && lng != 0) {
                view.onToMapActivity();
            } else {
                view.onToMapActivity(newSightingSubmissionManager.getFirstLatLng());
            }
        } else {
            view.onToMapActivity();
        }
    }
}
