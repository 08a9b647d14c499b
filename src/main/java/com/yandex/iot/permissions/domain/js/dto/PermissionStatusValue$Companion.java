/*
 * Returns the PermissionStatusValue serializer, creating it on the first call through the enum's
 * lazy delegate and reusing it afterwards.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PermissionStatusValue$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PermissionStatusValue.$cachedSerializer$delegate).getValue();
    }
}
