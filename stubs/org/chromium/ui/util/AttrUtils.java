// Stand-in for the browser engine's AttrUtils (its native library is not available).
package org.chromium.ui.util;

public class AttrUtils {
    public static void getMordaDataRequestName(int p0) {
    }

    public static Object readFully(Object p0, Object p1, Object p2) {
        return null;
    }
}
