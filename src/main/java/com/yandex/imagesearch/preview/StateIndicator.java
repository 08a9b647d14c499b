/*
 * Camera start and stop flags, volatile so writes on one thread are seen on others.
 */
package com.yandex.imagesearch.preview;

public final class StateIndicator {
    public volatile boolean mIsStarted;
    public volatile boolean mIsStopped;

    /**
     * True until started and again once stopped; for example, started with stopped also set still
     * gives true.
     */
    public final boolean isNotReady() {
        return !mIsStarted || mIsStopped;
    }
}
