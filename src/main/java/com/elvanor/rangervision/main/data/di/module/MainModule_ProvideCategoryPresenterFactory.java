/*
 * Builds a CategoryPresenter: get() asks the stored provider for a GetCategoriesUseCase at that
 * moment and hands it to MainModule.provideCategoryPresenter.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.domain.interactor.GetCategoriesUseCase;
import com.elvanor.rangervision.main.presentation.presenter.CategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final MainModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so the use case is fetched once for each
   * presenter created.
   */
  private final Provider<GetCategoriesUseCase> categoriesUseCaseProvider;

  public MainModule_ProvideCategoryPresenterFactory(
      MainModule module, Provider<GetCategoriesUseCase> categoriesUseCaseProvider) {
    this.module = module;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
  }

  /**
   * A null from the module method makes checkNotNull throw NullPointerException instead of passing
   * null on to the caller.
   */
  @Override
  public CategoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCategoryPresenter(categoriesUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryPresenter> create(
      MainModule module, Provider<GetCategoriesUseCase> categoriesUseCaseProvider) {
    return new MainModule_ProvideCategoryPresenterFactory(module, categoriesUseCaseProvider);
  }
}
