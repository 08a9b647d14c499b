/*
 * Holds a Handler bound to the main Looper, created once on class initialization, for posting work
 * to the UI thread.
 */
package com.yandex.browser.base.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadUtils$UIThreadHandlerHolder {
    public static final Handler sUiThreadHandler = new Handler(Looper.getMainLooper());
}
