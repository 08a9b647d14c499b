package com.yandex.browser.flexntp.triggers;

import com.yandex.browser.gdpr.GdprPopupFactory$$ExternalSyntheticLambda1;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ScrollDirection {
    UP,
    DOWN;

    @NotNull
    public static final ScrollDirection$Companion Companion = new ScrollDirection$Companion();
    /**
     * The serializer is built lazily on first use and cached for all later Companion.serializer()
     * calls.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2, new GdprPopupFactory$$ExternalSyntheticLambda1(14));
}
