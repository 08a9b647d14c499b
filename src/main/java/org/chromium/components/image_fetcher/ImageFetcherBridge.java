/*
 * Holds the factory key handle that native fetch calls need, and offers static builders that
 * native code uses to turn fetched data into result and metadata objects.
 */
package org.chromium.components.image_fetcher;

import android.graphics.Bitmap;

import org.chromium.components.embedder_support.simple_factory_key.SimpleFactoryKeyHandle;

public final class ImageFetcherBridge {
    public final SimpleFactoryKeyHandle mSimpleFactoryKeyHandle;

    public static ImageDataFetchResult createImageDataFetchResult(byte[] image_data, RequestMetadata requestMetadata) {
        return new ImageDataFetchResult();
    }

    /**
     * The result keeps the bitmap together with the metadata of the request that produced it.
     */
    public static ImageFetchResult createImageFetchResult(Bitmap image, RequestMetadata requestMetadata) {
        return new ImageFetchResult(image, requestMetadata);
    }

    public static RequestMetadata createRequestMetadata(String text, int width, String height) {
        return new RequestMetadata(text, width, height);
    }

    /**
     * The handle is fixed for the life of the bridge.
     */
    public ImageFetcherBridge(SimpleFactoryKeyHandle simpleFactoryKeyHandle) {
        this.mSimpleFactoryKeyHandle = simpleFactoryKeyHandle;
    }
}
