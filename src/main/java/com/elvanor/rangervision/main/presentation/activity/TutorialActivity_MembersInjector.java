/*
 * Fills the injected fields of TutorialActivity in a fixed order: the AppCache field from
 * ParentActivity, then the presenter, then the pager adapter. Each injectMembers call takes a new
 * get() from each of the three providers. The static inject methods let a caller set a single
 * field without making an instance of this class.
 */
package com.elvanor.rangervision.main.presentation.activity;

import com.elvanor.rangervision.main.data.cache.AppCache;
import com.elvanor.rangervision.main.presentation.adapter.TutorialPagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.TutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<TutorialPresenter> presenterProvider;

  private final Provider<TutorialPagerAdapter> mAdapterProvider;

  public TutorialActivity_MembersInjector(Provider<AppCache> appCacheProvider,
      Provider<TutorialPresenter> presenterProvider,
      Provider<TutorialPagerAdapter> mAdapterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<AppCache> appCacheProvider,
      Provider<TutorialPresenter> presenterProvider,
      Provider<TutorialPagerAdapter> mAdapterProvider) {
    return new TutorialActivity_MembersInjector(appCacheProvider, presenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Parent fields are set first, so the ParentActivity cache is in place before the activity's
    // own fields are set.
    ParentActivity_MembersInjector.injectAppCache(instance, appCacheProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The adapter is set separately from the presenter; initViewPager later passes the presenter's
    // images to it, so both must be injected before onCreate calls initViewPager.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectPresenter(TutorialActivity instance, TutorialPresenter presenter) {
    // Direct field assignment, so presenter and mAdapter must not be private and must be visible
    // from this package.
    instance.presenter = presenter;
  }

  public static void injectMAdapter(TutorialActivity instance, TutorialPagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
