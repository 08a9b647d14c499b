/*
 * Lists the two colors a device can have and keeps one lazily built serializer that writes White
 * as "white" and Black as "black".
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DeviceColor {
    White,
    Black;

    @NotNull
    public static final DeviceColor$Companion Companion = new DeviceColor$Companion();
    /**
     * With PUBLICATION mode, concurrent first calls may each build a serializer but only one
     * result is kept, and the names pair with values() by position.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer("com.yandex.iot.cherry.js.dto.onboarding.DeviceColor", DeviceColor.values(),
            new String[]{"white", "black"}, new Annotation[][]{null, null}, null));

    DeviceColor() {
    }
}
