// Stand-in for the browser engine's FullscreenOptions (its native library is not available).
package org.chromium.chrome.browser.fullscreen;

public class FullscreenOptions {
    public FullscreenOptions() {
    }

    public FullscreenOptions(boolean p0, long rendererRequestTimestamp, boolean p2, boolean p3, boolean p4, Object displayId) {
        this.rendererRequestTimestamp = rendererRequestTimestamp;
        this.displayId = displayId;
    }

    public Object displayId;

    public boolean hasUserInteraction;

    public long rendererRequestTimestamp;

    public boolean requestedBySerpApi;

    public boolean showNavigationBar;

    public boolean showStatusBar;
}
