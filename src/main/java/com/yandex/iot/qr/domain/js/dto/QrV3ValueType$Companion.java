/*
 * Returns QrV3ValueType's serializer from the enum's lazy holder, so it is built once on first
 * use.
 */
package com.yandex.iot.qr.domain.js.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QrV3ValueType$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) QrV3ValueType.$cachedSerializer$delegate).getValue();
    }
}
