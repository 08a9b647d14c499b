/*
 * Captures the main thread once, when the class is first initialized, by reading the thread of the
 * main looper.
 */
package com.evraro.cookies.android;

import android.os.Handler;
import android.os.Looper;

import yads.Errors$$ExternalSyntheticLambda0;

public abstract class ThreadsKt {
    public static final Thread mainThread;

    static {
        new Handler(Looper.getMainLooper());
        Looper mainLooper = Looper.getMainLooper();
        Thread thread = null;
        if (mainLooper != null) {
            thread = mainLooper.getThread();
        } else {
            // Reports the missing main looper as an error
            Errors$$ExternalSyntheticLambda0.m$2("No main looper");
        }
        // Stays null when no main looper exists, so anything reading mainThread must allow for
        // null.
        mainThread = thread;
    }
}
