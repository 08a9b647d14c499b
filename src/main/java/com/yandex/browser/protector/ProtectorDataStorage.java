/*
 * Stores a single string under the key "protector_data" in a private shared preferences file named
 * "ProtectorDataStorage". Callers reach it through one lazily created instance. Both accessors
 * open the preferences on first use from Log.sApplicationContext, so that context must already be
 * set before either is called.
 */
package com.yandex.browser.protector;

import android.content.SharedPreferences;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import org.chromium.base.Log;

public final class ProtectorDataStorage {
    public static ProtectorDataStorage sInstance;
    public SharedPreferences mSharedPreferences;

    public static ProtectorDataStorage get() {
        if (sInstance == null) {
            sInstance = new ProtectorDataStorage();
        }
        return sInstance;
    }

    public final String getProtectorData() {
        SharedPreferences prefs = this.mSharedPreferences;
        if (prefs == null) {
            prefs = Log.sApplicationContext.getSharedPreferences("ProtectorDataStorage", 0);
            this.mSharedPreferences = prefs;
        }
        // Returns the empty string when nothing has been stored yet.
        return prefs.getString("protector_data", "");
    }

    public final void setProtectorData(String protectorData) {
        SharedPreferences prefs = this.mSharedPreferences;
        if (prefs == null) {
            prefs = Log.sApplicationContext.getSharedPreferences("ProtectorDataStorage", 0);
            this.mSharedPreferences = prefs;
        }
        CachePolicy$EnumUnboxingLocalUtility.m(prefs, "protector_data", protectorData);
    }
}
