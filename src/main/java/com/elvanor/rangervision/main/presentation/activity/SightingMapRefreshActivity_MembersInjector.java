/*
 * Fills the injected fields of SightingMapRefreshActivity: first the AppCache field declared in
 * ParentActivity, through that class's injector, and then the presenter field. Each injectMembers
 * call takes a new get() from each provider, so whether instances are shared depends on the
 * providers.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.presenter.SightingMapRefreshPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SightingMapRefreshActivity_MembersInjector implements MembersInjector<SightingMapRefreshActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<SightingMapRefreshPresenter> presenterInstanceProvider;

  public SightingMapRefreshActivity_MembersInjector(Provider<AppCache> appCacheProvider,
      Provider<SightingMapRefreshPresenter> presenterInstanceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
  }

  public static MembersInjector<SightingMapRefreshActivity> create(
      Provider<AppCache> appCacheProvider,
      Provider<SightingMapRefreshPresenter> presenterInstanceProvider) {
    return new SightingMapRefreshActivity_MembersInjector(appCacheProvider, presenterInstanceProvider);
  }

  @Override
  public void injectMembers(SightingMapRefreshActivity instance) {
    // Parent fields are set first, so the ParentActivity cache is in place before the subclass
    // field is set.
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
  }

  public static void injectPresenterInstance(SightingMapRefreshActivity instance,
      SightingMapRefreshPresenter presenterInstance) {
    // Direct field assignment, so the field must not be private and must be visible from this
    // package.
    instance.presenterInstance = presenterInstance;
  }
}
