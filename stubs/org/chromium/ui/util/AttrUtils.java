// Stand-in for the browser engine's AttrUtils (its native library is not available).
package org.chromium.ui.util;

public class AttrUtils {
    public static void getMordaDataRequestName(int p0) {
    }
}
