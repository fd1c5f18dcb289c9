/*
 * Returns a SplashPresenter built by MainModule.provideSplashPresenter from a SplashUseCase
 * fetched through the provider at the moment get() runs.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.interactor.SplashUseCase;
import com.elvanor.rangervision.main.presentation.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
    private final MainModule module;
    private final Provider<SplashUseCase> splashUseCaseProvider;

    public MainModule_ProvideSplashPresenterFactory(MainModule module, Provider<SplashUseCase> splashUseCaseProvider) {
        this.module = module;
        this.splashUseCaseProvider = splashUseCaseProvider;
    }

    /**
     * The provider is asked for the use case on every call, not once. A null presenter from the
     * module leads to a NullPointerException with the message below, so callers never see null.
     */
    @Override public SplashPresenter get() {
        return Preconditions.checkNotNull(
                module.provideSplashPresenter(splashUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashPresenter> create(MainModule module, Provider<SplashUseCase> splashUseCaseProvider) {
        return new MainModule_ProvideSplashPresenterFactory(module, splashUseCaseProvider);
    }
}
