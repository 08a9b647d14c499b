/*
 * Gives callers the single PermissionStatus$$serializer instance as the class's serializer, with
 * no lazy step.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PermissionStatus$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PermissionStatus$$serializer.INSTANCE;
    }
}
