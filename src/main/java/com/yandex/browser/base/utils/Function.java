package com.yandex.browser.base.utils;

/**
 * Turns one value into another.
 */
public interface Function<T, R> {
    R apply(T value);
}
