package com.yandex.smartcamera.docscanner;

import android.content.Context;

import com.yandex.images.ImageHandlerManagerImpl;
import com.yandex.images.ImagesLib$ImageManagerProvider;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Builds the doc scanner cache's image manager on the first load (the merged TcaModuleFactoryLambda's
 * kind 12, written here): the images library's manager over the cache's own image cache and params,
 * with the library's default handlers and executor.
 */
public final class DocScannerImageCacheImpl$KitManagerFactory implements Function0 {
    public final Context context;
    public final DocScannerImageCacheImpl cache;

    public DocScannerImageCacheImpl$KitManagerFactory(Context context, DocScannerImageCacheImpl cache) {
        this.context = context;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        return new ImagesLib$ImageManagerProvider(context, new ImageHandlerManagerImpl(context), new ArrayList(),
                new ArrayList(), null, cache.imageCache, cache.params).get();
    }
}
