/*
 * Holds the parameters, the screens repository, a request permission flag and a Handler. The
 * Handler is bound to the main looper, so anything posted through it runs on the main thread.
 */
package com.yandex.divpro.repository;

import android.os.Handler;
import android.os.Looper;

import com.yandex.divpro.DivProParams;

public final class DivProRequestScheduler {
    public final Handler handler;
    
    /**
     * Starts false, Java's default, until something sets it.
     */
    public boolean requestsIsAllowed;
    public final DivProParams params;
    public final ScreensRepository repository;

    public DivProRequestScheduler(DivProParams divProParams, ScreensRepository repository) {
        this.params = divProParams;
        this.repository = repository;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
