package com.elvanor.rangervision.main.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents an execution unit for different use cases.
 *
 */
abstract class UseCase<T, Params> {

  /**
   * Once disposed, this container disposes anything added later, so execute() after dispose()
   * subscribes and is cancelled at once; a new instance is needed instead.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
   */
  abstract Observable<T> buildUseCaseObservable(Params data);

  abstract T buildUseCaseObservable();

  /**
   * Executes the current use case.
   * A {@link CompositeDisposable} is used to support cancelling all active
   * Disposables.
   *
   * @param onSuccess Called with each emitted value
   * @param onFailure An error occurred
   * @param data optional data for the Observable
   */
  public void execute(Consumer<T> onSuccess, Consumer<Throwable> onFailure,
                      Params data) {

    // Work is subscribed on the io scheduler and both callbacks run on the Android main thread.
    // buildUseCaseObservable itself still runs on the caller's thread.
    addDisposable(buildUseCaseObservable(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onFailure));
  }


  /**
   * Synchronous path: no scheduler and no disposal tracking, and the result is returned on the
   * caller's thread.
   */
  public T execute() {

    return buildUseCaseObservable();
  }


  /**
   * Unsubscribes from current {@link Observable}.
   */
  public void dispose() {
    if (!disposables.isDisposed()) disposables.dispose();
  }

  /**
   * Adds a disposable to the current {@link CompositeDisposable}.
   */
  private void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }
}
