/*
 * Fills MainActivity's injected fields: first the AppCache field from ParentActivity through
 * ParentActivity's injector, then presenterInstance directly. Both values are requested from their
 * providers on every injectMembers call. create and the constructor are two ways of building the
 * same injector.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<MainPresenter> presenterInstanceProvider;

  public MainActivity_MembersInjector(
      Provider<AppCache> appCacheProvider, Provider<MainPresenter> presenterInstanceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppCache> appCacheProvider, Provider<MainPresenter> presenterInstanceProvider) {
    return new MainActivity_MembersInjector(appCacheProvider, presenterInstanceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
  }

  /**
   * Direct assignment requires presenterInstance to be visible from this package; it is public in
   * MainActivity.
   */
  public static void injectPresenterInstance(
      MainActivity instance, MainPresenter presenterInstance) {
    instance.presenterInstance = presenterInstance;
  }
}
