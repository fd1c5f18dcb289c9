/*
 * Supplies NewSightingFragmentPresenter instances for dependency injection from a single Provider
 * of its use case; create() is a static shortcut to the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.NewSightingFragmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSightingFragmentPresenter_Factory
    implements Factory<NewSightingFragmentPresenter> {
  private final Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider;

  public NewSightingFragmentPresenter_Factory(
      Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider) {
    this.newSightingFragmentUseCaseProvider = newSightingFragmentUseCaseProvider;
  }

  /**
   * The use case is requested from the provider on each call, so each presenter gets the
   * provider's value at that moment.
   */
  @Override
  public NewSightingFragmentPresenter get() {
    return new NewSightingFragmentPresenter(newSightingFragmentUseCaseProvider.get());
  }

  public static Factory<NewSightingFragmentPresenter> create(
      Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider) {
    return new NewSightingFragmentPresenter_Factory(newSightingFragmentUseCaseProvider);
  }
}
