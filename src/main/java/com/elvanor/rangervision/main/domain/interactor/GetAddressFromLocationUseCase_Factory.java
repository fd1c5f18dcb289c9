/*
 * Dagger factory for GetAddressFromLocationUseCase. The use case has a package-private
 * constructor, so this class in the same package is what lets the injector build it.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressFromLocationUseCase_Factory
    implements Factory<GetAddressFromLocationUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public GetAddressFromLocationUseCase_Factory(
      Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  /**
   * Takes a repository from the provider on every call and returns a new use case.
   */
  @Override
  public GetAddressFromLocationUseCase get() {
    return new GetAddressFromLocationUseCase(domainRepositoryProvider.get());
  }

  public static Factory<GetAddressFromLocationUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new GetAddressFromLocationUseCase_Factory(domainRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository that is already resolved, without going through
   * the provider.
   */
  public static GetAddressFromLocationUseCase newGetAddressFromLocationUseCase(
      DomainRepository domainRepository) {
    return new GetAddressFromLocationUseCase(domainRepository);
  }
}
