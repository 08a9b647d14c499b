package com.yandex.passport.legacy;

import android.util.Log;

import com.yandex.passport.common.logger.KLog;

/**
 * Static logging for passport's older code, through KLog.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        KLog.INSTANCE.print(Log.DEBUG, null, message, null);
    }

    public static void e(String message) {
        KLog.INSTANCE.print(Log.ERROR, null, message, null);
    }

    public static void e(String message, Throwable throwable) {
        KLog.INSTANCE.print(Log.ERROR, null, message, throwable);
    }

    /** An exception that is caught and reported rather than thrown. */
    public static void postException(Throwable throwable) {
        KLog.INSTANCE.print(Log.ERROR, null, throwable.getMessage(), throwable);
    }
}
