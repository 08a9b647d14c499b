/*
 * Serializable enum with the single constant TAP, whose serializer is built lazily once and
 * reached through the Companion instance.
 */
package com.yandex.browser.alice.tab.quark;

import com.yandex.alice.assistant.DeviceLambda0;

import kotlin.LazyKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum NativeEventType {
    TAP;

    @NotNull
    public static final NativeEventType$Companion Companion = new NativeEventType$Companion();
    /**
     * PUBLICATION mode lets racing first reads each run the initializer, but every caller sees the
     * first stored value.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION,
            new DeviceLambda0(23));
}
