/*
 * Robolectric tests for the new-sighting form and its three pickers, driven through the UI against
 * the Backend rule's server. Before each test, signIn does the setup: it grants camera, storage
 * and location permissions, installs Gallery as the MediaStore provider, registers the Downloads
 * and removable-storage document authorities, and opens Main signed in. Each helper opens a screen
 * from the intent the previous screen started and sends picker results back with receiveResult.
 * submit waits for a toast. The data that was sent is read back from the server's school sightings
 * list, where the last entry is the newest. Images are real JPEGs made by jpeg, with an EXIF date
 * and GPS where needed.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvanor.rangervision.Backend;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.data.tables.SightingTable;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5-9: a new sighting from the gallery or the camera, with a category, a place confirmed on
 * the map and field notes, submitted to the server or kept on the phone while offline; the
 * message for each missing part; the category picker, the location picker and the notes dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSightingTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * signIn registers these two authorities as document providers, so Uris built with them count
     * as document Uris.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads.documents";
    private static final String REMOVABLE = "com.android.externalstorage.documents";

    /**
     * Permissions, providers and system services are all set on this application object.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Gallery gallery;
    private MainActivity main;

    @Before
    public void signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Gallery answers queries for MediaStore content Uris, so each Uri returned by gallery.add
        // resolves to the temp file it holds.
        gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        for (String documents : new String[]{DOWNLOADS, REMOVABLE}) {
            ResolveInfo provider = new ResolveInfo();
            provider.providerInfo = new ProviderInfo();
            provider.providerInfo.authority = documents;
            // Both authorities are added under the same provider intent, with one ResolveInfo
            // each.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        }
        // Main is opened last, after the permissions and providers are in place.
        main = Backend.openMain("ranger1@example.org", "wattle1");
    }

    @Test
    public void galleryImagesCategoryPlaceAndNotesReachTheServer() throws Exception {
        // The EXIF date uses colons in its date part; the server is expected to return the same
        // value with those colons turned into dashes.
        NewSightingActivity form = fillForm("2024:03:10 08:30:00", "Two koalas");
        submit(form, "Sighting submitted.");
        // The last entry of this list is the sighting that was just sent.
        JsonNode pending = get("/api/user/sightings/school");
        JsonNode sent = pending.get(pending.size() - 1);
        assertEquals(106, sent.get("id").asInt());
        assertEquals(2, sent.get("images").size());
        assertEquals("Birds", sent.at("/category/name").asText());
        assertEquals("2024-03-10 08:30:00", sent.get("sighting_dttm").asText());
        // The expected place is the map target confirmed in fillForm, not the images' own EXIF
        // position of -33.5, 151.25.
        assertEquals(-33.52, sent.get("lat").asDouble(), 1e-9);
        assertEquals(151.3, sent.get("lng").asDouble(), 1e-9);
        assertEquals("Two koalas", sent.get("bonus_values").asText());
        // Picking and submitting must leave each gallery file's EXIF date as it was written.
        for (File picked : gallery.files) {
            assertEquals("2024:03:10 08:30:00", new ExifInterface(picked.getPath()).getAttribute(ExifInterface.TAG_DATETIME));
        }
    }

    @Test
    public void cameraPictureIsFiledThroughTheFileProvider() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // A camera activity is registered so that the capture intent has something to resolve to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A gallery image with its place and a category, then the switch to the camera starts over.
        NewSightingActivity form = openForm(R.id.civ_newsighting_from_gallery);
        // A gallery image with GPS and a category are set first, so the switch to the camera has
        // state to clear.
        pickImage(form, R.id.species_image_2, gallery.add(jpeg("2024:04:01 10:00:00", true)));
        pickCategory(form, 1);
        click(form, R.id.tbtn_toolbar_imagesource);
        // After the switch, the first slot shows the large camera icon and the category label is
        // back to its prompt.
        assertEquals(R.drawable.all_iconcamera_large,
                shadowOf(((ImageView) form.findViewById(R.id.species_image_1)).getDrawable()).getCreatedFromResId());
        assertEquals("Select category", text(form, R.id.lbl_category));

        // No photo file can be made where the app keeps its photos.
        File folder = new File(Environment.getExternalStorageDirectory(), "RangerVision");
        // A plain file with the folder's name blocks the folder from being made, so creating the
        // photo file fails. The form then shows a toast and starts no camera.
        assertTrue(folder.createNewFile());
        click(form, R.id.species_image_1);
        assertEquals("An error occurred while saving.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The blocking file is removed so that the next capture can create the folder.
        assertTrue(folder.delete());

        // This photo has no date, so the submits below report category, then location, then date,
        // in that order.
        capture(form, jpeg(null, false));
        submit(form, "Please select a category.");
        pickCategory(form, 0);
        submit(form, "Please set the location.");
        confirmOnMap(form, new LatLng(-35.3, 149.1));
        submit(form, "A sighting without a date cannot be submitted.");
        // A second capture replaces the dateless photo; the place is confirmed again before the
        // submit succeeds.
        capture(form, jpeg("2024:04:01 10:00:00", false));
        confirmOnMap(form, new LatLng(-35.3, 149.1));
        submit(form, "Sighting submitted.");
        JsonNode pending = get("/api/user/sightings/school");
        JsonNode sent = pending.get(pending.size() - 1);
        assertEquals("2024-04-01 10:00:00", sent.get("sighting_dttm").asText());
        // Picker position 0 is Mammals; position 1, used in fillForm, is Birds.
        assertEquals("Mammals", sent.at("/category/name").asText());
        // Only the camera photo is sent, because the earlier gallery image was cleared by the
        // switch.
        assertEquals(1, sent.get("images").size());
    }

    @Test
    public void eachMissingPartAndAFailedUploadShowTheirOwnMessage() throws Exception {
        NewSightingActivity form = openForm(R.id.civ_newsighting_from_gallery);
        // Each step below adds one missing part and expects the next message in turn.
        submit(form, "Please add at least one image.");
        pickImage(form, R.id.species_image_1, gallery.add(jpeg(null, false)));
        submit(form, "Please select a category.");
        pickCategory(form, 1);
        submit(form, "Please set the location.");
        confirmOnMap(form, new LatLng(-35.3, 149.1));
        // With image, category and place set, only the dateless image is left to fail.
        submit(form, "Cannot read the date from this image.");
        // A photo on a removable card has no path here, so no date either.
        pickImage(form, R.id.species_image_1, DocumentsContract.buildDocumentUri(REMOVABLE, "1234-ABCD:DCIM/koala.jpg"));
        confirmOnMap(form, new LatLng(-35.3, 149.1));
        // The expected text is the same as the previous toast, so the reset keeps the wait from
        // ending on the old toast.
        ShadowToast.reset();
        submit(form, "Cannot read the date from this image.");

        pickImage(form, R.id.species_image_1, gallery.add(jpeg("2024:03:10 08:30:00", false)));
        // A picked photo that was deleted before the submit cannot be sent.
        File deleted = jpeg(null, false);
        pickImage(form, R.id.species_image_2, gallery.add(deleted));
        // The Uri still resolves through Gallery to the path, but the file is gone when the form
        // reads it.
        assertTrue(deleted.delete());
        confirmOnMap(form, new LatLng(-35.3, 149.1));
        // Slot 1 now holds a dated image, so the failure comes from slot 2.
        submit(form, "Cannot use this image.");
        pickImage(form, R.id.species_image_2, gallery.add(jpeg(null, false)));
        confirmOnMap(form, new LatLng(-35.3, 149.1));
        backend.server.stop();
        submit(form, "Failed to connect to " + backend.server.baseUrl().replace("http://", "/"));
    }

    @Test
    public void offlineSubmitIsKeptOnThePhoneListedInMyCollectionAndSubmittedFromThereLater() throws Exception {
        // The current network is kept so it can be restored after the offline submit.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The same instant is formatted with colons for the EXIF date and, at the end, with dashes
        // for the value the server returns.
        java.util.Date now = new java.util.Date();
        submit(fillForm(new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(now), "Cassowary plum fruiting"),
                "Sighting saved on the phone.");
        // While offline, the sighting goes into the local table with status NOT SUBMITTED instead
        // of being sent.
        List<Sighting> saved = SightingTable.getAllSavedSightings(app);
        assertEquals(1, saved.size());
        assertEquals("NOT SUBMITTED", saved.get(0).getStatus());
        assertEquals("Birds", saved.get(0).getCategory().getName());
        assertEquals(2, saved.get(0).getImages().size());
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.activity_main_bottom_navigation)).setSelectedItemId(R.id.item_main_bottom_my_collection);
        // The tab switch completes asynchronously, so the test waits until the fragment has
        // changed.
        Backend.waitFor(() -> main.getCurrentFragment() instanceof MyCollectionFragment);
        // The adapter reports one item for index 0, which is the saved sighting.
        assertEquals(1, ((MyCollectionFragment) main.getCurrentFragment()).myCollectionAdapter.getItemCount(0));

        // Back online, the saved row opens the form with it, and its submit sends all its parts.
        shadowOf(network).setActiveNetworkInfo(online);
        // The toolbar toggle switches the collection's view; the row at adapter position 1 is then
        // the one clicked.
        main.findViewById(R.id.tbtn_toolbar_collectionsview).performClick();
        row(main.getCurrentFragment().getView().findViewById(R.id.rv_mycollection), 1).performClick();
        // The saved row starts the form with its data, so the submit needs no further input.
        submit(open(main, NewSightingActivity.class), "Sighting submitted.");
        JsonNode pending = get("/api/user/sightings/school");
        JsonNode sent = pending.get(pending.size() - 1);
        assertEquals(2, sent.get("images").size());
        assertEquals("Birds", sent.at("/category/name").asText());
        // The server gets the dashed form of the instant that was formatted with colons for the
        // EXIF date.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), sent.get("sighting_dttm").asText());
        assertEquals(-33.52, sent.get("lat").asDouble(), 1e-9);
        assertEquals(151.3, sent.get("lng").asDouble(), 1e-9);
        assertEquals("Cassowary plum fruiting", sent.get("bonus_values").asText());
    }

    @Test
    public void categoryPickerReturnsTheSelectedCategory() {
        // Built with no intent; the list comes from the categories cached at sign-in.
        CategoryActivity picker = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_activity_category);
        assertEquals(5, list.getAdapter().getItemCount());
        click(picker, R.id.tv_toolbar_submit);
        // Submitting with nothing selected shows a dialog and leaves the picker open.
        assertEquals("Please select a category.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(picker.isFinishing());
        row(list, 2).performClick();
        click(picker, R.id.tv_toolbar_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The choice comes back as a Parcelable Category under the "selected_category" extra.
        Category category = shadowOf(picker).getResultIntent().getParcelableExtra("selected_category");
        assertEquals("Reptiles", category.getName());
    }

    @Test
    public void locationPickerOpensAtThePointOrTheCurrentLocationAndReturnsTheTarget() {
        // The first time, the map is ready while the location permission is still being asked for.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // With location denied first, the screen has to ask for it, and the grant arrives after
        // the map is ready.
        shadowOf(app).denyPermissions(location);
        Intent at = new Intent(app, SightingMapRefreshActivity.class).putExtra("lat", -33.5).putExtra("lng", 151.25);
        ActivityController<SightingMapRefreshActivity> first = Robolectric.buildActivity(SightingMapRefreshActivity.class, at).setup();
        SightingMapRefreshActivity screen = first.get();
        // The screen asks with request code 300, and the answer below is sent with the same code.
        assertEquals(300, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(location);
        screen.onRequestPermissionsResult(300, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // When lat and lng extras are given, the camera opens at that point, not at a device fix.
        assertAt(-33.5, 151.25, map(screen).getCameraPosition().target);
        first.pause().stop().destroy();

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With no extras, the screen follows the device location, so a GPS provider is enabled and
        // fed a fix.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen = Robolectric.buildActivity(SightingMapRefreshActivity.class).setup().get();
        GoogleMap map = map(screen);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-35.28);
        fix.setLongitude(149.13);
        // The fix is sent again on each check, since the screen may start listening after the
        // first send; the wait ends once the camera has moved to the fix.
        Backend.waitFor(() -> {
            shadowOf(locations).simulateLocation(fix);
            return map.getCameraPosition().target.latitude == -35.28;
        });
        assertAt(-35.28, 149.13, map.getCameraPosition().target);
        // Moving the camera after the fix shows that the result is the camera target at confirm
        // time, not the fix.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-35.29, 149.14), 15f));
        confirm(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(-35.29, shadowOf(screen).getResultIntent().getDoubleExtra("lat", 0), 1e-9);
        assertEquals(149.14, shadowOf(screen).getResultIntent().getDoubleExtra("lng", 0), 1e-9);
    }

    @Test
    public void fieldNotesGoBackToTheFormAndNoneCountsAsNoNotes() {
        NewSightingActivity form = openForm(R.id.civ_newsighting_from_gallery);
        // Empty notes, whether confirmed or cancelled, leave the label showing its prompt.
        writeNotes(form, "", R.id.btn_dialog_fieldnotes_ok);
        assertEquals("Field notes", text(form, R.id.lbl_field_notes));
        writeNotes(form, "", R.id.btn_dialog_fieldnotes_cancel);
        assertEquals("Field notes", text(form, R.id.lbl_field_notes));
        writeNotes(form, "Scats by the creek", R.id.btn_dialog_fieldnotes_ok);
        assertEquals("Scats by the creek", text(form, R.id.lbl_field_notes));
    }

    /**
     * Two images with EXIF date and GPS, from the gallery and from Downloads (a name with no
     * extension), the second category, the map moved from the images' place, and the notes.
     */
    private NewSightingActivity fillForm(String exifDate, String notes) throws IOException {
        // Both labels show their prompts before anything is picked.
        NewSightingActivity form = openForm(R.id.civ_newsighting_from_gallery);
        assertEquals("Select category", text(form, R.id.lbl_category));
        assertEquals("Field notes", text(form, R.id.lbl_field_notes));
        pickImage(form, R.id.species_image_1, gallery.add(jpeg(exifDate, true)));
        // A cache file with no extension, unlike the .jpg temp files.
        File unnamed = new File(app.getCacheDir(), "photo" + System.nanoTime());
        Files.move(jpeg(exifDate, true).toPath(), unnamed.toPath());
        // A "raw:" Downloads document id carries the file path itself, which the form has to read
        // the image from.
        pickImage(form, R.id.species_image_2, DocumentsContract.buildDocumentUri(DOWNLOADS, "raw:" + unnamed.getPath()));
        pickCategory(form, 1);
        assertEquals("Category - Birds", text(form, R.id.lbl_category));
        // The map opens at the first image's EXIF position, 33°30'S 151°15'E, which is -33.5 and
        // 151.25 (30' = 0.5°, 15' = 0.25°). It is then moved to -33.52, 151.3 and confirmed.
        LatLng opened = confirmOnMap(form, new LatLng(-33.52, 151.3));
        assertAt(-33.5, 151.25, opened);
        writeNotes(form, notes, R.id.btn_dialog_fieldnotes_ok);
        return form;
    }

    private NewSightingActivity openForm(int circle) {
        // The circle is a view in Main's current fragment, and clicking it starts the form.
        click(main.getCurrentFragment().getView(), circle);
        return open(main, NewSightingActivity.class);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each call to open takes a newer start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent hands over its extras, such as lat and lng for the map.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void returnTo(Activity form, Activity picker) {
        // picker.getIntent() is the intent the form started, which receiveResult matches to the
        // form's request.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pickImage(NewSightingActivity form, int slot, Uri image) {
        click(form, slot);
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked Uri comes back as the result's data.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * The camera app writes the photo where the FileProvider Uri it is given points (external_files
     * is RangerVision/ in provider_paths), then answers with no data.
     */
    private static void capture(NewSightingActivity form, File photo) throws IOException {
        click(form, R.id.species_image_1);
        Intent capture = shadowOf(form).getNextStartedActivity();
        // The form passes a FileProvider Uri in EXTRA_OUTPUT; its first segment and last segment
        // map it to a file under RangerVision/.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.elvanor.rangervision.provider", output.getAuthority());
        assertEquals("external_files", output.getPathSegments().get(0));
        File file = new File(Environment.getExternalStorageDirectory(), "RangerVision/" + output.getLastPathSegment());
        // The form must have created the file before starting the camera.
        assertTrue(file.exists());
        Files.copy(photo.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result carries null data, so the form has to take the photo from the file it named.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void pickCategory(NewSightingActivity form, int position) {
        click(form, R.id.ll_newsighting_selectcategory);
        CategoryActivity picker = open(form, CategoryActivity.class);
        // position is the adapter index: 0 Mammals, 1 Birds, 2 Reptiles.
        row(picker.findViewById(R.id.rv_activity_category), position).performClick();
        click(picker, R.id.tv_toolbar_submit);
        returnTo(form, picker);
    }

    /** Opens the map from the form, moves it to the place, confirms; gives where it opened. */
    private static LatLng confirmOnMap(NewSightingActivity form, LatLng place) {
        click(form, R.id.ll_newsighting_confirmlocation);
        SightingMapRefreshActivity screen = open(form, SightingMapRefreshActivity.class);
        LatLng opened = map(screen).getCameraPosition().target;
        map(screen).moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15f));
        confirm(screen);
        returnTo(form, screen);
        return opened;
    }

    private static void confirm(SightingMapRefreshActivity screen) {
        click(screen, R.id.tv_toolbar_submit);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the result is set before returnTo reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void writeNotes(NewSightingActivity form, String notes, int button) {
        click(form, R.id.rl_newsighting_fieldnotes);
        // The notes dialog is looked up by its tag in the form's support fragment manager.
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("FieldNotesFragmentDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_fieldnotes)).setText(notes);
        click(dialog.getView(), button);
    }

    /** Submits and waits for the message; the two success messages close the form. */
    private static void submit(NewSightingActivity form, String message) {
        click(form, R.id.btn_newsighting_submit);
        // The wait ends only when the latest toast has this exact text, so a toast from an earlier
        // step with different text does not end it.
        Backend.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Only the two "Sighting" messages, submitted and saved, close the form; every error
        // leaves it open.
        assertEquals(message.startsWith("Sighting"), form.isFinishing());
    }

    /** ButterKnife takes one click per main-looper turn, so each click lets the looper run. */
    private static void click(Object on, int id) {
        Backend.click(on instanceof Activity ? ((Activity) on).findViewById(id) : ((View) on).findViewById(id));
    }

    private static GoogleMap map(SightingMapRefreshActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        return map[0];
    }

    private static View row(RecyclerView list, int position) {
        // The list's rows exist only after measure and layout; the 1000 by 2000 box is where rows
        // get laid out for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertAt(double lat, double lng, LatLng at) {
        assertEquals(lat, at.latitude, 1e-9);
        assertEquals(lng, at.longitude, 1e-9);
    }

    private JsonNode get(String path) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(backend.server.baseUrl() + path).openConnection();
        // The request is authorized with the signed-in user's token from the cache.
        call.setRequestProperty("X-AUTH-KEY", new MainCache(app).getUserAuth());
        return new ObjectMapper().readTree(call.getInputStream());
    }

    /** A real JPEG with, when given, an EXIF date and a GPS position (33°30'S 151°15'E). */
    private File jpeg(String exifDate, boolean gps) throws IOException {
        File file = File.createTempFile("photo", ".jpg", app.getCacheDir());
        // A blank 64 by 48 RGB image is written first, so ExifInterface has a real JPEG to add
        // tags to.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        // With exifDate null the tag is given null, which these tests treat as an image with no
        // date.
        exif.setAttribute(ExifInterface.TAG_DATETIME, exifDate);
        if (gps) {
            // Each value is degrees, minutes and seconds as rationals, so 33/1,30/1,0/1 is
            // 33°30'0"; the S and E refs make the position -33.5, 151.25.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "33/1,30/1,0/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "151/1,15/1,0/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        }
        // The tags are written into the file here; the edits above are only in memory until then.
        exif.saveAttributes();
        return file;
    }

    /**
     * The gallery's MediaStore: a row per picked file with its path and, as the media scanner
     * reads it, the EXIF position.
     */
    public static class Gallery extends ContentProvider {

        /**
         * The index of a file in this list is the row id in the Uri that add returns for it.
         */
        private final List<File> files = new ArrayList<>();

        Uri add(File file) {
            files.add(file);
            // Example: after two earlier adds, the third returns the images Uri with id 2, and
            // query reads files.get(2).
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size() - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the Uri's id is used; selection, args and order are ignored.
            File file = files.get((int) ContentUris.parseId(uri));
            float[] latLng = new float[2];
            try {
                // getLatLong fills the array only when the file has GPS tags; otherwise both stay
                // 0.
                new ExifInterface(file.getPath()).getLatLong(latLng);
            } catch (IOException e) {
                // A file that cannot be opened, such as one deleted after it was picked, makes the
                // query throw.
                throw new IllegalStateException(e);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                // Columns are answered in the order requested: DATA gives the path, LATITUDE and
                // LONGITUDE give the EXIF position, and any other column is null.
                row.add(column.equals(MediaStore.Images.Media.DATA) ? file.getPath()
                        : column.equals(MediaStore.Images.Media.LATITUDE) ? (Object) latLng[0]
                        : column.equals(MediaStore.Images.Media.LONGITUDE) ? (Object) latLng[1] : null);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
