package com.yandex.browser.perfmon

import com.yandex.browser.base.traceevents.EventInterval

/**
 * Records the start histograms once the first frame, the browser process start and the sessions
 * restore have all been seen. Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2
 * (kind 5).
 */
class `StartPerformanceMetrics$RecordRunnable`(private val target: Any) : Runnable {
    override fun run() {
        val target = target as StartPerformanceMetrics
        val applicationOnDrawListener = target.mOnDrawListener
        // Nothing is recorded until the first-frame, process-start and sessions-restored events
        // all have content. A failed process start also counts. Until then the listeners stay
        // registered, so a later run can still record.
        if (applicationOnDrawListener != null
            && applicationOnDrawListener.mContent != null
        ) {
            val browserProcessStartedObserver = target.mBrowserProcessStartedListener
            if (browserProcessStartedObserver != null && (browserProcessStartedObserver.mFailed || browserProcessStartedObserver.mContent != null) && (target.mSessionsRestoredObserver != null && (target.mSessionsRestoredObserver!!.block as StartEventHolder).mContent != null)) {
                val mOnDrawListener = target.mOnDrawListener
                val onDrawInterval =
                    if (mOnDrawListener != null) mOnDrawListener.mContent as EventInterval? else null
                // The suggest state is checked before the with-tab state, so it takes precedence.
                // Otherwise the default name is kept.
                var firstFrameHistogramName = "ABRO.SentryFirstFrameOnDrawFromNothing"
                val state = target.mBrowserBootstrapState
                if (state.mIsBrowserOpenInSuggest) {
                    firstFrameHistogramName = "ABRO.ActiveOmniboxFirstFrameOnDrawFromNothing"
                } else if (state.mIsBrowserOpenWithTab) {
                    firstFrameHistogramName = "ABRO.InactiveOmniboxFirstFrameOnDrawFromNothing"
                }
                target.recordPerformanceUptimeHistogram(
                    onDrawInterval,
                    firstFrameHistogramName,
                    10000L,
                )
                val browserProcessStartedListener = target.mBrowserProcessStartedListener
                val browserProcessStartedInterval =
                    if (browserProcessStartedListener != null) browserProcessStartedListener.mContent as EventInterval? else null
                target.recordPerformanceHistograms(
                    browserProcessStartedInterval,
                    "ABRO.BrowserProcessStartedFromNothing",
                )
                // The same interval goes to both recorders under one name. These uptime calls pass
                // 20000, while the first-frame call passes 10000.
                target.recordPerformanceUptimeHistogram(
                    browserProcessStartedInterval,
                    "ABRO.BrowserProcessStartedFromNothing",
                    20000L,
                )
                val sessionsRestoredInterval =
                    if (target.mSessionsRestoredObserver != null) (target.mSessionsRestoredObserver!!.block as StartEventHolder).mContent as EventInterval? else null
                target.recordPerformanceHistograms(
                    sessionsRestoredInterval,
                    "ABRO.SessionsRestoredFromNothing",
                )
                target.recordPerformanceUptimeHistogram(
                    sessionsRestoredInterval,
                    "ABRO.SessionsRestoredFromNothing",
                    20000L,
                )
                // The listeners are removed only after all histograms are written, so a successful
                // pass records each metric once.
                target.`removeListeners$1`()
            }
        }
    }
}
