// Stand-in for the browser engine's NavigationController: without the engine there is no history (its native library is not available).
package org.chromium.content_public.browser;

public class NavigationController {
    private boolean mUseDesktopUserAgent;

    public boolean canGoBack() {
        return false;
    }

    public boolean canGoForward() {
        return false;
    }

    public void clearHistory() {
    }

    public NavigationEntry getEntryAtIndex(int index) {
        return null;
    }

    // No entry is committed without the engine.
    public int getLastCommittedEntryIndex() {
        return -1;
    }

    public org.chromium.content_public.browser.NavigationEntry getPendingEntry() {
        return null;
    }

    public NavigationEntry getVisibleEntry() {
        return null;
    }

    public boolean hasVisibleEntry() {
        return getVisibleEntry() != null;
    }

    public boolean getUseDesktopUserAgent() {
        return mUseDesktopUserAgent;
    }

    public void setUseDesktopUserAgent(boolean useDesktop) {
        mUseDesktopUserAgent = useDesktop;
    }

    public void goBack() {
    }

    public void goForward() {
    }

    public boolean isInitialNavigation() {
        return false;
    }

    public void loadUrl(org.chromium.content_public.browser.LoadUrlParams params) {
    }

    public void reload(boolean checkForRepost) {
    }
}
