package com.yandex.alicekit.core.interfaces;

/**
 * Gives a value.
 */
public interface Supplier<T> {
    T get();
}
