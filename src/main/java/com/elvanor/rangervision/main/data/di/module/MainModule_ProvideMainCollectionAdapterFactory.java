/*
 * Creates MyCollectionAdapter objects by passing the Context from its provider to
 * MainModule.provideMainCollectionAdapter, after whose name this class is called.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.presentation.adapter.MyCollectionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainCollectionAdapterFactory
    implements Factory<MyCollectionAdapter> {
  private final MainModule module;

  /**
   * Read inside get() only, so a context is requested afresh for each adapter built.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvideMainCollectionAdapterFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new adapter; a null result makes checkNotNull throw NullPointerException
   * with the message below.
   */
  @Override
  public MyCollectionAdapter get() {
    return Preconditions.checkNotNull(
        module.provideMainCollectionAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCollectionAdapter> create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideMainCollectionAdapterFactory(module, contextProvider);
  }
}
