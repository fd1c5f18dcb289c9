/*
 * Drives one question-and-answer round for a sighting: fetch a question, let the user pick a
 * category and optionally a species, then submit or skip. getQuestion loads a QuestionResponse
 * through LaboratoryUseCase, and getQuestionResponseData spreads it into the question text, image
 * URLs and category options kept in fields. onActivityResult records picks coming back from the
 * picker screens. answerQuestion and skipQuestion send the sighting id and those picks through a
 * reactive chain held in disposable. requiredToReupdate ties these together: picker results turn
 * it off so returning does not refetch, and answering or skipping turns it back on.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import android.app.Activity;
import android.content.Intent;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.data.di.scope.FragmentScope;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LaboratoryUseCase;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.Question;
import com.elvanor.rangervision.main.domain.model.QuestionResponse;
import com.elvanor.rangervision.main.domain.model.Species;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class LaboratoryPresenter extends PresenterImpl<LaboratoryPresenter.View> {

    private View view;

    private List<Question> questions = new ArrayList<>();

    private List<String> images = new ArrayList<>();

    private String sightingId;

    private Category selectedCategory;

    private Species selectedSpecies;

    /**
     * Free-text species entered instead of a listed one; answerQuestion sends it only when
     * selectedSpecies is null.
     */
    private String speciesText;

    private List<Category> categories = new ArrayList<>();

    private Disposable disposable;

    /**
     * Gate for getQuestion. It is true at start and after an answer or skip, and false after any
     * picker result, so the current question and picks survive returning from a picker.
     */
    private boolean requiredToReupdate = true;

    private LaboratoryUseCase laboratoryUseCase;

    private ConnectivityStatusHelper connectivityStatusHelper;

    @Inject
    public LaboratoryPresenter(LaboratoryUseCase laboratoryUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        this.laboratoryUseCase = laboratoryUseCase;
        this.connectivityStatusHelper = connectivityStatusHelper;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public interface View {

        void onToLoginActivity();

        void onShowProgress();

        void onHideProgress();

        void setQuestion(String question);

        void setQuestion(int resQuestion);

        void setCategoryData(String categoryName);

        void setCategoryData(int resText);

        void setSpeciesData(String speciesName);

        void setSpeciesData(int resText);

        void setImageUrls(List<String> imageUrls);

        void clearSelectedCategory();

        void showNoSightingMessage();

        void hideNoSightingMessage();

        void showQuestionLayout();

        void hideQuestionLayout();

        void showSuccessDialog(QuestionResponse questionResponse);

        void showCircleIndicator();

        void hideCircleIndicator();

        void onError(String error);

        void onError(int resError);

    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Connectivity is checked before the flag, so when offline the question layout is hidden even
     * when no refetch would happen.
     */
    public void getQuestion() {
        if (!connectivityStatusHelper.connect()) {
            view.onError(R.string.dialog_no_internet_connection);
            view.hideQuestionLayout();
            return;
        }
        if (requiredToReupdate) {
            view.hideQuestionLayout();
            view.onShowProgress();
            laboratoryUseCase.execute(
                    questionResponse -> {
                        view.onHideProgress();
                        getQuestionResponseData(questionResponse);
                    },
                    throwable -> {
                        view.onHideProgress();
                        delegateThrowable(throwable);
                    },
                    null);
        }
    }

    private void delegateThrowable(Throwable t) {
        Timber.e(t);
        if (BaseService.isUnauthorized(t)) {
            view.onToLoginActivity();
        } else {
            if (BaseService.parseErrorResponse(t).equals("java.net.SocketTimeoutException")) {
                view.onError(R.string.dialog_no_internet_connection);
            } else
                view.onError(BaseService.parseErrorResponse(t));
        }
    }

    /**
     * The species choice and its label are reset on every call, even for a null response. A null
     * response changes nothing else.
     */
    public void getQuestionResponseData(QuestionResponse questionResponse) {
        setSpecies();
        if (questionResponse != null) {
            // A null or empty question list shows the no-sighting message in place of the question
            // layout.
            if (questionResponse.getQuestions() != null
                    && questionResponse.getQuestions().size() != 0) {
                view.hideNoSightingMessage();
                view.showQuestionLayout();
                // sightingId is kept for answerQuestion and skipQuestion and is replaced only when
                // a response carries questions.
                sightingId = questionResponse.getId();
                getImageUrls(questionResponse);
                setQuestion(questionResponse);
                setOptionCategories(questionResponse);
            } else {
                view.showNoSightingMessage();
                view.hideQuestionLayout();
            }
        }
    }

    private void setSpecies() {
        selectedSpecies = null;
        speciesText = null;
        view.setSpeciesData(R.string.select_species);
    }

    private void setQuestion(QuestionResponse questionResponse) {
        if (questions != null)
            questions.clear();
        questions = questionResponse.getQuestions();
        // Only the first question's text is shown.
        if (questions != null && !questions.isEmpty())
            view.setQuestion(questions.get(0).getQuestion());
        else
            view.setQuestion(R.string.lbl_what_category_is_this);
    }

    private void getImageUrls(QuestionResponse questionResponse) {
        if (images != null)
            images.clear();
        if (questionResponse.getImages() != null) {
            for (Image image : questionResponse.getImages()) {
                images.add(image.getOriginal());
            }
        }
        // The same images list instance goes to the view on every call, so a later call clears and
        // refills the list the view holds.
        view.setImageUrls(images);
        // Page dots appear only for more than one image; e.g. 2 images show them, and 1 or 0 hide
        // them.
        if (images != null && images.size() >= 2) {
            view.showCircleIndicator();
        } else {
            view.hideCircleIndicator();
        }
    }

    private void setOptionCategories(QuestionResponse questionResponse) {
        if (categories != null)
            categories.clear();
        // Options come from the first question only; the caller has already checked that the
        // question list is non-empty, so get(0) is in range.
        categories = questionResponse.getQuestions().get(0).getCategories();
    }

    /**
     * Returns the live field, which is replaced on each new question.
     */
    public List<Category> getCategoryList() {
        return categories;
    }

    /**
     * A missing category is reported before connectivity is checked, and neither early return
     * changes requiredToReupdate.
     */
    public void answerQuestion() {
        if (selectedCategory == null) {
            view.onError(R.string.dialog_select_category_message);
            return;
        }
        if (!connectivityStatusHelper.connect()) {
            view.onError(R.string.dialog_no_internet_connection);
            return;
        }
        requiredToReupdate = true;
        view.onShowProgress();
        view.hideQuestionLayout();
        view.hideCircleIndicator();
        // Disposes an answer or skip still in flight so that its reply cannot reach the view after
        // this newer one.
        unSubscribeSubscription();
        // With a listed species, its lsid, common and scientific names are sent and the free-text
        // slot is empty. Without one, those three are empty strings and speciesText is sent, which
        // may be null.
        disposable = laboratoryUseCase.answerQuestion(
                sightingId,
                String.valueOf(selectedCategory.getId()),
                null,
                selectedSpecies == null ? "" : selectedSpecies.getLsid(),
                selectedSpecies == null ? "" : selectedSpecies.getCname(),
                selectedSpecies == null ? "" : selectedSpecies.getSname(),
                selectedSpecies == null ? speciesText : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionResponse -> {
                    view.onHideProgress();
                    // A null reply only hides progress; the selected category stays set and the
                    // question layout stays hidden.
                    if (questionResponse != null) {
                        // Only the category pick is cleared here; the species pick is reset when
                        // the next question's data arrives through setSpecies.
                        selectedCategory = null;
                        view.clearSelectedCategory();
                        view.showSuccessDialog(questionResponse);
                    }
                }, throwable -> Observable.just(throwable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(error -> {
                            // Errors are re-emitted through a second observable delivered on the
                            // main thread, where progress is hidden and delegateThrowable chooses
                            // between login and an error message.
                            view.onHideProgress();
                            delegateThrowable(error);
                        }));
    }

    public void skipQuestion() {
        if (!connectivityStatusHelper.connect()) {
            view.onError(R.string.dialog_no_internet_connection);
            return;
        }
        requiredToReupdate = true;
        view.onShowProgress();
        view.hideQuestionLayout();
        view.hideCircleIndicator();
        unSubscribeSubscription();
        // Skipping needs no category. The category slot is null, the third argument is "1" where
        // answerQuestion passes null, and every species field is an empty string.
        disposable = laboratoryUseCase.answerQuestion(
                sightingId,
                null,
                String.valueOf(1),
                "",
                "",
                "",
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionResponse -> {
                    view.onHideProgress();
                    if (questionResponse != null) {
                        selectedCategory = null;
                        view.clearSelectedCategory();
                        view.showSuccessDialog(questionResponse);
                    }
                }, throwable -> Observable.just(throwable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(error -> {
                            view.onHideProgress();
                            delegateThrowable(error);
                        }));
    }

    public void clearPrefs() {
        laboratoryUseCase.clearCache();
    }

    private void unSubscribeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        unSubscribeSubscription();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set for every result, including cancelled ones and unknown request codes, so the next
        // getQuestion keeps the current question.
        requiredToReupdate = false;
        // 1006: category picker, 1008: species picker
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK && data != null) {
            final Category category = data.getParcelableExtra("selected_category");
            if (category != null && category.getName() != null) {
                selectedCategory = category;
                view.setCategoryData(category.getName());
            } else {
                view.setCategoryData(R.string.select_category);
            }
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK && data != null) {
            final Species species = data.getParcelableExtra("selected_species");
            final String text = data.getStringExtra("species_text");
            // A listed species with a scientific name wins over free text, and choosing either
            // clears the other, so answerQuestion sends only one.
            if (species != null && species.getSname() != null) {
                selectedSpecies = species;
                speciesText = null;
                view.setSpeciesData(species.getSname());
            } else if (text != null) {
                selectedSpecies = null;
                speciesText = text;
                view.setSpeciesData(text);
            } else {
                // With neither, the label shows the search prompt, but any earlier species or text
                // stays selected.
                view.setSpeciesData(R.string.search_species);
            }
        }
    }
}
