/*
 * Stand-in for Google Play services: the status of a call, a code and a message, and for a status
 * that needs the user, the Intent of the screen that resolves it; startResolutionForResult starts
 * that screen for a result.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Status code, message and resolution of a call.
 */
public final class Status {

    private final int statusCode;
    private final String statusMessage;
    private final Intent resolution;

    public Status(int statusCode, String statusMessage, Intent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Starts the resolution screen; its result comes back to the activity with requestCode. The
     * exception is part of the signature callers catch; starting an activity does not throw it.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, requestCode);
    }
}
