/*
 * Measures frame pacing by re-posting itself as a Choreographer frame callback and accumulating
 * the gaps between consecutive frame timestamps: their count, their sum and the largest one, all
 * in whole milliseconds. The first callback only sets the time reference, and each later callback
 * adds one interval. Re-posting stops once more than 300 intervals are counted. The probe does not
 * post itself the first time.
 */
package com.yandex.browser.lib.histograms;

import android.view.Choreographer;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

public final class AnimationPerformanceMonitor$FrameProbe implements Choreographer.FrameCallback {
    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final String mFpsHistogramName;
    public final String mMaxIntervalHistogramName;
    public final Choreographer mChoreographer;

    public long mFrameIntervalSumMillis;
    public long mFrameIntervalCount;
    public long mFrameIntervalMaxMillis;
    public long mLastFrameTimeMillis;
    public boolean mHasValidTimeReference;

    public AnimationPerformanceMonitor$FrameProbe(RecordHistogramProxyImpl recordHistogramProxyImpl, String fpsHistogramName, String maxIntervalHistogramName) {
        mRecordHistogramProxy = recordHistogramProxyImpl;
        mFpsHistogramName = fpsHistogramName;
        mMaxIntervalHistogramName = maxIntervalHistogramName;
        // Choreographer.getInstance is per thread and throws if the calling thread has no Looper,
        // so the probe has to be constructed on the thread whose frames it measures.
        mChoreographer = Choreographer.getInstance();
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // Integer division truncates, so a timestamp of 16,666,666 ns becomes 16 ms, and intervals
        // come out in whole milliseconds.
        long frameTimeMillis = frameTimeNanos / 1000000;
        if (mHasValidTimeReference) {
            long frameIntervalMillis = frameTimeMillis - mLastFrameTimeMillis;
            if (frameIntervalMillis > mFrameIntervalMaxMillis) {
                mFrameIntervalMaxMillis = frameIntervalMillis;
            }
            mFrameIntervalCount++;
            mFrameIntervalSumMillis += frameIntervalMillis;
        }
        mLastFrameTimeMillis = frameTimeMillis;
        mHasValidTimeReference = true;
        // The count is incremented before this test, so posting stops on the callback that brings
        // it to 301: 302 callbacks in all, giving 301 intervals.
        if (mFrameIntervalCount <= 300) {
            mChoreographer.postFrameCallback(this);
        }
    }
}
