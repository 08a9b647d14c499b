/*
 * Hands callers the shared SoftwareVersionCommand serializer INSTANCE as a typed KSerializer,
 * creating nothing new.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SoftwareVersionCommand$Companion {
    @NotNull
    public final KSerializer<SoftwareVersionCommand> serializer() {
        return SoftwareVersionCommand$$serializer.INSTANCE;
    }
}
