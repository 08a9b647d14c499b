/*
 * Dagger factory that returns a new ImageSearchMultimodalJsApiImpl, with no dependencies, on every
 * get call.
 */
package com.yandex.smartcamera.search2.freeze.search;

import dagger.internal.Factory;

public final class ImageSearchMultimodalJsApiImpl_Factory implements Factory {
    @Override
    public final Object get() {
        return new ImageSearchMultimodalJsApiImpl();
    }
}
