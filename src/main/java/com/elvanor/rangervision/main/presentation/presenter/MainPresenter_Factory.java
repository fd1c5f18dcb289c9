/*
 * Supplies MainPresenter instances for dependency injection from two Providers, one for each
 * constructor argument. Each get() asks both providers for their values and builds a new
 * presenter; create() is a static shortcut to the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.MainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainUseCase> mainUseCaseProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public MainPresenter_Factory(
      Provider<MainUseCase> mainUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  /**
   * Dependencies are resolved on each get() call, not when the factory is built, so each presenter
   * receives whatever the providers return at that moment.
   */
  @Override
  public MainPresenter get() {
    return new MainPresenter(
        mainUseCaseProvider.get(), connectivityStatusHelperProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<MainUseCase> mainUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new MainPresenter_Factory(mainUseCaseProvider, connectivityStatusHelperProvider);
  }
}
