/*
 * Fills FieldNotesFragmentDialog's presenterInstance field for Dagger. injectMembers asks the held
 * provider for a FieldNotesDialogPresenter and assigns it through the static
 * injectPresenterInstance, which writes the public field directly. That helper can also be called
 * on its own to set a presenter without a provider.
 */
package com.elvanor.rangervision.main.presentation.dialogfragment;

import com.elvanor.rangervision.main.presentation.presenter.FieldNotesDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldNotesFragmentDialog_MembersInjector
    implements MembersInjector<FieldNotesFragmentDialog> {
  private final Provider<FieldNotesDialogPresenter> presenterInstanceProvider;

  public FieldNotesFragmentDialog_MembersInjector(
      Provider<FieldNotesDialogPresenter> presenterInstanceProvider) {
    this.presenterInstanceProvider = presenterInstanceProvider;
  }

  public static MembersInjector<FieldNotesFragmentDialog> create(
      Provider<FieldNotesDialogPresenter> presenterInstanceProvider) {
    return new FieldNotesFragmentDialog_MembersInjector(presenterInstanceProvider);
  }

  @Override
  public void injectMembers(FieldNotesFragmentDialog instance) {
    // A fresh provider lookup happens on every injection.
    injectPresenterInstance(instance, presenterInstanceProvider.get());
  }

  public static void injectPresenterInstance(FieldNotesFragmentDialog instance,
      FieldNotesDialogPresenter presenterInstance) {
    instance.presenterInstance = presenterInstance;
  }
}
