/*
 * Creates a ProfilePresenter from MainModule.provideProfileFragmentPresenter, passing it the
 * ProfileUseCase that the provider supplies at the moment of each request.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.interactor.ProfileUseCase;
import com.elvanor.rangervision.main.presentation.presenter.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideProfileFragmentPresenterFactory implements Factory<ProfilePresenter> {
    private final MainModule module;
    private final Provider<ProfileUseCase> profileUseCaseProvider;

    public MainModule_ProvideProfileFragmentPresenterFactory(MainModule module, Provider<ProfileUseCase> profileUseCaseProvider) {
        this.module = module;
        this.profileUseCaseProvider = profileUseCaseProvider;
    }

    /**
     * Rejects a null presenter with a NullPointerException and the message shown, so callers can
     * use the result without their own null check.
     */
    @Override public ProfilePresenter get() {
        return Preconditions.checkNotNull(module.provideProfileFragmentPresenter(profileUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, offered as a static factory that returns the Factory
     * interface type.
     */
    public static Factory<ProfilePresenter> create(MainModule module, Provider<ProfileUseCase> profileUseCaseProvider) {
        return new MainModule_ProvideProfileFragmentPresenterFactory(module, profileUseCaseProvider);
    }
}
