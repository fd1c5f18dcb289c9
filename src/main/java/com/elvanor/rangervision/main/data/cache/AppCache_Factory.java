/*
 * Builds a new AppCache on every get call, taking a fresh Context from the supplied provider each
 * time; nothing is cached here.
 */
package com.elvanor.rangervision.main.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCache_Factory implements Factory<AppCache> {
  private final Provider<Context> contextProvider;

  public AppCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCache get() {
    return new AppCache(contextProvider.get()) ;
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface so callers don't depend on
   * the concrete class.
   */
  public static Factory<AppCache> create(Provider<Context> contextProvider) {
    return new AppCache_Factory(contextProvider);
  }
}
