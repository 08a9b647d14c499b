// Stand-in for the browser engine's SafeAlertDialog: shows and dismisses the alert dialog it holds (its native library is not available).
package org.chromium.base;

public class SafeAlertDialog {
    public final androidx.appcompat.app.AlertDialog alertDialog;

    public SafeAlertDialog(androidx.appcompat.app.AlertDialog dialog, int p1) {
        alertDialog = dialog;
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public void show() {
        alertDialog.show();
    }
}
