/*
 * Fills the fragment's two injected fields, presenterInstance and myCollectionAdapter, from Dagger
 * providers. injectMembers takes one value from each provider on every call, presenter first, and
 * assigns it straight to its field. The static inject methods set a single field from a value
 * supplied directly.
 */
package com.elvanor.rangervision.main.presentation.fragment;

import com.elvanor.rangervision.main.presentation.adapter.MyCollectionAdapter;
import com.elvanor.rangervision.main.presentation.presenter.MyCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionFragment_MembersInjector implements MembersInjector<MyCollectionFragment> {
  private final Provider<MyCollectionPresenter> presenterInstanceProvider;

  private final Provider<MyCollectionAdapter> myCollectionAdapterProvider;

  public MyCollectionFragment_MembersInjector(
      Provider<MyCollectionPresenter> presenterInstanceProvider,
      Provider<MyCollectionAdapter> myCollectionAdapterProvider) {
    this.presenterInstanceProvider = presenterInstanceProvider;
    this.myCollectionAdapterProvider = myCollectionAdapterProvider;
  }

  public static MembersInjector<MyCollectionFragment> create(
      Provider<MyCollectionPresenter> presenterInstanceProvider,
      Provider<MyCollectionAdapter> myCollectionAdapterProvider) {
    return new MyCollectionFragment_MembersInjector(
        presenterInstanceProvider, myCollectionAdapterProvider);
  }

  @Override
  public void injectMembers(MyCollectionFragment instance) {
    // Each call asks the providers again; whether that gives new instances depends on each
    // provider's scope.
    injectPresenterInstance(instance, presenterInstanceProvider.get());
    injectMyCollectionAdapter(instance, myCollectionAdapterProvider.get());
  }

  public static void injectPresenterInstance(
      MyCollectionFragment instance, MyCollectionPresenter presenterInstance) {
    instance.presenterInstance = presenterInstance;
  }

  public static void injectMyCollectionAdapter(
      MyCollectionFragment instance, MyCollectionAdapter myCollectionAdapter) {
    instance.myCollectionAdapter = myCollectionAdapter;
  }
}
