/*
 * Drives MainActivity's My collection tab against the Backend rule's server. open builds
 * MainActivity from a sign-in intent, waits for the first tab, switches tabs, and fills the main,
 * fragment and markers fields that every helper reads, so open must run first. The map fragment's
 * view acts as a ViewGroup whose children are the markers followed by any open info window, so
 * tapping a child stands in for tapping a marker. laidOut idles the main looper for 100 ms so
 * layouts and loads can settle before children are counted. started takes the next started intent
 * and checks which activity it targets.
 */
package com.elvanor.rangervision.main.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvanor.rangervision.Backend;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.presentation.activity.FullScreenActivity;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.NewSightingActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingDetailsActivity;
import com.elvanor.rangervision.main.presentation.activity.SightingMapActivity;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.elvanor.rangervision.main.presentation.fragment.NewSightingFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 10 and 11 through MainActivity's My collection tab against the server replacement: the
 * markers and the list, the sighting details with its map screen and full-screen images, and a
 * 401 in My collection leading to Login.
 */
@RunWith(RobolectricTestRunner.class)
// tall enough to lay out all five rows of the list
@Config(qualifiers = "h2000dp")
public class MyCollectionTest {

    /**
     * The test also reads backend.server to build the logout URL against the same server.
     */
    @Rule
    public Backend backend = new Backend();

    private MainActivity main;
    private MyCollectionFragment fragment;
    /** My collection's map: its markers in the order added, then a shown info window. */
    private ViewGroup markers;

    @Test
    public void myCollectionShowsMarkersAndListAndOpensSightings() {
        Intent signedIn = Backend.signIn("ranger1@example.org", "wattle1");
        MainCache cache = new MainCache(RuntimeEnvironment.getApplication());
        Sighting saved = new Sighting();
        // Index 1 of the cached categories is the one the form later shows as Birds, so sign-in
        // must already have filled the category cache.
        saved.setCategory(cache.getCategories().get(1));
        saved.setSubmitSightingDate(new Date());
        saved.setImages(new ArrayList<>(Arrays.asList(new Image())));
        saved.setStatus("NOT SUBMITTED");
        // Saved before the tab opens, so the first load of the list includes it as a saved row.
        assertTrue(cache.saveSighting(saved));
        open(signedIn);
        // Before the accepted filter is applied, exactly one marker is on the map.
        Backend.waitFor(() -> markers.getChildCount() == 1);
        clickAcceptedAndOpenKoalasInfoWindow();
        // After the filter there are two markers at indexes 0 and 1, so the info window opened by
        // the tap is child 2.
        assertEquals("Koala", text(markers.getChildAt(2).findViewById(R.id.tv_infowindow_cname)));
        markers.getChildAt(2).performClick();
        // Tapping the info window opens the details of sighting 1.
        assertEquals(1, sighting(started(main, SightingDetailsActivity.class)).getId());

        main.findViewById(R.id.tbtn_toolbar_collectionsview).performClick();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_mycollection);
        // saved header, saved row, submitted header, Koala, cockatoo
        Backend.waitFor(() -> laidOut(list) == 5);
        assertEquals("NOT SUBMITTED", text(list.getChildAt(1).findViewById(R.id.tv_mycollection_sighting_status)));
        // Row 1 is the local sighting: its sighting status is NOT SUBMITTED and its species status
        // is Declined.
        assertEquals("Declined", text(list.getChildAt(1).findViewById(R.id.tv_mycollection_species_status)));
        assertEquals("Koala", text(list.getChildAt(3).findViewById(R.id.tv_mycollection_species_cname)));
        assertEquals("Teacher approved", text(list.getChildAt(3).findViewById(R.id.tv_mycollection_species_status)));
        assertEquals("15", text(list.getChildAt(3).findViewById(R.id.tv_mycollection_species_points)));
        // Row 4 is the cockatoo, which is sighting 2.
        list.getChildAt(4).performClick();
        assertEquals(2, sighting(started(main, SightingDetailsActivity.class)).getId());
        // The unsubmitted saved row opens the NewSightingActivity form, not the details screen,
        // and the form shows its category already filled in.
        list.getChildAt(1).performClick();
        Activity form = Robolectric.buildActivity(NewSightingActivity.class, started(main, NewSightingActivity.class))
                .setup().get();
        assertEquals("Birds", text(form.findViewById(R.id.lbl_category)));
    }

    /**
     * MyCollectionAdapter.clear() notified no change, so the rows of a set a reload emptied stayed.
     */
    @Test
    public void reloadingInListModeLeavesNoStaleRows() {
        ActivityController<MainActivity> controller = open(Backend.signIn("ranger2@example.org", "banksia2"));
        main.findViewById(R.id.tbtn_toolbar_collectionsview).performClick();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_mycollection);
        fragment.getView().findViewById(R.id.btn_mycollections_accepted).performClick();
        // With the accepted filter, two rows are laid out.
        Backend.waitFor(() -> laidOut(list) == 2);
        // Pausing and resuming reloads the collection.
        controller.pause().resume();
        // The count of laid-out children must match the adapter after the reload, so no rows may
        // be left over from the previous set.
        assertEquals(list.getAdapter().getItemCount(), laidOut(list));
    }

    @Test
    public void sightingDetailsShowImagesNamesDateMapAndOpenMapAndFullScreen() {
        open(Backend.signIn("ranger1@example.org", "wattle1"));
        Backend.waitFor(() -> markers.getChildCount() == 1);
        clickAcceptedAndOpenKoalasInfoWindow();
        markers.getChildAt(2).performClick();
        SightingDetailsActivity details = Robolectric.buildActivity(SightingDetailsActivity.class,
                started(main, SightingDetailsActivity.class)).setup().get();
        assertEquals("Koala", text(details.findViewById(R.id.tv_activitydetails_speciesname)));
        // The server's date is shown as day, short month, year, then 24-hour time.
        assertEquals("02 Apr 2024, 10:15", text(details.findViewById(R.id.tv_activitydetails_date)));
        // Before any tap, the map holds a single child, the sighting's marker.
        assertEquals(1, mapView(details).getChildCount());
        assertCameraAt(details, -35.2809, 149.13);

        details.findViewById(R.id.tv_activitydetails_viewlocation).performClick();
        SightingMapActivity location = Robolectric.buildActivity(SightingMapActivity.class,
                started(details, SightingMapActivity.class)).setup().get();
        assertCameraAt(location, -35.2809, 149.13);
        // Tapping the marker adds its info window as child 1.
        mapView(location).getChildAt(0).performClick();
        View infoWindow = mapView(location).getChildAt(1);
        assertEquals("Koala", text(infoWindow.findViewById(R.id.tv_infowindow_cname)));
        assertEquals("Phascolarctos cinereus", text(infoWindow.findViewById(R.id.tv_infowindow_sname)));

        ViewPager pager = details.findViewById(R.id.vp_activitydetails_sighting);
        // Lets the pager create its pages before they are counted and tapped.
        laidOut(pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The tap is made on page 1, so the full-screen intent must carry every image URL in order
        // and open at that index.
        pager.setCurrentItem(1);
        pager.getChildAt(1).findViewById(R.id.iv_sighting).performClick();
        Intent fullScreen = started(details, FullScreenActivity.class);
        ArrayList<Image> images = sighting(details.getIntent()).getImages();
        assertEquals(Arrays.asList(images.get(0).getOriginal(), images.get(1).getOriginal()),
                fullScreen.getStringArrayListExtra("image_urls"));
        ViewPager shown = Robolectric.buildActivity(FullScreenActivity.class, fullScreen).setup().get()
                .findViewById(R.id.main_container);
        laidOut(shown);
        assertEquals(1, shown.getCurrentItem());
        // With both pages laid out, child 1 is the page for item 1.
        ImageView photo = shown.getChildAt(1).findViewById(R.id.photo_view);
        // the server's 4:3 picture, not the square stub shown while loading or on error
        Backend.waitFor(() -> laidOut(shown) > 0 && photo.getDrawable() != null
                && photo.getDrawable().getIntrinsicWidth() * 3 == photo.getDrawable().getIntrinsicHeight() * 4);
    }

    /**
     * My collection used to release the user component and then start MainActivity, which needs it.
     */
    @Test
    public void unauthorizedInMyCollectionLandsOnLogin() throws Exception {
        open(Backend.signIn("ranger1@example.org", "wattle1"));
        Backend.waitFor(() -> markers.getChildCount() == 1);
        // Logging out on the server with the cached key makes that key invalid, so the next
        // request from the tab gets a 401.
        HttpURLConnection logout = (HttpURLConnection) new URL(backend.server.baseUrl() + "/api/user/logout")
                .openConnection();
        logout.setRequestProperty("X-AUTH-KEY", new MainCache(RuntimeEnvironment.getApplication()).getUserAuth());
        assertEquals(200, logout.getResponseCode());

        // The filter tap sends a request with the now-invalid key.
        fragment.getView().findViewById(R.id.btn_mycollections_accepted).performClick();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // LoginActivity must set up from the intent that My collection started, and MainActivity
        // must be finishing.
        Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup();
        assertTrue(main.isFinishing());
    }

    private ActivityController<MainActivity> open(Intent signedIn) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signedIn).setup();
        main = controller.get();
        // MainActivity opens on the New sighting tab, and it has to be there before the tab is
        // switched.
        Backend.waitFor(() -> main.getCurrentFragment() instanceof NewSightingFragment);
        main.findViewById(R.id.item_main_bottom_my_collection).performClick();
        // The test waits for the resumed state so that the child map fragment and its view exist
        // before markers is read.
        Backend.waitFor(() -> main.getCurrentFragment() instanceof MyCollectionFragment
                && main.getCurrentFragment().isResumed());
        fragment = (MyCollectionFragment) main.getCurrentFragment();
        // The map fragment's view is cast to a ViewGroup so its children can be counted and tapped
        // as markers.
        markers = (ViewGroup) fragment.getChildFragmentManager().findFragmentById(R.id.fl_mycollection_map_container)
                .getView();
        return controller;
    }

    private void clickAcceptedAndOpenKoalasInfoWindow() {
        fragment.getView().findViewById(R.id.btn_mycollections_accepted).performClick();
        Backend.waitFor(() -> markers.getChildCount() == 2);
        // Child 0 is the Koala marker; tapping it adds the info window at index 2.
        markers.getChildAt(0).performClick();
    }

    private static SupportMapFragment map(FragmentActivity activity) {
        return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    private static ViewGroup mapView(FragmentActivity activity) {
        return (ViewGroup) map(activity).getView();
    }

    private static void assertCameraAt(FragmentActivity activity, double lat, double lng) {
        LatLng[] target = new LatLng[1];
        // target[0] is read straight after this call, so the test relies on the callback running
        // before getMapAsync returns; otherwise target[0] would be null.
        map(activity).getMapAsync(map -> target[0] = map.getCameraPosition().target);
        assertEquals(lat, target[0].latitude, 0);
        assertEquals(lng, target[0].longitude, 0);
    }

    /**
     * Runs the frames that lay the views out, then counts the children.
     */
    private static int laidOut(ViewGroup group) {
        // idleFor moves the main looper's clock forward 100 ms and runs every task that falls due,
        // including layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return group.getChildCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Sighting sighting(Intent intent) {
        // The details screen carries the sighting under the "sighting" extra.
        return intent.getParcelableExtra("sighting");
    }

    private static Intent started(Activity from, Class<?> activity) {
        // Removes the intent from the shadow's queue; if nothing was started, the null intent
        // makes the next line throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
