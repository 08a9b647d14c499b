package com.yandex.browser.base.utils;

/**
 * Callback shapes for asynchronous results.
 */
public interface Callback {
    /** Gets the single result. */
    interface WithOneArg<T> {
        void run(T result);
    }

    /** Gets either the result or the error. */
    interface WithOneArgAndError<T, E> {
        void onSuccess(T result);

        void onError(E error);
    }
}
