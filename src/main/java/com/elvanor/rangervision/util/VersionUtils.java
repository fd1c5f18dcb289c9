/*
 * Reports where the running device's API level (Build.VERSION.SDK_INT) sits relative to a given
 * level or to fixed platform releases, so callers can branch on platform features.
 */
package com.elvanor.rangervision.util;

import android.os.Build;

public class VersionUtils {

    /**
     * True when the given level is above the running one, e.g. 23 on a level-21 device gives true.
     */
    public static boolean isGreaterThanCurrent(int version) {
        return Build.VERSION.SDK_INT < version;
    }

    /**
     * True when the given level is below the running one.
     */
    public static boolean isLessThanCurrent(int version) {
        return Build.VERSION.SDK_INT > version;
    }

    public static int current() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Strict comparison, so a level-23 (M) device gives false here but true from the inclusive
     * check below.
     */
    public static boolean isGreaterThanMarshmallow() {
        return Build.VERSION_CODES.M < current();
    }

    public static boolean isEqualsOrGreaterThanMarshmallow() {
        return Build.VERSION_CODES.M <= current();
    }

    public static boolean isGreaterThanLollipop() {
        return Build.VERSION_CODES.LOLLIPOP < current();
    }

    public static boolean isGreaterThanKitkat() {
        return Build.VERSION_CODES.KITKAT < current();
    }

    public static boolean isGreaterThanIcs() {
        return Build.VERSION_CODES.ICE_CREAM_SANDWICH < current();
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }
}
