/*
 * Dagger factory that builds a new MainDataRepository on each get, taking a MainDataStoreFactory
 * from the held provider at that moment. create wraps a provider into such a factory, and no
 * instance is cached here.
 */
package com.elvanor.rangervision.main.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDataRepository_Factory implements Factory<MainDataRepository> {
  private final Provider<MainDataStoreFactory> mainDataStoreFactoryProvider;

  public MainDataRepository_Factory(Provider<MainDataStoreFactory> mainDataStoreFactoryProvider) {
    this.mainDataStoreFactoryProvider = mainDataStoreFactoryProvider;
  }

  @Override
  public MainDataRepository get() {
    return new MainDataRepository(mainDataStoreFactoryProvider.get());
  }

  public static Factory<MainDataRepository> create(
      Provider<MainDataStoreFactory> mainDataStoreFactoryProvider) {
    return new MainDataRepository_Factory(mainDataStoreFactoryProvider);
  }
}
