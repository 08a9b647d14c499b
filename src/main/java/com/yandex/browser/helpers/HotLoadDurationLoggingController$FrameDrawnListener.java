package com.yandex.browser.helpers;

import android.os.SystemClock;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.ui.rootlayout.PostPreDrawListener;

import java.util.concurrent.TimeUnit;

/**
 * The controller's post-pre-draw listener (once kind 2 of WindowHelper$PostDrawEventWatcher):
 * records the time until the first frame drawn after a hot start.
 */
public final class HotLoadDurationLoggingController$FrameDrawnListener extends PostPreDrawListener {

    public HotLoadDurationLoggingController$FrameDrawnListener(HotLoadDurationLoggingController hotLoadDurationLoggingController) {
        super(hotLoadDurationLoggingController, 2);
    }

    @Override
    public void onPostPreDraw() {
        PostPreDrawListener postPreDrawListener = this;
        HotLoadDurationLoggingController hotLoadDurationLoggingController = (HotLoadDurationLoggingController) postPreDrawListener.owner;
        hotLoadDurationLoggingController.mWindowHelper.removeOnPostDrawListener(postPreDrawListener);
        // Milliseconds since the main activity's last onStart, recorded into 500
        // buckets spanning 1 to 10000 ms.
        long uptimeMillis = SystemClock.uptimeMillis() - hotLoadDurationLoggingController.mMainActivityLastOnStartTimestamp;
        RecordHistogramProxyImpl recordHistogramProxyImpl = hotLoadDurationLoggingController.mRecordHistogramProxy;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        recordHistogramProxyImpl.recordCustomTimesHistogram(500, uptimeMillis, 1L, 10000L, "ABRO.TimeUntilFrameDrawn.Hot", timeUnit);
        Activator activator = (Activator) hotLoadDurationLoggingController.mActivator.get();
        // A second sample goes to a variant: InactiveOmnibox when the activator is
        // neither active nor activating, otherwise Sentry.
        if (!activator.isActive() && !activator.mIsActivationInProgress) {
            hotLoadDurationLoggingController.mRecordHistogramProxy.recordCustomTimesHistogram(500, uptimeMillis, 1L, 10000L, "ABRO.TimeUntilFrameDrawn.Hot.InactiveOmnibox", timeUnit);
        } else {
            hotLoadDurationLoggingController.mRecordHistogramProxy.recordCustomTimesHistogram(500, uptimeMillis, 1L, 10000L, "ABRO.TimeUntilFrameDrawn.Hot.Sentry", timeUnit);
        }
    }
}
