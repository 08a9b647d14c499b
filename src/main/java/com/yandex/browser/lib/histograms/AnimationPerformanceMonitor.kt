package com.yandex.browser.lib.histograms

import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.browser.cpuusage.`RecorderBundle$$ExternalSyntheticLambda0`
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import java.util.concurrent.TimeUnit

/**
 * Measures one animation's frame rate and longest frame interval between onAnimationStart and
 * onAnimationEnd, through a lazily built FrameProbe. The animation recorder role of
 * com.yandex.browser.lib.tab.sync.TabSyncerReporter (its histogram-names constructor,
 * onAnimationStart and onAnimationEnd), moved with its bodies unchanged.
 */
class AnimationPerformanceMonitor(histogramProxy: RecordHistogramProxyImpl, fpsHistogramName: String, maxIntervalHistogramName: String) {
    @JvmField
    var executorsProvider: Any? = LazyProvider.lazy(
        `RecorderBundle$$ExternalSyntheticLambda0`(1, histogramProxy, fpsHistogramName, maxIntervalHistogramName)
    )

    /**
     * Stops frame sampling and records stats only when more than 160 ms of frame intervals were
     * collected. For example, 30 intervals summing to 500 ms give 30*1000/500 = 60 fps. The value
     * is capped at 99 to stay inside the 1..100 histogram.
     */
    fun onAnimationEnd() {
        val frameProbe = (executorsProvider as LazyProvider).get() as `AnimationPerformanceMonitor$FrameProbe`
        frameProbe.mChoreographer.removeFrameCallback(frameProbe)
        val frameTimeSum = frameProbe.mFrameIntervalSumMillis
        if (frameTimeSum > 160L) {
            val fpsEstimation: Int = Math.min((frameProbe.mFrameIntervalCount * 1000L / frameTimeSum).toInt(), 99)
            val fpsHistogramName = frameProbe.mFpsHistogramName
            val recordHistogramProxy = frameProbe.mRecordHistogramProxy
            recordHistogramProxy.mSink.recordLinearCountHistogram(fpsEstimation, 1, 100, 100, fpsHistogramName)
            recordHistogramProxy.mHistogramLogger.logCountHistogram(fpsEstimation, fpsHistogramName)
            val maxIntervalHistogramName = frameProbe.mMaxIntervalHistogramName
            frameProbe.mRecordHistogramProxy.recordTimesHistogram(
                maxIntervalHistogramName, frameProbe.mFrameIntervalMaxMillis,
                TimeUnit.MILLISECONDS
            )
        }
        // The counters are reset whether or not anything was recorded, so the next animation
        // starts from zero.
        frameProbe.mHasValidTimeReference = false
        frameProbe.mFrameIntervalCount = 0L
        frameProbe.mFrameIntervalSumMillis = 0L
        frameProbe.mFrameIntervalMaxMillis = 0L
    }

    /**
     * The counters are reset before sampling starts. The frame callback is removed before it is
     * posted, so calling start twice leaves a single pending callback.
     */
    fun onAnimationStart() {
        val frameProbe = (executorsProvider as LazyProvider).get() as `AnimationPerformanceMonitor$FrameProbe`
        frameProbe.mHasValidTimeReference = false
        frameProbe.mFrameIntervalCount = 0L
        frameProbe.mFrameIntervalSumMillis = 0L
        frameProbe.mFrameIntervalMaxMillis = 0L
        val choreographer = frameProbe.mChoreographer
        choreographer.removeFrameCallback(frameProbe)
        choreographer.postFrameCallback(frameProbe)
    }
}
