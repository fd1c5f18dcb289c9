/*
 * Fills LoginActivity's injected fields. The AppCache field declared on ParentActivity is set
 * through ParentActivity's injector, then presenterInstance is set directly. Each injectMembers
 * call asks both providers for a value, so whether instances are shared depends on how those
 * providers are bound.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<LoginPresenter> presenterInstanceProvider;

  public LoginActivity_MembersInjector(
      Provider<AppCache> appCacheProvider, Provider<LoginPresenter> presenterInstanceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AppCache> appCacheProvider, Provider<LoginPresenter> presenterInstanceProvider) {
    return new LoginActivity_MembersInjector(appCacheProvider, presenterInstanceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
  }

  /**
   * Assigns the field directly, which is why presenterInstance cannot be private.
   */
  public static void injectPresenterInstance(
      LoginActivity instance, LoginPresenter presenterInstance) {
    instance.presenterInstance = presenterInstance;
  }
}
