// Stand-in for the browser engine's BitmapCache: bitmaps kept by key, each also shared through a weak de-duplication map (its native library is not available).
package org.chromium.components.browser_ui.util;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapCache {
    public static final Map<String, WeakReference<Bitmap>> sDeduplicationCache = new ConcurrentHashMap<>();

    private final Map<String, Bitmap> mBitmaps = new ConcurrentHashMap<>();

    public void putBitmap(String key, Bitmap bitmap) {
        mBitmaps.put(key, bitmap);
        sDeduplicationCache.put(key, new WeakReference<>(bitmap));
    }

    public Bitmap getBitmap(String key) {
        return mBitmaps.get(key);
    }
}
