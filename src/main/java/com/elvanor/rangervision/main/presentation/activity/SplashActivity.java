/*
 * Entry screen that injects its presenter, asks it to create, and then calls toAhead. The
 * presenter then calls back onToLoginActivity or onToMainActivity. Each of those starts its target
 * and finishes this activity, so pressing back cannot return to the splash.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.main.presentation.presenter.SplashPresenter;

import javax.inject.Inject;

public class SplashActivity extends ParentActivity implements SplashPresenter.View {

    @Inject
    public SplashPresenter presenterInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // create is called before toAhead, so the presenter is set up before it chooses where to
        // go.
        presenterInstance.create();
        presenterInstance.toAhead(this);

    }

    @Override
    public void setToolbarChildren(boolean isVisible, Integer... ids) {

    }

    @Override
    public void initInjector() {
        // The user component is initialised with a null argument before the main component injects
        // this activity.
        App.get(this).initUserComponent(null);
        getMainComponent().inject(this);

    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    @Override
    public void onToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onToMainActivity() {

        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

}
