// Stand-in for the browser engine's SelectionClient (its native library is not available).
package org.chromium.content_public.browser;

public interface SelectionClient {
    public default void cancelAllRequests() {
    }

    public default Object getInstance(String p0, java.security.Provider p1) {
        return null;
    }

    public default boolean onSearchPerformed(String p0) {
        return false;
    }

    public default void onSelectionChanged(String p0) {
    }

    public default void onSelectionEvent(int p0, float p1, float p2) {
    }

    public default void onSelectionWasCleared() {
    }

    public default boolean requestSelectionPopupUpdates(boolean p0) {
        return false;
    }

    public default void selectAroundCaretAck() {
    }

    /** A text classification of the selection: how far to move its ends, and what it classified as. */
    public static class Result {
        public int startAdjust;

        public int endAdjust;

        public android.view.textclassifier.TextClassification textClassification;

        public android.view.textclassifier.TextSelection textSelection;
    }
}
