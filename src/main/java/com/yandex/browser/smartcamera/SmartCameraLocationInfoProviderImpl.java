/*
 * Keeps location info for smart-camera analytics fresh with throttling. The constructor starts the
 * first refresh, and each later updateLastLocation call posts an update runnable to the UI thread
 * only if the last post was over 60000 ms ago.
 */
package com.yandex.browser.smartcamera;


import android.os.SystemClock;

import com.yandex.yatagan.Lazy;
import com.yandex.pay.base.api.YPay;
import com.yandex.smartcam.analytics.LocationInfo;

public final class SmartCameraLocationInfoProviderImpl {
    public final Lazy locationProvider;
    public LocationInfo lastLocationInfo;
    public long lastUpdateTime;

    public SmartCameraLocationInfoProviderImpl(Lazy providerImpl) {
        this.locationProvider = providerImpl;
        updateLastLocation();
    }

    public final void updateLastLocation() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastUpdateTime = this.lastUpdateTime;
        // Refresh at most once a minute.
        if (lastUpdateTime == 0 || elapsedRealtime - lastUpdateTime > 60000) {
            // Stamped before the runnable runs, so calls made in the meantime do not post again.
            this.lastUpdateTime = elapsedRealtime;
            YPay.runOnUiThread(new SmartCameraLocationInfoProviderImpl$UpdateLocationRunnable(this), 6);
        }
    }
}
