/*
 * Supplies SearchSpeciesPresenter instances: each get builds a new presenter from the provider's
 * use case, so no paging or search state carries over between instances. create wraps a provider
 * in this factory.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.interactor.GetSpeciesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSpeciesPresenter_Factory implements Factory<SearchSpeciesPresenter> {
  private final Provider<GetSpeciesUseCase> getSpeciesUseCaseProvider;

  public SearchSpeciesPresenter_Factory(Provider<GetSpeciesUseCase> getSpeciesUseCaseProvider) {
    this.getSpeciesUseCaseProvider = getSpeciesUseCaseProvider;
  }

  @Override
  public SearchSpeciesPresenter get() {
    return new SearchSpeciesPresenter(getSpeciesUseCaseProvider.get());
  }

  public static Factory<SearchSpeciesPresenter> create(
      Provider<GetSpeciesUseCase> getSpeciesUseCaseProvider) {
    return new SearchSpeciesPresenter_Factory(getSpeciesUseCaseProvider);
  }
}
