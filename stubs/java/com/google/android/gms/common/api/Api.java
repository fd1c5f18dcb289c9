/*
 * Stand-in for Google Play services: names a service a GoogleApiClient is built for (here only
 * LocationServices.API). Every service is served by the stand-ins, so it carries nothing.
 */
package com.google.android.gms.common.api;

/**
 * A Play services API given to GoogleApiClient.Builder.addApi.
 */
public final class Api {
}
