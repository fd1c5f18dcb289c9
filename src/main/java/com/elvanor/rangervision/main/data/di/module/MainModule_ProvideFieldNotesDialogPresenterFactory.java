/*
 * Supplies FieldNotesDialogPresenter instances by fetching a FieldNotesDialogUseCase from its
 * provider and calling MainModule.provideFieldNotesDialogPresenter with it.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.interactor.FieldNotesDialogUseCase;
import com.elvanor.rangervision.main.presentation.presenter.FieldNotesDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFieldNotesDialogPresenterFactory
    implements Factory<FieldNotesDialogPresenter> {
  private final MainModule module;

  private final Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider;

  public MainModule_ProvideFieldNotesDialogPresenterFactory(
      MainModule module, Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider) {
    this.module = module;
    this.fieldNotesDialogUseCaseProvider = fieldNotesDialogUseCaseProvider;
  }

  /**
   * Runs the provider and the module method anew on each call, so two calls give two presenters
   * unless the caller keeps the first; a null return from the module throws NullPointerException
   * with the message below.
   */
  @Override
  public FieldNotesDialogPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFieldNotesDialogPresenter(fieldNotesDialogUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same arguments, returned as the Factory
   * interface type.
   */
  public static Factory<FieldNotesDialogPresenter> create(
      MainModule module, Provider<FieldNotesDialogUseCase> fieldNotesDialogUseCaseProvider) {
    return new MainModule_ProvideFieldNotesDialogPresenterFactory(
        module, fieldNotesDialogUseCaseProvider);
  }
}
