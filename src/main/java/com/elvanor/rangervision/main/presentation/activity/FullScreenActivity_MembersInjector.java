/*
 * Fills FullScreenActivity's injected fields: first the app cache through
 * ParentActivity_MembersInjector, then the pager adapter. The static injectMAdapter writes the
 * package-visible field directly. create is a factory equivalent to the constructor.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.adapter.FullScreenPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenActivity_MembersInjector implements MembersInjector<FullScreenActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<FullScreenPagerAdapter> mAdapterProvider;

  public FullScreenActivity_MembersInjector(Provider<AppCache> appCacheProvider,
      Provider<FullScreenPagerAdapter> mAdapterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FullScreenActivity> create(Provider<AppCache> appCacheProvider,
      Provider<FullScreenPagerAdapter> mAdapterProvider) {
    return new FullScreenActivity_MembersInjector(appCacheProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FullScreenActivity instance) {
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    // Each injectMembers call asks the provider again, so whether the adapter is shared follows
    // the provider's scope.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(FullScreenActivity instance,
      FullScreenPagerAdapter mAdapter) {
    // Replaces any adapter already held, so a second injection swaps it.
    instance.mAdapter = mAdapter;
  }
}
