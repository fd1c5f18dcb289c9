/*
 * Yields a MainCache by reading a Context from its provider and passing it to
 * UserModule.provideMainCache, which constructs a new MainCache on each call it receives.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.data.cache.MainCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMainCacheFactory implements Factory<MainCache> {
    private final UserModule module;
    private final Provider<Context> contextProvider;

    public UserModule_ProvideMainCacheFactory(UserModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * A null from the module method is turned into a NullPointerException with the message shown.
     */
    @Override public MainCache get() {
        return Preconditions.checkNotNull(
                module.provideMainCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainCache> create(UserModule module, Provider<Context> contextProvider) {
        return new UserModule_ProvideMainCacheFactory(module, contextProvider);
    }
}
