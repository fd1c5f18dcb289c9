/*
 * Fills the injected fields of a SightingDetailsActivity from three Providers. injectMembers sets
 * the app cache first, through ParentActivity_MembersInjector because that field belongs to the
 * parent activity. It then sets the presenter and the image pager adapter, taking one value from
 * each provider per call. The static inject methods assign a single field directly, without a
 * provider.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.SightingDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SightingDetailsActivity_MembersInjector
    implements MembersInjector<SightingDetailsActivity> {
  private final Provider<AppCache> appCacheProvider;

  /**
   * Supplies the presenter that the activity also returns from getPresenter.
   */
  private final Provider<SightingDetailsPresenter> presenterInstanceProvider;

  private final Provider<ImagePagerAdapter> imagePagerAdapterProvider;

  public SightingDetailsActivity_MembersInjector(
      Provider<AppCache> appCacheProvider,
      Provider<SightingDetailsPresenter> presenterInstanceProvider,
      Provider<ImagePagerAdapter> imagePagerAdapterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
    this.imagePagerAdapterProvider = imagePagerAdapterProvider;
  }

  public static MembersInjector<SightingDetailsActivity> create(
      Provider<AppCache> appCacheProvider,
      Provider<SightingDetailsPresenter> presenterInstanceProvider,
      Provider<ImagePagerAdapter> imagePagerAdapterProvider) {
    return new SightingDetailsActivity_MembersInjector(
        appCacheProvider, presenterInstanceProvider, imagePagerAdapterProvider);
  }

  /**
   * Calls get() on each provider once per call, so whether repeated injection reuses instances
   * depends on each provider's scope.
   */
  @Override
  public void injectMembers(SightingDetailsActivity instance) {
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
    injectImagePagerAdapter(instance, imagePagerAdapterProvider.get());
  }

  public static void injectPresenterInstance(
      SightingDetailsActivity instance,
      SightingDetailsPresenter presenterInstance) {
    // Writes the field directly with no null check; it is accessible here because the field is
    // public and this class is in the same package.
    instance.presenterInstance = presenterInstance;
  }

  public static void injectImagePagerAdapter(
      SightingDetailsActivity instance, ImagePagerAdapter imagePagerAdapter) {
    instance.imagePagerAdapter = imagePagerAdapter;
  }
}
