/*
 * Creates ProfileUseCase objects for Dagger injection. Each get() call asks the provider for a
 * DomainRepository and returns a fresh use case built from it. create wraps a provider in a new
 * factory, and newProfileUseCase skips the provider and builds from a given repository.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public ProfileUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public ProfileUseCase get() {
    return new ProfileUseCase(domainRepositoryProvider.get());
  }

  public static Factory<ProfileUseCase> create(Provider<DomainRepository> domainRepositoryProvider) {
    return new ProfileUseCase_Factory(domainRepositoryProvider);
  }

  /** Proxies {@link ProfileUseCase#ProfileUseCase(DomainRepository)}. */
  public static ProfileUseCase newProfileUseCase(DomainRepository domainRepository) {
    return new ProfileUseCase(domainRepository);
  }
}
