package com.elvanor.rangervision.main.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture)
 * taking two parameters.
 *
 */
abstract class UseCase2<T, P1, P2> {

  /**
   * Shared by every execute() call on this instance, so abort() and dispose() cancel all uploads
   * started through it, not only the latest.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Builds an {@link Observable} which will be used when executing the current {@link UseCase2}.
   */
  abstract Observable<T> buildUseCaseObservable(P1 data1, P2 data2);

  /**
   * Executes the current use case.
   * A {@link CompositeDisposable} is used to support cancelling all active
   * Disposables.
   *
   * @param onSuccess Called with each emitted value
   * @param onFailure An error occurred
   * @param data1 data 1 for the Observable
   * @param data2 data 2 for the Observable
   */
  public void execute(Consumer<T> onSuccess, Consumer<Throwable> onFailure,
      P1 data1, P2 data2) {

      addDisposable(buildUseCaseObservable(data1, data2)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(onSuccess, onFailure));
  }


  /**
   * Cancels all active subscriptions while keeping the use case usable.
   */
  public void abort() {
    // clear() cancels the held subscriptions but leaves the container open, so execute() still
    // works afterwards; dispose() below does not allow that.
    if (!disposables.isDisposed()) disposables.clear();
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
