/*
 * Hands out a new TutorialPresenter on each get(). Because the presenter has no dependencies,
 * create returns one shared factory instance.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import dagger.internal.Factory;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private static final TutorialPresenter_Factory INSTANCE = new TutorialPresenter_Factory();

  @Override
  public TutorialPresenter get() {
    return new TutorialPresenter();
  }

  public static Factory<TutorialPresenter> create() {
    return INSTANCE;
  }
}
