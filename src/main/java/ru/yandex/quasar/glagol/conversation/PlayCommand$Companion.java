/*
 * Returns PlayCommand$$serializer.INSTANCE, the one serializer object built in that class's static
 * block.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlayCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PlayCommand$$serializer.INSTANCE;
    }
}
