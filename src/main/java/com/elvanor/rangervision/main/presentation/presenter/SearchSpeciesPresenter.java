/*
 * Searches species as the user types and pages through the results. setTextChangesObserver watches
 * the view's edit text. Text longer than three characters, once 200 ms pass without a change,
 * resets paging, clears the list and fetches the first page through getSpecies. getMoreSpecies
 * then loads further pages of 50 when the view reports the end of the list. The offset and loading
 * fields shared between these paths keep getMoreSpecies to one request at a time and stop paging
 * after a short page. Errors from every path go through delegateThrowable, and destroy disposes
 * the use case and the text watcher.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import android.support.design.widget.TextInputEditText;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.interactor.GetSpeciesUseCase;
import com.elvanor.rangervision.main.domain.model.Species;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchSpeciesPresenter extends PresenterImpl<SearchSpeciesPresenter.View> {

    private GetSpeciesUseCase getSpeciesUseCase;
    private View view;
    /**
     * Set through setCurrentSpecies; submitSpecies returns it, or the search text when it is null.
     */
    private Species species;
    /**
     * Page index: each request starts at offset * 50, and -1 marks that no further page exists.
     */
    private int offset = 0;
    /**
     * True while a getMoreSpecies request is in flight, which stops another one from starting.
     */
    private boolean loading = false;
    /**
     * The last text accepted by the watcher, reused for later pages and by submitSpecies.
     */
    private String searchString;
    private Disposable textChanges;

    public interface View {
        TextInputEditText getEditText();

        void onShowList();

        void onHideList();

        void onShowLoadMore();

        void onHideLoadMore();

        void onSetSpeciesList(List<Species> species);

        void onToLoginActivity();

        void onError(String error);

        void onError(int errorRes);

        void onBackToLab(Species species);

        void onBackToLab(String speciesText);

        void clearAdapter();
    }

    @Inject
    public SearchSpeciesPresenter(GetSpeciesUseCase getSpeciesUseCase) {
        this.getSpeciesUseCase = getSpeciesUseCase;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Requests the page at the current offset, so callers reset the offset first for a new search.
     * An empty list shows the no-more-species message; a null response or null list shows nothing.
     */
    public void getSpecies(String search) {
        getSpeciesUseCase.execute(speciesResponse -> {
            if (speciesResponse != null) {
                if (speciesResponse.getSpecies() != null) {
                    if (speciesResponse.getSpecies().size() == 0) {
                        view.onError(R.string.no_more_species);
                    } else {
                        view.onShowList();
                        if (speciesResponse.getSpecies() != null) {
                            view.onSetSpeciesList(speciesResponse.getSpecies());
                        }
                    }
                }
            }
        }, this::delegateThrowable, search, offset * 50); // page size of 50
    }

    /**
     * For example, after the first page the offset becomes 1 and the request starts at item 50. A
     * reply of 20 items then sets the offset to -1, and checkOffset blocks further calls until
     * resetOffset.
     */
    public void getMoreSpecies(boolean end) {
        if (!loading) { // if true, prevent request initiation
            if (end) {
                if (checkOffset()) {
                    view.onShowLoadMore();
                    offset++;
                    loading = true;
                    getSpeciesUseCase.execute(speciesResponse -> {
                        loading = false;
                        // A page short of 50 is the last one.
                        if (speciesResponse.getSpecies().size() < 50) {
                            offset = -1;
                        }
                        view.onSetSpeciesList(speciesResponse.getSpecies());
                        view.onHideLoadMore();
                    }, throwable -> {
                        // A failed page is asked for again on the next scroll to the end.
                        loading = false;
                        offset--;
                        delegateThrowable(throwable);
                    }, searchString, offset * 50);
                }
            }
        }
    }

    /**
     * Hides the load-more indicator on every error. An unauthorized error sends the user to login,
     * a socket timeout maps to the no-connection message, and anything else shows the parsed
     * message.
     */
    private void delegateThrowable(Throwable throwable) {
        view.onHideLoadMore();
        Timber.e(throwable);
        if (BaseService.isUnauthorized(throwable)) {
            view.onToLoginActivity();
        } else {
            if (BaseService.parseErrorResponse(throwable).equals("java.net.SocketTimeoutException")) {
                view.onError(R.string.dialog_no_internet_connection);
            } else {
                view.onError(BaseService.parseErrorResponse(throwable));
            }
        }
    }

    private boolean checkOffset() {
        if (offset == -1) {
            return false;
        }
        return true;
    }

    public void resetOffset() {
        // Clears loading as well as the offset, so the next end-of-list scroll can ask for page 1
        // of the new search.
        offset = 0;
        loading = false;
    }

    public Species getCurrentSpecies() {
        return this.species;
    }

    public void setCurrentSpecies(Species species) {
        this.species = species;
    }

    /**
     * With no species set, the search text goes back instead; it is null if no text has passed the
     * watcher's filter yet.
     */
    public void submitSpecies() {
        if (species != null) {
            view.onBackToLab(species);
        }
        if (species == null) {
            view.onBackToLab(searchString);
        }
    }

    public void setTextChangesObserver() {
        if (view.getEditText() != null) {
            // Set up again, the observer replaces the one before it.
            if (textChanges != null) {
                textChanges.dispose();
            }
            // Text of three characters or fewer is dropped, and a burst of typing yields one
            // search 200 ms after the last change. Results are handled on the main thread.
            textChanges = RxTextView.textChanges(view.getEditText())
                    .filter(charSequence -> charSequence.length() > 3)
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(charSequence -> {
                                searchString = charSequence.toString();
                        resetOffset(); // reset when user types new search
                        view.clearAdapter(); // clear previous results
                                getSpecies(charSequence.toString());
                            },
                            this::delegateThrowable);
        }
    }

    private void dispose() {
        // Disposes the use case's own subscriptions as well as the watcher.
        getSpeciesUseCase.dispose();
        if (textChanges != null) {
            textChanges.dispose();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose();
    }
}
