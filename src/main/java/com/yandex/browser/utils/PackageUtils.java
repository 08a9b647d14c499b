/*
 * Keeps one process-wide PackageUtils that holds install, update and interface-show timestamps. It
 * also reads and writes long settings, stored as decimal strings in the DaggerKt key/value map.
 */
package com.yandex.browser.utils;

import android.content.Context;

public final class PackageUtils {
    public static final PackageUtils sInstance;
    public Context mContext;
    public long mFirstInstallTime;
    public long mFirstInterfaceShowAfterLastUpdateTime;
    public long mFirstInterfaceShowTime;
    public long mFirstStartTime;
    public long mFirstUpdateTime;
    public int mInstallBuildNumber;
    public boolean mIsDataEmpty;
    public long mLastInstallTime;
    public long mLastInterfaceShowTime;
    public long mLastUpdateTime;
    public int mPackageEvent = 0;
    public String mPuid = "";

    static {
        PackageUtils packageUtils = new PackageUtils();
        packageUtils.mPackageEvent = 0;
        packageUtils.mPuid = "";
        // This timestamp starts at -1, while the other long timestamps start at 0.
        packageUtils.mFirstInterfaceShowAfterLastUpdateTime = -1L;
        AssertAnyOf.assertAnyOf("Creating an instance of PackageUtils is forbidden.", "MAIN");
        sInstance = packageUtils;
    }

    public static long getPermanentUserSettingsLong(long defaultValue, String key) {
        String stored = (String) DaggerKt.getSKeyValueMap().get(key);
        // A missing key yields the default. A stored string that is not a decimal long makes
        // Long.parseLong throw NumberFormatException.
        if (stored == null) {
            return defaultValue;
        }
        return Long.parseLong(stored);
    }

    public static void putPermanentUserSettingsLong(long value, String key) {
        DaggerKt.getSKeyValueMap().put(key, Long.toString(value));
        // Each write marks the map as dirty, while reads leave the flag alone.
        DaggerKt.setDirty();
    }
}
