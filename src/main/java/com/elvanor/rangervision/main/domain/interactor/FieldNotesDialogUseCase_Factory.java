/*
 * Supplies FieldNotesDialogUseCase instances to Dagger by taking a DomainRepository from its
 * provider on each get() and passing it to the public constructor. The static create method wraps
 * a provider in a new factory.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldNotesDialogUseCase_Factory
    implements Factory<FieldNotesDialogUseCase> {
  private final Provider<DomainRepository> domainRepositoryProvider;

  public FieldNotesDialogUseCase_Factory(
      Provider<DomainRepository> domainRepositoryProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  /**
   * Each call constructs a new use case, and whether the repository is shared depends on how its
   * provider is scoped.
   */
  @Override
  public FieldNotesDialogUseCase get() {
    return new FieldNotesDialogUseCase(domainRepositoryProvider.get());
  }

  public static Factory<FieldNotesDialogUseCase> create(
      Provider<DomainRepository> domainRepositoryProvider) {
    return new FieldNotesDialogUseCase_Factory(domainRepositoryProvider);
  }
}
