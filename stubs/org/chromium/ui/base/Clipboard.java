// Stand-in for the browser engine's Clipboard (its native library is not available).
package org.chromium.ui.base;

public class Clipboard {
    public static org.chromium.ui.base.Clipboard getInstance() {
        return null;
    }
}
