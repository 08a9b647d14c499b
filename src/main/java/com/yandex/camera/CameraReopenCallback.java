package com.yandex.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.camera.util.WindowUtil;
import com.yandex.div.legacy.DivInternalLogger;

import just.adapter.JustAdapterDelegate;

/**
 * Told when the camera session has closed: opens it again with the same window, size and params,
 * reporting to the same callback. A close that fails or is cancelled goes to that callback.
 */
public final class CameraReopenCallback implements CameraApi.Callback {
    @NonNull
    public final JustAdapterDelegate delegate;
    @Nullable
    public final DivInternalLogger callback;
    @NonNull
    public final WindowUtil util;
    public final int displayWidth;
    public final int displayHeight;
    @NonNull
    public final CameraParams params;

    public CameraReopenCallback(@NonNull JustAdapterDelegate delegate, @Nullable DivInternalLogger callback,
                                @NonNull WindowUtil util, int displayWidth, int displayHeight,
                                @NonNull CameraParams params) {
        this.delegate = delegate;
        this.callback = callback;
        this.util = util;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.params = params;
    }

    @Override
    public void onSuccess() {
        new CameraSessionTask(delegate, util, displayWidth, displayHeight, params, callback).run();
    }

    @Override
    public void onFail(@NonNull Exception e) {
        if (callback != null) {
            callback.onFail(e);
        }
    }

    @Override
    public void onCancelled() {
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
