/*
 * Dagger Factory that builds a new FieldNotesDialogPresenter on each get() call. It asks the
 * stored Provider for a FieldNotesDialogUseCase at that moment and passes it to the constructor.
 * create() is a static shorthand for the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.FieldNotesDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldNotesDialogPresenter_Factory implements Factory<FieldNotesDialogPresenter> {
  private final Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider;

  public FieldNotesDialogPresenter_Factory(
          Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider) {
    this.fieldNotesDialogUseCaseProvider = fieldNotesDialogUseCaseProvider;
  }

  @Override
  public FieldNotesDialogPresenter get() {
    return new FieldNotesDialogPresenter(fieldNotesDialogUseCaseProvider.get());
  }

  public static Factory<FieldNotesDialogPresenter> create(
          Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider) {
    return new FieldNotesDialogPresenter_Factory(fieldNotesDialogUseCaseProvider);
  }
}
