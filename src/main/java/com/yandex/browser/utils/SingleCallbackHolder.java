package com.yandex.browser.utils;

import com.yandex.browser.base.utils.Callback;

/**
 * Holds the callback of the one pending request of an action (the merged Detector's kind 28): a
 * second request is refused while one waits, and the result goes to the held callback once.
 */
public final class SingleCallbackHolder {
    public Callback.WithOneArgAndError callback;

    /**
     * Takes the callback unless another one waits; null drops the waiting one. False means the
     * holder is taken.
     */
    public final boolean setCallback(Callback.WithOneArgAndError newCallback) {
        if (newCallback != null && callback != null) {
            return false;
        }
        callback = newCallback;
        return true;
    }

    /** Hands the result to the waiting callback, if any; the holder is free before it runs. */
    public final void notifySuccess(Object result) {
        Callback.WithOneArgAndError waiting = callback;
        callback = null;
        if (waiting != null) {
            waiting.onSuccess(result);
        }
    }

    /** Hands the error to the waiting callback, if any; the holder is free before it runs. */
    public final void notifyError(Object error) {
        Callback.WithOneArgAndError waiting = callback;
        callback = null;
        if (waiting != null) {
            waiting.onError(error);
        }
    }
}
