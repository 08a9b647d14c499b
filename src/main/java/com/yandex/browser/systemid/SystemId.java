/*
 * Reads the device's Android ID from secure settings through the application context held by Log.
 */
package com.yandex.browser.systemid;

import android.content.ContentResolver;
import android.provider.Settings;

import org.chromium.base.Log;

public final class SystemId {

    public static String getAndroidId() {
        ContentResolver resolver = Log.sApplicationContext.getContentResolver();
        String id = Settings.Secure.getString(resolver, "android_id");
        // Returns an empty string instead of null when the setting is absent, so callers never
        // receive null.
        return id != null ? id : "";
    }
}
