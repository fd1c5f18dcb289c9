/*
 * Robolectric tests for the login screen, run against the local server that the Backend rule
 * provides. A good sign-in is checked by three results: the token in the cache, the five cached
 * categories, and Main as the next screen. Failures are checked by the latest alert dialog's
 * message once the progress dialog has been replaced; there must be no next screen and no stored
 * token. The offline case clears the active network before the attempt.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.elvanor.rangervision.Backend;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.cache.MainCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: signing in stores the token and the categories and opens Main; the server's error and the
 * offline message show in the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Each test gets its own server through this rule; the second test stops it partway through so
     * that the host cannot be reached.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void signInStoresTokenAndCategoriesAndOpensMain() {
        // signIn gives back the intent that the login screen started, and its target class shows
        // that Main opens.
        assertEquals(MainActivity.class.getName(),
                Backend.signIn("ranger1@example.org", "wattle1").getComponent().getClassName());
        MainCache cache = new MainCache(RuntimeEnvironment.getApplication());
        assertNotNull(cache.getUserAuth());
        // Five is also the number of categories the category picker lists in NewSightingTest.
        assertEquals(5, cache.getCategories().size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndAnUnreachableServerTheNetworksError() {
        LoginActivity login = Backend.logIn("ranger1@example.org", "wrong");
        // While the request is pending, the latest dialog is the progress dialog. Waiting until it
        // has been replaced makes the next read see the error dialog.
        Backend.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Wrong email or password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected login must leave no token in the cache.
        assertNull(new MainCache(login).getUserAuth());

        // With the server stopped, the same good credentials now fail when connecting, so the
        // message comes from the network error and not from the server.
        backend.server.stop();
        login = Backend.logIn("ranger1@example.org", "wattle1");
        Backend.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Failed to connect"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternetAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The app reads a null active network as being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Backend.logIn("ranger1@example.org", "wattle1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is read at once with no wait, so it must already be shown when logIn returns.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_no_internet_connection),
                shadowOf(dialog).getMessage());
        // no progress dialog: nothing was sent
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
