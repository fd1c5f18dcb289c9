/*
 * Serves category lists to a View, either straight from GetCategoriesUseCase or with one category
 * flagged as selected. getCategories reads the list from the use case, and getCategoriesFromLab
 * works on a list the caller passes in. When a category is given, both flag every element in place
 * by id and deliver the list on the main thread. Failures from those chains go through
 * delegateThrowable, which either sends the user to login or shows an error. The one disposable
 * field holds the latest chain and is disposed on destroy.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.interactor.GetCategoriesUseCase;
import com.elvanor.rangervision.main.domain.model.Category;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CategoryPresenter extends PresenterImpl<CategoryPresenter.View> {

    private View view;

    private List<Category> categories;

    private GetCategoriesUseCase getCategoriesUseCase;

    private Disposable disposable;

    public interface View {
        void onToLoginActivity();

        void onSetCategoryList(List<Category> categories);

        void onError(String error);

        void onError(int resError);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Inject
    public CategoryPresenter(GetCategoriesUseCase getCategoriesUseCase) {
        this.getCategoriesUseCase = getCategoriesUseCase;
    }

    public void getCategories(final Category category) {
        if (category == null) {
            categories = getCategoriesUseCase.execute();
            // A null or empty result leaves the view untouched, so the screen keeps whatever list
            // it had.
            if (categories != null && !categories.isEmpty()) {
                view.onSetCategoryList(categories);
            }
        } else {

            // Observable.just takes a value already computed, so execute() runs on the calling
            // thread; only the flagging and list building below move to the io scheduler.
            disposable = Observable.just(getCategoriesUseCase.execute())
                    .flatMapIterable(categories -> categories)
                    .doOnNext(categoryDb -> {
                        // Matching ids are flagged and all others cleared, so flags left by an
                        // earlier call are removed; e.g. ids 3, 5, 7 with category 5 give false,
                        // true, false.
                        if (categoryDb.getId() == category.getId()) {
                            categoryDb.setIsSelected(true);
                        } else {
                            categoryDb.setIsSelected(false);
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(categoryList -> view.onSetCategoryList(categoryList), this::delegateThrowable);

        }
    }

    private void delegateThrowable(Throwable t) {
        Timber.e(t);
        if (BaseService.isUnauthorized(t)) {
            view.onToLoginActivity();
        } else {
            // A timeout, as reported by parseErrorResponse, is shown as the no-internet message
            // rather than the raw text.
            if (BaseService.parseErrorResponse(t).equals("java.net.SocketTimeoutException")) {
                view.onError(R.string.dialog_no_internet_connection);
            } else
                view.onError(BaseService.parseErrorResponse(t));
        }
    }

    public void getCategoriesFromLab(final Category category, final List<Category> categories) {
        // Cancels a chain still running from an earlier call before answering directly or starting
        // a new one.
        dispose();
        if (category == null) {
            view.onSetCategoryList(categories);
        } else {
            disposable = Observable.just(categories)
                    .flatMapIterable(categoryList -> categoryList)
                    .doOnNext(categoryDb -> {
                        if (categoryDb.getId() == category.getId()) {
                            categoryDb.setIsSelected(true);
                        } else {
                            categoryDb.setIsSelected(false);
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(categoryList -> view.onSetCategoryList(categories), this::delegateThrowable);
        }
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose();
    }
}
