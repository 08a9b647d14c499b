package com.yandex.pulse.mvi.utils;

/**
 * Supplies a value on demand; the caller casts the result. The value is reached under two names,
 * get and get_2: an implementer overrides one of them and the other hands on to it.
 */
public interface Supplier<T> {
    default T get() {
        return get_2();
    }

    default T get_2() {
        return get();
    }
}
