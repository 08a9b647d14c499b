// Stand-in for the browser engine's ToastManager.ToastEventR.1 (its native library is not available).
package org.chromium.ui.widget;

public class ToastManager$ToastEventR$1 {
    public ToastManager$ToastEventR$1() {
    }

    public ToastManager$ToastEventR$1(Object p0) {
    }
}
