/*
 * Holds one boolean switch, "allowed", read from configuration by its serializer, which passes a
 * presence mask to the constructor.
 */
package com.yandex.quark.alice.vocalizer;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class VocalizerConfigProviderImpl$VocalizerConfig {
    public final boolean allowed;
    @NotNull
    public static final VocalizerConfigProviderImpl$VocalizerConfig$Companion Companion = new VocalizerConfigProviderImpl$VocalizerConfig$Companion();

    public VocalizerConfigProviderImpl$VocalizerConfig(int seen, boolean allowed) {
        // Bit 0 of seen tells whether "allowed" was present
        if ((seen & 1) == 0) {
            // A missing flag forces false even when true was passed, e.g. seen=0, allowed=true
            // gives false.
            allowed = false;
        }

        this.allowed = allowed;
    }
}
