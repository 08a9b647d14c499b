// Stand-in for the browser engine's SwipeRefreshLayout: the pull-to-refresh container and its refreshing state; it tracks no pull gesture (its native library is not available).
package org.chromium.third_party.android.swiperefresh;

public class SwipeRefreshLayout extends android.widget.FrameLayout {
    public boolean mRefreshing;

    public SwipeRefreshLayout(android.content.Context context) {
        super(context);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    // Stops refreshing and drops the pull.
    public void reset() {
        setRefreshing(false);
    }

    // Ends a pull; with no pull tracked there is nothing to finish.
    public void release(boolean allowRefresh) {
    }

    /** A pull-to-refresh listener; this stand-in tracks no pull, so it never calls one. */
    public interface OnRefreshListener {
    }
}
