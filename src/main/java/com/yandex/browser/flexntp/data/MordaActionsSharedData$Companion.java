/*
 * Exposes the single MordaActionsSharedDataSerializer instance as the serializer named in
 * MordaActionsSharedData's @Serializable annotation.
 */
package com.yandex.browser.flexntp.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MordaActionsSharedData$Companion {

    @NotNull
    public KSerializer serializer() {
        MordaActionsSharedDataSerializer mordaActionsSharedDataSerializer;
        mordaActionsSharedDataSerializer = MordaActionsSharedDataSerializer.INSTANCE;
        return mordaActionsSharedDataSerializer;
    }
}
