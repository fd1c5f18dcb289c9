/*
 * Groups account operations on DomainRepository: logging in with a credential map, logging out,
 * and fetching competition info and storing it. logout and fetchCompetitionInfo read the stored
 * user auth when they are called, so they act for whichever user was last stored.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.model.LoginResponse;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MainUseCase extends UseCase<LoginResponse, HashMap<String, String>> {

    private final DomainRepository domainRepository;

    @Inject
    MainUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    public LoginResponse buildUseCaseObservable() {
        return null;
    }

    /**
     * Same login path as LoginUseCase, but made public here.
     */
    @Override
    public Observable<LoginResponse> buildUseCaseObservable(HashMap<String, String> userData) {
        return domainRepository.login(userData);
    }

    /**
     * Returns the raw ResponseBody, leaving it to the subscriber to interpret.
     */
    public Observable<ResponseBody> logout() {
        return domainRepository.logout(domainRepository.getUserAuth());
    }

    public Observable<CompetitionInfo> fetchCompetitionInfo() {
        return domainRepository.fetchCompetitionInfo(domainRepository.getUserAuth());
    }

    /**
     * Stores a CompetitionInfo, such as one emitted by fetchCompetitionInfo, in the repository.
     */
    public void storeCompetitionInfoData(CompetitionInfo competitionInfo) {
        domainRepository.setCompetitionInfo(competitionInfo);
    }
}
