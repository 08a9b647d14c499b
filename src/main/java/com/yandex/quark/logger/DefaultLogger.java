/*
 * Logger whose behaviour is fixed at construction by classId. Mode 0 maps each level to the
 * matching Android Log priority: verbose to Log.v, debug to Log.d, info to Log.i, and both error
 * overloads to Log.e. Every other mode returns at once. warn writes nothing in any mode.
 */
package com.yandex.quark.logger;

import android.util.Log;

public final class DefaultLogger implements Logger {
    /** 0 writes to Logcat; any other value discards all messages. */
    public final int classId;

    public DefaultLogger(int i) {
        this.classId = i;
    }

    @Override
    public final void verbose(String tag, String message) {
        // For example, classId 0 writes at verbose priority, while classId 1 falls to the default
        // branch and returns without writing.
        switch (classId) {
            case 0: Log.v(tag, message); return;
            default: return;
        }
    }

    @Override
    public final void warn(String tag, String message) {
        // Warnings are not logged by either variant.
    }

    @Override
    public final void debug(String tag, String message) {
        switch (classId) {
            case 0: Log.d(tag, message); return;
            default: return;
        }
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
        switch (this.classId) {
            // Passing the throwable makes Logcat print its stack trace after the message.
            case 0: Log.e(tag, message, throwable); return;
            default: return;
        }
    }

    @Override
    public final void error(String tag, String message) {
        switch (classId) {
            // Same priority as the throwable overload, but with no stack trace.
            case 0: Log.e(tag, message); return;
            default: return;
        }
    }

    @Override
    public final void info(String tag, String message) {
        switch (classId) {
            case 0: Log.i(tag, message); return;
            default: return;
        }
    }

    private void debugNullLogger(String tag, String message) {
    }

    private void errorNullLogger(String tag, String message, Throwable throwable) {
    }

    private void errorNullLogger(String tag, String message) {
    }

    private void infoNullLogger(String tag, String message) {
    }

    private void verboseNullLogger(String tag, String message) {
    }

    private void warnDefaultLogger(String tag, String message) {
    }

    private void warnNullLogger(String tag, String message) {
    }
}
