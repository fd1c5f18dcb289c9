/*
 * Builds GetCategoriesUseCase for Dagger, reaching its package-private constructor from inside the
 * same package.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public GetCategoriesUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  /**
   * Takes a fresh repository from the provider on each call, so every get() returns a new use case
   * instance.
   */
  @Override
  public GetCategoriesUseCase get() {
    return new GetCategoriesUseCase(domainRepositoryProvider.get());
  }

  public static Factory<GetCategoriesUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new GetCategoriesUseCase_Factory(domainRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a given repository, with no provider involved.
   */
  public static GetCategoriesUseCase newGetCategoriesUseCase(DomainRepository domainRepository) {
    return new GetCategoriesUseCase(domainRepository);
  }
}
