/*
 * Caches at class load whether the package manager reports the feature android.hardware.type.yap.
 * A RuntimeException leaves it false, and Log.sApplicationContext must be set before first use.
 */
package com.yandex.browser.base.utils;

import android.content.pm.PackageManager;

import org.chromium.base.Log;

public abstract class YandexAutoCheckHolder {
    public static final boolean sHasSystemFeature;

    static {
        boolean result = false;
        PackageManager pm = Log.sApplicationContext.getPackageManager();
        try {
            result = pm.hasSystemFeature("android.hardware.type.yap");
        } catch (RuntimeException e) {
        }
        sHasSystemFeature = result;
    }
}
