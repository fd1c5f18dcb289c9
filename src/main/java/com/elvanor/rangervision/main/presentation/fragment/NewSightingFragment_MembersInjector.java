/*
 * Fills the public presenter field of a NewSightingFragment from a Dagger Provider. injectMembers
 * takes one presenter from the provider and passes it to the static injectPresenter, which assigns
 * the field directly. Whether repeated injections share a presenter depends on how the provider is
 * scoped.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import com.elvanor.rangervision.main.presentation.presenter.NewSightingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSightingFragment_MembersInjector
    implements MembersInjector<NewSightingFragment> {
  private final Provider<NewSightingFragmentPresenter> presenterProvider;

  public NewSightingFragment_MembersInjector(
      Provider<NewSightingFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewSightingFragment> create(
      Provider<NewSightingFragmentPresenter> presenterProvider) {
    return new NewSightingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewSightingFragment instance) {
    // Calling get() on each injection means the provider's scope decides whether a retained
    // fragment that is injected again receives the same presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NewSightingFragment instance, NewSightingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
