package com.elvanor.rangervision.main.data.di.module;

import com.elvanor.rangervision.main.data.model.User;

import dagger.internal.Factory;

/**
 * Returns the user that UserModule holds. Splash and login's start open the user graph with no
 * user, so a null passes through unchecked.
 */
public final class UserModule_ProvideUserFactory implements Factory<User> {
  private final UserModule module;

  public UserModule_ProvideUserFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public User get() {
    return module.provideUser();
  }

  public static Factory<User> create(UserModule module) {
    return new UserModule_ProvideUserFactory(module);
  }
}
