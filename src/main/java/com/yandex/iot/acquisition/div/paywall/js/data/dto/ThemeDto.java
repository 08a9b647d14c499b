/*
 * Two-value theme enum for kotlinx.serialization, whose serializer is built once on first use and
 * reached through the static Companion.
 */
package com.yandex.iot.acquisition.div.paywall.js.data.dto;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ThemeDto {
    LIGHT,
    DARK;

    @NotNull
    public static final ThemeDto$Companion Companion = new ThemeDto$Companion();
    /**
     * PUBLICATION mode may let racing threads each run the builder, but only the first result is
     * kept; the serial name is the enum's full class name.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.yandex.iot.acquisition.div.paywall.js.data.dto.ThemeDto", ThemeDto.values()));

    ThemeDto() {}
}
