// Stand-in for the browser engine's InMemoryCachedImageFetcher: fetched bitmaps kept in a BitmapCache (its native library is not available).
package org.chromium.components.image_fetcher;

import org.chromium.components.browser_ui.util.BitmapCache;

public class InMemoryCachedImageFetcher {
    public BitmapCache mBitmapCache = new BitmapCache();

    /** The key a fetched image is cached under: its URL. */
    public static String encodeCacheKey(String url) {
        return url;
    }
}
