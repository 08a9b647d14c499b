/*
 * Tracks location permission state for the morda. isLocationPermissionsGranted checks both coarse
 * and fine location against the application context. The constructor loads, from CommonPreferences
 * under morda_location_permission_requested, whether a request was already made, defaulting to
 * false.
 */
package com.yandex.browser.morda.permissions;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.ArrayList;

public final class MordaPermissionsController {
    private static final String MORDA_LOCATION_PERMISSION_REQUESTED = "morda_location_permission_requested";

    public static final String[] PERMISSIONS_LOCATION = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    public final Application mContext;

    /**
     * Starts from the persisted preference value; the field is public and mutable.
     */
    public boolean mPermissionRequested;

    public final boolean isLocationPermissionsGranted() {
        for (String permission : PERMISSIONS_LOCATION) {
            // A result other than PackageManager.PERMISSION_GRANTED (0) for either permission
            // returns false at once; true requires both to be granted.
            if (ContextCompat.checkSelfPermission(mContext, permission) != 0) {
                return false;
            }
        }

        return true;
    }

    public MordaPermissionsController(Application mContext) {
        new ArrayList<>();
        this.mContext = mContext;
        this.mPermissionRequested = CommonPreferences.getBoolean(MORDA_LOCATION_PERMISSION_REQUESTED, false);
    }
}
