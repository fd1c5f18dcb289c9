/*
 * Root singleton graph built from AppModule: it fills ParentActivity's injected fields and hands
 * out app-wide helpers, the Geocoder, AppCache and the Jackson ObjectMapper. It also opens
 * UserComponent for user-scoped bindings. Singleton-scoped bindings are shared by every
 * subcomponent created from the same AppComponent instance.
 */
package com.elvanor.rangervision.main.data.di.component;

import android.location.Geocoder;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.data.di.module.AppModule;
import com.elvanor.rangervision.main.data.di.module.UserModule;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.FileOpsHelper;
import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.helper.ImageOpsHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.elvanor.rangervision.main.presentation.activity.ParentActivity;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(ParentActivity context);

    FileOpsHelper getFileOpsHelper();

    FileUriHelper getFileUriHelper();

    ImageOpsHelper getImageOpsHelper();

    ConnectivityStatusHelper getConnectivityStatusHelper();

    Geocoder getGeocoder();

    LocationHelperBus getLocationHelperBus();

    AppCache getAppCache();

    ObjectMapper getObjectMapper();

    /**
     * Each call creates a new UserComponent that inherits every binding of this graph and adds
     * those from the given UserModule.
     */
    UserComponent plus(UserModule userModule);

}
