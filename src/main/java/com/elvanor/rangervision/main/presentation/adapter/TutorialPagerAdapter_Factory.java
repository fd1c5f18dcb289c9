/*
 * Supplies TutorialPagerAdapter instances for Dagger. The adapter needs no dependencies, so one
 * shared factory instance serves every create call, while get and newTutorialPagerAdapter each
 * construct a fresh adapter.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import dagger.internal.Factory;

public final class TutorialPagerAdapter_Factory implements Factory<TutorialPagerAdapter> {
  private static final TutorialPagerAdapter_Factory INSTANCE = new TutorialPagerAdapter_Factory();

  @Override
  public TutorialPagerAdapter get() {
    return new TutorialPagerAdapter();
  }

  public static Factory<TutorialPagerAdapter> create() {
    return INSTANCE;
  }

  public static TutorialPagerAdapter newTutorialPagerAdapter() {
    return new TutorialPagerAdapter();
  }
}
