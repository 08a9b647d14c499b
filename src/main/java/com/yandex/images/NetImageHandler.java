/*
 * Base for loaders that turn a NetImage into a result frame. Subclasses decide which requests they
 * handle, and retry, replay and memory-only behaviour stay off except for the two subclasses
 * tested by type.
 */
package com.yandex.images;

import com.yandex.div.DivContainerBlock$Frame;

import java.io.IOException;

public abstract class NetImageHandler {

    @SuppressWarnings("WeakerAccess")
    public ImageHandlerManagerImpl mImageHandlerManager;

    public abstract boolean canHandleRequest(NetImage netImage);

    public abstract DivContainerBlock$Frame load(NetImage netImage) throws IOException;

    public boolean shouldRetry(final NetworkInfo networkInfo) {
        return false;
    }

    public int getRetryCount() {
        return 0;
    }

    public boolean supportsReplay() {
        return this instanceof SimpleNetImageHandler;
    }

    public boolean onlyInMemory() {
        return this instanceof AssetsImageHandler;
    }

}
