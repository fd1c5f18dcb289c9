/*
 * Fills the @Inject fields of CategoryActivity from three providers: first the inherited app cache
 * through ParentActivity_MembersInjector, then the presenter, then the adapter. The static inject
 * methods assign the fields directly from this package, so those fields cannot be private. create
 * is a factory that is the same as calling the constructor.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.adapter.CategoryAdapter;
import com.elvanor.rangervision.main.presentation.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<CategoryPresenter> presenterInstanceProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  public CategoryActivity_MembersInjector(Provider<AppCache> appCacheProvider,
      Provider<CategoryPresenter> presenterInstanceProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<CategoryActivity> create(Provider<AppCache> appCacheProvider,
      Provider<CategoryPresenter> presenterInstanceProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    return new CategoryActivity_MembersInjector(appCacheProvider, presenterInstanceProvider, categoryAdapterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Each injectMembers call asks every provider once. Whether activities share a presenter or
    // adapter therefore depends on how those providers are scoped.
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectPresenterInstance(CategoryActivity instance,
      CategoryPresenter presenterInstance) {
    // Overwrites any value already in the field, so injecting twice replaces the presenter the
    // activity holds.
    instance.presenterInstance = presenterInstance;
  }

  public static void injectCategoryAdapter(CategoryActivity instance,
      CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }
}
