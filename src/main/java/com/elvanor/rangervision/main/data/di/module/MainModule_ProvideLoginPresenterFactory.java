/*
 * Builds LoginPresenter objects from three providers, for the login use case, the connectivity
 * helper and the Jackson ObjectMapper, by handing their current values to
 * MainModule.provideLoginPresenter.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LoginUseCase;
import com.elvanor.rangervision.main.presentation.presenter.LoginPresenter;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final MainModule module;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  /**
   * Among these factories only this one needs an ObjectMapper, matching the extra parameter on the
   * login provider method.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  public MainModule_ProvideLoginPresenterFactory(
      MainModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Asks the providers in argument order (use case, then helper, then ObjectMapper) on every call,
   * so each call creates a new presenter; a null from the module makes checkNotNull throw
   * NullPointerException with the message below.
   */
  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(
            loginUseCaseProvider.get(),
            connectivityStatusHelperProvider.get(),
            objectMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same four arguments as the constructor, in the same order; swapping two providers of different
   * types would not compile, which keeps the wiring consistent.
   */
  public static Factory<LoginPresenter> create(
      MainModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new MainModule_ProvideLoginPresenterFactory(
        module, loginUseCaseProvider, connectivityStatusHelperProvider, objectMapperProvider);
  }
}
