/*
 * Fills LabResultsActivity's injected fields in a fixed order: first the app cache inherited from
 * ParentActivity through ParentActivity_MembersInjector, then the presenter, then the adapter. The
 * static inject methods assign the public fields directly and can also set a single field on their
 * own. create is a factory equivalent to the constructor.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.adapter.LabResultsAdapter;
import com.elvanor.rangervision.main.presentation.presenter.LabResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabResultsActivity_MembersInjector implements MembersInjector<LabResultsActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<LabResultsPresenter> presenterInstanceProvider;

  private final Provider<LabResultsAdapter> labResultsAdapterProvider;

  public LabResultsActivity_MembersInjector(Provider<AppCache> appCacheProvider,
      Provider<LabResultsPresenter> presenterInstanceProvider,
      Provider<LabResultsAdapter> labResultsAdapterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterInstanceProvider = presenterInstanceProvider;
    this.labResultsAdapterProvider = labResultsAdapterProvider;
  }

  public static MembersInjector<LabResultsActivity> create(Provider<AppCache> appCacheProvider,
      Provider<LabResultsPresenter> presenterInstanceProvider,
      Provider<LabResultsAdapter> labResultsAdapterProvider) {
    return new LabResultsActivity_MembersInjector(appCacheProvider, presenterInstanceProvider, labResultsAdapterProvider);
  }

  @Override
  public void injectMembers(LabResultsActivity instance) {
    // Each provider's get runs once per injectMembers call. Whether the activity shares instances
    // with others depends on the providers' scopes.
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenterInstance(instance, presenterInstanceProvider.get());
    injectLabResultsAdapter(instance, labResultsAdapterProvider.get());
  }

  public static void injectPresenterInstance(LabResultsActivity instance,
      LabResultsPresenter presenterInstance) {
    // Overwrites any value already in the field, so injecting twice replaces the presenter the
    // activity holds.
    instance.presenterInstance = presenterInstance;
  }

  public static void injectLabResultsAdapter(LabResultsActivity instance,
      LabResultsAdapter labResultsAdapter) {
    instance.labResultsAdapter = labResultsAdapter;
  }
}
