/*
 * Serializable enum of five modes with no fields or behavior of its own. Its serializer is built
 * lazily in PUBLICATION mode: concurrent first calls may each build one, but every caller sees the
 * first published value.
 */
package com.yandex.browser.flexntp.triggers;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum MordaScrollStateTriggerMode {
    UNDER,
    UNDER_OR_EQUAL,
    OVER,
    OVER_OR_EQUAL,
    CROSSING;

    @NotNull
    public static final MordaScrollStateTriggerMode$Companion Companion = new MordaScrollStateTriggerMode$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new GdprPopupFactoryLambda1(9));

    MordaScrollStateTriggerMode() {
    }
}
