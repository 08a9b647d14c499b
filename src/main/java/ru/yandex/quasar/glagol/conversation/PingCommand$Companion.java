/*
 * Returns PingCommand$$serializer.INSTANCE, the single object created in that class's static
 * initializer.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PingCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PingCommand$$serializer.INSTANCE;
    }
}
