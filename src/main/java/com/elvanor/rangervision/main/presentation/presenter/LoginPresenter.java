/*
 * Signs a user in through LoginUseCase and reports the outcome to a View. login checks
 * connectivity and sends the credentials as a parameter map. On success, toMainActivity turns the
 * LoginResponse into a User by a JSON round trip with the injected ObjectMapper, stores the
 * categories and auth token through the use case, then opens the main screen. destroy disposes the
 * use case's work.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.data.model.User;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.LoginUseCase;
import com.elvanor.rangervision.main.domain.model.LoginResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginPresenter extends PresenterImpl<LoginPresenter.View> {

    private View view;

    private LoginUseCase loginUseCase;

    private ConnectivityStatusHelper connectivityStatusHelper;

    private ObjectMapper objectMapper;

    @Inject
    public LoginPresenter(LoginUseCase loginUseCase,
                          ConnectivityStatusHelper connectivityStatusHelper,
                          ObjectMapper objectMapper) {
        this.loginUseCase = loginUseCase;
        this.connectivityStatusHelper = connectivityStatusHelper;
        this.objectMapper = objectMapper;
    }

    public interface View {

        void onToMainActivity(User user);

        void onShowProgress(int resText);

        void onHideProgress();

        void onSuccess(String message);

        void onSuccess(int resMessage);

        void onError(String error);

        void onError(int resError);

        void onShowProgress(String text);

    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        loginUseCase.dispose();
    }

    public void login(String email, String password) {
        // Clears any progress left from a previous attempt before a new one starts or the offline
        // error shows.
        view.onHideProgress();
        if (connectivityStatusHelper.connect()) {
            view.onShowProgress(R.string.prompt_progress);
            HashMap<String, String> signInParameters = new HashMap<>();
            signInParameters.put("email", email);
            signInParameters.put("password", password);
            loginUseCase.execute(
                    loginResponse -> {
                        view.onHideProgress();
                        toMainActivity(loginResponse);
                    },
                    throwable -> {
                        view.onHideProgress();
                        // Login failures skip the unauthorized check the other presenters make and
                        // show the parsed error text directly.
                        view.onError(BaseService.parseErrorResponse(throwable));
                    },
                    signInParameters);
        } else {
            view.onError(R.string.dialog_no_internet_connection);
        }
    }

    private void toMainActivity(LoginResponse loginResponse) {
        try {
            // Writing and reading back copies the JSON properties that LoginResponse and User
            // share into a new User. If either step fails, control lands in the catch, so nothing
            // is stored and the main screen is not opened.
            String json = objectMapper.writeValueAsString(loginResponse);
            User user = objectMapper.readValue(json, User.class);
            // Both values are saved before the view is told to navigate.
            loginUseCase.setCategories(loginResponse.getCategories());
            loginUseCase.setUserAuth(loginResponse.getAuthToken());
            view.onToMainActivity(user);
        } catch (IOException e) {
            view.onError(e.getLocalizedMessage());
            Timber.e(e);
        }
    }
}
