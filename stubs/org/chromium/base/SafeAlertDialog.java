// Stand-in for the browser engine's SafeAlertDialog (its native library is not available).
package org.chromium.base;

public class SafeAlertDialog {
    public androidx.appcompat.app.AlertDialog alertDialog;

    public void dismiss() {
    }

    public void show() {
    }
}
