/*
 * Loads bitmaps by URL from a disk-backed image cache for the document scanner, returning null
 * rather than throwing. The constructor wraps the given authority in an ImagesParams, pairs it
 * with cacheDir in a DefaultImageCache, and defers building the image manager behind a lazy
 * delegate. load reads through that manager's cache and logs any failure as a "CacheError" event.
 */
package com.yandex.smartcamera.docscanner;

import android.content.Context;
import android.graphics.Bitmap;


import com.yandex.images.CachedBitmap;
import com.yandex.images.DefaultImageCache;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.ImagesParams;
import com.yandex.images.SharedBitmapLruCache;
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DocScannerImageCacheImpl implements DocScannerImageCache {

    public final DocScannerAbstractLoggerImpl logger;

    public final ImagesParams params;

    public final DefaultImageCache imageCache;

    public final Lazy kitManager$delegate;

    public DocScannerImageCacheImpl(
            Context context,
            String authority,
            File cacheDir,
            DocScannerAbstractLoggerImpl logger) {
        this.logger = logger;
        params = new ImagesParams() {
            @Override
            public String getAuthority() {
                return authority;
            }
        };
        imageCache = new DefaultImageCache(context, params, new SharedBitmapLruCache(null), cacheDir);
        // The factory receives this instance, and the manager is built only on the first
        // getKitManager or load call, so that first call pays the setup cost.
        kitManager$delegate = LazyKt.lazy(new DocScannerImageCacheImpl$KitManagerFactory(context, this));
    }

    public final ImageManagerImpl getKitManager() {
        return (ImageManagerImpl) kitManager$delegate.getValue();
    }

    /**
     * @return loaded bitmap or null
     */
    @Override
    public final Bitmap load(String url) {
        ImageManagerImpl kitManager = (ImageManagerImpl) kitManager$delegate.getValue();
        CachedBitmap imageBitmap;
        try {
            imageBitmap = kitManager.mImageCache.getImageBitmap(url, false);
        } catch (Exception exception) {
            String localizedMessage = exception.getLocalizedMessage();
            LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
            fields.put("what", "failed to load bitmap from cache");
            // A null localized message becomes "empty", so the logged field always holds a string.
            fields.put("mssg", localizedMessage == null ? "empty" : localizedMessage);
            fields.put("error", ExceptionsKt.stackTraceToString(exception));
            logger.invoke("CacheError", fields);
            return null;
        }
        // A cache miss and a caught exception both end in null, so callers cannot tell them apart.
        if (imageBitmap != null) {
            return imageBitmap.mBitmap;
        }
        return null;
    }

}
