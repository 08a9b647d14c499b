/*
 * Gives callers the LocationErrorValue serializer by reading the enum's shared lazy holder, which
 * creates it on first use.
 */
package com.yandex.iot.general.domain.js.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LocationErrorValue$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LocationErrorValue.$cachedSerializer$delegate).getValue();
    }
}
