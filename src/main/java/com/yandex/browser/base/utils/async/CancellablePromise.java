package com.yandex.browser.base.utils.async;

/**
 * A pending result whose work can be called off.
 */
public interface CancellablePromise<T> {
    /** After cancel the work's result is dropped. */
    void cancel();
}
