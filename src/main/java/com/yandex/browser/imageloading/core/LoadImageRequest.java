/*
 * Describes one image load as a value: a url, a decode strategy and an appearance strategy, all
 * fixed at construction. Equality and hashing combine these three with the constant SIMPLE
 * transform strategy, so requests built from equal parts match as map keys.
 */
package com.yandex.browser.imageloading.core;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.imageloading.core.transform.BitmapDrawableTransformStrategy;
import com.yandex.browser.overlaywindow.FabPopupLayout;

public final class LoadImageRequest {

    public final FabPopupLayout appearanceStrategy;
    public final MergedHelpers decodeStrategy;
    public final String url;

    public LoadImageRequest(String url, MergedHelpers decodeStrategy, FabPopupLayout appearanceStrategy) {
        this.url = url;
        this.decodeStrategy = decodeStrategy;
        this.appearanceStrategy = appearanceStrategy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadImageRequest)) {
            return false;
        }
        LoadImageRequest loadImageRequest = (LoadImageRequest) obj;
        // Each field is dereferenced, so none may be null; the SIMPLE term compares a constant
        // with itself, leaving the result to the other three fields.
        return this.decodeStrategy.equals(loadImageRequest.decodeStrategy) && BitmapDrawableTransformStrategy.SIMPLE.equals(BitmapDrawableTransformStrategy.SIMPLE) && this.appearanceStrategy.equals(loadImageRequest.appearanceStrategy) && this.url.equals(loadImageRequest.url);
    }

    @Override
    public final int hashCode() {
        // Folds url, decode, SIMPLE and appearance in that order, multiplying by 31 between steps.
        return this.appearanceStrategy.hashCode() + ((BitmapDrawableTransformStrategy.SIMPLE.hashCode() + ((this.decodeStrategy.hashCode() + (this.url.hashCode() * 31)) * 31)) * 31);
    }
}
