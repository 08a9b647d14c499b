/*
 * Wraps an android.os.Handler stored as an Object and forwards posting and cancelling to it,
 * casting on each call.
 */
package com.yandex.alicekit.core.utils;

import android.os.Handler;

import androidx.room.util.DBUtilApp;

public final class SafeHandler {
    /** The wrapped android.os.Handler. */
    public final Object strategy;

    public final void removeCallbacksAndMessages(Object token) {
        DBUtilApp.assertsAreIgnored();
        ((Handler) this.strategy).removeCallbacksAndMessages(token);
    }

    public final boolean post(Runnable runnable) {
        // Returns the handler's result, which is false when the runnable could not be queued.
        return ((Handler) this.strategy).post(runnable);
    }

    public SafeHandler(Object handler, int classId) {
        this.strategy = handler;
    }

}
