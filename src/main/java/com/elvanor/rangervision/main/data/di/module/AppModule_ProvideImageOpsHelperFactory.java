/*
 * Produces ImageOpsHelper for Dagger from two inputs, a Context and a FileUriHelper. Each comes
 * from its own provider and is handed to AppModule.provideImageOpsHelper.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.helper.ImageOpsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideImageOpsHelperFactory implements Factory<ImageOpsHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a provider rather than an instance, so the FileUriHelper is resolved only when get()
   * runs.
   */
  private final Provider<FileUriHelper> fileUriHelperProvider;

  public AppModule_ProvideImageOpsHelperFactory(AppModule module,
      Provider<Context> contextProvider, Provider<FileUriHelper> fileUriHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUriHelperProvider = fileUriHelperProvider;
  }

  @Override
  public ImageOpsHelper get() {
    // Both providers are queried in argument order, context first. The result passes through
    // checkNotNull, which throws NullPointerException on null.
    return Preconditions.checkNotNull(module.provideImageOpsHelper(contextProvider.get(), fileUriHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageOpsHelper> create(AppModule module,
      Provider<Context> contextProvider, Provider<FileUriHelper> fileUriHelperProvider) {
    return new AppModule_ProvideImageOpsHelperFactory(module, contextProvider, fileUriHelperProvider);
  }
}
