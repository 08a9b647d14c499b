/*
 * Returns the single shared QrV3Error$$serializer instance directly, with no lazy holder involved.
 */
package com.yandex.iot.qr.domain.js.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QrV3Error$Companion {
    @NotNull
    public final KSerializer serializer() {
        return QrV3Error$$serializer.INSTANCE;
    }
}
