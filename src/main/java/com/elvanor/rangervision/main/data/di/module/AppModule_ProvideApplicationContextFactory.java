/*
 * Adapts AppModule to Dagger's Factory interface, so the graph can ask it for the application
 * Context whenever a binding needs one.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the application context that AppModule holds.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call asks the module again. A null result throws a NullPointerException with this
    // message instead of flowing into the graph.
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
