/*
 * Supplies FileUriHelper instances to Dagger by calling AppModule.provideFileUriHelper with the
 * context from its provider. FileUriHelper is also a dependency of provideImageOpsHelper in
 * AppModule.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.FileUriHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileUriHelperFactory implements Factory<FileUriHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFileUriHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUriHelper get() {
    // Each call re-reads contextProvider and calls the module method again. checkNotNull throws
    // NullPointerException if that method returns null.
    return Preconditions.checkNotNull(module.provideFileUriHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileUriHelper> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFileUriHelperFactory(module, contextProvider);
  }
}
