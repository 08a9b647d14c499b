// Stand-in for the browser engine's AnchoredPopupWindow (its native library is not available).
package org.chromium.ui.widget;

public class AnchoredPopupWindow {
    public static class LayoutObserver {
    }
}
