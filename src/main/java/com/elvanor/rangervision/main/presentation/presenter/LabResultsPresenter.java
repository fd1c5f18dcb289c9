/*
 * Loads lab results for a View in pages of 50 through LabResultsUseCase, checking connectivity
 * before each request. getLabResults fetches at the current offset and shows either a progress
 * spinner or a pull-to-refresh indicator. getMoreResults advances offset one page at a time for
 * endless scrolling. offset and loading are shared by both methods and by resetOffset, and offset
 * becomes -1 once a short page shows the end. Errors go through delegateThrowable, which redirects
 * to login on an unauthorized response and shows a message otherwise.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LabResultsUseCase;
import com.elvanor.rangervision.main.domain.model.LabResultsResponse;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LabResultsPresenter extends PresenterImpl<LabResultsPresenter.View> {

    private View view;

    public interface View {

        void onToLoginActivity();

        void onSetLabResultsList(List<LabResultsResponse> labResults);

        void onShowIndicator();

        void onHideIndicator();

        void onShowProgress();

        void onHideProgress();

        void onSetRefresh();

        void onUnsetRefresh();

        void onError(String error);

        void onError(int resError);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Page counter: a request starts at offset * 50, and -1 marks that no further page exists.
     */
    private int offset = 0;

    /**
     * Set when a next-page request starts and cleared when that page arrives or fails, so
     * getMoreResults ignores calls meanwhile.
     */
    private boolean loading = false;

    private LabResultsUseCase labResultsUseCase;

    private ConnectivityStatusHelper connectivityStatusHelper;

    @Inject
    public LabResultsPresenter(LabResultsUseCase labResultsUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        this.labResultsUseCase = labResultsUseCase;
        this.connectivityStatusHelper = connectivityStatusHelper;
    }

    private void dispose() {
        labResultsUseCase.dispose();
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose();
    }

    /**
     * Puts paging back at the first page and clears both a -1 end marker and a stuck loading flag,
     * so getMoreResults can run again.
     */
    public void resetOffset() {
        offset = 0;
        loading = false;
    }

    private boolean checkOffset() {
        return offset != -1;
    }

    public void getLabResults(final boolean refresh) {
        if (connectivityStatusHelper.connect()) {
            // refresh picks which indicator is shown. Both callbacks hide the progress spinner,
            // and on refresh they also clear the refresh indicator.
            if (!refresh) {
                view.onShowProgress();
            } else {
                view.onSetRefresh();
            }
            labResultsUseCase.execute(labResults -> {
                        view.onSetLabResultsList(labResults);
                        view.onHideProgress();
                        if (refresh) {
                            view.onUnsetRefresh();
                        }
                    },
                    throwable -> {
                        delegateThrowable(throwable);
                        view.onHideProgress();
                        if (refresh) {
                            view.onUnsetRefresh();
                        }
                    },
                    offset * 50);
        } else {
            view.onHideProgress();
            view.onError(R.string.dialog_no_internet_connection);
        }
    }

    public void getMoreResults(boolean isOnScrollListener) {
        if (connectivityStatusHelper.connect()) {
            if (!loading && isOnScrollListener) {
                // Worked example: offset 0 becomes 1, which requests results from 50; a reply of
                // 30 items sets offset to -1, and later scrolls do nothing here.
                if (checkOffset()) {
                    view.onShowIndicator();
                    offset++;
                    loading = true;

                    labResultsUseCase.execute(labResults -> {
                                loading = false;
                                // A page short of 50 is the last one.
                                if (labResults.size() < 50) {
                                    offset = -1;
                                }
                                view.onSetLabResultsList(labResults);
                                view.onHideIndicator();
                            },
                            throwable -> {
                                // A failed page is asked for again on the next scroll to the end.
                                loading = false;
                                offset--;
                                delegateThrowable(throwable);
                                view.onHideIndicator();
                            },
                            offset * 50);
                }
            }
        } else {
            // Scrolling while offline hides the main progress spinner, not the paging indicator,
            // and leaves offset unchanged.
            view.onHideProgress();
            view.onError(R.string.dialog_no_internet_connection);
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

}
