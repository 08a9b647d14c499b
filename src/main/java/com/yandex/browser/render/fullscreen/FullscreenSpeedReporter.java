/*
 * Times how long fullscreen takes to produce a frame and records it into histograms split by how
 * the frame was reached. The constructor registers the reporter for activity pause and resume
 * callbacks, and onTabDependenciesCreateWithNative attaches listeners to the fullscreen state and
 * the orientation controller. report turns a lifecycle object into two or three histogram samples.
 * Pausing the activity resets and drops any held scope.
 */
package com.yandex.browser.render.fullscreen;

import android.os.SystemClock;

import com.yandex.alice.CompositeLifecycle;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.render.cutouts.CutoutsTabHelperListener;
import com.yandex.browser.turboapps.wow.WowViewStateControllerListener;
import com.yandex.browser.ui.OrientationController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import java.util.concurrent.TimeUnit;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;

public final class FullscreenSpeedReporter implements TabDependenciesCreateWithNative, ActivityPauseResume {
    public final FullscreenState mFullscreenState;
    public final OrientationController mOrientationController;
    public final FullscreenDimensions mFullscreenDimensions;
    public final RecordHistogramProxyImpl mHistogramProxy;
    /**
     * Set to null on pause after reset, so a second pause does not reset the same scope again.
     */
    public CompositeLifecycle mScope;

    public FullscreenSpeedReporter(FullscreenState fullscreenState, OrientationController orientationController, FullscreenDimensionsModern fullscreenDimensions, RecordHistogramProxyImpl histogramProxy, ActivityCallbackDispatcher dispatcher) {
        this.mFullscreenState = fullscreenState;
        this.mOrientationController = orientationController;
        this.mFullscreenDimensions = fullscreenDimensions;
        this.mHistogramProxy = histogramProxy;
        dispatcher.addListener(this);
    }

    // Reports the time from the renderer request to the first fullscreen frame.
    public final void report(CompositeLifecycle lifecycle) {
        // Null means nothing to measure, and no sample is recorded.
        if (lifecycle == null) {
            return;
        }
        // Elapsed uptime since the timestamp stored in the options; for example, a request at 1000
        // and a current time of 1350 give 350 ms.
        long elapsedMillis = SystemClock.uptimeMillis() - ((FullscreenOptions)lifecycle.mFragment).rendererRequestTimestamp;
        this.report(elapsedMillis, "ABRO.Fullscreen.TimeToFrame");
        // One of three branches follows the base sample: mInFront wins over mIsActivated, and
        // neither gives Instant. A landscape resize taking 350 ms records TimeToFrame,
        // Resized.Landscape and Resized.
        if (lifecycle.mInFront) {
            this.report(elapsedMillis, "ABRO.Fullscreen.TimeToFrame.WithOrientation");
            return;
        }
        if (lifecycle.mIsActivated) {
            // Orientation is read when the report runs, not when fullscreen was requested.
            if (this.mOrientationController.isPortrait()) {
                this.report(elapsedMillis, "ABRO.Fullscreen.TimeToFrame.Resized.Portrait");
            } else {
                this.report(elapsedMillis, "ABRO.Fullscreen.TimeToFrame.Resized.Landscape");
            }
            this.report(elapsedMillis, "ABRO.Fullscreen.TimeToFrame.Resized");
            return;
        }
        this.report(elapsedMillis, "ABRO.Fullscreen.TimeToFrame.Instant");
    }

    @Override
    public final void onActivityPause() {
        if (this.mScope != null) {
            this.mScope.reset();
            this.mScope = null;
        }

    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        CutoutsTabHelperListener listener = new CutoutsTabHelperListener(this, 1);
        this.mFullscreenState.addListener(listener);
        WowViewStateControllerListener orientationListener = new WowViewStateControllerListener(this, 11);
        this.mOrientationController.addOrientationChangeListener(orientationListener, false);
    }

    public final void report(long elapsedMillis, String histogramName) {
        RecordHistogramProxyImpl histogramProxy = this.mHistogramProxy;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Samples go into a custom times histogram with a 1 to 4000 millisecond range and 100
        // buckets.
        histogramProxy.recordCustomTimesHistogram(100, elapsedMillis, 1L, 4000L, histogramName, unit);
    }
}
