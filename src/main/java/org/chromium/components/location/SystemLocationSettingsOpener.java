package org.chromium.components.location;

import android.content.DialogInterface;
import android.content.Intent;

import org.chromium.base.Callback;
import org.chromium.ui.base.WindowAndroid;

/**
 * The geolocation prompt's OK button: opens the system location settings, and on return answers
 * 1 when the setting is on, else 2 (the settings screen gives no result code of its own, so the
 * setting itself is read, as GeolocationSettingsHelper does for the same screen).
 */
public final class SystemLocationSettingsOpener implements DialogInterface.OnClickListener {
    private final WindowAndroid windowAndroid;
    private final Callback callback;

    public SystemLocationSettingsOpener(WindowAndroid windowAndroid, Callback callback) {
        this.windowAndroid = windowAndroid;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WindowAndroid.IntentCallback onReturn = (resultCode, data) -> {
            LocationUtils.getInstance().getClass();
            callback.onResult(LocationUtils.isSystemLocationSettingEnabled() ? 1 : 2);
        };
        windowAndroid.showIntent(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), onReturn, null);
    }
}
