package com.yandex.smartcamera.multiplatform.common.logging;

import android.util.Log;

import java.net.UnknownHostException;

import kotlin.ExceptionsKt;

public final class AndroidLogger {
    public static final AndroidLogger INSTANCE = new AndroidLogger();

    /**
     * Only the throwable itself or its direct cause is checked; a deeper cause takes the plain
     * path.
     */
    public static void e(String tag, String message, Throwable e) {
        if (!(e instanceof UnknownHostException) && !((e != null ? e.getCause() : null) instanceof UnknownHostException)) {
            Log.e(tag, message, e);
            return;
        }
        // Android's Log hides stack traces of UnknownHostException, so the trace is put into the message
        Log.e(tag, message + ": " + ExceptionsKt.stackTraceToString(e), e);
    }
}
