/*
 * Ties permission requests to an Activity, which is handed to the base class and also kept here to
 * show the system dialog.
 */
package com.yandex.alicekit.core.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityPermissionManager extends PermissionManager {
    public final Activity activity;

    public ActivityPermissionManager(final Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void showSystemRequestDialog(int requestId, String[] permissions) {
        // requestId is passed as the Android request code, so the result delivered to the activity
        // can be matched to this request.
        ActivityCompat.requestPermissions(activity, permissions, requestId);
    }
}
