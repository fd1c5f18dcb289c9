/*
 * Creates a new ImagePagerAdapter on every get call, with the context fetched from the provider at
 * that moment.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePagerAdapter_Factory implements Factory<ImagePagerAdapter> {
  private final Provider<Context> contextProvider;

  public ImagePagerAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagePagerAdapter get() {
    return new ImagePagerAdapter(contextProvider.get());
  }

  /**
   * Wraps the provider in a new factory instance.
   */
  public static Factory<ImagePagerAdapter> create(Provider<Context> contextProvider) {
    return new ImagePagerAdapter_Factory(contextProvider);
  }
}
