/*
 * Runs the login screen: a button click reads the username and password fields and hands them to
 * an injected LoginPresenter, which reports back through the View callbacks below. Lifecycle
 * events go to the presenter in the order create, resume, destroy, so presenterInstance must
 * already be injected when onCreate calls create on it. On a successful login the presenter calls
 * onToMainActivity, which sets up the user component and replaces this screen with MainActivity.
 * Errors and progress messages appear as dialogs.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.model.User;
import com.elvanor.rangervision.main.presentation.presenter.LoginPresenter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.util.DialogUtils;

import javax.inject.Inject;

public class LoginActivity extends ParentActivity implements LoginPresenter.View {

    @Inject
    public LoginPresenter presenterInstance;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_activity_login)
    LinearLayout llActivityLogin;
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // layout just set, and before any bound field is used.
        ButterKnife.bind(this);
        presenterInstance.create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterInstance.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterInstance.destroy();
    }

    @Override
    public void initInjector() {
        // The user component is initialized with no user here; onToMainActivity initializes it
        // again with the logged-in user.
        App.get(this).initUserComponent(null);
        getMainComponent().inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenterInstance;
    }

    /**
     * No toolbar views are bound on this screen, so these settings are ignored.
     */
    @Override
    public void setToolbarChildren(boolean toolbarStatusBarVisibility, Integer... toolbarStatusBarChildrenVisibility) {

    }

    @OnClick(R.id.btn_login)
    public void onLoginButtonClicked() {
        // Text is read at click time and passed as is: empty fields reach the presenter as empty
        // strings, and nothing is trimmed here.
        String username = etLoginUsername.getText().toString();
        String password = etLoginPassword.getText().toString();
        presenterInstance.login(username, password);
    }

    //region View Implementation
    @Override
    public void onToMainActivity(User user) {
        // The user component is set before MainActivity is started, and finish() after
        // startActivity removes the login screen so Back does not return to it.
        App.get(this).initUserComponent(user);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(int errorMessage) {
        DialogUtils.showErrorDialog(this, "Error", getString(errorMessage));
    }

    @Override
    public void onError(String errorMessage) {
        DialogUtils.showErrorDialog(this, "Error", errorMessage);
    }

    @Override
    public void onShowProgress(String progressMessage) {
        // Each call replaces the stored dialog, so only the most recently shown one can be
        // dismissed by onHideProgress.
        progressDialog = DialogUtils.showProgressDialog(this, progressMessage);
    }

    @Override
    public void onShowProgress(int progressMessage) {
        progressDialog = DialogUtils.showProgressDialog(this, getString(progressMessage));
    }

    @Override
    public void onHideProgress() {
        // The null check covers a hide before any show, and the isShowing check makes repeated
        // hides harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Success messages produce no feedback on this screen.
     */
    @Override
    public void onSuccess(int successMessage) {

    }

    @Override
    public void onSuccess(String successMessage) {

    }
    //endregion

}
