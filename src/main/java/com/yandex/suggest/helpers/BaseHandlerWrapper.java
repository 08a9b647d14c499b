package com.yandex.suggest.helpers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Owns a handler on the suggest helpers' background looper; the subclass makes the handler.
 */
public abstract class BaseHandlerWrapper<H extends Handler> {
    @NonNull
    public final H mHandler;

    @SuppressWarnings("unchecked")
    public BaseHandlerWrapper() {
        mHandler = (H) createHandler(LooperProvider.provideLooper());
    }

    @NonNull
    public abstract Handler createHandler(@NonNull Looper looper);
}
