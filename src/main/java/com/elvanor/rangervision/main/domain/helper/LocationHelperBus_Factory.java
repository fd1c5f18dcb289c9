/*
 * Supplies LocationHelperBus instances for Dagger: each get() asks the Context provider again and
 * constructs a fresh helper, which at once builds its API client and location request.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelperBus_Factory implements Factory<LocationHelperBus> {
  private final Provider<Context> contextProvider;

  public LocationHelperBus_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHelperBus get() {
    return new LocationHelperBus(contextProvider.get());
  }

  public static Factory<LocationHelperBus> create(Provider<Context> contextProvider) {
    return new LocationHelperBus_Factory(contextProvider);
  }
}
