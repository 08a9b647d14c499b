/*
 * Returns PermissionType's serializer, which the enum's lazy delegate builds on the first call and
 * keeps for later ones.
 */
package com.yandex.iot.permissions.domain.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PermissionType$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PermissionType.$cachedSerializer$delegate).getValue();
    }
}
