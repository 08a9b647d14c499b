package com.yandex.browser.tablist.view;

import android.graphics.Bitmap;

import com.yandex.browser.tablist.model.TabThumbnailProvider$ThumbnailCallback;

/**
 * Shows a fetched thumbnail, or the default image for null, in the view that asked for it. Moved
 * out of com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (onThumbnailFetched), body unchanged.
 */
public final class ThumbnailImageView$ThumbnailCallback implements TabThumbnailProvider$ThumbnailCallback {
    public Object this$0;

    public ThumbnailImageView$ThumbnailCallback(ThumbnailImageView view) {
        this.this$0 = view;
    }

    @Override
    public final void onThumbnailFetched(Bitmap bitmap) {
        ((ThumbnailImageView) this.this$0).setThumbnailBitmapOrDefaultImage(bitmap);
    }
}
