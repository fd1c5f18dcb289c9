/*
 * Drives the main screen: it signs the user out and loads competition details. Each request runs
 * on an I/O thread and delivers its result to the attached View on the Android main thread. A
 * connectivity check through ConnectivityStatusHelper comes before every request. All
 * subscriptions go into one CompositeDisposable, which destroy() clears along with the use case.
 * Failures from either request go to delegateThrowable, which turns them into a login redirect or
 * an error message.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.MainUseCase;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class MainPresenter extends PresenterImpl<MainPresenter.View> {

    private View view;

    private MainUseCase mainUseCase;

    private final ConnectivityStatusHelper connectivityStatusHelper;

    /**
     * The logout and competition requests, disposed with the screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public MainPresenter(MainUseCase mainUseCase, ConnectivityStatusHelper connectivityStatusHelper) {
        this.mainUseCase = mainUseCase;
        this.connectivityStatusHelper = connectivityStatusHelper;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Once disposables.dispose() has run, the composite disposes any subscription added later at
     * once, so a request started after destroy() never reaches the view.
     */
    @Override
    public void destroy() {
        super.destroy();
        mainUseCase.dispose();
        disposables.dispose();
    }

    /**
     * Without a connection no request is made and the no-internet message is shown. On success the
     * view moves to login first, and the response body is logged afterwards.
     */
    public void logout() {
        if (connectivityStatusHelper.connect()) {
            disposables.add(mainUseCase.logout().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                                view.onToLoginActivity();
                                Timber.w(responseBody.string());
                            }
                            , this::delegateThrowable));

        } else {
            view.onError(R.string.dialog_no_internet_connection);
        }
    }

    /**
     * Only the new-sighting and profile menu items trigger a fetch. Any other item id, or a
     * missing connection, does nothing and shows no message.
     */
    public void fetchCompetitionInfo(int itemId) {
        switch (itemId) {
            case R.id.item_main_bottom_new_sighting:
            case R.id.item_main_bottom_profile:
                if (connectivityStatusHelper.connect()) {
                    disposables.add(mainUseCase.fetchCompetitionInfo().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(competitionInfo -> {
                                        view.onPublishCompetitionData(competitionInfo);
                                        Timber.w(competitionInfo.toString());
                                    }
                                    , this::delegateThrowable));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unauthorized errors are checked first and send the user to login. A parsed message equal to
     * the socket-timeout class name is shown as the no-internet message. Any other parsed text is
     * shown as it is.
     */
    private void delegateThrowable(Throwable e) {
        Timber.e(e);
        if (BaseService.isUnauthorized(e)) {
            view.onToLoginActivity();

        } else if (BaseService.parseErrorResponse(e).
                equals("java.net.SocketTimeoutException")) {
            view.onError(R.string.dialog_no_internet_connection);
        } else {
            view.onError(BaseService.parseErrorResponse(e));
        }
    }

    public interface View {
        void onToLoginActivity();

        void onShowProgress(int progressTitle);

        void onShowProgress(String progressTitle);

        void onHideProgress();

        void onError(int messageId);

        void onError(String message);

        void onSuccess(int messageId);

        void onSuccess(String message);

        void onPublishCompetitionData(CompetitionInfo competitionInfo);

    }
}
