/*
 * Sets ParentActivity's appCache field from a provider: injectMembers asks the provider for a
 * value each time it runs and passes it to injectAppCache, which only assigns the field.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
    private final Provider<AppCache> appCacheProvider;

    public ParentActivity_MembersInjector(Provider<AppCache> appCacheProvider) {
        this.appCacheProvider = appCacheProvider;
    }

    public static MembersInjector<ParentActivity> create(Provider<AppCache> appCacheProvider) {
        return new ParentActivity_MembersInjector(appCacheProvider);
    }

    @Override
    public void injectMembers(ParentActivity instance) {
        injectAppCache(instance, appCacheProvider.get());
    }

    /**
     * Static, so the field can be set from an AppCache obtained elsewhere without going through a
     * provider.
     */
    public static void injectAppCache(ParentActivity instance, AppCache appCache) {
        instance.appCache = appCache;
    }
}
