/*
 * Use case typed with Void for both result and parameter, holding the DomainRepository it is built
 * with; both build methods return null rather than an observable, so callers have nothing to
 * subscribe to.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FieldNotesDialogUseCase extends UseCase<Void, Void> {

    private final DomainRepository domainRepository;

    @Inject
    public FieldNotesDialogUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    Void buildUseCaseObservable() {
        return null;
    }

    @Override
    Observable<Void> buildUseCaseObservable(Void aVoid) {
        return null;
    }
}
