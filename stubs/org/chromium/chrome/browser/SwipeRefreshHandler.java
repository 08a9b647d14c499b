// Stand-in for the browser engine's SwipeRefreshHandler (its native library is not available).
package org.chromium.chrome.browser;

public class SwipeRefreshHandler {
    public Object mObserver;
}
