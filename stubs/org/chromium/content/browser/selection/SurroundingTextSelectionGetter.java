// Stand-in for the browser engine's SurroundingTextSelectionGetter (its native library is not available).
package org.chromium.content.browser.selection;

public class SurroundingTextSelectionGetter {
    public static class Callback {
    }
}
