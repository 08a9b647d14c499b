package com.yandex.alicekit.core.interfaces;

/**
 * Takes a value.
 */
public interface Consumer<T> {
    void accept(T value);
}
