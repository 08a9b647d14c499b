package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands callers the shared VolumeCommand serializer INSTANCE as a typed KSerializer, creating
 * nothing new.
 */
public final class VolumeCommand$Companion {
    @NotNull
    public final KSerializer<VolumeCommand> serializer() {
        return VolumeCommand$$serializer.INSTANCE;
    }
}
