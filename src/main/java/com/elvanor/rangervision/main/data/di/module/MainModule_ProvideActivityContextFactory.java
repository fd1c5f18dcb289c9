/*
 * Exposes MainModule's activity context to the Dagger graph as a Factory<Context>. The module
 * instance is fixed at construction and asked again on each get().
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the context that MainModule was built with.
 */
public final class MainModule_ProvideActivityContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideActivityContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null context from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_ProvideActivityContextFactory(module);
  }
}
