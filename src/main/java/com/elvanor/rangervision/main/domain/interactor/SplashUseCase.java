/*
 * Reads the user auth string for the splash screen synchronously. Callers use the no-argument
 * execute, which returns domainRepository.getUserAuth() directly on the calling thread rather than
 * through an Observable.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SplashUseCase extends UseCase<String, Void> {
    private final DomainRepository domainRepository;

    @Inject
    SplashUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    String buildUseCaseObservable() {
       return domainRepository.getUserAuth();
    }

    @Override
    Observable<String> buildUseCaseObservable(Void data) {
        return null;
    }
}
