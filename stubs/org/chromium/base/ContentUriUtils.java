// Stand-in for the browser engine's ContentUriUtils (its native library is not available).
package org.chromium.base;

public class ContentUriUtils {
    public static Object getDisplayName(Object p0, Object p1, Object p2) {
        return null;
    }

    public static boolean isContentUri(String p0) {
        return false;
    }
}
