/*
 * Fills the injected fields of a SearchSpeciesActivity from three Providers. Each injectMembers
 * call takes one value from each provider and writes it straight into the activity's fields. The
 * app cache goes first, and it goes through ParentActivity_MembersInjector because that field
 * belongs to the parent activity. The static inject methods let a caller set one field without
 * building a provider.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.adapter.SearchSpeciesAdapter;
import com.elvanor.rangervision.main.presentation.presenter.SearchSpeciesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSpeciesActivity_MembersInjector
    implements MembersInjector<SearchSpeciesActivity> {
  /**
   * Supplies the parent activity's app cache. Whether each get() returns a new or a shared
   * instance depends on how the provider is scoped.
   */
  private final Provider<AppCache> appCacheProvider;

  private final Provider<SearchSpeciesPresenter> presenterProvider;

  private final Provider<SearchSpeciesAdapter> adapterProvider;

  public SearchSpeciesActivity_MembersInjector(
      Provider<AppCache> appCacheProvider,
      Provider<SearchSpeciesPresenter> presenterProvider,
      Provider<SearchSpeciesAdapter> adapterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchSpeciesActivity> create(
      Provider<AppCache> appCacheProvider,
      Provider<SearchSpeciesPresenter> presenterProvider,
      Provider<SearchSpeciesAdapter> adapterProvider) {
    return new SearchSpeciesActivity_MembersInjector(
        appCacheProvider, presenterProvider, adapterProvider);
  }

  /**
   * Calls get() on each provider once per call, so injecting the same activity twice may replace
   * its fields with new instances.
   */
  @Override
  public void injectMembers(SearchSpeciesActivity instance) {
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(
      SearchSpeciesActivity instance, SearchSpeciesPresenter presenter) {
    // Plain field write with no null check, so a null presenter is stored as it is.
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      SearchSpeciesActivity instance, SearchSpeciesAdapter adapter) {
    instance.adapter = adapter;
  }
}
