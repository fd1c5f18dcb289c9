/*
 * Supplies LoginPresenter instances for dependency injection. It holds one Provider for each
 * constructor argument and resolves them only when a presenter is requested. Each get() asks the
 * three providers for their values, in constructor order, and builds a fresh presenter from them.
 * create() is a static shortcut to the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LoginUseCase;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public LoginPresenter_Factory(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * The providers are read here, not when the factory is built, so each dependency is resolved
   * again every time a presenter is requested.
   */
  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        loginUseCaseProvider.get(),
        connectivityStatusHelperProvider.get(),
        objectMapperProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new LoginPresenter_Factory(
        loginUseCaseProvider, connectivityStatusHelperProvider, objectMapperProvider);
  }
}
