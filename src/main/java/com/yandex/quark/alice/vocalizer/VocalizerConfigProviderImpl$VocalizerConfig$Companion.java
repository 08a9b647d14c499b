/*
 * Gives callers the single shared serializer instance for VocalizerConfig without reaching its
 * INSTANCE field.
 */
package com.yandex.quark.alice.vocalizer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VocalizerConfigProviderImpl$VocalizerConfig$Companion {
    @NotNull
    public final KSerializer serializer() {
        return VocalizerConfigProviderImpl$VocalizerConfig$$serializer.INSTANCE;
    }
}
