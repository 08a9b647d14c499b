package com.yandex.searchlib.reactive;

/**
 * Receives the one result of an {@link Observable}, or the error that stopped it.
 */
public interface Subscriber<T> {
    void onResult(T result);

    void onError(Throwable error);
}
