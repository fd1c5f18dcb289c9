/*
 * Builds a new CategoryAdapter on each get call, taking the context from the provider at that
 * moment rather than when the factory is made.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryAdapter_Factory implements Factory<CategoryAdapter> {
  private final Provider<Context> contextProvider;

  public CategoryAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryAdapter get() {
    return new CategoryAdapter(contextProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<CategoryAdapter> create(Provider<Context> contextProvider) {
    return new CategoryAdapter_Factory(contextProvider);
  }
}
