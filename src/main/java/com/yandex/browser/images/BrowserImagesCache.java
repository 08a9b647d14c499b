package com.yandex.browser.images;

import android.content.Context;

import androidx.compose.ui.node.NodeChain;

import com.yandex.images.ImagesParams;
import com.yandex.images.SharedBitmapLruCache;

import java.io.File;

/**
 * Adds nothing to NodeChain; every constructor argument is passed through unchanged.
 */
public final class BrowserImagesCache extends NodeChain {
    public BrowserImagesCache(Context context, ImagesParams imagesParams, SharedBitmapLruCache sharedBitmapLruCache, File file) {
        super(context, imagesParams, sharedBitmapLruCache, file);
    }
}
