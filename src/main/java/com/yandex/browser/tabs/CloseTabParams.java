package com.yandex.browser.tabs;

/**
 * Why and how a tab closes: the source (0 back, 1 menu, 2 redirect, 4 hide, 5 swipe up, 7 and 9
 * close button, 8 sync), the tab to activate next, and whether the browser must stay open.
 */
public final class CloseTabParams {
    public int mSource;
    public BaseTabController mNextActive;
    public boolean mIsActivityStopped;
    public boolean mKeepBrowserOpen;

    public CloseTabParams(int source) {
        this(source, null, false);
    }

    public CloseTabParams(int source, BaseTabController nextActive, boolean isActivityStopped) {
        mSource = source;
        mNextActive = nextActive;
        mIsActivityStopped = isActivityStopped;
    }

    public static CloseTabParams closeButton() {
        return new CloseTabParams(7);
    }
}
