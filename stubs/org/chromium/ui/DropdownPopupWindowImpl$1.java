// Stand-in for the browser engine's DropdownPopupWindowImpl.1 (its native library is not available).
package org.chromium.ui;

public class DropdownPopupWindowImpl$1 implements android.view.View.OnLayoutChangeListener {
    public DropdownPopupWindowImpl$1() {
    }

    public DropdownPopupWindowImpl$1(Object p0, int p1) {
    }

    public void onLayoutChange(android.view.View p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
    }
}
