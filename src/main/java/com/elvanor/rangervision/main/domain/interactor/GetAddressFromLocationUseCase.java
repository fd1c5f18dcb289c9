/*
 * Turns a coordinate pair into an address string by forwarding it to DomainRepository.getAddress.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetAddressFromLocationUseCase extends UseCase<String, double[]> {

    private final DomainRepository domainRepository;

    @Inject
    GetAddressFromLocationUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    /**
     * The no-argument variant returns null; use the array overload instead.
     */
    @Override
    String buildUseCaseObservable() {
        return null;
    }

    /**
     * Expects at least two elements, latitude first and longitude second. A shorter array throws
     * ArrayIndexOutOfBoundsException, and any extra elements are ignored.
     */
    @Override
    Observable<String> buildUseCaseObservable(double[] latLng) {
        return domainRepository.getAddress(latLng[0], latLng[1]);
    }
}
