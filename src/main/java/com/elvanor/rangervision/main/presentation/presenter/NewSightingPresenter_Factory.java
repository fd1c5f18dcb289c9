/*
 * Supplies NewSightingPresenter instances for Dagger: get builds a new presenter on each call from
 * fresh values of the two providers, and the static create wraps those providers in a factory.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.sessionmanager.NewSightingSubmissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSightingPresenter_Factory implements Factory<NewSightingPresenter> {
  private final Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public NewSightingPresenter_Factory(
      Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.newSightingSubmissionManagerProvider = newSightingSubmissionManagerProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  @Override
  public NewSightingPresenter get() {
    // Nothing is cached here, so each get runs the presenter constructor again, and that also
    // registers the new presenter as the manager's callback.
    return new NewSightingPresenter(
        newSightingSubmissionManagerProvider.get(), connectivityStatusHelperProvider.get());
  }

  public static Factory<NewSightingPresenter> create(
      Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new NewSightingPresenter_Factory(
        newSightingSubmissionManagerProvider, connectivityStatusHelperProvider);
  }
}
