/*
 * Opens the system app-details settings screen for this app from the stored activity.
 */
package com.yandex.smartcamera.screen.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PermissionsHelper {
    public final Activity activity;

    public PermissionsHelper(Activity activity) {
        this.activity = activity;
    }

    public final void openPermissionSettings() {
        Activity activity = this.activity;
        // The package URI built from this app's package name selects its details page; 268435456
        // is FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null)).addFlags(268435456);
        activity.startActivity(intent);
    }
}
