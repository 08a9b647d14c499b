/*
 * Companion accessor whose serializer() hands out the shared PermissionCapabilityEventSerializer
 * instance for permission capability events.
 */
package com.yandex.alice.vins.capability.events.permissions;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PermissionCapabilityEvent$Companion {

    @NotNull
    public final KSerializer serializer() {
        return PermissionCapabilityEventSerializer.INSTANCE;
    }
}
