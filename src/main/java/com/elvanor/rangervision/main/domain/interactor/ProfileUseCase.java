/*
 * Supplies competition info for the profile screen. Its one-argument build method returns the
 * repository's CompetitionInfo Observable. The inherited execute runs that Observable on the io
 * scheduler and observes it on the main thread.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProfileUseCase extends UseCase<CompetitionInfo, Void> {

    private final DomainRepository domainRepository;

    @Inject
    ProfileUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    CompetitionInfo buildUseCaseObservable() {
        return null;
    }

    @Override
    Observable<CompetitionInfo> buildUseCaseObservable(Void data) {
        return domainRepository.getCompetitionInfo();
    }
}
