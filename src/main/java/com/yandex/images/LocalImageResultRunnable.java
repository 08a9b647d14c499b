package com.yandex.images;

import android.widget.ImageView;

/**
 * Delivers a local image load's outcome on the UI thread (the merged PopupBubbleRunnable's kind 20,
 * moved here with its body unchanged, and AFj1sSDK$$ExternalSyntheticLambda3's kinds 23 and 24).
 * Kind 0: the load gave no bitmap; kind 1: a cache hit for a plain callback; kind 2: a loaded
 * bitmap. Kinds 0 and 2 hold a CancelableCallbackWrapper and drop the result once it is cancelled.
 */
public final class LocalImageResultRunnable implements Runnable {
    public final int kind;
    public final LocalImageCreator creator;
    public final ImageView imageView;
    public final Object callback;
    public final CachedBitmap bitmap;

    public LocalImageResultRunnable(LocalImageCreator creator, ImageView imageView, Object callback, CachedBitmap bitmap, int kind) {
        this.kind = kind;
        this.creator = creator;
        this.imageView = imageView;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (kind == 1) {
            creator.applyResult(imageView, (ImageDownloadCallback) callback, bitmap);
            return;
        }
        LocalImageCreator$CancelableCallbackWrapper wrapper = (LocalImageCreator$CancelableCallbackWrapper) callback;
        if (wrapper == null || !wrapper.mCanceled) {
            ImageDownloadCallback downloadCallback = wrapper == null ? null : wrapper.mCallback;
            if (kind == 0) {
                ImagesLogger.logError(creator.mKey, ImageLoadError$BANNED.INSTANCE, downloadCallback);
                if (downloadCallback != null) {
                    downloadCallback.onError(ImageLoadError$BANNED.INSTANCE);
                }
            } else {
                creator.applyResult(imageView, downloadCallback, bitmap);
            }
        }
    }
}
