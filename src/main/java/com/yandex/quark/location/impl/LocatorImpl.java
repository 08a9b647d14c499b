package com.yandex.quark.location.impl;

import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.jni.QuarkNativeMethodsApi;
import com.yandex.quark.location.LocatorInternal;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Locator that keeps the native methods API handed in at construction.
 */
public final class LocatorImpl implements LocatorInternal {
    /**
     * Final and assigned only in the constructor.
     */
    public final QuarkNativeMethodsApi nativeMethods;

    public LocatorImpl(QuarkContext quarkContext, NativeSharedPtr locatorHolder, QuarkNativeMethodsApi nativeMethodsApi) {
        this.nativeMethods = nativeMethodsApi;
        new CopyOnWriteArrayList<>();
    }
}
