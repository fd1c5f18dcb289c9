/*
 * Supplies ProfilePresenter instances: get builds a new one from the use case provider on each
 * call, and create wraps a provider in this factory.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.ProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public ProfilePresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    // This method keeps no instance itself; any scoping is applied outside this class.
    return new ProfilePresenter(profileUseCaseProvider.get());
  }

  public static Factory<ProfilePresenter> create(Provider<ProfileUseCase> profileUseCaseProvider) {
    return new ProfilePresenter_Factory(profileUseCaseProvider);
  }
}
