package com.yandex.alice.dagger;

/**
 * Holds an object that may be null.
 */
public final class NullableProvider<T> {

    public final T value;

    /**
     * Stores the value as given, with no null check.
     */
    public NullableProvider(final T value) {
        this.value = value;
    }
}
