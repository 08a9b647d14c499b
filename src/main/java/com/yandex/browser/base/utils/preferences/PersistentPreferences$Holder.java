/*
 * Opens the private "persistent_prefs" SharedPreferences file once, when the class initializes,
 * using the application context held by Log.
 */
package com.yandex.browser.base.utils.preferences;

import android.content.SharedPreferences;

import org.chromium.base.Log;

public abstract class PersistentPreferences$Holder {
    public static final SharedPreferences sSharedPreferences;

    static {
        SharedPreferences sharedPreferences = Log.sApplicationContext.getSharedPreferences("persistent_prefs", 0);
        sSharedPreferences = sharedPreferences;
    }
}
