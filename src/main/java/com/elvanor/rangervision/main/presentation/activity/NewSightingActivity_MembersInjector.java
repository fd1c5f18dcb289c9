/*
 * Dagger MembersInjector that fills NewSightingActivity's injected fields from two providers. It
 * sets the AppCache field through ParentActivity_MembersInjector first, then presenterInstance.
 * Each injectMembers call asks each provider for a value once.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.presenter.NewSightingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSightingActivity_MembersInjector implements MembersInjector<NewSightingActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<NewSightingPresenter> presenterInstanceProvider;

  public NewSightingActivity_MembersInjector(
      Provider<AppCache> appCacheProvider,
      Provider<NewSightingPresenter> presenterInstanceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
  }

  public static MembersInjector<NewSightingActivity> create(
      Provider<AppCache> appCacheProvider,
      Provider<NewSightingPresenter> presenterInstanceProvider) {
    return new NewSightingActivity_MembersInjector(appCacheProvider, presenterInstanceProvider);
  }

  @Override
  public void injectMembers(NewSightingActivity instance) {
    // The inherited parent field is filled before the subclass field.
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; it assigns the public field
   * directly.
   */
  public static void injectPresenterInstance(
      NewSightingActivity instance, NewSightingPresenter presenterInstance) {
    instance.presenterInstance = presenterInstance;
  }
}
