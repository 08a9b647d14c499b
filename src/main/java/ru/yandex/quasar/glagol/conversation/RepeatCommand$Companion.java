/*
 * Lets callers reach the single shared RepeatCommand$$serializer through serializer() for both
 * encoding and decoding.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RepeatCommand$Companion {
    @NotNull
    public final KSerializer serializer() {
        return RepeatCommand$$serializer.INSTANCE;
    }
}
