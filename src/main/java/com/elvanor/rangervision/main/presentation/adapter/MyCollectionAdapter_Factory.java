/*
 * Dagger factory for MyCollectionAdapter. Each get() builds a new adapter from whatever Context
 * the provider returns at that moment, and create wraps a provider in a new factory.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionAdapter_Factory implements Factory<MyCollectionAdapter> {
  private final Provider<Context> contextProvider;

  public MyCollectionAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCollectionAdapter get() {
    return new MyCollectionAdapter(contextProvider.get());
  }

  public static Factory<MyCollectionAdapter> create(Provider<Context> contextProvider) {
    return new MyCollectionAdapter_Factory(contextProvider);
  }
}
