/*
 * Creates LabResultsAdapter objects by passing the Context from its provider to
 * MainModule.provideLabResultsAdapter; no instance is kept, so each get() returns a new adapter.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.presentation.adapter.LabResultsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLabResultsAdapterFactory
    implements Factory<LabResultsAdapter> {
  private final MainModule module;

  /**
   * Not consulted until get() runs, so building this factory needs no context yet.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvideLabResultsAdapterFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * If the module method returns null, checkNotNull throws NullPointerException carrying the
   * message below.
   */
  @Override
  public LabResultsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideLabResultsAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LabResultsAdapter> create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideLabResultsAdapterFactory(module, contextProvider);
  }
}
