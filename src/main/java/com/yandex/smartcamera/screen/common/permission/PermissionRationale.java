package com.yandex.smartcamera.screen.common.permission;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.yandex.yazeka.R;

/**
 * Explains a denied gallery permission and offers the app's settings page, where it can still be
 * granted.
 */
public final class PermissionRationale {
    public final Activity activity;
    public final Runnable openSettings;

    public PermissionRationale(Activity activity, Runnable openSettings) {
        this.activity = activity;
        this.openSettings = openSettings;
    }

    public final void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_gallery_title)
                .setMessage(R.string.permission_gallery_description)
                .setPositiveButton(R.string.permission_settings_text, (dialog, which) -> openSettings.run())
                .show();
    }
}
