/*
 * Stand-in for Google Play services: receives the result of a PendingResult.
 */
package com.google.android.gms.common.api;

/**
 * Called with a finished result.
 */
public interface ResultCallback<R> {

    void onResult(R result);
}
