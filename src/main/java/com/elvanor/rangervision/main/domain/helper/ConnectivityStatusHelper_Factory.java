/*
 * Dagger factory for ConnectivityStatusHelper. Each get call builds a new helper from the Context
 * its provider supplies, and create wraps a provider in a new factory. Nothing here limits it to
 * one instance; that is left to whatever wraps the factory.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityStatusHelper_Factory implements Factory<ConnectivityStatusHelper> {
  private final Provider<Context> contextProvider;

  public ConnectivityStatusHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityStatusHelper get() {
    return new ConnectivityStatusHelper(contextProvider.get());
  }

  public static Factory<ConnectivityStatusHelper> create(Provider<Context> contextProvider) {
    return new ConnectivityStatusHelper_Factory(contextProvider);
  }
}
