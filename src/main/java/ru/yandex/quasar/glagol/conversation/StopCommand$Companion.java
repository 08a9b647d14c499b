package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands callers the shared StopCommand serializer INSTANCE as a typed KSerializer, creating
 * nothing new.
 */
public final class StopCommand$Companion {
    @NotNull
    public final KSerializer<StopCommand> serializer() {
        return StopCommand$$serializer.INSTANCE;
    }
}
