/*
 * Dagger factory for MainDataStoreFactory. get resolves a MainService and a MainCache from their
 * providers at call time and passes them to the constructor in that order. Each get returns a new
 * instance, and create builds the factory from the two providers.
 */
package com.elvanor.rangervision.main.data.repository;

import com.elvanor.rangervision.main.data.api.MainService;
import com.elvanor.rangervision.main.data.cache.MainCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDataStoreFactory_Factory implements Factory<MainDataStoreFactory> {
  private final Provider<MainService> mainServiceProvider;

  private final Provider<MainCache> mainCacheProvider;

  public MainDataStoreFactory_Factory(
      Provider<MainService> mainServiceProvider, Provider<MainCache> mainCacheProvider) {
    this.mainServiceProvider = mainServiceProvider;
    this.mainCacheProvider = mainCacheProvider;
  }

  @Override
  public MainDataStoreFactory get() {
    // The providers are asked on every get, so their own scoping decides whether service and cache
    // are shared.
    return new MainDataStoreFactory(mainServiceProvider.get(), mainCacheProvider.get());
  }

  public static Factory<MainDataStoreFactory> create(
      Provider<MainService> mainServiceProvider, Provider<MainCache> mainCacheProvider) {
    return new MainDataStoreFactory_Factory(mainServiceProvider, mainCacheProvider);
  }
}
