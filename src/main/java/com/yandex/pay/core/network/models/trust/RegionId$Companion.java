/*
 * Returns the shared RegionId$$serializer singleton as the serializer for RegionId.
 */
package com.yandex.pay.core.network.models.trust;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RegionId$Companion {
    @NotNull
    public final KSerializer serializer() {
        return RegionId$$serializer.INSTANCE;
    }
}
