// Stand-in for the browser engine's UiUtils (its native library is not available).
package org.chromium.ui;

public class UiUtils {
    public static Object dpToPx(Object p0, int p1) {
        return null;
    }
}
