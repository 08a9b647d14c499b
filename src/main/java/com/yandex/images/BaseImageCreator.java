/*
 * Builds and runs image loads for an image manager: subclasses supply the chainable options (cache
 * forcing, size, priority, transformation) and the terminal intoImpl/intoUri calls that start a
 * load and return a Uri. applyResult hands a finished bitmap to an optional view and an optional
 * callback, and preload chains forceCache into intoImpl without a view.
 */
package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.yandex.alicekit.core.interfaces.LoadReference;

public abstract class BaseImageCreator implements LoadReference {
    public final ImageManagerImpl mImageManager;

    public abstract BaseImageCreator forceCache();

    public abstract BaseImageCreator height(int height);

    public abstract Uri intoImpl(ImageView imageView, ImageDownloadCallback clidIntentReporter);

    public abstract Uri intoUri(ImageDownloadCallback clidIntentReporter);

    public abstract BaseImageCreator priority();

    public abstract BaseImageCreator transformation(ImageHandlerManagerImpl imageHandlerManagerImpl);

    public abstract BaseImageCreator width(int width);

    public BaseImageCreator(ImageManagerImpl imageManagerImpl) {
        this.mImageManager = imageManagerImpl;
    }

    /**
     * Either argument may be null, and that step is then skipped; the view's existing request is
     * cancelled before the bitmap is set, so the fade is chosen by where the bitmap came from
     * (mFrom).
     */
    public final void applyResult(ImageView imageView, ImageDownloadCallback clidIntentReporter, CachedBitmap cachedBitmap) {
        if (imageView != null) {
            this.mImageManager.cancelExistingRequest(imageView);
            Bitmap bitmap = cachedBitmap.mBitmap;
            FadingDrawable.setBitmap(cachedBitmap.mFrom, bitmap, imageView);
        }
        if (clidIntentReporter != null) {
            clidIntentReporter.onSuccess(cachedBitmap);
        }
    }

    /**
     * The returned Uri is discarded and the result goes only to a fresh default callback.
     */
    public final void preload() {
        forceCache().intoImpl(null, new ImageDownloadCallback());
    }
}
