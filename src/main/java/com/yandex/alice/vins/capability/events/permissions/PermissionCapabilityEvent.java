/*
 * Abstract base for permission capability events; their serialized form comes from
 * PermissionCapabilityEventSerializer, and Companion exposes that serializer for lookup.
 */
package com.yandex.alice.vins.capability.events.permissions;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = PermissionCapabilityEventSerializer.class)
public abstract class PermissionCapabilityEvent {
    @NotNull
    public static final PermissionCapabilityEvent$Companion Companion = new PermissionCapabilityEvent$Companion();

}
