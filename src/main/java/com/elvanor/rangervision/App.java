package com.elvanor.rangervision;

import android.app.Application;
import android.content.Context;

import com.elvanor.rangervision.main.data.di.component.AppComponent;
import com.elvanor.rangervision.main.data.di.component.DaggerAppComponent;
import com.elvanor.rangervision.main.data.di.component.UserComponent;
import com.elvanor.rangervision.main.data.di.module.AppModule;
import com.elvanor.rangervision.main.data.di.module.UserModule;
import com.elvanor.rangervision.main.data.model.User;

/**
 * Holds the app-wide graph, built once in onCreate, and the user graph, which splash and login
 * open and which is released again on the way back to login.
 */
public class App extends Application {

    private AppComponent appComponent;
    private UserComponent userComponent;

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UserComponent getUserComponent() {
        return userComponent;
    }

    public void initUserComponent(User user) {
        userComponent = appComponent.plus(new UserModule(user));
    }

    public void releaseUserComponent() {
        userComponent = null;
    }
}
