/*
 * Produces MainPresenter objects by taking a MainUseCase and a ConnectivityStatusHelper from two
 * providers and passing them to MainModule.provideMainPresenter.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.MainUseCase;
import com.elvanor.rangervision.main.presentation.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<MainUseCase> mainUseCaseProvider;

  /**
   * Resolved lazily in get(), so the helper does not have to be available when this factory is
   * constructed.
   */
  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<MainUseCase> mainUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.module = module;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  /**
   * The use case provider is asked before the helper provider, following Java's left-to-right
   * argument order; each call creates a new presenter, and a null from the module throws
   * NullPointerException.
   */
  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(mainUseCaseProvider.get(), connectivityStatusHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor with the same three arguments, returned as a Factory.
   */
  public static Factory<MainPresenter> create(
      MainModule module,
      Provider<MainUseCase> mainUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new MainModule_ProvideMainPresenterFactory(
        module, mainUseCaseProvider, connectivityStatusHelperProvider);
  }
}
