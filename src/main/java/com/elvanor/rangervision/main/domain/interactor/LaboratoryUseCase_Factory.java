/*
 * Lets Dagger build LaboratoryUseCase despite its package-private constructor, creating one use
 * case per get() from the repository provider.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaboratoryUseCase_Factory implements Factory<LaboratoryUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public LaboratoryUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  /**
   * Returns a new use case on each call; whether instances share a repository depends on the
   * provider's scope.
   */
  @Override
  public LaboratoryUseCase get() {
    return new LaboratoryUseCase(domainRepositoryProvider.get());
  }

  public static Factory<LaboratoryUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new LaboratoryUseCase_Factory(domainRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand; unlike get(), it uses no
   * provider.
   */
  public static LaboratoryUseCase newLaboratoryUseCase(DomainRepository domainRepository) {
    return new LaboratoryUseCase(domainRepository);
  }
}
