/*
 * Produces UploadSightingUseCase objects for the dependency injector. Every get() obtains a
 * DomainRepository from the provider supplied at construction and builds a new use case with it,
 * so separate injections get separate instances, each with its own subscription set. create wraps
 * a provider, and newUploadSightingUseCase builds from a repository directly.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSightingUseCase_Factory implements Factory<UploadSightingUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public UploadSightingUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public UploadSightingUseCase get() {
    return new UploadSightingUseCase(domainRepositoryProvider.get());
  }

  public static Factory<UploadSightingUseCase> create(Provider<DomainRepository> domainRepositoryProvider) {
    return new UploadSightingUseCase_Factory(domainRepositoryProvider);
  }

  /** Proxies {@link UploadSightingUseCase#UploadSightingUseCase(DomainRepository)}. */
  public static UploadSightingUseCase newUploadSightingUseCase(DomainRepository domainRepository) {
    return new UploadSightingUseCase(domainRepository);
  }
}
