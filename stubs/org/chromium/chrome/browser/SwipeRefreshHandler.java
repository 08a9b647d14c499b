// Stand-in for the browser engine's SwipeRefreshHandler: a tab's pull-to-refresh state over its SwipeRefreshLayout (its native library is not available).
package org.chromium.chrome.browser;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

public class SwipeRefreshHandler implements org.chromium.base.UserData {
    public Object mObserver;

    public boolean mRefreshAllowed;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    public int mSwipeType;

    // Stops the refresh spinner; posted on the layout, so it can be cancelled.
    public Runnable mStopRefreshingRunnable;

    public SwipeRefreshHandler() {
    }

    public SwipeRefreshHandler(Object p0) {
    }

    public void cancelStopRefreshingRunnable() {
        if (mStopRefreshingRunnable != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.removeCallbacks(mStopRefreshingRunnable);
        }
    }

    public void reset() {
        cancelStopRefreshingRunnable();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.reset();
        }
    }

    public void release(boolean allowRefresh) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.release(allowRefresh);
        }
    }
}
