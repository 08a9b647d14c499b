/*
 * Receives the result of an asynchronous browser start and forwards it to a LoadingCallback. On
 * success, it first marks native initialization as done on the shared DefaultLoadingDelegate. It
 * applies the foreground delay only if the synchronous path has not already done so.
 */
package com.yandex.browser.loader;

import org.chromium.content_public.browser.BrowserStartupController$StartupCallback;

/**
 * Finishes native initialization once the browser process has started.
 */
public final class DefaultLoadingDelegateStartupCallback implements BrowserStartupController$StartupCallback {
    public final LoadingCallback callback;
    public final DefaultLoadingDelegate delegate;

    public DefaultLoadingDelegateStartupCallback(DefaultLoadingDelegate delegate,
            LoadingCallback callback) {
        this.callback = callback;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure() {
        // Built without a cause, because the startup callback supplies no exception.
        LoadException e = new LoadException("Failed to initialize browser process");
        callback.onFailure(e);
    }

    @Override
    public final void onSuccess() {
        if (!delegate.mNativeInitializationCompleted) {
            delegate.mDelay.applyBrowserProcessForegroundDelay();
            delegate.mNativeInitializationCompleted = true;
        }

        callback.onSuccess();
    }
}
