// Stand-in for the browser engine's AnchoredPopupWindow (its native library is not available).
package org.chromium.ui.widget;

public class AnchoredPopupWindow {
    public android.widget.PopupWindow mPopupWindow;

    public void show() {
    }

    public void updatePopupLayout() {
    }
}
