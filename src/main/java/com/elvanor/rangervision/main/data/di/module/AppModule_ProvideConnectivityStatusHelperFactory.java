/*
 * Adapts AppModule.provideConnectivityStatusHelper to Dagger's Factory interface. The module
 * instance and a Context provider are captured at construction, and each get() combines them into
 * a fresh call.
 */
package com.elvanor.rangervision.main.data.di.module;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityStatusHelperFactory implements Factory<ConnectivityStatusHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityStatusHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityStatusHelper get() {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // naming the broken non-@Nullable contract, instead of handing null to dependents.
    return Preconditions.checkNotNull(module.provideConnectivityStatusHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityStatusHelper> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityStatusHelperFactory(module, contextProvider);
  }
}
