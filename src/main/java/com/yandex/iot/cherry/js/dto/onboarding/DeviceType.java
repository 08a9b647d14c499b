/*
 * Holds the single device type, Cherry, with a lazily built serializer that writes it under the
 * serial name "multidevices.types.cherry".
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DeviceType {
    Cherry;

    @NotNull
    public static final DeviceType$Companion Companion = new DeviceType$Companion();
    /**
     * The names array has one entry per constant in values() order, so adding a constant needs a
     * matching name and annotation slot.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createAnnotatedEnumSerializer("com.yandex.iot.cherry.js.dto.onboarding.DeviceType", DeviceType.values(),
            new String[]{"multidevices.types.cherry"}, new Annotation[][]{null}, null));

    DeviceType() {
    }
}
