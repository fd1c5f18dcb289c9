/*
 * Dagger factory that builds a MainService from the providers of its two dependencies.
 */
package com.elvanor.rangervision.main.data.api;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainService_Factory implements Factory<MainService> {
  private final Provider<MainService.Service> serviceProvider;

  private final Provider<Geocoder> geocoderProvider;

  public MainService_Factory(
      Provider<MainService.Service> serviceProvider, Provider<Geocoder> geocoderProvider) {
    this.serviceProvider = serviceProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public MainService get() {
    // Each call makes a new MainService. Whether the Service and Geocoder are shared between
    // instances depends on how their providers are bound.
    return new MainService(serviceProvider.get(), geocoderProvider.get());
  }

  public static Factory<MainService> create(
      Provider<MainService.Service> serviceProvider, Provider<Geocoder> geocoderProvider) {
    return new MainService_Factory(serviceProvider, geocoderProvider);
  }
}
