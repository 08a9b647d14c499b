/*
 * A Kotlin property delegate that keeps its value only through a weak reference, so the property
 * reads null once the value has been garbage collected.
 */
package com.yandex.alicekit.core.utils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Weak variable delegate
 */
public final class WeakRef<T> implements ReadWriteProperty<Object, T> {
    public WeakReference<T> weakReference;

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Reference<T> weakReference = this.weakReference;
        return weakReference != null ? weakReference.get() : null;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        // Setting null drops the reference entirely instead of wrapping null, and getValue then
        // returns null in either case.
        this.weakReference = value != null ? new WeakReference<>(value) : null;
    }
}
