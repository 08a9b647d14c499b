package com.yandex.browser.preferences;

import android.app.Activity;

import com.yandex.app.lib.preferences.AppSettingsActivity;

/**
 * The settings screens' controller role (cached by the settings components as
 * mAppSettingsControllerInstance), moved with its body unchanged from
 * ru.yandex.mt.permissions.ActivityPermissionWrapper.
 */
public final class AppSettingsController {

    public final Activity activity;

    public AppSettingsController(Activity activity) {
        this.activity = activity;
    }

    /**
     * The wrapped activity must be an AppSettingsActivity, or this cast throws ClassCastException.
     */
    public final void goBackIfAllowed() {
        ((AppSettingsActivity) this.activity).goBack();
    }
}
