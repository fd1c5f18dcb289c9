/*
 * Supplies competition info for the new-sighting screen. The one-argument build method returns the
 * repository's CompetitionInfo Observable. The inherited execute subscribes to it on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class NewSightingFragmentUseCase extends UseCase<CompetitionInfo, Void> {

    private final DomainRepository domainRepository;

    @Inject
    NewSightingFragmentUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    CompetitionInfo buildUseCaseObservable() {
        return null;
    }

    @Override
    Observable<CompetitionInfo> buildUseCaseObservable(Void data) {
        // The Void argument is never read, so callers can pass null.
        return domainRepository.getCompetitionInfo();
    }
}
