/*
 * Dagger Factory that builds a LaboratoryPresenter from two providers. On each get() call it asks
 * the LaboratoryUseCase and ConnectivityStatusHelper providers for instances and passes them to
 * the constructor in that order. create() is a static shorthand for the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LaboratoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaboratoryPresenter_Factory implements Factory<LaboratoryPresenter> {
  private final Provider<LaboratoryUseCase> laboratoryUseCaseProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public LaboratoryPresenter_Factory(
      Provider<LaboratoryUseCase> laboratoryUseCaseProvider,
          Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.laboratoryUseCaseProvider = laboratoryUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  @Override
  public LaboratoryPresenter get() {
    // A new presenter is constructed on every call; this class keeps no instance of its own.
    return new LaboratoryPresenter(laboratoryUseCaseProvider.get(), connectivityStatusHelperProvider.get());
  }

  public static Factory<LaboratoryPresenter> create(
          Provider<LaboratoryUseCase> laboratoryUseCaseProvider,
          Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new LaboratoryPresenter_Factory(laboratoryUseCaseProvider, connectivityStatusHelperProvider);
  }
}
