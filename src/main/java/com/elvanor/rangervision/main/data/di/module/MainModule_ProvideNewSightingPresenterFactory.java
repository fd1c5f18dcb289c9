/*
 * Produces a NewSightingPresenter by pulling a NewSightingSubmissionManager and a
 * ConnectivityStatusHelper from their providers and passing them, in that order, to
 * MainModule.provideNewSightingPresenter. Both providers are read on every get() call and nothing
 * is cached here. Any reuse of the presenter or its dependencies therefore depends on the
 * providers and on whoever holds this factory.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.sessionmanager.NewSightingSubmissionManager;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideNewSightingPresenterFactory implements Factory<NewSightingPresenter> {
    private final MainModule module;
    private final Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider;
    private final Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider;

    public MainModule_ProvideNewSightingPresenterFactory(MainModule module, Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider, Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
        this.module = module;
        this.newSightingSubmissionManagerProvider = newSightingSubmissionManagerProvider;
        this.connectivityStatusHelperProvider = connectivityStatusHelperProvider;
    }

    /**
     * Java evaluates arguments left to right, so the submission manager provider is called before
     * the connectivity provider. A null presenter from the module ends in a NullPointerException
     * instead of being returned.
     */
    @Override public NewSightingPresenter get() {
        return Preconditions.checkNotNull(
                module.provideNewSightingPresenter(newSightingSubmissionManagerProvider.get(), connectivityStatusHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewSightingPresenter> create(MainModule module, Provider<NewSightingSubmissionManager> newSightingSubmissionManagerProvider, Provider<ConnectivityStatusHelper> connectivityStatusHelperProvider) {
        return new MainModule_ProvideNewSightingPresenterFactory(module, newSightingSubmissionManagerProvider, connectivityStatusHelperProvider);
    }
}
