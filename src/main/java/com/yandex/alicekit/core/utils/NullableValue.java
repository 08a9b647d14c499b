package com.yandex.alicekit.core.utils;

/**
 * Holder of some value, which may be null
 */
public final class NullableValue {

    /**
     * May be null. A non-null holder still tells a stored null apart from no holder at all.
     */
    public final Object value;

    public NullableValue(final Object value) {
        this.value = value;
    }
}
