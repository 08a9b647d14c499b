/*
 * Returns the single RejectError$$serializer instance directly as RejectError's serializer,
 * without lazy creation.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RejectError$Companion {
    @NotNull
    public final KSerializer serializer() {
        return RejectError$$serializer.INSTANCE;
    }
}
