/*
 * Two reachability checks around the application Context injected into this singleton. connect
 * asks ConnectivityManager whether an active network is connected or connecting. check resolves a
 * fixed public host name through DNS, so it needs a lookup where connect only reads local network
 * state.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ConnectivityStatusHelper {
    private Context context;

    @Inject
    public ConnectivityStatusHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Network connection check Checks if the device have network connection
     *
     * @return boolean
     */
    public boolean connect() {

        boolean isConnect;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service and no active network both leave networkInfo null, which yields
            // false.
            NetworkInfo networkInfo = (connectivity != null) ? connectivity
                    .getActiveNetworkInfo() : null;
            // True only when network info exists and reports connected or connecting; any
            // exception in this block also yields false.
            isConnect = !(networkInfo == null || !networkInfo
                    .isConnectedOrConnecting());
        } catch (Exception e) {
            isConnect = false;
        }
        return isConnect;
    }

    /**
     * Internet access check
     *
     * @return boolean
     */
    public boolean check() {
        boolean isHostAvailable;
        try {
            // Performs a blocking DNS lookup, so call it off the main thread; only
            // UnknownHostException is caught, and it returns false.
            InetAddress inetAddress = InetAddress.getByName("www.google.com");
            isHostAvailable = !inetAddress.equals("");
        } catch (UnknownHostException e) {
            Timber.e(e);
            return false;
        }
        return isHostAvailable;
    }
}
