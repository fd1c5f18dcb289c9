/*
 * Logs a user in by passing the supplied credential map to DomainRepository.login, and lets the
 * caller store the resulting auth value and categories back into the repository.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.LoginResponse;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LoginUseCase extends UseCase<LoginResponse, HashMap<String, String>> {

    private final DomainRepository domainRepository;

    @Inject
    LoginUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    LoginResponse buildUseCaseObservable() {
        return null;
    }

    /**
     * The map goes to the repository unchanged; its keys are not checked here.
     */
    @Override
    Observable<LoginResponse> buildUseCaseObservable(HashMap<String, String> userData) {
        return domainRepository.login(userData);
    }

    /**
     * The stored auth is what the other use cases read through getUserAuth, so it has to be set
     * before their requests are made.
     */
    public void setUserAuth(String userAuth) {
        domainRepository.setUserAuth(userAuth);
    }

    public void setCategories(List<Category> categories) {
        domainRepository.setCategories(categories);
    }
}
