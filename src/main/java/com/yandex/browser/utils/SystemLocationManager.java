/*
 * Holds the application plus a LocationManager field and an initialized flag, neither of them set
 * by the constructor.
 */
package com.yandex.browser.utils;

import android.app.Application;
import android.location.LocationManager;

import java.util.HashMap;

public final class SystemLocationManager {
    public LocationManager mDelegate;
    public final Application mContext;
    public boolean mIsDelegateInitialized;

    public SystemLocationManager(Application application) {
        new HashMap<>();
        this.mContext = application;
    }
}
