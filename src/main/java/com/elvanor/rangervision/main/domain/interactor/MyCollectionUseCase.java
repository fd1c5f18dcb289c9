/*
 * Loads the user's sightings, either as pending or accepted pages from the repository or as the
 * locally saved list.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionUseCase extends UseCase<List<Sighting>, HashMap<String, String>> {

    private final DomainRepository domainRepository;

    @Inject
    MyCollectionUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    public List<Sighting> buildUseCaseObservable() {
        return null;
    }

    /**
     * The map must contain sighting_type, or equals throws NullPointerException. "pending" selects
     * pendingSightings and any other value selects acceptedSightings; each gets the stored user
     * auth and the offset string unchanged. For example, {sighting_type=pending, offset=0} fetches
     * the first pending page.
     */
    @Override
    public Observable<List<Sighting>> buildUseCaseObservable(HashMap<String, String> data) {
        if (data.get("sighting_type").equals("pending"))
            return domainRepository.pendingSightings(domainRepository.getUserAuth(), data.get("offset"));
        else
            return domainRepository.acceptedSightings(domainRepository.getUserAuth(), data.get("offset"));
    }

    /**
     * Synchronous read of the sightings the repository keeps saved, with no observable involved.
     */
    public List<Sighting> getSavedSightings() {
        return domainRepository.getSavedSightings();
    }

}
