/*
 * A Runnable that scrolls the header horizontally at mScrollVelocity pixels per second and reposts
 * itself on each animation frame. It stops rescheduling once the velocity is zero and marks itself
 * not running.
 */
package com.yandex.browser.tabs.header.view;

import android.os.SystemClock;

public final class TabHeaderScrollView$AutoScroller implements Runnable {
    public boolean mIsRunning;
    public long mLastUpdatedTime;
    public float mScrollVelocity;
    public final TabHeaderScrollView scrollView;

    public TabHeaderScrollView$AutoScroller(TabHeaderScrollView tabHeaderScrollView) {
        this.scrollView = tabHeaderScrollView;
    }

    public final void run() {
        if (this.mScrollVelocity != 0.0f) {
            long now = SystemClock.uptimeMillis();
            // The step is elapsed milliseconds times velocity divided by 1000, then truncated. For
            // example, 16 ms at 600 px/s gives 9.6, so 9 px, and the 0.6 px remainder is dropped.
            this.scrollView.scrollBy((int) ((((float) (now - this.mLastUpdatedTime)) * this.mScrollVelocity) / 1000.0f), 0);
            this.scrollView.postOnAnimation(this);
            this.mLastUpdatedTime = now;
            return;
        }
        // Clearing the flag lets the next nonzero setScrollVelocity restart the loop.
        this.mIsRunning = false;
    }
}
