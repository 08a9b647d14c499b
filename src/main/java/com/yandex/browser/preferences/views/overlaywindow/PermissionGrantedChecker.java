/*
 * Implements the permission check by asking RoomDatabaseAppKt whether the overlay view permission
 * is granted for the stored activity.
 */
package com.yandex.browser.preferences.views.overlaywindow;

import android.app.Activity;

import androidx.room.RoomDatabaseAppKt;

public final class PermissionGrantedChecker implements OverlayWindowSwitchPreference$PermissionChecker {
    public final int kind;
    public final Activity activity;

    public PermissionGrantedChecker(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final boolean isPermissionGranted() {
        int i = this.kind;
        Activity activity = this.activity;
        // The 0 branch and the default branch make the same call, so kind does not change the
        // result.
        switch (i) {
            case 0:
                return RoomDatabaseAppKt.isOverlayViewPermissionGranted(activity);
            default:
                return RoomDatabaseAppKt.isOverlayViewPermissionGranted(activity);
        }
    }
}
