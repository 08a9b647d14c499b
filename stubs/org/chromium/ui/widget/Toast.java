// Stand-in for the browser engine's Toast (its native library is not available).
package org.chromium.ui.widget;

public class Toast {
    public Toast() {
    }

    public Toast(android.content.Context p0, android.widget.TextView p1) {
    }

    public Toast(org.chromium.ui.widget.Toast$1 p0) {
    }

    public int mPriority;

    public Object mToast;

    public void cancel() {
    }

    public static org.chromium.ui.widget.Toast makeText(Object p0, int p1, String p2) {
        return null;
    }

    public static org.chromium.ui.widget.Toast makeText(android.app.Activity p0, int p1, int p2) {
        return null;
    }

    public Object show() {
        return null;
    }
}
