/*
 * User-scoped layer between the app graph and the main feature graph: it exposes the current User
 * and creates MainComponent instances beneath it, each of which can see the User binding.
 */
package com.elvanor.rangervision.main.data.di.component;

import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.data.di.module.UserModule;
import com.elvanor.rangervision.main.data.di.scope.UserScope;
import com.elvanor.rangervision.main.data.model.User;

import dagger.Subcomponent;

@UserScope
@Subcomponent(modules = UserModule.class)
public interface UserComponent {

    User getUser();

    MainComponent plus(MainModule mainModule);

}
