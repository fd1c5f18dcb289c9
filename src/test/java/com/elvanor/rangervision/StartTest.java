/*
 * Tests the splash screen's delay by swapping RxJava's computation scheduler for a TestScheduler,
 * so time moves only when the test advances it. The handler is installed before SplashActivity is
 * built, because the timer picks up its scheduler during setup. nextScreen advances the clock to
 * just before three seconds, checks that nothing has started, then adds the last millisecond. The
 * stored auth in MainCache decides which screen opens. resetSchedulers restores RxJava's default
 * schedulers after each test, so the fake clock does not carry over to later tests.
 */
package com.elvanor.rangervision;

import android.content.Intent;

import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.presentation.activity.LoginActivity;
import com.elvanor.rangervision.main.presentation.activity.MainActivity;
import com.elvanor.rangervision.main.presentation.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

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
        // A fresh Robolectric application has no stored auth, so the splash screen opens Login.
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void opensMainWithStoredAuth() {
        // The auth is stored before the splash screen is built, so it is already present when the
        // splash screen makes its choice.
        new MainCache(RuntimeEnvironment.getApplication()).setUserAuth("token");
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void closedWithinTheDelayOpensNothing() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // One second passes, the activity is destroyed, and three more pass: four seconds in
        // total, well past the three-second delay, so the timer would have fired if destroying the
        // activity had not cancelled it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        splash.pause().stop().destroy();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @After
    public void resetSchedulers() {
        // Without this reset, the handler set by a test would keep returning its TestScheduler in
        // every later test.
        RxJavaPlugins.reset();
    }

    private static Intent nextScreen() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // At 2999 ms nothing may have started yet; the single extra millisecond must be exactly
        // what triggers the next screen.
        clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        assertNull(splash.peekNextStartedActivity());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        // Takes the intent out of the queue, whereas peekNextStartedActivity above leaves it in
        // place.
        return splash.getNextStartedActivity();
    }
}
