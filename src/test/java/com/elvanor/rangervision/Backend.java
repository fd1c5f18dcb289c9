package com.elvanor.rangervision;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;

import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.helper.DatabaseHelper;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.fragment.NewSightingFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the server replacement in-process for a test, points the app at it through the base-URL
 * setting, and lets go of the database helper that the app keeps across Robolectric's tests.
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            OpenHelperManager.releaseHelper();
            instance.set(null, null);
        }
        server = BackendServer.start(0);
        System.setProperty(BaseService.BASE_URL_PROPERTY, server.baseUrl());
    }

    /**
     * Lets what the test left on the main looper run: ButterKnife's click debouncing re-enables
     * clicks, for every later test too, only once its posted message has run.
     */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty(BaseService.BASE_URL_PROPERTY);
    }

    /**
     * Opens the login screen, types the email and password and taps the login button.
     */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Signs in through the login screen and returns the intent it starts (MainActivity's).
     */
    public static Intent signIn(String email, String password) {
        LoginActivity login = logIn(email, password);
        ShadowActivity shadow = shadowOf(login);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /**
     * Signs in, starts Main as the login does and waits for its first tab, New sighting.
     */
    public static MainActivity openMain(String email, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(email, password)).setup().get();
        waitFor(() -> main.getCurrentFragment() instanceof NewSightingFragment);
        return main;
    }

    /**
     * Selects a tab of the bottom navigation and waits for its fragment.
     */
    public static void select(MainActivity main, int item, Class<?> fragment) {
        ((BottomNavigationView) main.findViewById(R.id.activity_main_bottom_navigation)).setSelectedItemId(item);
        waitFor(() -> fragment.isInstance(main.getCurrentFragment()) && main.getCurrentFragment().isResumed());
    }

    /**
     * Clicks, then lets the main looper run: ButterKnife takes one click per turn of it.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: the app's calls answer on other threads and
     * come back through the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
