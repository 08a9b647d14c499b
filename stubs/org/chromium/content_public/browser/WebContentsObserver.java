// Stand-in for the browser engine's WebContentsObserver (its native library is not available).
package org.chromium.content_public.browser;

public class WebContentsObserver {

    // --- kept ---
    public WebContents mWebContents;

    public WebContentsObserver() {
    }

    /**
     * Only stores the contents; the engine's constructor also adds the observer to them and keeps
     * a weak reference, so here no callback is ever called for these contents.
     */
    public WebContentsObserver(WebContents webContents) {
        mWebContents = webContents;
    }
    // --- end kept ---
    public void didFailLoad(boolean p0, int p1, org.chromium.url.GURL p2, int p3) {
    }

    public void didFinishLoadInPrimaryMainFrame(org.chromium.content_public.browser.Page p0, org.chromium.content_public.browser.GlobalRenderFrameHostId p1, org.chromium.url.GURL p2, boolean p3, int p4) {
    }

    public void didFinishNavigationInPrimaryMainFrame(org.chromium.content_public.browser.NavigationHandle p0) {
    }

    public void didFirstVisuallyNonEmptyPaint() {
    }

    public void didStartLoading(org.chromium.url.GURL p0) {
    }

    public void didStartNavigationInPrimaryMainFrame(org.chromium.content_public.browser.NavigationHandle p0) {
    }

    public void didStopLoading(org.chromium.url.GURL p0, boolean p1) {
    }

    public void mediaSessionCreated(org.chromium.content_public.browser.MediaSession p0) {
    }

    public void mediaStartedPlaying() {
    }

    public void mediaStoppedPlaying() {
    }

    public void navigationEntryCommitted(org.chromium.content_public.browser.LoadCommittedDetails p0) {
    }

    public Object observe(Object p0) {
        return null;
    }

    public void onFrameDrawnResult(int p0, org.chromium.content_public.browser.WebContents p1) {
    }

    public void primaryMainFrameRenderProcessGone(int p0) {
    }

    public void primaryPageChanged(org.chromium.content_public.browser.Page p0) {
    }

    public void viewportFitChanged(int p0) {
    }

    public void webContentsDestroyed() {
    }

    public void onContentReady() {
    }

    public void primaryMainDocumentElementAvailable() {
    }

    public void loadProgressChanged(float progress) {
    }

    public void didChangeThemeColor() {
    }

    public void titleWasSet(String title) {
    }

    public void onVisibilityChanged(int visibility) {
    }

    /** The engine's further navigation and paint events; the base ignores them. */
    public void didRedirectNavigation(org.chromium.content_public.browser.NavigationHandle navigationHandle) {
    }

    public void didSwapFirstFrame(long timestamp) {
    }

    public void onSupportedColorSchemeChanged() {
    }
}
