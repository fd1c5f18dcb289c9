/*
 * Stand-in for Google Play services: the result of a Play services call. The stand-ins compute
 * results at once, so setResultCallback calls back at once.
 */
package com.google.android.gms.common.api;

/**
 * A result handed to the callback set on it.
 */
public final class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
