// Stand-in for the browser engine's NavigationController (its native library is not available).
package org.chromium.content_public.browser;

public class NavigationController {
    public boolean canGoBack() {
        return false;
    }

    public boolean canGoForward() {
        return false;
    }

    public Object clearHistory() {
        return null;
    }

    public Object getEntryAtIndex(Object p0) {
        return null;
    }

    public Object getLastCommittedEntryIndex() {
        return null;
    }

    public org.chromium.content_public.browser.NavigationEntry getPendingEntry() {
        return null;
    }

    public Object getVisibleEntry() {
        return null;
    }

    public void goBack() {
    }

    public void goForward() {
    }

    public boolean isInitialNavigation() {
        return false;
    }

    public Object loadUrl(org.chromium.content_public.browser.LoadUrlParams p0) {
        return null;
    }

    public Object reload(boolean p0) {
        return null;
    }
}
