/*
 * Supplies MyCollectionUseCase to Dagger from inside its package, as the constructor is
 * package-private; every get() takes a repository from the provider and returns a new instance.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionUseCase_Factory implements Factory<MyCollectionUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public MyCollectionUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public MyCollectionUseCase get() {
    return new MyCollectionUseCase(domainRepositoryProvider.get());
  }

  public static Factory<MyCollectionUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new MyCollectionUseCase_Factory(domainRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository in hand, for when no provider is needed.
   */
  public static MyCollectionUseCase newMyCollectionUseCase(DomainRepository domainRepository) {
    return new MyCollectionUseCase(domainRepository);
  }
}
