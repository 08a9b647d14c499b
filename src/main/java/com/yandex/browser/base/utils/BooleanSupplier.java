package com.yandex.browser.base.utils;

/**
 * Supplies a boolean on demand, for example a feature's default state.
 */
public interface BooleanSupplier {
    boolean get();
}
