/*
 * Supplies MyCollectionPresenter instances for dependency injection from two Providers: one for
 * the use case and one for the connectivity helper. Each get() builds a new presenter from both
 * providers' current values, and create() is a static shortcut to the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.MyCollectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  private final Provider<MyCollectionUseCase> myCollectionUseCaseProvider;

  private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

  public MyCollectionPresenter_Factory(
      Provider<MyCollectionUseCase> myCollectionUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    this.myCollectionUseCaseProvider = myCollectionUseCaseProvider;
    this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
  }

  /**
   * Nothing is resolved when the factory is built; each get() asks both providers again, in
   * constructor order.
   */
  @Override
  public MyCollectionPresenter get() {
    return new MyCollectionPresenter(
        myCollectionUseCaseProvider.get(), connectivityStatusHelperProvider.get());
  }

  public static Factory<MyCollectionPresenter> create(
      Provider<MyCollectionUseCase> myCollectionUseCaseProvider,
      Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
    return new MyCollectionPresenter_Factory(
        myCollectionUseCaseProvider, connectivityStatusHelperProvider);
  }
}
