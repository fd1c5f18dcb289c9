/*
 * Builds an AppCache for Dagger by asking AppModule for one, using a context taken from the given
 * provider, and rejects a null result.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.data.cache.AppCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppCacheFactory implements Factory<AppCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppCacheFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCache get() {
    // The context provider is queried on each get() and nothing is cached here. A null from
    // provideAppCache raises NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideAppCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCache> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppCacheFactory(module, contextProvider);
  }
}
