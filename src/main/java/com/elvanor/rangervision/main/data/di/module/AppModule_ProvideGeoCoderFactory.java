/*
 * Exposes AppModule.provideGeoCoder as a Dagger Factory of Geocoder, feeding it the Context held
 * by the captured provider.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeoCoderFactory implements Factory<Geocoder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGeoCoderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Geocoder's locale is fixed inside provideGeoCoder at the moment this runs. A null from
    // the module triggers a NullPointerException here.
    return Preconditions.checkNotNull(module.provideGeoCoder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideGeoCoderFactory(module, contextProvider);
  }
}
