// Stand-in for the browser engine's EmptyTabObserver (its native library is not available).
package org.chromium.chrome.browser.tab;

public class EmptyTabObserver implements TabObserver {
    public EmptyTabObserver() {
    }

    public void onContentChanged(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onCrash(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onDesktopModeStateChanged() {
    }

    public void onDestroyed(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onDidChangeThemeColor() {
    }

    public void onDidFinishNavigationInPrimaryMainFrame(org.chromium.chrome.browser.tab.Tab p0, org.chromium.content_public.browser.NavigationHandle p1) {
    }

    public void onEnterFullscreenMode(org.chromium.chrome.browser.tab.Tab p0, org.chromium.chrome.browser.fullscreen.FullscreenOptions p1) {
    }

    public void onExitFullscreenMode(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onFrameInfoUpdated(boolean p0, float p1, boolean p2, float p3, int p4) {
    }

    public void onFullscreenStateChanged(org.chromium.chrome.browser.tab.Tab p0, org.chromium.chrome.browser.fullscreen.FullscreenOptions p1) {
    }

    public void onPageLoadFinished(org.chromium.chrome.browser.tab.Tab p0, org.chromium.url.GURL p1) {
    }

    public void onPageLoadStarted() {
    }

    public void onShown(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onWebContentsSwapping(org.chromium.content_public.browser.WebContents p0, org.chromium.content_public.browser.WebContents p1) {
    }

    public void onBackgroundColorChanged(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onHidden(com.yandex.browser.tabs.ChromiumTab p0, int p1) {
    }

    public void onLoadStopped(com.yandex.browser.tabs.ChromiumTab p0) {
    }

    public void onLoadUrl(org.chromium.content_public.browser.LoadUrlParams p0) {
    }

    public void onTitleUpdated(com.yandex.browser.tabs.ChromiumTab p0) {
    }

    public void onWebContentsSwapped(com.yandex.browser.tabs.ChromiumTab p0, boolean p1, boolean p2) {
    }

    public void onPageLoadFailed(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onUrlUpdated(org.chromium.chrome.browser.tab.Tab p0) {
    }

    public void onDidStartNavigationInPrimaryMainFrame(org.chromium.chrome.browser.tab.Tab p0, org.chromium.content_public.browser.NavigationHandle p1) {
    }

    public void didFirstVisuallyNonEmptyPaint() {
    }

    public void onFaviconUpdated(android.graphics.Bitmap p0) {
    }

    public void onTopActivityChanged(boolean p0) {
    }

    public void onThemeColorChanged(org.chromium.chrome.browser.tab.Tab p0, int p1) {
    }
}
