/*
 * Gives callers the single generated serializer through the Companion object instead of naming the
 * serializer class.
 */
package com.yandex.browser.lib.ecom.promo;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OrchestratorParams$Companion {
    @NotNull
    public final KSerializer serializer() {
        return OrchestratorParams$$serializer.INSTANCE;
    }
}
