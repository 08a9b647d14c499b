package com.yandex.suggest.helpers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors the suggest sources and loaders run on: one shared cached pool, a new single
 * thread executor for each caller that needs its work in order, and the main thread.
 */
public class ExecutorProvider {
    private static final Object LOCK = new Object();
    private static ExecutorService sCachedThreadPoolExecutor;
    private static Executor sMainThreadExecutor;

    @NonNull
    public static ExecutorService getCachedThreadPoolExecutor() {
        synchronized (LOCK) {
            if (sCachedThreadPoolExecutor == null) {
                sCachedThreadPoolExecutor = Executors.newCachedThreadPool();
            }
            return sCachedThreadPoolExecutor;
        }
    }

    @NonNull
    public static ExecutorService getSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        synchronized (LOCK) {
            if (sMainThreadExecutor == null) {
                final Handler handler = new Handler(Looper.getMainLooper());
                sMainThreadExecutor = handler::post;
            }
            return sMainThreadExecutor;
        }
    }
}
