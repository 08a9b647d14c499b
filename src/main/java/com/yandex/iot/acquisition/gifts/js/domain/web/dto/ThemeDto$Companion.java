/*
 * Hands out the serializer for this package's ThemeDto, returning the lazily built instance that
 * ThemeDto keeps in its cached delegate field.
 */
package com.yandex.iot.acquisition.gifts.js.domain.web.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ThemeDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ThemeDto.$cachedSerializer$delegate).getValue();
    }
}
