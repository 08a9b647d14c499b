// Stand-in for the browser engine's BitmapCache (its native library is not available).
package org.chromium.components.browser_ui.util;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapCache {
    public static final Map<String, WeakReference<Bitmap>> sDeduplicationCache = new ConcurrentHashMap<>();
}
