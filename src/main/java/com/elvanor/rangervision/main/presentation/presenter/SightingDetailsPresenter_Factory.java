/*
 * Supplies SightingDetailsPresenter instances: create always returns the one shared factory, and
 * its get builds a new presenter each time.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import dagger.internal.Factory;

public final class SightingDetailsPresenter_Factory
    implements Factory<SightingDetailsPresenter> {
  private static final SightingDetailsPresenter_Factory INSTANCE =
      new SightingDetailsPresenter_Factory();

  @Override
  public SightingDetailsPresenter get() {
    return new SightingDetailsPresenter();
  }

  public static Factory<SightingDetailsPresenter> create() {
    return INSTANCE;
  }
}
