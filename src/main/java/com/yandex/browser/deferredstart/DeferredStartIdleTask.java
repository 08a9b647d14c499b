/*
 * The task resolves the deferred starts from a lazy list. When run, it either starts them at once
 * or registers as a loading listener and starts them in onBrowserProcessStarted. A failed load
 * only unregisters the listener, so nothing starts. Both public constructors pass a dispatcher's
 * list and loading controller to the private one.
 */
package com.yandex.browser.deferredstart;

import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.BrowserLoadingListener;
import com.yandex.browser.loader.LoadException;
import com.yandex.yatagan.Lazy;

import java.util.List;

import javax.inject.Provider;

/**
 * The idle task DeferredInitializer queues for each dispatcher: once the main thread is idle and
 * the browser process has started, every deferred start whose provider is present gets its
 * onDeferredBrowserStart, after the delay its Deferred holds.
 */
public final class DeferredStartIdleTask extends IdleTask implements BrowserLoadingListener {
    private final Lazy mDeferredStarts;
    private final BrowserLoadingController mBrowserLoadingController;
    /**
     * The handler is bound to the main looper, so delayed starts run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DeferredStartIdleTask(DaggerDeferredActivityStartDispatcher dispatcher) {
        this(dispatcher.activityCallbacksWithTabs, dispatcher.browserLoadingController);
    }

    public DeferredStartIdleTask(DaggerDeferredActivityStartWithoutDestroyDispatcher dispatcher) {
        this(dispatcher.deferredActivityStartWithoutDestroy, dispatcher.browserLoadingController);
    }

    private DeferredStartIdleTask(Lazy deferredStarts, BrowserLoadingController browserLoadingController) {
        mDeferredStarts = deferredStarts;
        mBrowserLoadingController = browserLoadingController;
    }

    @Override
    public void run() {
        if (mBrowserLoadingController.isBrowserProcessReady()) {
            startAll();
        } else {
            mBrowserLoadingController.addLoadingListener(this);
        }
    }

    private void startAll() {
        // get() resolves the lazy list on first use. Each element is cast to Deferred, so an
        // element of another type throws ClassCastException.
        for (Object item : (List<?>) mDeferredStarts.get()) {
            Deferred deferred = (Deferred) item;
            if (!deferred.provider.isPresent()) {
                continue;
            }
            Provider provider = (Provider) deferred.provider.get();
            // provider.get() runs inside the runnable, so for a delayed start the target is
            // created only when the start fires.
            Runnable start = () -> {
                Object target = provider.get();
                // Any target that is not a DeferredActivityStart is cast to
                // DeferredActivityStartWithoutDestroy, so a target of any other type throws.
                if (target instanceof DeferredActivityStart) {
                    ((DeferredActivityStart) target).onDeferredBrowserStart();
                } else {
                    ((DeferredActivityStartWithoutDestroy) target).onDeferredBrowserStart();
                }
            };
            // A delay of zero or less runs the start synchronously inside this loop. A delay of
            // 500 posts it to run 500 ms later.
            if (deferred.delay > 0) {
                mHandler.postDelayed(start, deferred.delay);
            } else {
                start.run();
            }
        }
    }

    @Override
    public void onStartCalled() {
    }

    @Override
    public void onPreBrowserProcessStart() {
    }

    @Override
    public void onBrowserProcessStarted() {
        // The listener is removed before starting, so a later callback cannot run the starts a
        // second time.
        mBrowserLoadingController.removeLoadingListener(this);
        startAll();
    }

    @Override
    public void onLoadingFailed(LoadException loadException) {
        mBrowserLoadingController.removeLoadingListener(this);
    }
}
