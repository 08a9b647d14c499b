// Stand-in for the browser engine's ToastManager.ToastEvent (its native library is not available).
package org.chromium.ui.widget;

public class ToastManager$ToastEvent {
    public void onShow(org.chromium.ui.widget.Toast p0) {
    }
}
