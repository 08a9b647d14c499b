/*
 * Reads the platform's secure ANDROID_ID setting through the application context held by Log, and
 * returns an empty string instead of null when no value is set.
 */
package com.yandex.browser.id;

import android.provider.Settings;

import org.chromium.base.Log;

public final class AndroidIdProvider {
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(
            Log.sApplicationContext.getContentResolver(),
            Settings.Secure.ANDROID_ID
        );
        return androidId != null ? androidId : "";
    }
}
