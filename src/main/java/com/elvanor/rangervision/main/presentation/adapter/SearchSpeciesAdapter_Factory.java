/*
 * Builds a SearchSpeciesAdapter for Dagger each time get is called, creating a new adapter with
 * the Context currently supplied by the held provider.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSpeciesAdapter_Factory implements Factory<SearchSpeciesAdapter> {
  private final Provider<Context> contextProvider;

  public SearchSpeciesAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchSpeciesAdapter get() {
    // The Context is read from the provider at each call, not when the factory is constructed.
    return new SearchSpeciesAdapter(contextProvider.get());
  }

  public static Factory<SearchSpeciesAdapter> create(Provider<Context> contextProvider) {
    return new SearchSpeciesAdapter_Factory(contextProvider);
  }
}
