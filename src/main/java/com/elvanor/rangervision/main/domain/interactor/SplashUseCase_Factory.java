/*
 * Supplies SplashUseCase instances to the injector. get() fetches a DomainRepository from the
 * provider held since construction and builds a new use case on every call. create returns a
 * factory around a given provider, while newSplashUseCase builds one straight from a repository.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public SplashUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public SplashUseCase get() {
    return new SplashUseCase(domainRepositoryProvider.get());
  }

  public static Factory<SplashUseCase> create(Provider<DomainRepository> domainRepositoryProvider) {
    return new SplashUseCase_Factory(domainRepositoryProvider);
  }

  /** Proxies {@link SplashUseCase#SplashUseCase(DomainRepository)}. */
  public static SplashUseCase newSplashUseCase(DomainRepository domainRepository) {
    return new SplashUseCase(domainRepository);
  }
}
