/*
 * Robolectric tests for the main screen after a real sign-in against the Backend rule's server.
 * startMain opens Main and waits until the first tab has filled in the challenge name from the
 * server, so each test starts from loaded content. select switches bottom-navigation tabs, and
 * assertToolbar checks the title and the three toolbar buttons for each tab. Logout and a revoked
 * token are both checked through nextScreen, which waits for an activity start and then takes it.
 * Whether a token still works is tested by calling the service directly with it.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvanor.rangervision.Backend;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.presentation.fragment.LaboratoryFragment;
import com.elvanor.rangervision.main.presentation.fragment.MyCollectionFragment;
import com.elvanor.rangervision.main.presentation.fragment.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static com.elvanor.rangervision.Backend.select;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3, 4 and 17: the main screen's tabs and toolbar, logging out, and a 401 sending the screen
 * back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void tabsLoadTheirFragmentsToolbarsAndCompetition() {
        // The first tab is the new-sighting one; its competition box is visible.
        MainActivity main = startMain();
        View fragment = main.getCurrentFragment().getView();
        assertEquals("Autumn BioBlitz", text(fragment, R.id.tv_challenge_name));
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.ll_competition_data_container).getVisibility());
        // None of the three toolbar buttons shows on the first tab.
        assertToolbar(main, "New sighting", View.GONE, View.GONE, View.GONE);

        // Each other tab shows exactly one toolbar button: collections view on My collection,
        // history on Laboratory, logout on Profile.
        select(main, R.id.item_main_bottom_my_collection, MyCollectionFragment.class);
        assertToolbar(main, "My collection", View.VISIBLE, View.GONE, View.GONE);
        select(main, R.id.item_main_bottom_laboratory, LaboratoryFragment.class);
        assertToolbar(main, "Laboratory", View.GONE, View.GONE, View.VISIBLE);
        select(main, R.id.item_main_bottom_profile, ProfileFragment.class);
        assertToolbar(main, "Profile", View.GONE, View.VISIBLE, View.GONE);
        // The profile tab fills in its competition name asynchronously, so the test waits for
        // non-empty text before comparing.
        Backend.waitFor(() -> !text(main.getCurrentFragment().getView(), R.id.tv_competition_name).isEmpty());
        assertEquals("Autumn BioBlitz", text(main.getCurrentFragment().getView(), R.id.tv_competition_name));
    }

    @Test
    public void logoutEndsTheTokenAndOpensLogin() throws Exception {
        MainActivity main = startMain();
        // The token is read before logout so that it can be replayed against the server
        // afterwards.
        String token = new MainCache(main).getUserAuth();
        select(main, R.id.item_main_bottom_profile, ProfileFragment.class);
        main.findViewById(R.id.ibtn_toolbar_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        try {
            // Replays the old token; blockingFirst throws if the request fails.
            BaseService.getRetrofitAdapter().create(MainService.Service.class).fetchCompetitionInfo(token).blockingFirst();
            // This line is reached only if the call succeeded, meaning the server still accepts
            // the token.
            throw new AssertionError("the ended token still works");
        } catch (Exception e) {
            // The failure must be the unauthorized kind, not some other error such as a dropped
            // connection.
            assertTrue(BaseService.isUnauthorized(e));
        }
    }

    @Test
    public void unauthorizedAnswerSendsBackToLogin() {
        Intent intent = Backend.signIn("ranger1@example.org", "wattle1");
        MainCache cache = new MainCache(RuntimeEnvironment.getApplication());
        // The token is ended on the server directly, outside the app, so the cache still holds a
        // token that the server now rejects.
        BaseService.getRetrofitAdapter().create(MainService.Service.class)
                .logout(cache.getUserAuth(), "ranger_vision").blockingFirst();
        // setup drives the activity through create, start and resume. Its requests there use the
        // stale cached token and get the unauthorized answer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // Main must finish itself as well as starting login.
        assertTrue(main.isFinishing());
    }

    private static MainActivity startMain() {
        MainActivity main = Backend.openMain("ranger1@example.org", "wattle1");
        // The challenge name comes from the server, so non-empty text means the first fragment has
        // loaded.
        Backend.waitFor(() -> !text(main.getCurrentFragment().getView(), R.id.tv_challenge_name).isEmpty());
        return main;
    }

    private static Intent nextScreen(MainActivity main) {
        // The start can come after a network reply, so the wait only peeks without consuming;
        // getNextStartedActivity then takes the intent.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Visibility arguments are View constants in the order collections view, logout, lab history.
     */
    private static void assertToolbar(MainActivity main, String title, int collections, int logout, int labHistory) {
        assertEquals(title, text(main.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(collections, main.findViewById(R.id.tbtn_toolbar_collectionsview).getVisibility());
        assertEquals(logout, main.findViewById(R.id.ibtn_toolbar_logout).getVisibility());
        assertEquals(labHistory, main.findViewById(R.id.ibtn_toolbar_labhistory).getVisibility());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
