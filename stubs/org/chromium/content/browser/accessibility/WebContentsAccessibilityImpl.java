// Stand-in for the browser engine's WebContentsAccessibilityImpl (its native library is not available).
package org.chromium.content.browser.accessibility;

public class WebContentsAccessibilityImpl {
    public boolean mIsImageDescriptionsCandidate;

    public boolean mShouldFocusOnPageLoad;

    public Object mNativeObj;

    /** The view that shows the web contents. */
    public android.view.View mView;

    public static Object sIsCacheDisabled;

    /** Whether accessibility was switched off automatically after a quiet period (never here). */
    public boolean mIsCurrentlyAutoDisabled;

    public final AccessibilityHistogramRecorder mHistogramRecorder = new AccessibilityHistogramRecorder();

    public final AutoDisableAccessibilityHandler mAutoDisableAccessibilityHandler = new AutoDisableAccessibilityHandler();

    public boolean isNativeInitialized() {
        return false;
    }

    /** Re-reads the engine's accessibility state; with no native side there is none to read. */
    public void refreshNativeState() {
    }

    /** The times that the engine's accessibility histograms are computed from. */
    public static class AccessibilityHistogramRecorder {
        public long mTimeOfFirstShown;

        public long mTimeOfLastDisabledCall;

        public long mTimeOfNativeInitialization;

        public long mOngoingSumOfTimeDisabled;

        /** The histograms are the engine's (native) metrics: not recorded here. */
        public void recordAccessibilityUsageHistograms() {
        }

        public void recordAccessibilityPerformanceHistograms() {
        }
    }

    /** Switches accessibility off after a quiet period; no timer runs in this stand-in. */
    public static class AutoDisableAccessibilityHandler {
        public void cancelDisableTimer() {
        }
    }
}
