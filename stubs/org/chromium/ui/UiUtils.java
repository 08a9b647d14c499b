// Stand-in for the browser engine's UiUtils (its native library is not available).
package org.chromium.ui;

public class UiUtils {
    public static Object install;

    public static Object computeListAdapterContentDimensions(Object p0) {
        return null;
    }

    public static Object dpToPx(Object p0, int p1) {
        return null;
    }

    public static Object writer(Object p0, Object p1, Object p2) {
        return null;
    }
}
