/*
 * Stand-in for Google Play services: the outcome of reaching Play services. Here it is always
 * reached (the stand-ins do the work themselves), so only SUCCESS is named.
 */
package com.google.android.gms.common;

/**
 * Result codes of reaching Play services.
 */
public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
