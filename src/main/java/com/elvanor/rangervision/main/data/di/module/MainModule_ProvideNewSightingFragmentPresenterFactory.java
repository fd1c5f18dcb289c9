/*
 * Supplies NewSightingFragmentPresenter instances by fetching a NewSightingFragmentUseCase from
 * its provider and handing it to MainModule.provideNewSightingFragmentPresenter. The use case is
 * resolved inside get() rather than at construction, so creating this factory does not build any
 * dependency yet.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.interactor.NewSightingFragmentUseCase;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNewSightingFragmentPresenterFactory implements Factory<NewSightingFragmentPresenter> {
    private final MainModule module;
    private final Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider;

    public MainModule_ProvideNewSightingFragmentPresenterFactory(MainModule module, Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider) {
        this.module = module;
        this.newSightingFragmentUseCaseProvider = newSightingFragmentUseCaseProvider;
    }

    /**
     * A null result from the module method is not returned; it becomes a NullPointerException
     * carrying the message below.
     */
    @Override public NewSightingFragmentPresenter get() {
        return Preconditions.checkNotNull(
                module.provideNewSightingFragmentPresenter(newSightingFragmentUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewSightingFragmentPresenter> create(MainModule module, Provider<NewSightingFragmentUseCase> newSightingFragmentUseCaseProvider) {
        return new MainModule_ProvideNewSightingFragmentPresenterFactory(module, newSightingFragmentUseCaseProvider);
    }
}
