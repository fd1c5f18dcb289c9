/*
 * Builds SightingMapRefreshPresenter objects: get() pulls an address lookup use case, a
 * LocationHelperBus and a ConnectivityStatusHelper from three providers and passes them to
 * MainModule.provideMapRefreshPresenter. The class takes its name from that method, not from the
 * presenter type, so renaming the method means renaming this class and its call.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.helper.LocationHelperBus;
import com.elvanor.rangervision.main.domain.interactor.GetAddressFromLocationUseCase;
import com.elvanor.rangervision.main.presentation.presenter.SightingMapRefreshPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMapRefreshPresenterFactory
    implements Factory<SightingMapRefreshPresenter> {
  private final MainModule module;

  /**
   * This and the other two providers are only read in get(), so none of the three dependencies has
   * to exist when the factory is made.
   */
  private final Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider;

  /**
   * Whether every presenter gets the same bus depends on how this provider is scoped; this class
   * just calls get() on it each time.
   */
  private final Provider<LocationHelperBus> locationHelperBusProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public MainModule_ProvideMapRefreshPresenterFactory(
      MainModule module,
      Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider,
      Provider<LocationHelperBus> locationHelperBusProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.module = module;
    this.getAddressFromLocationUseCaseProvider = getAddressFromLocationUseCaseProvider;
    this.locationHelperBusProvider = locationHelperBusProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  /**
   * Fetches the dependencies in argument order (use case, bus, helper) on every call and builds a
   * new presenter each time; checkNotNull throws NullPointerException with the message below if
   * the module returns null.
   */
  @Override
  public SightingMapRefreshPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMapRefreshPresenter(
            getAddressFromLocationUseCaseProvider.get(),
            locationHelperBusProvider.get(),
            connectivityStatusHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the module and three providers in the same order as the constructor and returns the new
   * factory as the Factory interface type.
   */
  public static Factory<SightingMapRefreshPresenter> create(
      MainModule module,
      Provider<GetAddressFromLocationUseCase> getAddressFromLocationUseCaseProvider,
      Provider<LocationHelperBus> locationHelperBusProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new MainModule_ProvideMapRefreshPresenterFactory(
        module, getAddressFromLocationUseCaseProvider, locationHelperBusProvider, connectivityStatusHelperProvider);
  }
}
