package com.pelsavia.beiduoduob.globle;

import android.Manifest;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * The runtime permissions SplashActivity asks for: camera and storage for ID, work and avatar
     * photos and saved posters, phone state for the device id, location for the city. Coarse
     * location comes last, because SplashActivity decides on its result whether any was refused.
     */
    public static final String[] PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
