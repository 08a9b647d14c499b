/*
 * Looks up the main looper's thread once, when the class loads, and keeps it in a static field so
 * callers can compare threads against it without another lookup.
 */
package com.galraro.cookies.android;

import android.os.Handler;
import android.os.Looper;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class ThreadsKt {

    public static final Thread mainThread;

    static {
        new Handler(Looper.getMainLooper());
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            mx$$ExternalSyntheticLambda0.m$2("No main looper");
        }
        mainThread = mainLooper.getThread();
    }
}
