/*
 * Gives out the generated PromoState serializer, returning the same shared instance on every call.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoState$Companion {

    @NotNull
    public final KSerializer serializer() {
        return PromoState$$serializer.INSTANCE;
    }
}
