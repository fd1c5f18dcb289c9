/*
 * Builds a CategoryAdapter by taking a Context from its provider and passing it to
 * MainModule.provideCategoryAdapter, failing at once if that method returns null.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.presentation.adapter.CategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCategoryAdapterFactory implements Factory<CategoryAdapter> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideCategoryAdapterFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the module method again on every use, so each call yields a new adapter; a null result
   * makes checkNotNull throw NullPointerException with the given message.
   */
  @Override
  public CategoryAdapter get() {
    return Preconditions.checkNotNull(
        module.provideCategoryAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryAdapter> create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideCategoryAdapterFactory(module, contextProvider);
  }
}
