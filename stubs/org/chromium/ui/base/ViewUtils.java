// Stand-in for the browser engine's ViewUtils (its native library is not available).
package org.chromium.ui.base;

public class ViewUtils {
    public static Object whitelist;
}
