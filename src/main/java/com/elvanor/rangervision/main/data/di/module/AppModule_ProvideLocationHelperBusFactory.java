/*
 * Delivers LocationHelperBus objects to Dagger by calling AppModule.provideLocationHelperBus with
 * the context from the captured provider.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationHelperBusFactory implements Factory<LocationHelperBus> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocationHelperBusFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHelperBus get() {
    // get() keeps no state between calls, so every call reaches the module again. A null result is
    // rejected with NullPointerException by checkNotNull.
    return Preconditions.checkNotNull(module.provideLocationHelperBus(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory<LocationHelperBus>.
   */
  public static Factory<LocationHelperBus> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationHelperBusFactory(module, contextProvider);
  }
}
