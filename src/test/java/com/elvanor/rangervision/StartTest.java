package com.elvanor.rangervision;

import android.content.Intent;

import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the splash screen waits, then opens Login with no stored auth and Main with one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensLoginWithoutStoredAuth() {
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void opensMainWithStoredAuth() {
        new MainCache(RuntimeEnvironment.getApplication()).setUserAuth("token");
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    private static Intent nextScreen() {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertNull(splash.peekNextStartedActivity());
        Backend.waitFor(() -> splash.peekNextStartedActivity() != null);
        return splash.getNextStartedActivity();
    }
}
