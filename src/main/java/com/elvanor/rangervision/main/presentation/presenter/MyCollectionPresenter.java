/*
 * Backs the user's collection screen: it lists locally saved sightings, fetches pending or
 * accepted sightings from the server, places each one on the map as a marker, and routes clicks on
 * a sighting to the right screen. Server fetches flatten the returned list so that markers are
 * added one at a time on the main thread. They then regroup the list so the view is filled in one
 * call. Only one fetch is live at a time, tracked through the disposable field.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.api.BaseService;
import com.elvanor.rangervision.main.data.di.scope.FragmentScope;
import com.elvanor.rangervision.main.domain.helper.ConnectivityStatusHelper;
import com.elvanor.rangervision.main.domain.interactor.MyCollectionUseCase;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class MyCollectionPresenter extends PresenterImpl<MyCollectionPresenter.View> {

    private View view;

    private MyCollectionUseCase myCollectionUseCase;

    private ConnectivityStatusHelper connectivityStatusHelper;

    /**
     * Sent in every request as its decimal string. Nothing in this class changes it from 0, so
     * each request carries "offset" as "0".
     */
    private int offset = 0;

    /**
     * Starts true, so the first getSavedSightings call loads. goOnSightingClicked and
     * setReupdateFlag set it to false, and nothing here sets it back, so later calls leave the
     * list untouched.
     */
    private boolean requiredToReupdate = true;

    /**
     * Each request disposes the one before it, whose markers would land on the map cleared for
     * this one, so destroy() has only the latest to dispose.
     */
    private Disposable disposable;


    @Inject
    public MyCollectionPresenter(MyCollectionUseCase myCollectionUseCase,
                                 ConnectivityStatusHelper connectivityStatusHelper) {
        this.myCollectionUseCase = myCollectionUseCase;
        this.connectivityStatusHelper = connectivityStatusHelper;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose();
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Reads saved sightings synchronously on the calling thread. When it reloads, it clears the
     * adapter first, so a null or empty result leaves the list blank.
     */
    public void getSavedSightings() {
        view.onHideProgress();
        if (requiredToReupdate) {
            List<Sighting> sightingList = myCollectionUseCase.getSavedSightings();
            view.onHideProgress();
            view.onClearAdapter();
            if (sightingList != null && sightingList.size() > 0) {
                view.onSetSavedSightings(sightingList);
            }
        }
    }

    /**
     * The caller's builder is filled with the coordinates of each non-null pending sighting as its
     * marker is added. An empty result clears the adapter without calling onSetSightings.
     */
    public void getPendingSightings(LatLngBounds.Builder builder) {
        view.onHideProgress();
        view.onShowProgress(null);
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("sighting_type", "pending");
        requestMap.put("offset", String.valueOf(offset));
        if (connectivityStatusHelper.connect()) {
            // Disposing the previous request first stops an older response from adding markers or
            // replacing the list after this one.
            dispose();
            // subscribeOn(io) moves the use-case call off the main thread. The first observeOn
            // switches to the main thread before markers are touched, and toList gathers the items
            // back into one list for the final callback.
            disposable = myCollectionUseCase.buildUseCaseObservable(requestMap).
                    flatMapIterable(sightingList -> sightingList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(newSighting -> {
                        if (newSighting != null) {
                            LatLng latLng = new LatLng(newSighting.getLat(), newSighting.getLng());
                            view.onAddMarkersOnMap(latLng, newSighting);
                            builder.include(latLng);
                        }
                    }).toList()
                    .subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pendingSightings -> {
                                view.onHideProgress();
                                view.onClearAdapter();
                                if (pendingSightings != null && pendingSightings.size() > 0) {
                                    view.onSetSightings(builder, pendingSightings);
                                }
                            }
                            , this::delegateThrowable);
        } else {
            // Progress was shown just above, so it is hidden again when no request is made.
            view.onError(R.string.dialog_no_internet_connection);
            view.onHideProgress();
        }
    }

    /**
     * Unlike the pending case, markers are added without a null check. The builder is filled only
     * once the full list arrives, and an empty result still calls onSetSightings, with a null
     * list.
     */
    public void getAcceptedSightings(LatLngBounds.Builder builder) {
        view.onHideProgress();
        view.onShowProgress(null);
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("sighting_type", "accepted");
        requestMap.put("offset", String.valueOf(offset));
        if (connectivityStatusHelper.connect()) {
            dispose();
            disposable = myCollectionUseCase.buildUseCaseObservable(requestMap).
                    flatMapIterable(sightingList -> sightingList).
                    observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(newSighting -> {
                        LatLng latLng = new LatLng(newSighting.getLat(), newSighting.getLng());
                        view.onAddMarkersOnMap(latLng, newSighting);
                    }).toList().subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            acceptedSightings -> {
                                view.onHideProgress();
                                view.onClearAdapter();
                                if (acceptedSightings != null && !acceptedSightings.isEmpty()) {
                                    for (Sighting sighting : acceptedSightings) {
                                        builder.include(new LatLng(sighting.getLat(), sighting.getLng()));
                                    }
                                    view.onSetSightings(builder, acceptedSightings);
                                } else {
                                    view.onSetSightings(builder, null);
                                }
                            }
                            , this::delegateThrowable);

        } else {
            view.onHideProgress();
            view.onError(R.string.dialog_no_internet_connection);
        }
    }

    /**
     * Hides progress before deciding how to report the error, then maps it the same way as the
     * main screen: login, the no-internet message, or the parsed text.
     */
    private void delegateThrowable(Throwable e) {
        Timber.e(e);
        view.onHideProgress();
        if (BaseService.isUnauthorized(e)) {
            view.onToLoginActivity();

        } else if (BaseService.parseErrorResponse(e).
                equals("java.net.SocketTimeoutException")) {
            view.onError(R.string.dialog_no_internet_connection);
        } else {
            view.onError(BaseService.parseErrorResponse(e));
        }
    }

    /**
     * Clears the reload flag first, so returning to this screen does not reload saved sightings. A
     * "NOT SUBMITTED" sighting reopens for submission only when online; any other status opens its
     * details. The status must be non-null.
     */
    public void goOnSightingClicked(Sighting sighting) {
        requiredToReupdate = false;
        if (sighting.getStatus().equals("NOT SUBMITTED")) {
            if (connectivityStatusHelper.connect())
                view.onToNewSightingActivity(sighting);
            else
                view.onError(R.string.dialog_can_not_submit_sighting);
        } else {
            view.onToSightingDetailsActivity(sighting);
        }

    }

    public void setReupdateFlag() {
        requiredToReupdate = false;
    }

    public interface View {

        void onToLoginActivity();

        void onToSightingDetailsActivity(Sighting sighting);

        void onToNewSightingActivity(Sighting sighting);

        void onSetSightings(LatLngBounds.Builder builder, List<Sighting> sightingList);

        void onSetSavedSightings(List<Sighting> sightingList);

        void onShowProgress(int progressTitle);

        void onShowProgress(String progressTitle);

        void onHideProgress();

        void onError(int messageId);

        void onError(String message);

        void onSuccess(int messageId);

        void onSuccess(String message);

        void onClearAdapter();

        void onAddMarkersOnMap(LatLng latLng, Sighting sighting);

    }
}
