/*
 * Builds FileUriHelper instances for Dagger: each get() takes a Context from the provider at that
 * moment and constructs a new FileUriHelper, and create wraps a provider in a factory.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUriHelper_Factory implements Factory<FileUriHelper> {
  private final Provider<Context> contextProvider;

  public FileUriHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUriHelper get() {
    return new FileUriHelper(contextProvider.get());
  }

  public static Factory<FileUriHelper> create(Provider<Context> contextProvider) {
    return new FileUriHelper_Factory(contextProvider);
  }
}
