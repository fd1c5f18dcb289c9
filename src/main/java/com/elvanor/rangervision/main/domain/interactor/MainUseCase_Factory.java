/*
 * Provides MainUseCase to Dagger by reaching its package-private constructor; get() resolves the
 * repository provider and builds a new instance on every call.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainUseCase_Factory implements Factory<MainUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public MainUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public MainUseCase get() {
    return new MainUseCase(domainRepositoryProvider.get());
  }

  public static Factory<MainUseCase> create(Provider<DomainRepository> domainRepositoryProvider) {
    return new MainUseCase_Factory(domainRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository that is already resolved, skipping the provider.
   */
  public static MainUseCase newMainUseCase(DomainRepository domainRepository) {
    return new MainUseCase(domainRepository);
  }
}
