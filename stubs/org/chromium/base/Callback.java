// Stand-in for the browser engine's Callback (its native library is not available).
package org.chromium.base;

/**
 * Every default method below returns null or false or does nothing; the browser engine's Callback
 * declares none of them, only onResult and its helpers.
 */
public interface Callback<T> {

    // --- kept ---
    void onResult(T result);
    // --- end kept ---
    public default Object apply(Object p0) {
        return null;
    }

    public default void cancel() {
    }

    public default android.net.Uri convertToUri(String p0) {
        return null;
    }

    public default android.graphics.Typeface getBold() {
        return null;
    }

    public default Object getInstance(String p0, java.security.Provider p1) {
        return null;
    }

    public default android.graphics.Typeface getLight() {
        return null;
    }

    public default android.graphics.Typeface getMedium() {
        return null;
    }

    public default android.graphics.Typeface getRegular() {
        return null;
    }

    public default Object get_2() {
        return null;
    }

    public default boolean isItemViewSwipeEnabled() {
        return false;
    }

    public default boolean isLongPressDragEnabled() {
        return false;
    }

    public default Object map(Object p0) {
        return null;
    }

    public default void onCardInfoReceived(boolean p0, byte[] p1) {
    }

    public default void onFaviconAvailable(android.graphics.Bitmap p0, org.chromium.url.GURL p1) {
    }

    public default void onLayoutCompleted() {
    }

    public default void onSavedCardToTrust(boolean p0) {
    }

    public default void onShow() {
    }

    public default void sendEvent(String p0, String p1) {
    }
}
