/*
 * Reads the category list synchronously from DomainRepository through the no-argument build
 * method, which returns the list itself rather than an observable.
 */
package com.elvanor.rangervision.main.domain.interactor;

import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.repository.DomainRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetCategoriesUseCase extends UseCase<List<Category>, Void> {

    private final DomainRepository domainRepository;

    @Inject
    GetCategoriesUseCase(DomainRepository domainRepository) {
        this.domainRepository = domainRepository;
    }

    @Override
    List<Category> buildUseCaseObservable() {
        return domainRepository.getCategories();
    }

    /**
     * The Void overload returns null; only the no-argument method gives back the categories.
     */
    @Override
    Observable<List<Category>> buildUseCaseObservable(Void aVoid) {
        return null;
    }
}
