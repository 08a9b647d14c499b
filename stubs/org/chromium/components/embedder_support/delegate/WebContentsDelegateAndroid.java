// Stand-in for the browser engine's WebContentsDelegateAndroid (its native library is not available).
package org.chromium.components.embedder_support.delegate;

public class WebContentsDelegateAndroid {
    public boolean addNewContents(org.chromium.content_public.browser.WebContents p0, org.chromium.content_public.browser.WebContents p1, org.chromium.url.GURL p2, int p3, android.graphics.Rect p4, boolean p5) {
        return false;
    }

    public boolean browserControlsManagedByScroll() {
        return false;
    }

    public void closeContents() {
    }

    public boolean controlsResizeView() {
        return false;
    }

    public void enterFullscreenModeForTab(long p0, boolean p1, boolean p2, long p3, long p4, boolean p5, boolean p6) {
    }

    public void exitFullscreenModeForTab() {
    }

    public int getBottomControlsHeight() {
        return 0;
    }

    public int getBottomControlsMinHeight() {
        return 0;
    }

    public int getTopControlsHeight() {
        return 0;
    }

    public int getTopControlsMinHeight() {
        return 0;
    }

    public boolean isBackForwardCacheSupported() {
        return false;
    }

    public boolean isFullscreenForTabOrPending() {
        return false;
    }

    public boolean isNightModeEnabled() {
        return false;
    }

    public void loadingStateChanged(boolean p0) {
    }

    public void navigationStateChanged(int flags) {
    }

    public boolean onlyExpandTopControlsAtPageTop() {
        return false;
    }

    public boolean scrollOnlyControls() {
        return false;
    }

    public boolean shouldCreateWebContents(org.chromium.url.GURL p0) {
        return false;
    }

    public boolean shouldDisableViewportMeta() {
        return false;
    }
}
