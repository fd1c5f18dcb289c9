/*
 * Builds LabResultsAdapter instances for Dagger. Each get call asks the context provider for a
 * Context and constructs a new adapter with it, so adapters are not shared between calls. create
 * wraps a provider in such a factory.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabResultsAdapter_Factory implements Factory<LabResultsAdapter> {
    private final Provider<Context> contextProvider;

    public LabResultsAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LabResultsAdapter get() {
        return new LabResultsAdapter(contextProvider.get());
    }

    public static Factory<LabResultsAdapter> create(Provider<Context> contextProvider) {
        return new LabResultsAdapter_Factory(contextProvider);
    }
}
