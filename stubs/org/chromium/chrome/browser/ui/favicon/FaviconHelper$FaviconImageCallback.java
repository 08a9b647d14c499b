// Stand-in for the browser engine's FaviconHelper.FaviconImageCallback (its native library is not available).
package org.chromium.chrome.browser.ui.favicon;

/**
 * Chromium's callback declares only onFaviconAvailable; the other methods here are do-nothing
 * defaults.
 */
public interface FaviconHelper$FaviconImageCallback {
    public default Object apply(Object p0) {
        return null;
    }

    public default Object get_2() {
        return null;
    }

    public default void onCardInfoReceived(boolean p0, byte[] p1) {
    }

    public void onFaviconAvailable(android.graphics.Bitmap p0, org.chromium.url.GURL p1);

    public default void onLayoutCompleted() {
    }

    public default void onSavedCardToTrust(boolean p0) {
    }

    public default void onShow() {
    }
}
