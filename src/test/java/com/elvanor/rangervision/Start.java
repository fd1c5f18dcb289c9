package com.elvanor.rangervision;

import android.app.Activity;
import android.content.Intent;

import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.presentation.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: Robolectric launches SplashActivity through App, against
 * the server replacement (started here unless -Drangervision.baseUrl names a running one), and
 * follows the screens it opens. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = null;
        if (System.getProperty(BaseService.BASE_URL_PROPERTY) == null) {
            server = BackendServer.start(0);
            System.setProperty(BaseService.BASE_URL_PROPERTY, server.baseUrl());
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("App " + screen.getApplication().getClass().getName() + " opened "
                + screen.getClass().getSimpleName() + ", server " + System.getProperty(BaseService.BASE_URL_PROPERTY));
        ShadowActivity shadow = shadowOf(screen);
        Backend.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("then " + screen.getClass().getSimpleName());
        if (server != null) {
            server.stop();
        }
    }
}
