/*
 * Single callback that receives the bitmap a thumbnail fetch produced.
 */
package com.yandex.browser.tablist.model;

import android.graphics.Bitmap;

public interface TabThumbnailProvider$ThumbnailCallback {
    void onThumbnailFetched(Bitmap bitmap);
}
