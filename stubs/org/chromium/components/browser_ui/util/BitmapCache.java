// Stand-in for the browser engine's BitmapCache (its native library is not available).
package org.chromium.components.browser_ui.util;

public class BitmapCache {
    public static Object sDeduplicationCache;
}
