// Stand-in for the browser engine's BaseInfoBarContainer.InfoBarListener (its native library is not available).
package org.chromium.chrome.browser.infobar;

public interface BaseInfoBarContainer$InfoBarListener {
    public default Object getMInfoBars() {
        return null;
    }

    public default Object getMTransitionState() {
        return null;
    }

    public default void onInfobarAdded() {
    }

    public default void onInfobarRemoved() {
    }

    public default void onInfobarsChanged() {
    }
}
