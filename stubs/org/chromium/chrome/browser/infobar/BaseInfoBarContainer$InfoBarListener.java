// Stand-in for the browser engine's BaseInfoBarContainer.InfoBarListener (its native library is not available).
package org.chromium.chrome.browser.infobar;

public interface BaseInfoBarContainer$InfoBarListener {
    Object mInfoBars = null;

    Object mTransitionState = null;

    public default void onInfobarAdded() {
    }

    public default void onInfobarRemoved() {
    }

    public default void onInfobarsChanged() {
    }
}
