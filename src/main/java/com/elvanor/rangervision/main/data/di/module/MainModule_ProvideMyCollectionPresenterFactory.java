/*
 * Builds a MyCollectionPresenter on each get() call. It asks the two providers for a
 * MyCollectionUseCase and a ConnectivityStatusHelper and passes both to
 * MainModule.provideMyCollectionPresenter. The module and providers are fixed at construction.
 * Each get() reuses them but fetches the dependencies again, so whether those are new or shared
 * instances is decided by the providers, not here.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.MyCollectionUseCase;
import com.elvanor.rangervision.main.presentation.presenter.MyCollectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMyCollectionPresenterFactory implements Factory<MyCollectionPresenter> {
    private final MainModule module;
    private final Provider<MyCollectionUseCase> myCollectionUseCaseProvider;
    private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

    public MainModule_ProvideMyCollectionPresenterFactory(MainModule module, Provider<MyCollectionUseCase> myCollectionUseCaseProvider, Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
        this.module = module;
        this.myCollectionUseCaseProvider = myCollectionUseCaseProvider;
        this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
    }

    /**
     * If the module method returns null, checkNotNull throws a NullPointerException with the
     * message below, so callers never receive a null presenter.
     */
    @Override public MyCollectionPresenter get() {
        return Preconditions.checkNotNull(
                module.provideMyCollectionPresenter(myCollectionUseCaseProvider.get(), connectivityStatusHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static Factory<MyCollectionPresenter> create(MainModule module, Provider<MyCollectionUseCase> myCollectionUseCaseProvider, Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
        return new MainModule_ProvideMyCollectionPresenterFactory(module, myCollectionUseCaseProvider, connectivityStatusHelperProvider);
    }
}
