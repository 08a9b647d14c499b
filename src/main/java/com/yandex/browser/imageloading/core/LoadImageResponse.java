/*
 * Result of an image load: the originating request, an int status and a drawable that may be null.
 * Two responses are equal when they have the same status and equal requests, and their drawables
 * are both null or equal to each other.
 */
package com.yandex.browser.imageloading.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class LoadImageResponse {
    public final Drawable drawable;
    public final LoadImageRequest request;
    public final int status;

    public LoadImageResponse(LoadImageRequest loadImageRequest, int status, BitmapDrawable bitmapDrawable) {
        this.request = loadImageRequest;
        this.status = status;
        this.drawable = bitmapDrawable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadImageResponse)) {
            return false;
        }
        LoadImageResponse loadImageResponse = (LoadImageResponse) obj;
        if (this.status != loadImageResponse.status || !this.request.equals(loadImageResponse.request)) {
            return false;
        }
        Drawable drawable = loadImageResponse.drawable;
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            return drawable2.equals(drawable);
        }
        return drawable == null;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        // The hash is ((request*31 + drawable)*31 + status)*31, where a null drawable adds 0. For
        // example, request hash 1, no drawable and status 2 give ((31 + 0)*31 + 2)*31 = 29853.
        return ((((this.request.hashCode() * 31) + (drawable != null ? drawable.hashCode() : 0)) * 31) + this.status) * 31;
    }
}
