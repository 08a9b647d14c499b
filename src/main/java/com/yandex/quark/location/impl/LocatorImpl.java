/*
 * Locator implementation that keeps the native methods API it is given and a thread-friendly list
 * of observers, which addObserver appends to.
 */
package com.yandex.quark.location.impl;

import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.jni.QuarkNativeMethodsApi;
import com.yandex.quark.location.LocatorInternal;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocatorImpl implements LocatorInternal {
    public final QuarkNativeMethodsApi nativeMethods;
    /**
     * Copy-on-write list, so code iterating the observers gets a stable snapshot even while
     * another thread adds one.
     */
    public final CopyOnWriteArrayList<Object> observers;

    public LocatorImpl(QuarkContext quarkContext, NativeSharedPtr locatorHolder, QuarkNativeMethodsApi nativeMethodsApi) {
        this.nativeMethods = nativeMethodsApi;
        this.observers = new CopyOnWriteArrayList<>();
    }

    @Override
    public void addObserver(Object observer) {
        // Duplicates are not checked, so adding the same observer twice stores it twice.
        observers.add(observer);
    }
}
