/*
 * Fills the injected fields of SplashActivity: first the AppCache field from ParentActivity
 * through that class's injector, then the public presenter field. Each injectMembers call takes a
 * new get() from each provider, so this class does not decide whether instances are shared.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<SplashPresenter> presenterInstanceProvider;

  public SplashActivity_MembersInjector(Provider<AppCache> appCacheProvider,
      Provider<SplashPresenter> presenterInstanceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AppCache> appCacheProvider,
      Provider<SplashPresenter> presenterInstanceProvider) {
    return new SplashActivity_MembersInjector(appCacheProvider, presenterInstanceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Parent fields are set before subclass fields, the same order as the other activity
    // injectors.
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
  }

  public static void injectPresenterInstance(SplashActivity instance,
      SplashPresenter presenterInstance) {
    // Writes the field directly; this works because presenterInstance is public in SplashActivity.
    instance.presenterInstance = presenterInstance;
  }
}
