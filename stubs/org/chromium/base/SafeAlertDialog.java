// Stand-in for the browser engine's SafeAlertDialog (its native library is not available).
package org.chromium.base;

public class SafeAlertDialog {
    public Object alertDialog;

    public void dismiss() {
    }

    public void show() {
    }
}
