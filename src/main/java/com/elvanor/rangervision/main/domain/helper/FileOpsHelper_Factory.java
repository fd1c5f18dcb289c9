/*
 * Builds FileOpsHelper instances for Dagger: each get() takes a Context from the provider at that
 * moment and constructs a new FileOpsHelper, and create wraps a provider in a factory.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileOpsHelper_Factory implements Factory<FileOpsHelper> {
  private final Provider<Context> contextProvider;

  public FileOpsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileOpsHelper get() {
    return new FileOpsHelper(contextProvider.get());
  }

  public static Factory<FileOpsHelper> create(Provider<Context> contextProvider) {
    return new FileOpsHelper_Factory(contextProvider);
  }
}
