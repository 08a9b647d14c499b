package com.yandex.browser.images;

import android.content.Context;

import com.yandex.images.DefaultImageCache;
import com.yandex.images.ImagesParams;
import com.yandex.images.SharedBitmapLruCache;

import java.io.File;

/**
 * Adds nothing to DefaultImageCache; every constructor argument is passed through unchanged.
 */
public final class BrowserImagesCache extends DefaultImageCache {
    public BrowserImagesCache(Context context, ImagesParams imagesParams, SharedBitmapLruCache sharedBitmapLruCache, File file) {
        super(context, imagesParams, sharedBitmapLruCache, file);
    }
}
