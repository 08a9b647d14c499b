// Stand-in for the browser engine's LargeIconBridge (its native library is not available).
package org.chromium.components.favicon;

public class LargeIconBridge {
    /** Told the large icon found for a page, or its fallback colour. */
    public interface LargeIconCallback {
        void onLargeIconAvailable(android.graphics.Bitmap icon, int fallbackColor, boolean isFallbackColorDefault, int iconType);
    }
}
