package com.elvanor.rangervision;

import android.os.Looper;

import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.helper.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.rules.ExternalResource;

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

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(BaseService.BASE_URL_PROPERTY);
    }

    /**
     * Runs the main looper until the condition holds: the app's calls answer on other threads and
     * come back through the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
