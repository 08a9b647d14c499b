package com.yandex.browser.config;

import com.yandex.browser.base.utils.BooleanSupplier;

/**
 * The two fixed default states a feature can be given.
 */
public final class DefaultStates {
    public static final BooleanSupplier ENABLED = () -> true;
    public static final BooleanSupplier DISABLED = () -> false;

    private DefaultStates() {
    }
}
