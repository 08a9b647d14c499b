// Stand-in for the browser engine's WebappsIconUtils (its native library is not available).
package org.chromium.components.webapps;

public class WebappsIconUtils {
    public static Object generateAdaptiveIconBitmap(android.graphics.Bitmap p0) {
        return null;
    }
}
