/*
 * Supplies LoginUseCase to Dagger from within its package, since the constructor is
 * package-private; each get() resolves the repository provider and builds a new instance.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public LoginUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return new LoginUseCase(domainRepositoryProvider.get());
  }

  public static Factory<LoginUseCase> create(Provider<DomainRepository> domainRepositoryProvider) {
    return new LoginUseCase_Factory(domainRepositoryProvider);
  }

  /**
   * Builds a use case from a given repository without going through a provider.
   */
  public static LoginUseCase newLoginUseCase(DomainRepository domainRepository) {
    return new LoginUseCase(domainRepository);
  }
}
