/*
 * Builds a new SplashPresenter on each get(), taking its SplashUseCase from the wrapped Provider.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.SplashUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  public SplashPresenter_Factory(Provider<SplashUseCase> splashUseCaseProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(
        splashUseCaseProvider.get());
  }

  public static Factory<SplashPresenter> create(Provider<SplashUseCase> splashUseCaseProvider) {
    return new SplashPresenter_Factory(splashUseCaseProvider);
  }
}
