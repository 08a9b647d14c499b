/*
 * Returns NextCommand$$serializer.INSTANCE, the single serializer object built in that class's
 * static block.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NextCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return NextCommand$$serializer.INSTANCE;
    }
}
