/*
 * Holds the user on the splash screen for three seconds, then sends them to the main screen or to
 * login. The choice depends on whether splashUseCase.execute() returns a value. If Google Play
 * services is unavailable, nothing is scheduled. destroy disposes both the use case and the
 * pending timer.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import android.app.Activity;

import com.elvanor.rangervision.main.domain.interactor.SplashUseCase;
import com.elvanor.rangervision.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashPresenter extends PresenterImpl<SplashPresenter.View> {

    private SplashUseCase splashUseCase;
    private View view;
    private Disposable disposable;

    @Inject
    public SplashPresenter(SplashUseCase splashUseCase) {
        this.splashUseCase = splashUseCase;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        splashUseCase.dispose();
        // A screen closed or recreated within the delay is not sent on.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    public void toAhead(Activity activity) {
        if(AppUtils.isGooglePlayServicesAvailable(activity)) {
            // The emitted 3 is only a trigger item. delay runs the subscriber three seconds later
            // on RxJava's default computation scheduler.
            disposable = Observable.just(3)
                    .delay(3L, TimeUnit.SECONDS)
                    .subscribe(integer -> {
                        // A non-null result leads to the main screen, and null leads to login.
                        // Errors are only logged.
                        if (splashUseCase.execute() != null) {
                            view.onToMainActivity();
                        } else {
                            view.onToLoginActivity();

                        }
                    }, Timber::e);
        }
    }

    public interface View {

        void onToMainActivity();

        void onToLoginActivity();
    }


}
