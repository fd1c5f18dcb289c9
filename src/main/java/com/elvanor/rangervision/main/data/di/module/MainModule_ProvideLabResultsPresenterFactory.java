/*
 * Builds LabResultsPresenter objects: get() fetches a LabResultsUseCase and a
 * ConnectivityStatusHelper from the two stored providers and passes them to
 * MainModule.provideLabResultsPresenter, which constructs the presenter.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LabResultsUseCase;
import com.elvanor.rangervision.main.presentation.presenter.LabResultsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLabResultsPresenterFactory
    implements Factory<LabResultsPresenter> {
  private final MainModule module;

  private final Provider<LabResultsUseCase> labResultsUseCaseProvider;

  /**
   * Held as a provider so the helper is resolved per get() call; whether it is the same helper
   * each time is decided by that provider's own scoping.
   */
  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public MainModule_ProvideLabResultsPresenterFactory(
      MainModule module,
      Provider<LabResultsUseCase> labResultsUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.module = module;
    this.labResultsUseCaseProvider = labResultsUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  /**
   * Arguments are evaluated left to right, so the use case is fetched before the helper; a null
   * presenter from the module triggers NullPointerException rather than being returned.
   */
  @Override
  public LabResultsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLabResultsPresenter(
            labResultsUseCaseProvider.get(), connectivityStatusHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same three arguments and returning the
   * result as a Factory.
   */
  public static Factory<LabResultsPresenter> create(
      MainModule module,
      Provider<LabResultsUseCase> labResultsUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new MainModule_ProvideLabResultsPresenterFactory(
        module, labResultsUseCaseProvider, connectivityStatusHelperProvider);
  }
}
