// Stand-in for the browser engine's SafeDialog (its native library is not available).
package org.chromium.base;

public class SafeDialog extends android.app.Dialog {

    // --- kept ---
    public SafeDialog(android.content.Context context) {
        super(context);
    }
    // --- end kept ---
}
