/*
 * Produces a MainService by taking a Geocoder from its provider and passing it to
 * UserModule.provideMainService, which pairs it with a Retrofit service created from BaseService's
 * shared adapter.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.location.Geocoder;

import com.elvanor.rangervision.main.data.api.MainService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMainServiceFactory implements Factory<MainService> {
    private final UserModule module;
    private final Provider<Geocoder> geocoderProvider;

    public UserModule_ProvideMainServiceFactory(UserModule module, Provider<Geocoder> geocoderProvider) {
        this.module = module;
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * The Geocoder is fetched on each call. A null service from the module ends in a
     * NullPointerException carrying this message.
     */
    @Override public MainService get() {
        return Preconditions.checkNotNull(
                module.provideMainService(geocoderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainService> create(UserModule module, Provider<Geocoder> geocoderProvider) {
        return new UserModule_ProvideMainServiceFactory(module, geocoderProvider);
    }
}
