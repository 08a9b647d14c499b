// Stand-in for the browser engine's SurroundingTextSelectionGetter (its native library is not available).
package org.chromium.content.browser.selection;

public class SurroundingTextSelectionGetter {
    public long mNativeSurroundingTextSelectionGetter;

    public static class Callback {
        public void onSurroundingTextReceived(int p0, int p1, String p2) {
        }
    }
}
