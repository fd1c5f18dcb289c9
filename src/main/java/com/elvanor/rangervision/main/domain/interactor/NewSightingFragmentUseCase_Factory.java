/*
 * Builds NewSightingFragmentUseCase instances for Dagger injection. Each get() call pulls a
 * DomainRepository from the stored provider and constructs a new use case, so no use case instance
 * is shared between calls. The static create wraps a provider in a new factory. The static proxy
 * builds straight from a repository already in hand.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSightingFragmentUseCase_Factory implements Factory<NewSightingFragmentUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public NewSightingFragmentUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public NewSightingFragmentUseCase get() {
    return new NewSightingFragmentUseCase(domainRepositoryProvider.get());
  }

  public static Factory<NewSightingFragmentUseCase> create(Provider<DomainRepository> domainRepositoryProvider) {
    return new NewSightingFragmentUseCase_Factory(domainRepositoryProvider);
  }

  /** Proxies {@link NewSightingFragmentUseCase#NewSightingFragmentUseCase(DomainRepository)}. */
  public static NewSightingFragmentUseCase newNewSightingFragmentUseCase(DomainRepository domainRepository) {
    return new NewSightingFragmentUseCase(domainRepository);
  }
}
