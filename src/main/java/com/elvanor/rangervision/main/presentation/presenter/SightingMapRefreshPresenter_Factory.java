/*
 * Builds SightingMapRefreshPresenter instances for Dagger. It keeps one Provider per constructor
 * dependency and, on each get(), pulls a value from each provider and constructs a new presenter
 * with them.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.elvanor.rangervision.main.domain.interactor.GetAddressFromLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SightingMapRefreshPresenter_Factory implements Factory<SightingMapRefreshPresenter> {
  private final Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider;
  private final Provider<LocationHelperBus> locationHelperBusProvider;
  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public SightingMapRefreshPresenter_Factory(
      Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider,
      Provider<LocationHelperBus> locationHelperBusProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.getAddressFromLocationUseCaseProvider = getAddressFromLocationUseCaseProvider;
    this.locationHelperBusProvider = locationHelperBusProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  @Override
  public SightingMapRefreshPresenter get() {
    // The arguments must follow the constructor's order: address use case, location bus,
    // connectivity helper.
    return new SightingMapRefreshPresenter(
        getAddressFromLocationUseCaseProvider.get(),
        locationHelperBusProvider.get(),
        connectivityStatusHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, wrapping the three providers in a
   * new factory.
   */
  public static Factory<SightingMapRefreshPresenter> create(
      Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider,
      Provider<LocationHelperBus> locationHelperBusProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new SightingMapRefreshPresenter_Factory(getAddressFromLocationUseCaseProvider, locationHelperBusProvider, connectivityStatusHelperProvider);
  }
}
