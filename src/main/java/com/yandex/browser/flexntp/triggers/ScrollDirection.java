/*
 * Scroll directions that kotlinx.serialization can serialize, exposing a serializer created once
 * and cached.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ScrollDirection {
    UP,
    DOWN;

    @NotNull
    public static final ScrollDirection$Companion Companion = new ScrollDirection$Companion();
    /**
     * PUBLICATION mode lets several threads compute the serializer at once, but only the first
     * published value is kept and returned to all of them.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new GdprPopupFactoryLambda1(14));
}
