/*
 * Supplies GetSpeciesUseCase to Dagger, creating a new instance with a repository taken from the
 * provider on each get().
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSpeciesUseCase_Factory implements Factory<GetSpeciesUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public GetSpeciesUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public GetSpeciesUseCase get() {
    return new GetSpeciesUseCase(domainRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps a repository provider; unlike several other factories here, it
   * offers no helper for building the use case directly.
   */
  public static Factory<GetSpeciesUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new GetSpeciesUseCase_Factory(domainRepositoryProvider);
  }
}
