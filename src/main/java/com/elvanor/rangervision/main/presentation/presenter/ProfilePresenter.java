/*
 * Shows or hides the profile's competition section. setCompetitionData hides it for a null
 * competition or for one without a title. Otherwise it shows the section and passes the
 * competition, with a date range built by DateUtils, to the view. resume and destroy only call the
 * empty base hooks.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.data.di.scope.FragmentScope;
import com.elvanor.rangervision.main.domain.interactor.ProfileUseCase;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.util.DateUtils;

import javax.inject.Inject;

/**
 * One instance is kept per fragment scope.
 */
@FragmentScope
public class ProfilePresenter extends PresenterImpl<ProfilePresenter.View> {

    private ProfileUseCase profileUseCase;
    /**
     * Set by setView; setCompetitionData uses it without a null check.
     */
    private View view;

    public interface View {
        void onShowProgress();

        void onHideProgress();

        void onError(String error);

        void onError(int errorRes);

        void onSetCompetitionData(CompetitionInfo competition, String competitionDates);

        void onShowCompetitionLayout();

        void onHideCompetitionLayout();
    }

    @Inject
    public ProfilePresenter(ProfileUseCase profileUseCase) {
        this.profileUseCase = profileUseCase;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void resume() {
        super.resume();
    }

    public void setCompetitionData(CompetitionInfo competition) {
        if (competition == null) {
            view.onHideCompetitionLayout();
        } else {
            if (competition.getTitle() == null) {
                view.onHideCompetitionLayout();
            } else {
                view.onShowCompetitionLayout();
                // The period is built from the start and end times. A null result reaches the view
                // as null; any other result is trimmed first.
                String competitionDates = DateUtils.getDatePeriod(competition.getStartDttm(), competition.getEndDttm());
                if (competitionDates == null) {
                    view.onSetCompetitionData(competition, null);
                } else {
                    view.onSetCompetitionData(competition, competitionDates.trim());
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
