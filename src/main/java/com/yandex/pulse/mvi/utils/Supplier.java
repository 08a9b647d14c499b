package com.yandex.pulse.mvi.utils;

/**
 * Supplies a value on demand; the caller casts the result.
 */
public interface Supplier {
    Object get();
}
