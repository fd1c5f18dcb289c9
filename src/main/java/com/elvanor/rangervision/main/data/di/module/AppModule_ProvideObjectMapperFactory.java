/*
 * Lets the Dagger graph get an ObjectMapper from AppModule through the Factory interface. The
 * static create() is the entry point that takes the module.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the app's ObjectMapper through AppModule; a new one on each get().
 */
public final class AppModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final AppModule module;

  public AppModule_ProvideObjectMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // A null from provideObjectMapper fails here with a NullPointerException carrying this
    // message, rather than reaching an injection site.
    return Preconditions.checkNotNull(module.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(AppModule module) {
    return new AppModule_ProvideObjectMapperFactory(module);
  }
}
