/*
 * Handles the question flow for sightings: it fetches the current question for the stored user,
 * submits an answer and clears the repository cache. Each network call reads the user auth from
 * DomainRepository at the moment it is made, so it uses whatever auth was last stored.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.QuestionResponse;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class LaboratoryUseCase extends UseCase<QuestionResponse, HashMap<String, String>> {

    private final DomainRepository domainRepository;

    @Inject
    LaboratoryUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    QuestionResponse buildUseCaseObservable() {
        return null;
    }

    /**
     * The map argument is ignored. The request depends only on the stored user auth, so any map,
     * including null, produces the same call.
     */
    @Override
    Observable<QuestionResponse> buildUseCaseObservable(HashMap<String, String> stringStringHashMap) {
        return domainRepository.getQuestion(domainRepository.getUserAuth());
    }

    /**
     * All values travel as strings in this order, with the stored user auth prepended before
     * sightingId.
     */
    public Observable<QuestionResponse> answerQuestion(String sightingId, String category, String skip,
                                                       String taxonKey, String cname, String sname,
                                                       String speciesText) {
        return domainRepository.answerQuestion(domainRepository.getUserAuth(), sightingId, category,
                skip, taxonKey, cname, sname, speciesText);
    }

    /**
     * Passes cache clearing on to the repository, which decides what gets cleared.
     */
    public void clearCache() {
        domainRepository.clearCache();
    }
}
