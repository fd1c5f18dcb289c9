/*
 * Supplies ImageOpsHelper instances for Dagger. Each get() fetches a Context and a FileUriHelper
 * from their providers at call time and passes them to the ImageOpsHelper constructor in that
 * order. create builds the factory from the same two providers, and the factory holds nothing
 * else.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageOpsHelper_Factory implements Factory<ImageOpsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FileUriHelper> fileUriHelperProvider;

  public ImageOpsHelper_Factory(Provider<Context> contextProvider,
      Provider<FileUriHelper> fileUriHelperProvider) {
    this.contextProvider = contextProvider;
    this.fileUriHelperProvider = fileUriHelperProvider;
  }

  @Override
  public ImageOpsHelper get() {
    return new ImageOpsHelper(contextProvider.get(), fileUriHelperProvider.get());
  }

  public static Factory<ImageOpsHelper> create(Provider<Context> contextProvider,
      Provider<FileUriHelper> fileUriHelperProvider) {
    return new ImageOpsHelper_Factory(contextProvider, fileUriHelperProvider);
  }
}
