// Stand-in for the browser engine's TabWebContentsDelegateAndroid (its native library is not available).
package org.chromium.chrome.browser.tab;

/**
 * The real class extends the content layer's web contents delegate; this one extends nothing, so
 * these methods override nothing there.
 */
public class TabWebContentsDelegateAndroid {
    public TabWebContentsDelegateAndroid() {
    }

    public TabWebContentsDelegateAndroid(Object p0) {
    }

    public Object mFindMatchRectsListener;

    public Object mFindResultListener;

    // The engine's defaults; the tab's delegate overrides what it handles.
    public void activateContents() {
    }

    public boolean addNewContents(org.chromium.content_public.browser.WebContents sourceContents,
            org.chromium.content_public.browser.WebContents webContents, org.chromium.url.GURL url,
            int disposition, android.graphics.Rect initialPosition, boolean userGesture) {
        return false;
    }

    public boolean browserControlsManagedByScroll() {
        return false;
    }

    public boolean browserControlsSwitchedToBottomMechanics() {
        return false;
    }

    public boolean canUseOverlayMode() {
        return false;
    }

    public void closeContents() {
    }

    public int getXSurfaceOffset() {
        return 0;
    }

    public int getYSurfaceOffset() {
        return 0;
    }

    public boolean hasPictureInPicturePermissions() {
        return false;
    }

    public boolean isCustomTab() {
        return false;
    }

    public boolean isDisplayingOverlayUi() {
        return false;
    }

    public boolean isFullscreenForTabOrPending() {
        return false;
    }

    public boolean isNightModeEnabled() {
        return false;
    }

    public boolean isOverridingUserAgent() {
        return false;
    }

    public boolean isPictureInPictureEnabled() {
        return false;
    }

    public void loadingStateChanged(boolean shouldShowLoadingUI) {
    }

    public void navigationStateChanged(int flags) {
    }

    public void onUpdateUrl(org.chromium.url.GURL url) {
    }

    public void overrideReferrer(String url, int policy) {
    }

    public void requestPictureInPicturePermissions(boolean forced) {
    }

    public void setOverlayMode(boolean useOverlayMode) {
    }

    public boolean shouldCreateWebContents(org.chromium.url.GURL targetUrl) {
        return true;
    }

    public boolean shouldDisableViewportMeta() {
        return false;
    }

    public boolean shouldReuseWindow(String targetUrl) {
        return false;
    }

    public void showRepostFormWarningDialog() {
    }
}
