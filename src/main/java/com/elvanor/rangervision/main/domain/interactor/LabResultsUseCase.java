/*
 * Fetches a page of lab results for the stored user by passing the offset and the repository's
 * user auth to getLabResults.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.LabResultsResponse;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class LabResultsUseCase extends UseCase<List<LabResultsResponse>, Integer> {

    private final DomainRepository domainRepository;

    @Inject
    public LabResultsUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    List<LabResultsResponse> buildUseCaseObservable() {
        return null;
    }

    /**
     * The offset is passed on unchanged. Only this overload returns data; the no-argument one
     * returns null.
     */
    @Override
    Observable<List<LabResultsResponse>> buildUseCaseObservable(Integer offset) {
        return domainRepository.getLabResults(domainRepository.getUserAuth(), offset);
    }
}
