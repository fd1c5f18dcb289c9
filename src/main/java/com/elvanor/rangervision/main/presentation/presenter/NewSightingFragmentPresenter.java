/*
 * Controls the competition banner on the new-sighting screen. setCompetitionData stores the
 * competition details and shows or hides the banner, and onViewCompetitionWebview later opens the
 * stored link.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.data.di.scope.FragmentScope;
import com.elvanor.rangervision.main.domain.interactor.NewSightingFragmentUseCase;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.util.DateUtils;

import javax.inject.Inject;

@FragmentScope
public class NewSightingFragmentPresenter extends PresenterImpl<NewSightingFragmentPresenter.View> {

    private View view;

    private NewSightingFragmentUseCase newSightingFragmentUseCase;
    /**
     * Set by setCompetitionData, even when the value is null. onViewCompetitionWebview reads it
     * and does nothing while it is null.
     */
    private CompetitionInfo competitionInfo;

    @Inject
    public NewSightingFragmentPresenter(NewSightingFragmentUseCase newSightingFragmentUseCase) {
        this.newSightingFragmentUseCase = newSightingFragmentUseCase;
    }


    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Opens the link only when competition data is stored and its URL is neither null nor empty.
     * Otherwise the call is ignored without any message.
     */
    public void onViewCompetitionWebview() {
        if (competitionInfo != null) {
            if (competitionInfo.getUrl() != null && !competitionInfo.getUrl().equals(""))
                view.onOpenWebview(competitionInfo.getUrl());
        }
    }


    /**
     * A null object or a null title hides the banner. Otherwise the banner is shown and filled
     * with the data plus a date period from DateUtils; when DateUtils returns null, the period is
     * passed on as null.
     */
    public void setCompetitionData(CompetitionInfo competitionInfo) {
        this.competitionInfo = competitionInfo;
        if (competitionInfo == null) {
            view.onHideCompetitionLayout();
        } else if (competitionInfo.getTitle() == null) {
            view.onHideCompetitionLayout();
        } else {
            this.competitionInfo = competitionInfo;
            view.onShowCompetitionLayout();
            String period = DateUtils.getDatePeriod(competitionInfo.getStartDttm(), competitionInfo.getEndDttm());
            if (period == null) {
                view.setCompetitionInfoData(competitionInfo, null);
            } else {
                view.setCompetitionInfoData(competitionInfo, period);
            }
        }
    }

    public interface View {

        void onOpenWebview(String url);

        void onShowProgress(int progressTitle);

        void onShowProgress(String progressTitle);

        void onHideProgress();

        void onShowCompetitionLayout();

        void onHideCompetitionLayout();

        void onError(int messageId);

        void onError(String message);

        void onSuccess(int messageId);

        void onSuccess(String message);

        void setCompetitionInfoData(CompetitionInfo competitionInfo, String period);
    }
}
