// Stand-in for the browser engine's Tab (its native library is not available).
package org.chromium.chrome.browser.tab;

public interface Tab {
    public default org.chromium.url.GURL getUrl() {
        return null;
    }

    public default Object getUserDataHost() {
        return null;
    }

    public default org.chromium.content_public.browser.WebContents getWebContents() {
        return null;
    }

    public default boolean isHidden() {
        return false;
    }

    public default boolean isInitialized() {
        return false;
    }

    public default void removeObserver(Object p0) {
    }
}
