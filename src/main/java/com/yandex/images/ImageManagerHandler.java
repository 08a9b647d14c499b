package com.yandex.images;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The image manager's main-thread handler: results are delivered through it, and it passes on
 * to the dispatcher that a request's target has been garbage collected.
 */
public final class ImageManagerHandler extends Handler {
    public static final int TARGET_COLLECTED = 3;

    private final ImageManagerImpl mImageManager;

    public ImageManagerHandler(ImageManagerImpl imageManager) {
        super(Looper.getMainLooper());
        mImageManager = imageManager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == TARGET_COLLECTED) {
            final Handler dispatcherHandler = mImageManager.mImageDispatcher.handler;
            dispatcherHandler.sendEmptyMessage(ImageDispatcher.PURGE_COLLECTED);
        }
    }
}
