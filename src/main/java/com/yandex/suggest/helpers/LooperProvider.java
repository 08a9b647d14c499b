package com.yandex.suggest.helpers;

import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * The looper of the one background thread that the suggest helpers post their work to.
 */
public final class LooperProvider {
    private static HandlerThread sThread;

    private LooperProvider() {
    }

    @NonNull
    public static synchronized Looper provideLooper() {
        if (sThread == null) {
            sThread = new HandlerThread("SuggestSdkLooper");
            sThread.start();
        }
        return sThread.getLooper();
    }
}
