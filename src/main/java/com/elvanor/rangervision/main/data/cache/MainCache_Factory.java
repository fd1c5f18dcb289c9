/*
 * Supplies MainCache instances to the dependency graph, constructing a new one from the provider's
 * Context on every get call; nothing is cached here.
 */
package com.elvanor.rangervision.main.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCache_Factory implements Factory<MainCache> {
    private final Provider<Context> contextProvider;

    public MainCache_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MainCache get() {
        return new MainCache(contextProvider.get());
    }

    /**
     * Same as calling the constructor, exposed as the Factory interface so callers don't depend on
     * the concrete class.
     */
    public static Factory<MainCache> create(Provider<Context> contextProvider) {
        return new MainCache_Factory(contextProvider);
    }
}
