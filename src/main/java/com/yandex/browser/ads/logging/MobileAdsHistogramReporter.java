/*
 * Measures how long mobile ads initialization takes and reports it as a times histogram in
 * milliseconds. The finish call subtracts the public start field from the current uptime clock and
 * records the difference, and it records nothing while that field still holds the -1 sentinel.
 */
package com.yandex.browser.ads.logging;

import android.os.SystemClock;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class MobileAdsHistogramReporter {
    public final RecordHistogramProxyImpl recordHistogramProxy;

    public long initializationStartTime;

    /**
     * Any mode other than 1 sets the start to the -1 sentinel, while mode 1 leaves it at the Java
     * default of 0.
     */
    public MobileAdsHistogramReporter(RecordHistogramProxyImpl recordHistogramProxy, int mode) {
        switch (mode) {
            case 1:
                this.recordHistogramProxy = recordHistogramProxy;
                return;
            default:
                this.recordHistogramProxy = recordHistogramProxy;
                this.initializationStartTime = -1L;
                return;
        }
    }

    public void onMobileAdsInitializationFinished() {
        if (initializationStartTime == -1L) {
            DBUtilApp.assertsAreIgnored();
            return;
        }
        long duration = SystemClock.uptimeMillis() - initializationStartTime;
        recordHistogramProxy.recordTimesHistogram("ABRO.Ads.InitTime", duration, TimeUnit.MILLISECONDS);
    }
}
