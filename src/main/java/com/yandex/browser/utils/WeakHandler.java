package com.yandex.browser.utils;

import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.infobars.FullscreenInfoBar$1;

/**
 * A main-thread handler that reaches its callback only through this holder, which the handler
 * references weakly: once the holder is gone, pending messages go unhandled.
 */
public final class WeakHandler {
    public final Handler.Callback mCallback;
    public final Handler mHandler;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mHandler = new Handler(Looper.getMainLooper(), new FullscreenInfoBar$1(this));
    }
}
