/*
 * Dagger Factory that builds a new CategoryPresenter on each get() call. It takes a
 * GetCategoriesUseCase from the stored Provider at that moment, and create() is a static shorthand
 * for the constructor.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.GetCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  public CategoryPresenter_Factory(Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
  }

  @Override
  public CategoryPresenter get() {
    return new CategoryPresenter(getCategoriesUseCaseProvider.get());
  }

  public static Factory<CategoryPresenter> create(
          Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider) {
    return new CategoryPresenter_Factory(getCategoriesUseCaseProvider);
  }
}
