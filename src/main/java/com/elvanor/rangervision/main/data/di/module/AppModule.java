/*
 * Supplies app-wide objects to the Dagger graph, all built from the single App instance passed to
 * the constructor. Each provider is marked @Singleton, so within the component each object is
 * created once and then shared. Most helpers receive the application context rather than an
 * activity. ImageOpsHelper also takes the FileUriHelper singleton, so Dagger builds that one
 * first.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.FileOpsHelper;
import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.helper.ImageOpsHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return app;
    }

    @ApplicationContext
    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return app;
    }

    @Provides
    @Singleton
    public ObjectMapper provideObjectMapper() {
        return new ObjectMapper();
    }

    @Provides
    @Singleton
    public AppCache provideAppCache(@ApplicationContext Context context) {
        return new AppCache(context);
    }

    @Provides
    @Singleton
    public Geocoder provideGeoCoder(@ApplicationContext Context context) {
        // The locale is read only once, when the Geocoder is first built. Since it is a singleton,
        // it keeps that locale even if the device default changes later.
        return new Geocoder(context, Locale.getDefault());
    }

    @Provides
    @Singleton
    public FileUriHelper provideFileUriHelper(@ApplicationContext Context context) {
        return new FileUriHelper(context);
    }

    @Provides
    @Singleton
    public ImageOpsHelper provideImageOpsHelper(@ApplicationContext Context context, FileUriHelper fileUriHelper) {
        return new ImageOpsHelper(context, fileUriHelper);
    }

    @Provides
    @Singleton
    public FileOpsHelper provideFileOpsHelper(@ApplicationContext Context context) {
        return new FileOpsHelper(context);
    }

    @Provides
    @Singleton
    public LocationHelperBus provideLocationHelperBus(@ApplicationContext Context context) {
        return new LocationHelperBus(context);
    }

    @Provides
    @Singleton
    public ConnectivityStatusHelper provideConnectivityStatusHelper(@ApplicationContext Context context) {
        return new ConnectivityStatusHelper(context);
    }
}
