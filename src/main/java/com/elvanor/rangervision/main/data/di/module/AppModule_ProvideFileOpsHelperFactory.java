/*
 * Wraps AppModule.provideFileOpsHelper as a Dagger Factory, passing along whatever Context the
 * supplied provider returns.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.FileOpsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileOpsHelperFactory implements Factory<FileOpsHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFileOpsHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileOpsHelper get() {
    // No caching happens here, so any single-instance guarantee rests on whatever holds this
    // factory. A null return from the module fails fast through checkNotNull.
    return Preconditions.checkNotNull(module.provideFileOpsHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the same factory typed as
   * Factory<FileOpsHelper>.
   */
  public static Factory<FileOpsHelper> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFileOpsHelperFactory(module, contextProvider);
  }
}
