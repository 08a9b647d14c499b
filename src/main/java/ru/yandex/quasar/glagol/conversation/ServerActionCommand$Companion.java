/*
 * Lets callers reach the single shared ServerActionCommand$$serializer through serializer() for
 * encoding and decoding.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServerActionCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ServerActionCommand$$serializer.INSTANCE;
    }
}
