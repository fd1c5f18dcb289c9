/*
 * Dagger Factory that builds a LabResultsPresenter from two providers. On each get() call it asks
 * the LabResultsUseCase and ConnectivityStatusHelper providers for instances and passes them to
 * the constructor in that order. create() is a static shorthand for the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LabResultsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabResultsPresenter_Factory implements Factory<LabResultsPresenter> {
  private final Provider<LabResultsUseCase> labResultsUseCaseProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public LabResultsPresenter_Factory(
      Provider<LabResultsUseCase> labResultsUseCaseProvider,
          Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.labResultsUseCaseProvider = labResultsUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  @Override
  public LabResultsPresenter get() {
    // A new presenter is built on every call; this class keeps no instance of its own.
    return new LabResultsPresenter(labResultsUseCaseProvider.get(), connectivityStatusHelperProvider.get());
  }

  public static Factory<LabResultsPresenter> create(
          Provider<LabResultsUseCase> labResultsUseCaseProvider,
          Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new LabResultsPresenter_Factory(labResultsUseCaseProvider, connectivityStatusHelperProvider);
  }
}
