/*
 * Sends a sighting to the repository as text fields plus numbered media parts, with the result
 * reported through UseCase2's io-to-main-thread subscription. It also offers a synchronous
 * storeSighting that hands a Sighting to the repository.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UploadSightingUseCase extends UseCase2<ResponseBody
        , Map<String, RequestBody>
        , Map<Integer, MultipartBody.Part>> {


    private final DomainRepository domainRepository;

    @Inject
    UploadSightingUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    Observable<ResponseBody>
    buildUseCaseObservable(Map<String, RequestBody> sightingStringFields
            , Map<Integer, MultipartBody.Part> mediaMap) {

        // The auth string is fetched here, at build time, each time execute runs, and is passed
        // along with both maps unchanged.
        return domainRepository.uploadSighting(domainRepository.getUserAuth()
                , sightingStringFields, mediaMap);
    }

    /**
     * Returns the repository's boolean result directly.
     */
    public boolean storeSighting(Sighting sighting){

        return domainRepository.storeSighting(sighting);
    }
}
