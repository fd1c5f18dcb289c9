/*
 * Supplies FullScreenPagerAdapter instances, each built with the context the provider gives at
 * call time; newFullScreenPagerAdapter builds one directly from a context, without a provider.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenPagerAdapter_Factory implements Factory<FullScreenPagerAdapter> {
  private final Provider<Context> contextProvider;

  public FullScreenPagerAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FullScreenPagerAdapter get() {
    return new FullScreenPagerAdapter(contextProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; nothing is cached between get calls.
   */
  public static Factory<FullScreenPagerAdapter> create(Provider<Context> contextProvider) {
    return new FullScreenPagerAdapter_Factory(contextProvider);
  }

  public static FullScreenPagerAdapter newFullScreenPagerAdapter(Context context) {
    return new FullScreenPagerAdapter(context);
  }
}
