package com.yandex.alicekit.core.utils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Weak variable delegate
 */
public final class WeakRef implements ReadWriteProperty {
    public WeakReference weakReference;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Reference weakReference = this.weakReference;
        return weakReference != null ? weakReference.get() : null;
    }

}
