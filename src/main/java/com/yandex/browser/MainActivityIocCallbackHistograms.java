/*
 * Serves two roles, chosen by the constructor. Built with a histogram proxy, logDuration records a
 * duration in microseconds both to the proxy's sink and to its logger. Built with flags and a
 * callback, it derives a can-paint state from four flags, and setOnTabList calls the callback only
 * when that state flips. Calling a method of the other role throws ClassCastException, because the
 * shared field is cast.
 */
package com.yandex.browser;

import com.yandex.browser.config.Features;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;

import java.util.concurrent.TimeUnit;

public final class MainActivityIocCallbackHistograms {
    public final Object mRecordHistogramProxy;
    public boolean mOnStartLogged;
    public boolean mOnStartWithNativeLogged;
    public boolean mOnResumeLogged;
    public boolean mOnResumeWithNativeLogged;

    public MainActivityIocCallbackHistograms(RecordHistogramProxyImpl recordHistogramProxy) {
        this.mRecordHistogramProxy = recordHistogramProxy;
    }

    public MainActivityIocCallbackHistograms(boolean onStartLogged, boolean onStartWithNativeLogged, boolean onResumeWithNativeLogged, DivPopup$$ExternalSyntheticLambda0 divPopup$$ExternalSyntheticLambda0) {
        this.mOnStartLogged = onStartLogged;
        this.mOnStartWithNativeLogged = onStartWithNativeLogged;
        this.mOnResumeLogged = false;
        this.mOnResumeWithNativeLogged = onResumeWithNativeLogged;
        this.mRecordHistogramProxy = divPopup$$ExternalSyntheticLambda0;
    }

    /**
     * Any of mOnStartWithNativeLogged, mOnStartLogged or mOnResumeWithNativeLogged being set
     * blocks painting. Otherwise mOnResumeLogged defers to the tweak. For example, with all four
     * false the result is true.
     */
    public boolean calculateCanPaintState() {
        if (this.mOnStartWithNativeLogged || this.mOnStartLogged || this.mOnResumeWithNativeLogged) {
            return false;
        }
        if (this.mOnResumeLogged) {
            return !Features.TWEAK_SEARCHAPP_CONTROLS.isYellowOmniboxOnSerp();
        }
        return true;
    }

    public void logDuration(String histogramName, long duration) {
        RecordHistogramProxyImpl recordHistogramProxyImpl = (RecordHistogramProxyImpl) this.mRecordHistogramProxy;
        recordHistogramProxyImpl.mSink.recordMicrosecondsTimesHistogram(histogramName, duration, TimeUnit.MICROSECONDS);
        recordHistogramProxyImpl.mHistogramLogger.logTimeHistogram(histogramName, duration, TimeUnit.MICROSECONDS);
    }

    public void setOnTabList(boolean onTabList) {
        // The state is computed before and after the write, so the callback fires only on a real
        // change, such as false to true when the last blocking flag is cleared.
        boolean calculateCanPaintState = calculateCanPaintState();
        this.mOnResumeWithNativeLogged = onTabList;
        boolean calculateCanPaintState2 = calculateCanPaintState();
        if (calculateCanPaintState != calculateCanPaintState2) {
            ((DivPopup$$ExternalSyntheticLambda0) this.mRecordHistogramProxy).invoke(calculateCanPaintState2);
        }
    }
}
