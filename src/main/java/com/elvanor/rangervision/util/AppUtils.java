package com.elvanor.rangervision.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Small helpers shared by the screens and the file helpers.
 */
public class AppUtils {

    /**
     * The maps and the location need Google Play services; without them the app stays on the
     * splash screen.
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
                == ConnectionResult.SUCCESS;
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        return new FileUriHelper(context).getRealPathFromUri(uri);
    }

    /**
     * Turns an EXIF position such as "33/1,51/1,3540/100" (degrees, minutes and seconds as
     * rationals) into degrees.
     */
    public static double convertToDegree(String stringDMS) {
        String[] dms = stringDMS.split(",", 3);
        double degrees = rational(dms[0]);
        double minutes = rational(dms[1]);
        double seconds = rational(dms[2]);
        return degrees + minutes / 60 + seconds / 3600;
    }

    private static double rational(String value) {
        String[] parts = value.trim().split("/", 2);
        return Double.parseDouble(parts[0]) / Double.parseDouble(parts[1]);
    }

    public static int getRandomNumber() {
        return FileUriHelper.getRandomNumber();
    }
}
