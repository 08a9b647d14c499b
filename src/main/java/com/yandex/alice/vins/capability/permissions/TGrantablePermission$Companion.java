/*
 * Companion accessor that returns the shared generated TGrantablePermission$$serializer when the
 * type's serializer is looked up.
 */
package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TGrantablePermission$Companion {

    @NotNull
    public final KSerializer serializer() {
        return TGrantablePermission$$serializer.INSTANCE;
    }
}
