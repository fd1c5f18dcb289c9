/*
 * Searches species by text and paging offset: it puts the request parameters into a map and passes
 * that map, with the user auth, to DomainRepository.getSpecies.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.SpeciesResponse;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class GetSpeciesUseCase extends UseCase2<SpeciesResponse, String, Integer> {

    private final DomainRepository domainRepository;

    @Inject
    public GetSpeciesUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    Observable<SpeciesResponse> buildUseCaseObservable(String query, Integer offset) {
        // The map carries userauth, offset, a fixed app_type, lat, lng and radius all set to "0",
        // and the query as q. For example, query "owl" with offset 20 gives offset="20" and
        // q="owl".
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("userauth", domainRepository.getUserAuth());
        // String.valueOf turns a null offset into the text "null" instead of throwing.
        queryMap.put("offset", String.valueOf(offset));
        queryMap.put("app_type", "ranger_vision");
        queryMap.put("lat", "0");
        queryMap.put("lng", "0");
        queryMap.put("radius", "0");
        queryMap.put("q", query);
        // The user auth is read twice, once for the map and once as a separate argument.
        return domainRepository.getSpecies(domainRepository.getUserAuth(), queryMap);
    }
}
