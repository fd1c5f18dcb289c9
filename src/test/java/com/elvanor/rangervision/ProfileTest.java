/*
 * Robolectric tests that sign in through the Backend rule's server, move MainActivity to the
 * Profile tab and check the competition details the server sends, then drive TutorialActivity page
 * by page. openProfile fills the shared main field, and the other steps read from it, so it must
 * run first in each test. click performs a tap and then takes the next started intent from the
 * activity's shadow, so each call consumes at most one started screen. assertButtons checks the
 * pager's page along with the visibility of the four navigation buttons, in the order left, stop,
 * explore, right.
 */
package com.elvanor.rangervision;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.TutorialActivity;
import com.elvanor.rangervision.main.presentation.fragment.ProfileFragment;
import com.elvanor.rangervision.util.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 and 16: the Profile tab with the server's competition, and the tutorial it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Null until openProfile assigns it, and replaced on each call.
     */
    private MainActivity main;

    @Test
    public void profileShowsCompetitionAndOpensTutorialAndSupport() {
        openProfile();
        assertEquals("Autumn BioBlitz", text(main, R.id.tv_competition_name));
        // The expected text comes from DateUtils.getDatePeriod on the same start and end strings,
        // so the assertion follows whatever format that method produces rather than a fixed
        // literal.
        assertEquals(DateUtils.getDatePeriod("2024-03-01 00:00:00", "2024-05-31 23:59:59"),
                text(main, R.id.tv_competition_period));
        // Compared with the app's string resource, so the check holds in any language the
        // resources supply.
        assertEquals(main.getString(R.string.lbl_on), text(main, R.id.tv_competition_mode));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_competition_mode).getVisibility());

        // Taking the tutorial intent here leaves the shadow's queue empty, so the support click
        // below reads only its own intent.
        assertEquals(TutorialActivity.class.getName(), click(main, R.id.btn_profile_tutorial).getComponent().getClassName());
        Intent chooser = click(main, R.id.btn_profile_support);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The support button starts a chooser, and the actual mail intent travels inside it under
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void tutorialPagesButtonsAndWayBackToMain() {
        openProfile();
        // Built from the intent that the profile button started, so the tutorial receives exactly
        // what the app sent.
        ActivityController<TutorialActivity> screen = Robolectric.buildActivity(TutorialActivity.class,
                click(main, R.id.btn_profile_tutorial)).setup();
        TutorialActivity tutorial = screen.get();
        ViewPager pager = tutorial.findViewById(R.id.view_pager);
        // Six pages, indexed 0 to 5.
        assertEquals(6, pager.getAdapter().getCount());
        // First page: the left arrow is hidden, stop is shown, explore is hidden and the right
        // arrow is shown.
        assertButtons(tutorial, 0, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        assertMain(click(tutorial, R.id.btn_stop_tutorial));

        // Five taps move the pager from page 0 to page 5.
        for (int page = 1; page < 6; page++) {
            click(tutorial, R.id.btn_nav_right);
        }
        // On the last page, the left arrow and explore take the places of stop and the right
        // arrow.
        assertButtons(tutorial, 5, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        assertMain(click(tutorial, R.id.btn_explore_outside));

        click(tutorial, R.id.btn_nav_left);
        // Middle pages show only the two arrows.
        assertButtons(tutorial, 4, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        // Recreated, for instance on rotation, it shows the same page with its buttons.
        tutorial = screen.recreate().get();
        assertButtons(tutorial, 4, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        // Back leads to MainActivity through a started intent, not simply by finishing.
        tutorial.onBackPressed();
        assertMain(shadowOf(tutorial).getNextStartedActivity());
    }

    /**
     * Signs in, waits for the first tab, selects Profile and waits for the competition to show.
     */
    private void openProfile() {
        main = Backend.openMain("ranger1@example.org", "wattle1");
        Backend.select(main, R.id.item_main_bottom_profile, ProfileFragment.class);
        // The competition loads asynchronously, so the test waits until the name field is no
        // longer empty.
        Backend.waitFor(() -> text(main, R.id.tv_competition_name).length() > 0);
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and returns the activity it starts, if any.
     */
    private static Intent click(android.app.Activity activity, int id) {
        Backend.click(activity.findViewById(id));
        // Returns null when the tap started nothing; reading the intent also removes it from the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each visibility argument is a View constant such as VISIBLE or GONE.
     */
    private static void assertButtons(TutorialActivity tutorial, int page, int left, int stop, int explore, int right) {
        assertEquals(page, ((ViewPager) tutorial.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(left, tutorial.findViewById(R.id.btn_nav_left).getVisibility());
        assertEquals(stop, tutorial.findViewById(R.id.btn_stop_tutorial).getVisibility());
        assertEquals(explore, tutorial.findViewById(R.id.btn_explore_outside).getVisibility());
        assertEquals(right, tutorial.findViewById(R.id.btn_nav_right).getVisibility());
    }

    private static void assertMain(Intent intent) {
        // Throws NullPointerException if the intent is null or has no explicit component.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
