/*
 * Injects LaboratoryFragment's presenter and adapter fields for Dagger. injectMembers pulls one
 * instance from each held provider and writes it through the static injectPresenter and
 * injectAdapter helpers. Those helpers assign the fragment's package-private fields directly,
 * which is why this class lives in the fragment's package. The presenter is assigned before the
 * adapter.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import com.elvanor.rangervision.main.presentation.adapter.ImagePagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.LaboratoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaboratoryFragment_MembersInjector implements MembersInjector<LaboratoryFragment> {
  private final Provider<LaboratoryPresenter> presenterProvider;

  private final Provider<ImagePagerAdapter> adapterProvider;

  public LaboratoryFragment_MembersInjector(
      Provider<LaboratoryPresenter> presenterProvider,
      Provider<ImagePagerAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LaboratoryFragment> create(
      Provider<LaboratoryPresenter> presenterProvider,
      Provider<ImagePagerAdapter> adapterProvider) {
    return new LaboratoryFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LaboratoryFragment instance) {
    // Each injection asks the providers again, so whether the fragment receives shared or new
    // instances depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(LaboratoryFragment instance,
      LaboratoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(LaboratoryFragment instance, ImagePagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
