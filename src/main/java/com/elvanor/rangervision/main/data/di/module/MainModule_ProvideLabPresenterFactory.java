/*
 * Produces LaboratoryPresenter objects by taking a LaboratoryUseCase and a
 * ConnectivityStatusHelper from two providers and passing them to MainModule.provideLabPresenter,
 * whose name this class follows rather than the returned type's.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LaboratoryUseCase;
import com.elvanor.rangervision.main.presentation.presenter.LaboratoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLabPresenterFactory implements Factory<LaboratoryPresenter> {
  private final MainModule module;

  private final Provider<LaboratoryUseCase> laboratoryUseCaseProvider;

  /**
   * Kept as a provider so the helper is looked up on each get(); whether repeated calls see the
   * same helper depends on how that provider is scoped.
   */
  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public MainModule_ProvideLabPresenterFactory(
      MainModule module,
      Provider<LaboratoryUseCase> laboratoryUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.module = module;
    this.laboratoryUseCaseProvider = laboratoryUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the use case provider is asked before the helper
   * provider; a null presenter then makes checkNotNull throw NullPointerException.
   */
  @Override
  public LaboratoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLabPresenter(laboratoryUseCaseProvider.get(), connectivityStatusHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LaboratoryPresenter> create(
      MainModule module,
      Provider<LaboratoryUseCase> laboratoryUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new MainModule_ProvideLabPresenterFactory(
        module, laboratoryUseCaseProvider, connectivityStatusHelperProvider);
  }
}
