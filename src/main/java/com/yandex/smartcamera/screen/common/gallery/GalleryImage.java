/*
 * Holds one gallery thumbnail together with the content URI of the image it was loaded from; both
 * are set once in the constructor.
 */
package com.yandex.smartcamera.screen.common.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

public final class GalleryImage {
    public final Bitmap bitmap;
    public final Uri uri;

    public GalleryImage(Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.uri = uri;
    }
}
