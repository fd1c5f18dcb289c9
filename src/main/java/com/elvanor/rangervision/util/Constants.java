package com.elvanor.rangervision.util;

import android.Manifest;

/**
 * The permissions the screens ask for together.
 */
public class Constants {

    /**
     * NewSightingPresenter acts on exactly three results, in this order.
     */
    public static final String[] PERMISSION_CAMERA_STORAGE_LOCATION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
}
