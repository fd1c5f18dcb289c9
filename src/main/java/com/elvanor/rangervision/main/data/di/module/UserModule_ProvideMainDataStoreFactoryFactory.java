/*
 * Builds a MainDataStoreFactory by fetching a MainCache and a MainService from their providers and
 * handing them to UserModule.provideMainDataStoreFactory. That method passes them on to the
 * MainDataStoreFactory constructor as service first, then cache. Both providers are queried on
 * every get() call.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.MainCache;
import com.elvanor.rangervision.main.data.repository.MainDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMainDataStoreFactoryFactory implements Factory<MainDataStoreFactory> {
    private final UserModule module;
    private final Provider<MainCache> mainCacheProvider;
    private final Provider<MainService> mainServiceProvider;

    public UserModule_ProvideMainDataStoreFactoryFactory(UserModule module, Provider<MainCache> mainCacheProvider, Provider<MainService> mainServiceProvider) {
        this.module = module;
        this.mainCacheProvider = mainCacheProvider;
        this.mainServiceProvider = mainServiceProvider;
    }

    /**
     * The cache provider runs before the service provider because of left-to-right argument
     * evaluation. A null module result throws a NullPointerException with the message shown.
     */
    @Override public MainDataStoreFactory get() {
        return Preconditions.checkNotNull(
                module.provideMainDataStoreFactory(mainCacheProvider.get(), mainServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainDataStoreFactory> create(UserModule module, Provider<MainCache> mainCacheProvider, Provider<MainService> mainServiceProvider) {
        return new UserModule_ProvideMainDataStoreFactoryFactory(module, mainCacheProvider, mainServiceProvider);
    }
}
