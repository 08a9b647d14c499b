// Stand-in for the browser engine's SwipeRefreshHandler (its native library is not available).
package org.chromium.chrome.browser;

public class SwipeRefreshHandler {
    public SwipeRefreshHandler() {
    }

    public SwipeRefreshHandler(Object p0) {
    }

    public Object mObserver;
}
