/*
 * Provides LabResultsUseCase to Dagger through get(), which resolves the repository provider and
 * calls the public constructor each time.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabResultsUseCase_Factory implements Factory<LabResultsUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public LabResultsUseCase_Factory(Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  @Override
  public LabResultsUseCase get() {
    return new LabResultsUseCase(domainRepositoryProvider.get());
  }

  /**
   * Wraps a repository provider in a new factory; the provider is not resolved until get() runs.
   */
  public static Factory<LabResultsUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new LabResultsUseCase_Factory(domainRepositoryProvider);
  }
}
