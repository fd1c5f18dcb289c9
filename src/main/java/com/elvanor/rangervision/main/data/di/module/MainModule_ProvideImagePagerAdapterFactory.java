/*
 * Creates ImagePagerAdapter objects by handing the Context from its provider to
 * MainModule.provideImagePagerAdapter; nothing is cached, so every get() builds a fresh adapter.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideImagePagerAdapterFactory
    implements Factory<ImagePagerAdapter> {
  private final MainModule module;

  /**
   * Read only inside get(), so the context is obtained anew for each adapter built.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvideImagePagerAdapterFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null.
   */
  @Override
  public ImagePagerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideImagePagerAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePagerAdapter> create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideImagePagerAdapterFactory(module, contextProvider);
  }
}
