/*
 * Returns PrevCommand$$serializer.INSTANCE, the single serializer object created in that class's
 * static block.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PrevCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PrevCommand$$serializer.INSTANCE;
    }
}
