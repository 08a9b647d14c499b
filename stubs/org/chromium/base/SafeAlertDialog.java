// Stand-in for the browser engine's SafeAlertDialog (its native library is not available).
package org.chromium.base;

public class SafeAlertDialog {
    public SafeAlertDialog() {
    }

    public SafeAlertDialog(Object p0, Object p1) {
    }

    public Object alertDialog;

    public void dismiss() {
    }

    public void show() {
    }
}
