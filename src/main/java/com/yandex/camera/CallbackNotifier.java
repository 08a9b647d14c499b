package com.yandex.camera;

import androidx.annotation.NonNull;

/**
 * Delivers success or cancellation to the CameraApi.Callback kept as the wrapper's owner. Failures
 * are posted separately.
 */
public final class CallbackNotifier implements Runnable {
    // 0 reports success, any other value reports cancellation
    public final int kind;

    @NonNull
    public final RequestCallback wrapper;

    public CallbackNotifier(@NonNull RequestCallback wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        CameraApi.Callback callback = (CameraApi.Callback) wrapper.owner;
        if (kind == 0) {
            callback.onSuccess();
        } else {
            callback.onCancelled();
        }
    }
}
