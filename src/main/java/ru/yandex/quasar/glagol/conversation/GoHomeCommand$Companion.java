/*
 * Returns GoHomeCommand$$serializer.INSTANCE, the single serializer object created in that class's
 * static block.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GoHomeCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return GoHomeCommand$$serializer.INSTANCE;
    }
}
