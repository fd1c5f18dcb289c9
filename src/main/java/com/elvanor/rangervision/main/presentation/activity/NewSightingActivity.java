/*
 * Runs the screen for building a new sighting: five image slots filled from camera or gallery, a
 * category, a location and field notes, followed by a submit or abort of the upload. The activity
 * acts as a passive view. Clicks and activity results go to the injected NewSightingPresenter,
 * which calls back into the View methods here, such as openCamera, executeCategoryOps and
 * onShowImagePreview. resultData keeps the latest activity result Intent for the execute*Ops
 * methods and the map launch, and selectedImageView and imagePosition record which slot a pending
 * image belongs to. The source flag chooses camera or gallery; it comes from the launching intent
 * and can later be changed by the toolbar toggle.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.GlideApp;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.presentation.dialogfragment.FieldNotesFragmentDialog;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.AppUtils;
import com.elvanor.rangervision.util.Constants;
import com.elvanor.rangervision.util.DialogUtils;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements NewSightingPresenter.View so the presenter can drive the screen, and
 * FieldNotesFragmentDialog.OnNotesSubmitListener so notes entered in the dialog come back here.
 */
public class NewSightingActivity extends ParentActivity implements NewSightingPresenter.View,
        FieldNotesFragmentDialog.OnNotesSubmitListener {

    /**
     * Filled by NewSightingActivity_MembersInjector through getMainComponent().inject(this). It
     * must be set before onCreate reaches init(), which calls it straight away.
     */
    @Inject
    public NewSightingPresenter presenterInstance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tbtn_toolbar_imagesource)
    ToggleButton tbtnImageSource;
    @BindView(R.id.species_image_1)
    ImageView speciesImage1;
    @BindView(R.id.species_image_2)
    ImageView speciesImage2;
    @BindView(R.id.species_image_3)
    ImageView speciesImage3;
    @BindView(R.id.species_image_4)
    ImageView speciesImage4;
    @BindView(R.id.species_image_5)
    ImageView speciesImage5;
    @BindView(R.id.btn_newsighting_submit)
    Button btnNewsightingSubmit;
    @BindView(R.id.btn_newsighting_abort)
    Button btnNewsightingAbort;
    @BindView(R.id.rl_newsighting_fieldnotes)
    RelativeLayout rlNewsightingFieldnotes;
    @BindView(R.id.lbl_field_notes)
    TextView lblFieldNotes;
    @BindView(R.id.lbl_category)
    TextView tvSelectCategory;
    @BindView(R.id.lbl_address)
    TextView lblAddress;
    @BindView(R.id.ll_newsighting_selectcategory)
    LinearLayout rlNewsightingSelectcategory;
    @BindView(R.id.ll_newsighting_confirmlocation)
    LinearLayout rlNewsightingConfirmlocation;
    /**
     * Progress dialog created by onShowProgress and passed to presenterInstance.hide. It stays
     * null until onShowProgress runs, and each call replaces the reference.
     */
    private Dialog dialog;
    /**
     * Slot picked by the most recent image click; both onShowImagePreview overloads draw into it.
     */
    private ImageView selectedImageView;
    /**
     * True selects the camera. It starts from the "is_camera" extra, is changed by the toolbar
     * toggle, and is passed with every image click.
     */
    private boolean source;
    private Sighting sighting;
    /**
     * Latest Intent received in onActivityResult, which may be null. Each new result overwrites
     * it, so readers always see the newest one.
     */
    private Intent resultData;
    private String strBonusOptionsJson;
    /**
     * Category returned from CategoryActivity; it is sent back as the preselection the next time
     * the category row is clicked.
     */
    private Category selectedCategory;
    /**
     * 1-based slot number of a pending camera or gallery request; it stays -1 until openCamera or
     * openGallery runs.
     */
    private int imagePosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsighting);
        // Views must be bound here, before initToolbar and initToggleViews touch the toolbar and
        // toggle.
        ButterKnife.bind(this);
        init();
        initToolbar();
        initToggleViews();
        // Runs last because init() reads sighting from the intent; the value is null when no
        // "sighting" extra was supplied.
        presenterInstance.setSightingData(sighting);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are not handled here; the presenter decides what follows.
        presenterInstance.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored before the presenter is called so that any View method it calls in response, such
        // as executeCategoryOps or executeLocationOps, reads this result.
        resultData = data;
        // The slot goes over as a string, so it is "-1" when no image request was started.
        presenterInstance.checkRequestCodes(String.valueOf(imagePosition), requestCode, resultCode);
    }

    @Override
    public void initInjector() {
        getMainComponent().inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    //Collects data from activity if any and checks for permissions. Called from onCreate().
    private void init() {
        // Defaults to false, meaning gallery mode, when the extra is missing.
        source = getIntent().getBooleanExtra("is_camera", false);
        sighting = getIntent().getParcelableExtra("sighting");
        // Bonus values are read only when a sighting was passed in.
        if (sighting != null)
            strBonusOptionsJson = sighting.getBonusValues();
        // The presenter decides at startup whether to call checkPermission and requestPermission.
        presenterInstance.checkRuntimePersmissions();
    }

    // Initialize the toolbar. Called from onCreate().
    private void initToolbar() {
        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(R.string.title_new_sighting);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden because tvToolbarTitle shows the screen title instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    //Shows the image source toggle and sets it from the intent's camera flag. Called from onCreate().
    private void initToggleViews() {
        tbtnImageSource.setVisibility(View.VISIBLE);
        tbtnImageSource.setChecked(source);
        // Lets the presenter reset the image slots for the starting mode, the same step the toggle
        // handler triggers later.
        presenterInstance.resetBySource(source);
    }

    //--------------------------- View Methods -----------------------------------//

    @Override
    public void setToolbarChildren(boolean visible, Integer... resIds) {

    }

    @Override
    public boolean checkPermission() {
        // Returns true when any one of camera, storage write or fine location is not granted, so
        // true means permissions are still needed. For example, camera and storage granted but
        // location denied gives true.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission() {
        // Asks for the whole permission set in Constants at once, with request code 100; the
        // answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, Constants.PERMISSION_CAMERA_STORAGE_LOCATION, 100);
    }

    @Override
    public void onToMapActivity() {
        Intent intent = new Intent(this, SightingMapRefreshActivity.class);
        intent.putExtra("map_refresh", presenterInstance.getRefreshState(resultData));
        // Coordinates come from the last result Intent. With no result, the map opens at 0.0, 0.0.
        // The map's result returns through onActivityResult with code 31418.
        intent.putExtra("lat", resultData != null ? resultData.getDoubleExtra("lat", 0.0) : 0.0);
        intent.putExtra("lng", resultData != null ? resultData.getDoubleExtra("lng", 0.0) : 0.0);
        startActivityForResult(intent, 31418);
    }

    @Override
    public void onToMapActivity(LatLng latLng) {
        Intent intent = new Intent(this, SightingMapRefreshActivity.class);
        intent.putExtra("map_refresh", presenterInstance.getRefreshState(resultData));
        // This overload takes the coordinates from the caller instead of resultData.
        intent.putExtra("lat", latLng.latitude);
        intent.putExtra("lng", latLng.longitude);
        startActivityForResult(intent, 31418);
    }

    @Override
    public void setImageSource(int src) {
        // Puts the same drawable resource into all five slots, for example a placeholder after the
        // mode changes.
        speciesImage1.setImageDrawable(getResDrawable(src));
        speciesImage2.setImageDrawable(getResDrawable(src));
        speciesImage3.setImageDrawable(getResDrawable(src));
        speciesImage4.setImageDrawable(getResDrawable(src));
        speciesImage5.setImageDrawable(getResDrawable(src));
    }

    @Override
    public void openCamera(int position) {
        // The position is recorded before launching so onActivityResult can report which slot the
        // photo is for.
        imagePosition = position;
        Uri uri = presenterInstance.createImageFile();
        // A null Uri means the output file could not be created, so an error toast is shown and
        // the camera is not opened.
        if (uri == null) {
            onError(R.string.error_occurred_while_saving);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera launches only when some app handles ACTION_IMAGE_CAPTURE; if none does,
        // nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void openGallery(int position) {
        imagePosition = position;
        // Picks from external images; the chosen content Uri comes back as resultData.getData()
        // for executeGalleryOps.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(NewSightingActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@StringRes int strID) {
        Toast.makeText(NewSightingActivity.this, getString(strID), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(@StringRes int strID) {
        Toast.makeText(NewSightingActivity.this, getString(strID), Toast.LENGTH_SHORT).show();
        // After a successful upload the progress dialog is hidden and the screen closes.
        presenterInstance.hide(dialog);
        finish();
    }

    @Override
    public void onShowProgress() {
        dialog = DialogUtils.showProgressDialog(this,
                getString(R.string.progress_dialog_upload_message));
    }

    @Override
    public void onHideProgress() {
        presenterInstance.hide(dialog);
    }

    @Override
    public void onShowImagePreview1(String url) {
        // The five numbered preview methods differ only in their target slot. The stub drawable
        // shows while loading and if loading fails, and centerInside keeps the whole image
        // visible.
        GlideApp.with(this)
                .load(url)
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(speciesImage1);
    }

    @Override
    public void onShowImagePreview2(String url) {
        GlideApp.with(this)
                .load(url)
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(speciesImage2);
    }

    @Override
    public void onShowImagePreview3(String url) {
        GlideApp.with(this)
                .load(url)
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(speciesImage3);
    }

    @Override
    public void onShowImagePreview4(String url) {
        GlideApp.with(this)
                .load(url)
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(speciesImage4);
    }

    @Override
    public void onShowImagePreview5(String url) {
        GlideApp.with(this)
                .load(url)
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(speciesImage5);
    }

    @Override
    public void checkUriForV23(Uri uri) {
        // Passes the Uri's own path to the media scanner so the saved photo gets indexed; the
        // callback only logs.
        MediaScannerConnection.scanFile(App.get(this).getApplicationContext(), new String[]{uri.getPath()}, null,
                (path, scannedUri) -> {
                    Timber.d(path);
                    Timber.d(scannedUri.toString());
                });
    }

    @Override
    public void checkUri(Uri uri) {
        // Differs from checkUriForV23 in that AppUtils first turns the Uri into a file-system path
        // before scanning.
        MediaScannerConnection.scanFile(App.get(this).getApplicationContext(), new String[]{AppUtils.getRealPathFromURI(this, uri)}, null,
                (path, scannedUri) -> {
                    Timber.d(path);
                    Timber.d(scannedUri.toString());
                });
    }

    @Override
    public void executeGalleryOps(String currentImagePath) {
        // Passes the picked image Uri from the latest activity result to the presenter along with
        // the current image path.
        presenterInstance.onActivityResultGallery(currentImagePath, resultData.getData());
    }

    @Override
    public void showSubmitButton() {
        // After this the submit button is visible and the abort button is gone.
        btnNewsightingSubmit.setVisibility(View.VISIBLE);
        btnNewsightingAbort.setVisibility(View.GONE);
    }

    @Override
    public void executeCategoryOps() {
        // Stored so the next category click preselects it, then sent to the presenter for display
        // and upload.
        selectedCategory = resultData.getParcelableExtra("selected_category");
        presenterInstance.onActivityResultCategory(selectedCategory);
    }

    @Override
    public void executeLocationOps() {
        // If an extra is missing, the address is null and the coordinates default to 0.0.
        presenterInstance.onActivityResultLocation(
                resultData.getStringExtra("address"),
                resultData.getDoubleExtra("lat", 0.0),
                resultData.getDoubleExtra("lng", 0.0));
    }

    @Override
    public void setSelectedCategoryData(String category) {
        tvSelectCategory.setText(category);
    }

    @Override
    public void setNotesData(String notes) {
        lblFieldNotes.setText(notes);
    }

    @Override
    public void onShowImagePreview(Uri uri) {
        // Loads into whichever slot was last clicked, scaled with fitCenter.
        GlideApp.with(this)
                .load(uri)
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(selectedImageView);
    }

    @Override
    public void onShowImagePreview(Bitmap bitmap) {
        selectedImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onSetLocationData(String title, double latitude, double longitude) {
        lblAddress.setText(getString(R.string.confirm_location));
    }

    @Override
    public void enableAllViews() {
        // Only the location row and the five image slots change; the category and field-notes rows
        // stay clickable.
        rlNewsightingConfirmlocation.setClickable(true);
        speciesImage1.setClickable(true);
        speciesImage2.setClickable(true);
        speciesImage3.setClickable(true);
        speciesImage4.setClickable(true);
        speciesImage5.setClickable(true);
    }

    @Override
    public void disableAllViews() {
        rlNewsightingConfirmlocation.setClickable(false);
        speciesImage1.setClickable(false);
        speciesImage2.setClickable(false);
        speciesImage3.setClickable(false);
        speciesImage4.setClickable(false);
        speciesImage5.setClickable(false);
    }

    @OnClick(R.id.species_image_1)
    public void onSpeciesImage1Clicked() {
        // The slot is set before the presenter call so the resulting preview lands in this image
        // view; slots are numbered 1 to 5.
        selectedImageView = speciesImage1;
        presenterInstance.getImageBySource(1, source);
    }

    @OnClick(R.id.species_image_2)
    public void onSpeciesImage2Clicked() {
        selectedImageView = speciesImage2;
        presenterInstance.getImageBySource(2, source);
    }

    @OnClick(R.id.species_image_3)
    public void onSpeciesImage3Clicked() {
        selectedImageView = speciesImage3;
        presenterInstance.getImageBySource(3, source);
    }

    @OnClick(R.id.species_image_4)
    public void onSpeciesImage4Clicked() {
        selectedImageView = speciesImage4;
        presenterInstance.getImageBySource(4, source);
    }

    @OnClick(R.id.species_image_5)
    public void onSpeciesImage5Clicked() {
        selectedImageView = speciesImage5;
        presenterInstance.getImageBySource(5, source);
    }

    @OnClick(R.id.ll_newsighting_selectcategory)
    public void onSelectcategoryClicked() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // The current category is sent as the preselection and is null on the first visit; the
        // result returns with request code 31416.
        intent.putExtra("selected_category", selectedCategory);
        startActivityForResult(intent, 31416);
    }

    @OnClick(R.id.ll_newsighting_confirmlocation)
    public void onConfirmlocationClicked() {
        // The presenter chooses which onToMapActivity overload to call, based on the last result
        // Intent.
        presenterInstance.toMapActivity(resultData);
    }

    @OnClick(R.id.rl_newsighting_fieldnotes)
    public void onFieldnotesClicked() {
        // The entered text comes back through onNoteSubmitted or onNoteUnavailable.
        FieldNotesFragmentDialog.newInstance()
                .show(getSupportFragmentManager(), FieldNotesFragmentDialog.class.getSimpleName());
    }

    @OnClick(R.id.btn_newsighting_submit)
    public void onSubmitClicked() {
        presenterInstance.buildUploadRequest();
    }

    @OnClick(R.id.btn_newsighting_abort)
    public void onAbortClicked() {
        presenterInstance.abortNetworkCall();
    }

    @OnCheckedChanged(R.id.tbtn_toolbar_imagesource)
    public void onToggleImageSource(CompoundButton compoundButton, boolean checked) {
        // Updated first so later image clicks use the new mode, then the presenter resets the
        // slots for it.
        this.source = checked;
        presenterInstance.resetBySource(checked);
    }

    @Override
    public void onNoteSubmitted(String notes) {
        // Updates both the visible label and the presenter's copy that goes into the upload.
        lblFieldNotes.setText(notes);
        presenterInstance.setFieldNotes(notes);
    }

    @Override
    public void onNoteUnavailable() {
        lblFieldNotes.setText(getResString(31417));
    }
}
