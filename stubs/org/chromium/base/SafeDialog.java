// Stand-in for the browser engine's SafeDialog (its native library is not available).
package org.chromium.base;

public class SafeDialog extends android.app.Dialog {
    public SafeDialog() {
    }

    public SafeDialog(android.app.Activity p0) {
    }

    public void cancel() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void requestWindowFeature(int p0) {
    }
}
