/*
 * Hands out SightingDetailsPresenter instances taken straight from
 * MainModule.provideSightingDetailsPresenter, which takes no further dependencies.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.presentation.presenter.SightingDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSightingDetailsPresenterFactory implements Factory<SightingDetailsPresenter> {
    private final MainModule module;

    public MainModule_ProvideSightingDetailsPresenterFactory(MainModule module) {
        this.module = module;
    }

    /**
     * Each call goes back to the module. A null return raises a NullPointerException with the
     * message shown rather than reaching the caller.
     */
    @Override public SightingDetailsPresenter get() {
        return Preconditions.checkNotNull(
                module.provideSightingDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SightingDetailsPresenter> create(MainModule module) {
        return new MainModule_ProvideSightingDetailsPresenterFactory(module);
    }
}
