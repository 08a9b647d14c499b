package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Hands callers the shared StatusSubscribeCommand serializer INSTANCE as a typed KSerializer,
 * creating nothing new.
 */
public final class StatusSubscribeCommand$Companion {
    @NotNull
    public final KSerializer<StatusSubscribeCommand> serializer() {
        return StatusSubscribeCommand$$serializer.INSTANCE;
    }
}
